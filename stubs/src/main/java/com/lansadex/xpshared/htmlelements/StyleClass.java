// Stand-in for the absent portal: a CSS class name.
package com.lansadex.xpshared.htmlelements;

public class StyleClass
{
	private final String m_strName;

	public StyleClass(String _strName)
	{
		m_strName = _strName;
	}

	public String toString()
	{
		return m_strName;
	}
}
