// Stand-in for the absent portal: the model of a My Page or user profile page.
package com.lansadex.portalpages.browsing.myportal;

import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class MyPortalModel
{
	private final PortalData m_data;

	public MyPortalModel(PortalData _data)
	{
		m_data = _data;
	}

	/** True when the page is shown as a preview (myportal.preview). */
	public boolean IsPreviewPage()
	{
		return Boolean.parseBoolean(m_data.Get("myportal.preview"));
	}

	/** The id of the user whose profile is shown; -1 when none is. */
	public int GetProfileID()
	{
		return Integer.parseInt(m_data.Get("location.profile", "-1"));
	}
}
