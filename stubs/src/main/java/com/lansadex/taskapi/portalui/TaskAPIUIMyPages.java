// Stand-in for the absent portal: My Page calls, answered from the portal data.
package com.lansadex.taskapi.portalui;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;

public class TaskAPIUIMyPages
{
	public static boolean IsCurrentPageMyPage(AActivitySpace _space)
	{
		return "mypage".equals(_space.GetPortalData().Get("location"));
	}

	public static String GetCurrentMyPageName(AActivitySpace _space)
	{
		return _space.GetPortalData().Get("mypage." + _space.GetPortalData().Get("location.mypage") + ".name");
	}
}
