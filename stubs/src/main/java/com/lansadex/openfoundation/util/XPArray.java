// Stand-in for the absent portal: array helpers.
package com.lansadex.openfoundation.util;

import java.util.Arrays;

public final class XPArray
{
	public static void Sort(Object[] aObjects)
	{
		Arrays.sort(aObjects);
	}
}
