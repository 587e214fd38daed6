// Stand-in for the absent portal: HTML and URL encoding helpers.
package com.lansadex.openfoundation.web;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;

public final class XPHttpUtility
{
	public static String HtmlEncode(String strText)
	{
		return strText == null ? null : strText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
			.replace("\"", "&quot;").replace("'", "&#39;");
	}
	public static String UrlEncode(String strText, String strCharset)
	{
		try
		{
			return strText == null ? null : URLEncoder.encode(strText, strCharset);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new XPIllegalArgumentException("Unsupported charset: " + strCharset);
		}
	}
}
