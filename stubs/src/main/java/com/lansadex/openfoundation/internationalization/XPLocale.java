// Stand-in for the absent portal: locale wrapper.
package com.lansadex.openfoundation.internationalization;

import java.util.Locale;

public class XPLocale
{
	private final Locale _locale;

	public XPLocale(String strLocaleTag)
	{
		_locale = strLocaleTag == null ? Locale.getDefault() : Locale.forLanguageTag(strLocaleTag.replace('_', '-'));
	}
	public XPLocale(Locale locale)
	{
		_locale = locale == null ? Locale.getDefault() : locale;
	}
	public Locale GetLocale()
	{
		return _locale;
	}
}
