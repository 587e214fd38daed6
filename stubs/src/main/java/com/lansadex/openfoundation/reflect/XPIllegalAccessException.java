// Stand-in for the absent portal: illegal access exception.
package com.lansadex.openfoundation.reflect;

import com.lansadex.openfoundation.util.XPException;

public class XPIllegalAccessException extends XPException
{
	public XPIllegalAccessException(String strMessage)
	{
		super(strMessage);
	}
}
