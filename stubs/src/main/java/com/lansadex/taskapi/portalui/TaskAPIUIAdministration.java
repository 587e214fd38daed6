// Stand-in for the absent portal: the link to the administrative portal.
package com.lansadex.taskapi.portalui;

import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;

public class TaskAPIUIAdministration
{
	/** Null unless the user is an administrator (user.admin). */
	public static IPTURL GetURLForAdministrationPortal(AActivitySpace _space)
	{
		boolean bAdmin = Boolean.parseBoolean(_space.GetPortalData().Get("user.admin"));
		return bAdmin ? TaskAPIUICommon.NewURL(_space, "Administration", "open=admin") : null;
	}
}
