// Stand-in for the absent portal: who the session's user is.
package com.lansadex.server;

import java.util.List;

import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class PTSessionInfo
{
	private final PortalData m_data;

	public PTSessionInfo(PortalData _data)
	{
		m_data = _data;
	}

	public int GetCurrentUserID()
	{
		return Integer.parseInt(m_data.Get("user.id"));
	}

	public String GetCurrentUserName()
	{
		return m_data.Get("user.name");
	}

	/** The ids of the groups the user belongs to, as Integers. */
	public Object[] GetCurrentUserGroupIDs()
	{
		List<String> groups = m_data.GetList("user.groups");
		Object[] ids = new Object[groups.size()];
		for (int i = 0; i < ids.length; i++)
		{
			ids[i] = Integer.valueOf(groups.get(i));
		}
		return ids;
	}
}
