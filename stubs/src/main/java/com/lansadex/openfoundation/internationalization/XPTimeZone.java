// Stand-in for the absent portal: time zone wrapper.
package com.lansadex.openfoundation.internationalization;

import java.util.TimeZone;

public class XPTimeZone
{
	private final TimeZone _tz;

	public XPTimeZone()
	{
		_tz = TimeZone.getDefault();
	}
	private XPTimeZone(TimeZone tz)
	{
		_tz = tz;
	}
	public static XPTimeZone GetTimeZone(String strId)
	{
		return new XPTimeZone(TimeZone.getTimeZone(strId));
	}
	public TimeZone GetJavaTimeZone()
	{
		return _tz;
	}
}
