// Stand-in for the absent portal: one regular expression match.
package com.lansadex.openfoundation.util;

public class XPMatch
{
	private final String m_strValue;
	private final int m_nIndex;

	XPMatch(String _strValue, int _nIndex)
	{
		m_strValue = _strValue;
		m_nIndex = _nIndex;
	}

	/** The whole matched text. */
	public String GetValue()
	{
		return m_strValue;
	}

	/** Where the match starts in the input. */
	public int GetIndex()
	{
		return m_nIndex;
	}
}
