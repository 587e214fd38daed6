// Stand-in for the absent portal: the portal's configuration.
package com.lansadex.portaluiinfrastructure.helpers;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;

public class PTConfigService
{
	private static final PTConfigService s_instance = new PTConfigService();

	public static PTConfigService getPTInstance()
	{
		return s_instance;
	}

	/** The image server's root URL from the portal data, ending with '/'. */
	public String GetAbsoluteImageServerRootURL(AActivitySpace _space, String _strCurrentRequestURL)
	{
		String strURL = _space.GetPortalData().Get("imageserver.url");
		return strURL.endsWith("/") ? strURL : strURL + "/";
	}
}
