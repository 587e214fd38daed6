// Stand-in for the absent portal: regular expression backed by java.util.regex.
package com.lansadex.openfoundation.util;

import java.util.regex.Pattern;

public class XPRegex
{
	private final Pattern _pattern;

	public XPRegex(String strPattern)
	{
		_pattern = Pattern.compile(strPattern);
	}
	public XPMatch Match(String strInput)
	{
		return XPMatch.Find(_pattern, strInput, 0);
	}
}
