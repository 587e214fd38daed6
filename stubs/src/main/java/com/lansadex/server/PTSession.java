// Stand-in for the absent portal: the session of the user named in the portal data.
package com.lansadex.server;

import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class PTSession implements IPTSession
{
	private final PortalData m_data;

	public PTSession(PortalData _data)
	{
		m_data = _data;
	}

	public PTSessionInfo GetSessionInfo()
	{
		return new PTSessionInfo(m_data);
	}

	public IPTUserInfo GetUserInfo()
	{
		return _strName -> m_data.Get("user.info." + _strName);
	}

	/** True if the session belongs to a guest user. */
	public boolean IsGuest()
	{
		return Boolean.parseBoolean(m_data.Get("user.guest", "false"));
	}
}
