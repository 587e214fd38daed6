// Stand-in for the absent portal: class cast exception.
package com.lansadex.openfoundation.util;

public class XPClassCastException extends XPException
{
	public XPClassCastException(String strMessage)
	{
		super(strMessage);
	}
}
