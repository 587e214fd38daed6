// Stand-in for the absent portal: the navigation of a portal area such as Documents or Administration.
package com.lansadex.portalpages.common.uiparts;

import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class NavigationModel
{
	private final PortalData m_data;

	public NavigationModel(PortalData _data)
	{
		m_data = _data;
	}

	/** True on a community page or the community's knowledge directory. */
	public boolean IsCommunityPage()
	{
		String strLocation = m_data.Get("location");
		return "community".equals(strLocation) || "communitykd".equals(strLocation);
	}

	/** True in the knowledge directory (location directory). */
	public boolean IsDirPage()
	{
		return "directory".equals(m_data.Get("location"));
	}

	public int GetCurCommunityID()
	{
		return Integer.parseInt(m_data.Get("location.community"));
	}

	/** The directory folder shown (location.folder). */
	public int GetCurDocDirFolderID()
	{
		return Integer.parseInt(m_data.Get("location.folder"));
	}

	/** The area's name for the banner, e.g. "Documents". */
	public String GetTitleForBanner()
	{
		return m_data.Get("navigation.title");
	}
}
