// Stand-in for the absent portal: helpers of the portlet providers.
package com.lansadex.server.impl.portlet.providers;

import com.lansadex.uiinfrastructure.statichelpers.JSHelper;

public class PortletProviderConstants
{
	/** Escapes text for a quoted JavaScript string; null stays null. */
	public static String escapeJS(String _strValue)
	{
		return JSHelper.escapeJS(_strValue);
	}
}
