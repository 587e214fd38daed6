// Stand-in for the absent portal: base unchecked exception of the utility library.
package com.lansadex.openfoundation.util;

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
}
