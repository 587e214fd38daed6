// Stand-in for the absent portal: a portal server error with its error code.
package com.lansadex.server.marshalers;

public class PTException extends Exception
{
	private final int m_nErrorCode;

	public PTException(String _strMessage, int _nErrorCode)
	{
		super(_strMessage);
		m_nErrorCode = _nErrorCode;
	}

	public int GetErrorCode()
	{
		return m_nErrorCode;
	}
}
