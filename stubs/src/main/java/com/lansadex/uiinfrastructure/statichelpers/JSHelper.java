// Stand-in for the absent portal: JavaScript string helpers.
package com.lansadex.uiinfrastructure.statichelpers;

public class JSHelper
{
	/** Escapes a value for a JavaScript string literal in either quote. */
	public static String escapeJS(String _strValue)
	{
		if (_strValue == null)
		{
			return null;
		}
		return _strValue.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
			.replace("\r", "\\r").replace("\n", "\\n").replace("</", "<\\/");
	}
}
