// Stand-in for the absent portal: base unchecked exception of the utility library.
package com.lansadex.openfoundation.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class XPException extends RuntimeException
{
	public XPException(String strMessage)
	{
		super(strMessage);
	}
	public XPException(String strMessage, Throwable cause)
	{
		super(strMessage, cause);
	}
	public String GetMessage()
	{
		return getMessage();
	}

	/** The exception's stack trace as text. */
	public static String ExceptionToString(Throwable _t)
	{
		StringWriter text = new StringWriter();
		_t.printStackTrace(new PrintWriter(text));
		return text.toString();
	}
}
