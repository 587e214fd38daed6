// Stand-in for the absent portal: illegal argument exception.
package com.lansadex.openfoundation.util;

public class XPIllegalArgumentException extends XPException
{
	public XPIllegalArgumentException(String strMessage)
	{
		super(strMessage);
	}
}
