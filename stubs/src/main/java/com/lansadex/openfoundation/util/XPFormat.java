// Stand-in for the absent portal: literal {n} placeholder formatting.
package com.lansadex.openfoundation.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class XPFormat
{
	private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\d{1,9})\\}");

	public static String Format(String strPattern, Object... aArgs)
	{
		if (strPattern == null)
		{
			return null;
		}
		int nArgs = aArgs == null ? 0 : aArgs.length;
		StringBuilder sb = new StringBuilder(strPattern.length());
		Matcher m = PLACEHOLDER.matcher(strPattern);
		while (m.find())
		{
			int nIndex = Integer.parseInt(m.group(1));
			String strValue = nIndex >= nArgs ? m.group() : aArgs[nIndex] == null ? "" : String.valueOf(aArgs[nIndex]);
			m.appendReplacement(sb, Matcher.quoteReplacement(strValue));
		}
		m.appendTail(sb);
		return sb.toString();
	}
}
