// Stand-in for the absent portal: static conversion helpers.
package com.lansadex.openfoundation.util;

public final class XPConvert
{
	public static String ToString(int n)
	{
		return Integer.toString(n);
	}
	public static String ToString(boolean b)
	{
		return b ? "true" : "false";
	}
	public static String ToString(Object o)
	{
		return o == null ? null : o.toString();
	}
	public static boolean ToBoolean(String str)
	{
		return ToBoolean((Object) str);
	}
	public static boolean ToBoolean(Object o)
	{
		if (o instanceof Boolean)
		{
			return ((Boolean) o).booleanValue();
		}
		String strValue = o instanceof String ? ((String) o).trim() : "";
		if (strValue.equalsIgnoreCase("true") || strValue.equalsIgnoreCase("false"))
		{
			return strValue.equalsIgnoreCase("true");
		}
		throw new XPFormatException("Unable to convert '" + o + "' to a boolean.");
	}
	public static int ToInteger(String str)
	{
		return ToInteger((Object) str);
	}
	public static int ToInteger(Object o)
	{
		if (o instanceof Number)
		{
			return ((Number) o).intValue();
		}
		if (o instanceof String)
		{
			try
			{
				return Integer.parseInt(((String) o).trim());
			}
			catch (NumberFormatException e)
			{
				// fall through to the format exception below
			}
		}
		throw new XPFormatException("Unable to convert '" + o + "' to an integer.");
	}
}
