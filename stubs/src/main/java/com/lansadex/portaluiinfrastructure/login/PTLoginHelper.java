// Stand-in for the absent portal: the server's login settings, from the portal data (login.*).
package com.lansadex.portaluiinfrastructure.login;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.PortalData;
import com.lansadex.uiinfrastructure.helpers.ConfigService;

public class PTLoginHelper
{
	/** How the login page offers auth sources; 3 hides the choice. */
	public static int GetDropdownMode()
	{
		return Integer.parseInt(ConfigService.getInstance().GetPortalData().Get("login.dropdownmode", "1"));
	}

	public static boolean ShowAuthDropdown()
	{
		return GetDropdownMode() != 3;
	}

	/** The AllowAutoConnect setting. */
	public static boolean ShowRememberMyPassword()
	{
		return Boolean.parseBoolean(ConfigService.getInstance().GetPortalData().Get("login.allowautoconnect"));
	}

	/** Whether users may create their own accounts. */
	public static boolean GetAllowUserCreation(AActivitySpace _space, PortalData _app)
	{
		return Boolean.parseBoolean(_app.Get("login.allowusercreation"));
	}
}
