// Stand-in for the absent portal: illegal state exception.
package com.lansadex.openfoundation.util;

public class XPIllegalStateException extends XPException
{
	public XPIllegalStateException(String strMessage)
	{
		super(strMessage);
	}
}
