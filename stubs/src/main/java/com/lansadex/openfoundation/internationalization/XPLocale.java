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
	/** The machine's locale. */
	public static XPLocale GetDefault()
	{
		return new XPLocale(Locale.getDefault());
	}
	/** e.g. "en_US", which the String constructor reads back. */
	public String toString()
	{
		return _locale.toString();
	}
}
