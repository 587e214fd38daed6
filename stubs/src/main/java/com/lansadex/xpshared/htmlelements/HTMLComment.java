// Stand-in for the absent portal: an HTML comment; a "--" in its text is spaced so that the text cannot end it.
package com.lansadex.xpshared.htmlelements;

public class HTMLComment extends HTMLElement
{
	private final String m_strText;

	public HTMLComment(String _strText)
	{
		m_strText = _strText;
	}

	protected void Display(StringBuilder _result)
	{
		_result.append("<!--").append(m_strText == null ? null : m_strText.replaceAll("-(?=-)", "- ")).append("-->");
	}
}
