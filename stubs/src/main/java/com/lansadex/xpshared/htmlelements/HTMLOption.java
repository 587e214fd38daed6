// Stand-in for the absent portal: an option of a select element.
package com.lansadex.xpshared.htmlelements;

public class HTMLOption extends HTMLElement
{
	private final String m_strValue;
	boolean m_bSelected;

	public HTMLOption(String _strValue)
	{
		m_strValue = _strValue;
		SetAttribute("value", _strValue);
	}

	public HTMLOption(String _strValue, String _strInnerHTML)
	{
		this(_strValue);
		AddInnerHTMLString(_strInnerHTML);
	}

	public String GetValue()
	{
		return m_strValue;
	}

	public void SetSelected(boolean _bSelected)
	{
		m_bSelected = _bSelected;
	}

	protected void Display(StringBuilder _result)
	{
		DisplayStartTag(_result, "option");
		_result.append(m_bSelected ? " selected>" : ">");
		DisplayChildren(_result);
		_result.append("</option>");
	}
}
