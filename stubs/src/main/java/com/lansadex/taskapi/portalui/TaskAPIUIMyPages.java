// Stand-in for the absent portal: My Page calls, answered from the portal data.
package com.lansadex.taskapi.portalui;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.portaluiinfrastructure.ptlink.FullURL;
import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.PortalData;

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

	/** One link per My Page (mypages), the current one marked currurl. */
	public static XPArrayList GetMyPagesAsURLs(AActivitySpace _space)
	{
		PortalData data = _space.GetPortalData();
		XPArrayList urls = new XPArrayList();
		for (String strID : data.GetList("mypages"))
		{
			FullURL url = TaskAPIUICommon.NewURL(_space, data.Get("mypage." + strID + ".name"), "open=mypage&objID=" + strID);
			if (IsCurrentPageMyPage(_space) && strID.equals(data.Get("location.mypage")))
			{
				url.SetURLData("currurl", "true");
			}
			urls.Add(url);
		}
		return urls;
	}

	/** The create links below the maximum, then on a My Page the links that change it. */
	public static XPArrayList GetMyPageActionsAsURLs(AActivitySpace _space, boolean _bOneClick)
	{
		return TaskAPIUICommon.ListOf(GetURLForCreateMyPageEditor(_space), _bOneClick ? GetURLForCreateMyPageOneClick(_space) : null, GetURLForEditMyPageEditor(_space),
			GetURLForAddMyPagePortletsEditor(_space), GetURLForEditMyPagePortletPreferencesEditor(_space), GetURLForDeleteCurrentMyPageAction(_space));
	}

	/** Null when the user has mypages.max My Pages. */
	public static IPTURL GetURLForCreateMyPageEditor(AActivitySpace _space)
	{
		return CanCreate(_space) ? TaskAPIUICommon.NewURL(_space, "Create New MyPage", "open=createmypage") : null;
	}

	public static IPTURL GetURLForCreateMyPageOneClick(AActivitySpace _space)
	{
		return CanCreate(_space) ? TaskAPIUICommon.NewURL(_space, "Create MyPage (one click)", "open=createmypageoneclick") : null;
	}

	public static IPTURL GetURLForEditMyPageEditor(AActivitySpace _space)
	{
		return CurrentPageAction(_space, "Edit Page", "editmypage");
	}

	public static IPTURL GetURLForAddMyPagePortletsEditor(AActivitySpace _space)
	{
		return CurrentPageAction(_space, "Add Portlets", "mypageportlets");
	}

	public static IPTURL GetURLForEditMyPagePortletPreferencesEditor(AActivitySpace _space)
	{
		return CurrentPageAction(_space, "Edit Portlet Preferences", "mypageprefs");
	}

	public static IPTURL GetURLForDeleteCurrentMyPageAction(AActivitySpace _space)
	{
		return CurrentPageAction(_space, "Delete Page", "deletemypage");
	}

	private static boolean CanCreate(AActivitySpace _space)
	{
		PortalData data = _space.GetPortalData();
		return data.GetList("mypages").size() < Integer.parseInt(data.Get("mypages.max"));
	}

	/** Null off a My Page. */
	private static IPTURL CurrentPageAction(AActivitySpace _space, String _strTitle, String _strOpen)
	{
		return IsCurrentPageMyPage(_space) ? TaskAPIUICommon.NewURL(_space, _strTitle, "open=" + _strOpen + "&objID=" + _space.GetPortalData().Get("location.mypage")) : null;
	}
}
