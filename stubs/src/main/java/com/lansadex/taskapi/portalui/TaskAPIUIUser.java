// Stand-in for the absent portal: links for the signed-in user, from the portal data.
package com.lansadex.taskapi.portalui;

import com.lansadex.openfoundation.internationalization.XPResourceManager;
import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class TaskAPIUIUser
{
	/** The subportal's home page, subportal.home: mypage.<id> or community.<id>. */
	public static IPTURL GetURLForMyHome(AActivitySpace _space)
	{
		String[] home = _space.GetPortalData().Get("subportal.home").split("\\.");
		return TaskAPIUICommon.NewURL(_space, "My Home", "open=" + home[0] + "&objID=" + home[1]);
	}

	/** welcome.message with {0} the user's full name (user.info.FullName), else the user name. */
	public static String GetWelcomeMessage(AActivitySpace _space)
	{
		PortalData data = _space.GetPortalData();
		return XPResourceManager.FormatMessage(data.Get("welcome.message"), data.Get("user.info.FullName", data.Get("user.name")));
	}

	/** Null for a guest. */
	public static IPTURL GetURLForMyAccountPage(AActivitySpace _space)
	{
		return _space.GetUserSession().IsGuest() ? null : TaskAPIUICommon.NewURL(_space, "My Account", "open=myaccount");
	}

	/** Log In for a guest, else Log Off. */
	public static IPTURL GetURLForLoginLogoff(AActivitySpace _space)
	{
		boolean bGuest = _space.GetUserSession().IsGuest();
		return TaskAPIUICommon.NewURL(_space, bGuest ? "Log In" : "Log Off", bGuest ? "open=login" : "open=logoff");
	}
}
