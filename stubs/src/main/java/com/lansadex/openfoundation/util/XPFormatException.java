// Stand-in for the absent portal: format exception.
package com.lansadex.openfoundation.util;

public class XPFormatException extends XPException
{
	public XPFormatException(String strMessage)
	{
		super(strMessage);
	}
}
