// Stand-in for the absent portal: community calls, answered from the portal data.
package com.lansadex.taskapi.portalui;

import java.util.ArrayList;
import java.util.Objects;
import java.util.function.Predicate;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.PortalData;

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

	/** True on a user's profile page. */
	public static boolean IsCurrentCommunityUserProfileCommunity(AActivitySpace _space)
	{
		return "profile".equals(_space.GetPortalData().Get("location"));
	}

	/** One link, to the current community, with its name and id and the current page's name and id. */
	public static XPArrayList GetURLForCurrentCommunity(AActivitySpace _space)
	{
		String strID = String.valueOf(GetCurrentCommunityID(_space));
		IPTURL url = CommunityURL(_space, strID);
		url.SetURLData("communityname", GetCurrentCommunityName(_space));
		url.SetURLData("communityid", strID);
		url.SetURLData("pagename", GetCurrentCommunityPageName(_space));
		url.SetURLData("pageid", _space.GetPortalData().Get("location.page"));
		return TaskAPIUICommon.ListOf(url);
	}

	/** The current community page, marked currpage; null off a community page. */
	public static IPTURL GetCurrentPageAsURL(AActivitySpace _space)
	{
		PortalData data = _space.GetPortalData();
		return "community".equals(data.Get("location")) ? PageURL(_space, data.Get("location.community"), data.Get("location.page")) : null;
	}

	/** Null off a community. */
	public static XPArrayList GetCurrentCommunityPagesAsURLs(AActivitySpace _space)
	{
		return IsCurrentPageCommunityPage(_space) ? GetCommunityPagesAsURLs(_space, GetCurrentCommunityID(_space)) : null;
	}

	/** The pages of the community that the user may see (page.<id>.access). */
	public static XPArrayList GetCommunityPagesAsURLs(AActivitySpace _space, int _nCommunityID)
	{
		PortalData data = _space.GetPortalData();
		String strID = String.valueOf(_nCommunityID);
		XPArrayList urls = new XPArrayList();
		for (String strPage : HasAccess(data, strID) ? data.GetList("community." + strID + ".pages") : new ArrayList<String>())
		{
			if (!"false".equals(data.Get("page." + strPage + ".access")))
			{
				urls.Add(PageURL(_space, strID, strPage));
			}
		}
		return urls;
	}

	public static IPTURL GetCurrentParentCommunityAsURL(AActivitySpace _space)
	{
		return IsCurrentPageCommunityPage(_space) ? GetParentCommunityAsURL(_space, GetCurrentCommunityID(_space)) : null;
	}

	/** Null if the community has no parent or the user may not see it. */
	public static IPTURL GetParentCommunityAsURL(AActivitySpace _space, int _nCommunityID)
	{
		String strParent = _space.GetPortalData().Get("community." + _nCommunityID + ".parent");
		return strParent != null && HasAccess(_space.GetPortalData(), strParent) ? CommunityURL(_space, strParent) : null;
	}

	public static XPArrayList GetCurrentRelatedCommunitiesAsURLs(AActivitySpace _space)
	{
		return IsCurrentPageCommunityPage(_space) ? GetRelatedCommununitiesAsURLs(_space, GetCurrentCommunityID(_space)) : new XPArrayList();
	}

	/** The other communities with the same parent. */
	public static XPArrayList GetRelatedCommununitiesAsURLs(AActivitySpace _space, int _nCommunityID)
	{
		PortalData data = _space.GetPortalData();
		String strParent = data.Get("community." + _nCommunityID + ".parent");
		return Communities(_space, strID -> !strID.equals(String.valueOf(_nCommunityID)) && Objects.equals(strParent, data.Get("community." + strID + ".parent")));
	}

	public static XPArrayList GetCurrentSubCommunitiesAsURLs(AActivitySpace _space)
	{
		return IsCurrentPageCommunityPage(_space) ? GetSubCommununitiesAsURLs(_space, GetCurrentCommunityID(_space)) : new XPArrayList();
	}

	public static XPArrayList GetSubCommununitiesAsURLs(AActivitySpace _space, int _nCommunityID)
	{
		return Communities(_space, strID -> String.valueOf(_nCommunityID).equals(_space.GetPortalData().Get("community." + strID + ".parent")));
	}

	/** The mandatory communities, then those the user joined; the callers always pass true. */
	public static XPArrayList GetMyCommunitiesAsURLs(AActivitySpace _space, boolean _bFlag)
	{
		XPArrayList urls = GetMyMandatoryCommunitiesWithTabsAsURLs(_space, true);
		XPArrayList joined = Communities(_space, strID -> Is(_space, strID, "member") && !Is(_space, strID, "mandatory"));
		for (int i = 0; i < joined.GetSize(); i++)
		{
			urls.Add(joined.GetElement(i));
		}
		return urls;
	}

	public static XPArrayList GetMyMandatoryCommunitiesWithTabsAsURLs(AActivitySpace _space, boolean _bTabs)
	{
		return Communities(_space, strID -> Is(_space, strID, "mandatory"));
	}

	/** The two editors; in a community also the actions on it that the user may take. */
	public static XPArrayList GetCommunityActionsAsURLs(AActivitySpace _space, boolean _bOneClick, boolean _bInherit, int _nTemplate)
	{
		return TaskAPIUICommon.ListOf(GetURLForJoinCommunitiesEditor(_space), GetURLForJoinCurrentCommunityAction(_space), GetURLForUnsubscribeCurrentCommunityAction(_space),
			GetURLForUnsubscribeCommunitiesEditor(_space), GetURLForCurrentCommunityEditor(_space), GetURLForCreateCommunityPage(_space),
			_bOneClick ? GetURLForCreateCommunityPageOneClick(_space, _bInherit, _nTemplate) : null, GetURLForAddCommunityPortletsEditor(_space));
	}

	/** Null for a guest. */
	public static IPTURL GetURLForJoinCommunitiesEditor(AActivitySpace _space)
	{
		return _space.GetUserSession().IsGuest() ? null : TaskAPIUICommon.NewURL(_space, "Join Communities", "open=joincommunities");
	}

	/** Null for a guest. */
	public static IPTURL GetURLForUnsubscribeCommunitiesEditor(AActivitySpace _space)
	{
		return _space.GetUserSession().IsGuest() ? null : TaskAPIUICommon.NewURL(_space, "Unsubscribe Communities", "open=unsubscribecommunities");
	}

	/** Null unless the signed-in user is not yet in the current community. */
	public static IPTURL GetURLForJoinCurrentCommunityAction(AActivitySpace _space)
	{
		boolean bJoin = IsCurrentPageCommunityPage(_space) && !_space.GetUserSession().IsGuest() && !IsCurrent(_space, "member") && !IsCurrent(_space, "mandatory");
		return CurrentAction(_space, bJoin, "Join Community", "joincommunity");
	}

	/** Null unless the user joined the current community and it is not mandatory. */
	public static IPTURL GetURLForUnsubscribeCurrentCommunityAction(AActivitySpace _space)
	{
		return CurrentAction(_space, IsCurrent(_space, "member") && !IsCurrent(_space, "mandatory"), "Unsubscribe Community", "unsubscribecommunity");
	}

	public static IPTURL GetURLForCurrentCommunityEditor(AActivitySpace _space)
	{
		return CurrentAction(_space, IsCurrent(_space, "canedit"), "Edit Community", "editcommunity");
	}

	public static IPTURL GetURLForAddCommunityPortletsEditor(AActivitySpace _space)
	{
		return CurrentAction(_space, IsCurrent(_space, "canedit"), "Add Community Portlets", "communityportlets");
	}

	public static IPTURL GetURLForCreateCommunityPage(AActivitySpace _space)
	{
		return CurrentAction(_space, IsCurrent(_space, "cancreatepages"), "Create Community Page", "createcommpage");
	}

	/** Template -1 is the default blank template. */
	public static IPTURL GetURLForCreateCommunityPageOneClick(AActivitySpace _space, boolean _bInherit, int _nTemplate)
	{
		return CurrentAction(_space, IsCurrent(_space, "cancreatepages"), "Create Community Page (one click)",
			"createcommpageoneclick&inherit=" + _bInherit + "&template=" + _nTemplate);
	}

	/** Null unless the community has a knowledge directory (community.<id>.kd); marked currpage while in it. */
	public static IPTURL GetURLForCommunityKnowledgeDirectory(AActivitySpace _space, int _nCommunityID)
	{
		PortalData data = _space.GetPortalData();
		if (!Is(_space, String.valueOf(_nCommunityID), "kd"))
		{
			return null;
		}
		IPTURL url = TaskAPIUICommon.NewURL(_space, "Community Knowledge Directory", "open=communitykd&objID=" + _nCommunityID);
		if ("communitykd".equals(data.Get("location")) && String.valueOf(_nCommunityID).equals(data.Get("location.community")))
		{
			url.SetURLData("currpage", "true");
		}
		return url;
	}

	public static IPTURL CreateUserProfilePageCommonOpenerURL(AActivitySpace _space, int _nUserID, String _strUserName, String _strTitle)
	{
		return TaskAPIUICommon.NewURL(_space, _strTitle, "open=profile&objID=" + _nUserID);
	}

	/** The communities that the user may see (community.<id>.access) and that match, in order. */
	private static XPArrayList Communities(AActivitySpace _space, Predicate<String> _match)
	{
		XPArrayList urls = new XPArrayList();
		for (String strID : _space.GetPortalData().GetList("communities"))
		{
			if (HasAccess(_space.GetPortalData(), strID) && _match.test(strID))
			{
				urls.Add(CommunityURL(_space, strID));
			}
		}
		return urls;
	}

	private static boolean HasAccess(PortalData _data, String _strID)
	{
		return _data.GetList("communities").contains(_strID) && !"false".equals(_data.Get("community." + _strID + ".access"));
	}

	private static boolean Is(AActivitySpace _space, String _strID, String _strFlag)
	{
		return Boolean.parseBoolean(_space.GetPortalData().Get("community." + _strID + "." + _strFlag));
	}

	/** The current community's flag; false off a community. */
	private static boolean IsCurrent(AActivitySpace _space, String _strFlag)
	{
		return IsCurrentPageCommunityPage(_space) && Is(_space, String.valueOf(GetCurrentCommunityID(_space)), _strFlag);
	}

	private static IPTURL CurrentAction(AActivitySpace _space, boolean _bAllowed, String _strTitle, String _strOpen)
	{
		return _bAllowed ? TaskAPIUICommon.NewURL(_space, _strTitle, "open=" + _strOpen + "&objID=" + GetCurrentCommunityID(_space)) : null;
	}

	/** The community's home page, marked currpage while in the community. */
	private static IPTURL CommunityURL(AActivitySpace _space, String _strID)
	{
		IPTURL url = TaskAPIUICommon.NewURL(_space, _space.GetPortalData().Get("community." + _strID + ".name"), "open=community&objID=" + _strID);
		if (IsCurrentPageCommunityPage(_space) && _strID.equals(_space.GetPortalData().Get("location.community")))
		{
			url.SetURLData("currpage", "true");
		}
		return url;
	}

	/** A community page, marked currpage when it is the current page. */
	private static IPTURL PageURL(AActivitySpace _space, String _strCommunity, String _strPage)
	{
		PortalData data = _space.GetPortalData();
		IPTURL url = TaskAPIUICommon.NewURL(_space, data.Get("page." + _strPage + ".name"), "open=community&objID=" + _strCommunity + "&pageID=" + _strPage);
		if ("community".equals(data.Get("location")) && _strPage.equals(data.Get("location.page")))
		{
			url.SetURLData("currpage", "true");
		}
		return url;
	}
}
