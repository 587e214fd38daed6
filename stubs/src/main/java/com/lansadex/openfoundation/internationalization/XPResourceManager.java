// Stand-in for the absent portal: resource manager message formatting.
package com.lansadex.openfoundation.internationalization;

import java.util.Arrays;

import com.lansadex.openfoundation.util.XPFormat;

public final class XPResourceManager
{
	public static String FormatMessage(String strPattern, Object... aArgs)
	{
		if (strPattern == null)
		{
			return null;
		}
		Object[] aValues = aArgs == null ? null : Arrays.stream(aArgs).map(o -> o == null ? "" : o).toArray();
		return XPFormat.Format(strPattern, aValues);
	}
}
