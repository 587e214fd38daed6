// Stand-in for the absent portal: common portal UI calls.
package com.lansadex.taskapi.portalui;

import com.lansadex.portalpages.common.uiparts.NavigationModel;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.portaluiinfrastructure.ptlink.FullURL;
import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.server.IPTSession;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.helpers.ConfigService;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;

public class TaskAPIUICommon
{
	/** The activity space behind the environment. */
	public static AActivitySpace GetEnvTypeObject(IEnvironment _env)
	{
		return (AActivitySpace) _env;
	}

	/** True in a portal area with navigation, e.g. Documents or Administration. */
	public static boolean GetNavigationModelExists(AActivitySpace _space)
	{
		return _space.GetModelExists("Navigation");
	}

	public static NavigationModel GetNavigationModel(AActivitySpace _space)
	{
		return (NavigationModel) _space.GetModel("Navigation");
	}

	public static IPTSession GetPTSession(AActivitySpace _space)
	{
		return _space.GetUserSession();
	}

	/** True if URLs for objects of the class are friendly URLs (its id is in portal.friendlyurls). */
	public static boolean UseFriendlyURLS(int _nClassID, String _strName)
	{
		return ConfigService.getInstance().GetPortalData().GetList("portal.friendlyurls").contains(String.valueOf(_nClassID));
	}

	/** A new link to the portal: portal.url with the query given. */
	static FullURL NewURL(AActivitySpace _space, String _strTitle, String _strQuery)
	{
		return new FullURL(_strTitle, _space.GetPortalData().Get("portal.url") + "?" + _strQuery);
	}

	/** The links that are not null, in order. */
	static XPArrayList ListOf(IPTURL... _urls)
	{
		XPArrayList urls = new XPArrayList();
		for (IPTURL url : _urls)
		{
			if (url != null)
			{
				urls.Add(url);
			}
		}
		return urls;
	}
}
