// Stand-in for the absent portal: static string helpers.
package com.lansadex.openfoundation.util;

import java.util.Locale;

public final class XPStringUtility
{
	public static boolean StartsWith(String strText, String strPrefix)
	{
		return strText.startsWith(strPrefix);
	}
	public static String Substring(String strText, int nBegin)
	{
		return strText.substring(nBegin);
	}
	public static String Substring(String strText, int nBegin, int nEnd)
	{
		return strText.substring(nBegin, nEnd);
	}
	public static int Compare(String strA, String strB)
	{
		return strA.compareTo(strB);
	}
	public static int IndexOf(String strText, String strFind)
	{
		return strText.indexOf(strFind);
	}
	public static int IndexOf(String strText, char c)
	{
		return strText.indexOf(c);
	}
	public static int IndexOf(String strText, String strFind, int nFrom)
	{
		return strText.indexOf(strFind, nFrom);
	}
	public static String Trim(String strText)
	{
		return strText == null ? null : strText.trim();
	}
	public static char CharAt(String strText, int nIndex)
	{
		return strText.charAt(nIndex);
	}
	public static String ToLowerCase(String strText)
	{
		return strText == null ? null : strText.toLowerCase(Locale.ROOT);
	}
	public static int CompareIgnoreCase(String strA, String strB)
	{
		return strA.compareToIgnoreCase(strB);
	}
	public static boolean EqualsIgnoreCase(String strA, String strB)
	{
		return strA == null ? strB == null : strA.equalsIgnoreCase(strB);
	}
}
