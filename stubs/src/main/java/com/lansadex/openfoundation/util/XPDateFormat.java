// Stand-in for the absent portal: date/time formatter backed by java.text.DateFormat.
package com.lansadex.openfoundation.util;

import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

import com.lansadex.openfoundation.internationalization.XPLocale;
import com.lansadex.openfoundation.internationalization.XPTimeZone;

public class XPDateFormat
{
	private final DateFormat _format;

	private XPDateFormat(DateFormat format)
	{
		_format = format;
	}
	public static XPDateFormat GetDateTimeInstance(int nDateStyle, int nTimeStyle, XPLocale locale, XPTimeZone tz)
	{
		Locale javaLocale = locale == null ? Locale.getDefault() : locale.GetLocale();
		DateFormat format = DateFormat.getDateTimeInstance(nDateStyle, nTimeStyle, javaLocale);
		format.setTimeZone(tz == null ? TimeZone.getDefault() : tz.GetJavaTimeZone());
		return new XPDateFormat(format);
	}
	public String Format(XPDateTime dt)
	{
		return _format.format(dt.GetDate());
	}
}
