// Stand-in for the absent portal: configuration values for the UI.
package com.lansadex.uiinfrastructure.statichelpers;

import com.lansadex.openfoundation.internationalization.XPLocale;
import com.lansadex.portaluiinfrastructure.helpers.PTConfigService;
import com.lansadex.taskapi.portalui.TaskAPIUIPortalConfig;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;

public class ConfigHelper
{
	/** Stylesheets are served by the image server: its root URL, ending with '/'. */
	public static String GetStyleSheetsBaseURL(AActivitySpace _space)
	{
		return PTConfigService.getPTInstance().GetAbsoluteImageServerRootURL(_space, _space.GetCurrentRequestURL());
	}

	/** The script (debug build if asked), the strings for the locale and the stylesheet of a JS component on the image server. */
	public static HTMLElement GetJSIncluderJSComponentInclude(String _strName, boolean _bDebug, AActivitySpace _space, XPLocale _locale)
	{
		String strBase = TaskAPIUIPortalConfig.GetImageServerBaseURL(_space) + "/portal/public/js/" + _strName + "/";
		return new HTMLGenericElement("<script type=\"text/javascript\" src=\"" + strBase + _strName + (_bDebug ? "-debug" : "") + ".js\"></script>"
			+ "<script type=\"text/javascript\" src=\"" + strBase + "strings/" + _strName + "-" + _locale + ".js\"></script>"
			+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + strBase + _strName + ".css\">");
	}
}
