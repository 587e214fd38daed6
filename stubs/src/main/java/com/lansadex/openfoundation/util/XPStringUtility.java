// Stand-in for the absent portal: static string helpers.
package com.lansadex.openfoundation.util;

import java.util.Locale;

public final class XPStringUtility
{
	public static boolean StartsWith(String strText, String strPrefix)
	{
		return strText.startsWith(strPrefix);
	}
	public static boolean EndsWith(String strText, String strSuffix)
	{
		return strText.endsWith(strSuffix);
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
	public static int LastIndexOf(String strText, String strFind)
	{
		return strText.lastIndexOf(strFind);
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
	public static String ToUpperCase(String strText)
	{
		return strText == null ? null : strText.toUpperCase(Locale.ROOT);
	}
	public static String Replace(String strText, String strFind, String strReplacement)
	{
		if (strText == null || strFind == null || strFind.isEmpty())
		{
			return strText;
		}
		return strText.replace(strFind, strReplacement == null ? "" : strReplacement);
	}
	public static boolean IsNullOrEmpty(String strText)
	{
		return strText == null || strText.isEmpty();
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
