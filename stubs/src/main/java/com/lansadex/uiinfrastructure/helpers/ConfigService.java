// Stand-in for the absent portal: the server's configuration, read from the portal data of the latest activity space.
package com.lansadex.uiinfrastructure.helpers;

import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class ConfigService
{
	private static final ConfigService s_instance = new ConfigService();
	private PortalData m_data;

	public static ConfigService getInstance()
	{
		return s_instance;
	}

	/** The activity space hands on its portal data. */
	public void SetPortalData(PortalData _data)
	{
		m_data = _data;
	}

	/** The portal data that the server's settings come from. */
	public PortalData GetPortalData()
	{
		return m_data;
	}

	/** The path of the portal's entry point, e.g. "/portal/server.pt". */
	public String GetHTTPEntryPoint()
	{
		return m_data.Get("portal.entrypoint");
	}
}
