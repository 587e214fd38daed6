// Stand-in for the absent portal: markup rendered exactly as given.
package com.lansadex.xpshared.htmlelements;

public class HTMLGenericElement extends HTMLElement
{
	private final String m_strHTML;

	public HTMLGenericElement(String _strHTML)
	{
		m_strHTML = _strHTML;
	}

	protected void Display(StringBuilder _result)
	{
		if (m_strHTML != null)
		{
			_result.append(m_strHTML);
		}
		DisplayChildren(_result);
	}
}
