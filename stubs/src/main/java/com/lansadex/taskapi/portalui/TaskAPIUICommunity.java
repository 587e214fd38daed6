// Stand-in for the absent portal: community calls, answered from the portal data.
package com.lansadex.taskapi.portalui;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;

public class TaskAPIUICommunity
{
	/** True on a community page or the community's knowledge directory. */
	public static boolean IsCurrentPageCommunityPage(AActivitySpace _space)
	{
		String strLocation = _space.GetPortalData().Get("location");
		return "community".equals(strLocation) || "communitykd".equals(strLocation);
	}

	/** The current community's id; throws when the request is not in a community. */
	public static int GetCurrentCommunityID(AActivitySpace _space)
	{
		if (!IsCurrentPageCommunityPage(_space))
		{
			throw new XPIllegalArgumentException("The current page is not in a community.");
		}
		return Integer.parseInt(_space.GetPortalData().Get("location.community"));
	}

	public static String GetCurrentCommunityName(AActivitySpace _space)
	{
		return _space.GetPortalData().Get("community." + GetCurrentCommunityID(_space) + ".name");
	}

	public static String GetCurrentCommunityPageName(AActivitySpace _space)
	{
		return _space.GetPortalData().Get("page." + _space.GetPortalData().Get("location.page") + ".name");
	}
}
