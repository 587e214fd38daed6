// Stand-in for the absent portal: portal settings, from the portal data.
package com.lansadex.taskapi.portalui;

import com.lansadex.portaluiinfrastructure.ptlink.FullURL;
import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;

public class TaskAPIUIPortalConfig
{
	/** The URL that opens the activity space _strSpace: _strBaseURL ends with '?'; _bSecure makes it https. */
	public static String GetApplicationBaseURLToAS(String _strBaseURL, String _strSpace, boolean _bSecure)
	{
		return (_bSecure ? _strBaseURL.replaceFirst("^http:", "https:") : _strBaseURL) + "space=" + _strSpace;
	}

	/** The image server's URL without a trailing '/'; callers append paths that start with '/'. */
	public static String GetImageServerBaseURL(AActivitySpace _space)
	{
		String strURL = _space.GetPortalData().Get("imageserver.url");
		return strURL.endsWith("/") ? strURL.substring(0, strURL.length() - 1) : strURL;
	}

	/** help.url + the space's name + ".html"; in the standard style a popup: url "#" and jsaction. */
	public static IPTURL GetURLForCurrentPageHelp(AActivitySpace _space)
	{
		String strHelp = _space.GetPortalData().Get("help.url") + _space.GetName() + ".html";
		if (_space.GetAccessStyle() != AccessStyles.STANDARD)
		{
			return new FullURL("Help", strHelp);
		}
		FullURL url = new FullURL("Help", "#");
		url.SetURLData("jsaction", "window.open('" + strHelp + "')");
		return url;
	}
}
