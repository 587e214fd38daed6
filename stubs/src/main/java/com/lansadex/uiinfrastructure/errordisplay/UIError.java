// Stand-in for the absent portal: one error waiting to be shown to the user.
package com.lansadex.uiinfrastructure.errordisplay;

public class UIError
{
	private final String m_strMessage;
	final String m_strExtendedMessage;
	private final Exception m_exception;

	UIError(String _strMessage, String _strExtendedMessage, Exception _exception)
	{
		m_strMessage = _strMessage;
		m_strExtendedMessage = _strExtendedMessage;
		m_exception = _exception;
	}

	public String GetMessage()
	{
		return m_strMessage;
	}

	/** The exception behind the error, or null. */
	public Exception GetException()
	{
		return m_exception;
	}
}
