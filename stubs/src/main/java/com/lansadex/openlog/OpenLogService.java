// Stand-in for the absent portal: logging service entry point.
package com.lansadex.openlog;

public final class OpenLogService
{
	public static OpenLogComponent GetComponent(String strName)
	{
		return new OpenLogComponent(strName);
	}
	public static OpenLogger GetLogger(OpenLogComponent comp, String strName)
	{
		return new OpenLogger(strName);
	}
	public static OpenLogger GetLogger(OpenLogComponent comp, Class<?> cls)
	{
		return new OpenLogger(cls.getName());
	}
}
