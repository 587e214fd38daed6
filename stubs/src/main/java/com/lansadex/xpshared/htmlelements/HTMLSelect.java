// Stand-in for the absent portal: a select element.
package com.lansadex.xpshared.htmlelements;

import com.lansadex.openfoundation.util.IXPEnumerator;

public class HTMLSelect extends HTMLElement
{
	private final String m_strName;
	private int m_nSize;

	public HTMLSelect(String _strName, String _strID)
	{
		m_strName = _strName;
		SetAttribute("name", _strName);
		SetID(_strID);
	}

	public String GetName()
	{
		return m_strName;
	}

	/** The number of visible rows; 0 leaves it to the browser. */
	public void SetSize(int _nSize)
	{
		m_nSize = _nSize;
		SetAttribute("size", _nSize > 0 ? String.valueOf(_nSize) : null);
	}

	public int GetSize()
	{
		return m_nSize;
	}

	/** The value of the selected option, else of the first; null without options. */
	public String GetValue()
	{
		String strFirst = null;
		IXPEnumerator e = GetInnerHTMLElements(false);
		while (e.MoveNext())
		{
			if (e.GetCurrent() instanceof HTMLOption)
			{
				HTMLOption option = (HTMLOption) e.GetCurrent();
				if (option.m_bSelected)
				{
					return option.GetValue();
				}
				strFirst = strFirst == null ? option.GetValue() : strFirst;
			}
		}
		return strFirst;
	}

	protected void Display(StringBuilder _result)
	{
		DisplayElement(_result, "select");
	}
}
