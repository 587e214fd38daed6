// Stand-in for the absent portal: the model of a Gateway page, started from the portal data.
package com.lansadex.portalpages.browsing.gateway;

import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class GatewayModel
{
	private final PortalData m_data;
	private String m_strTitle;
	private String m_strSubtitle;
	private boolean m_bHostedModePTTagPresent;

	public GatewayModel(PortalData _data)
	{
		m_data = _data;
		m_strTitle = _data.Get("gateway.title");
		m_strSubtitle = _data.Get("gateway.subtitle");
	}

	/** Above 0 when the request is an in-place refresh of the gatewayed page. */
	public int GetRefreshMode()
	{
		return Integer.parseInt(m_data.Get("gateway.refreshmode", "0"));
	}

	/** The community whose preferences and stylesheet the gatewayed page uses; 0 for none. */
	public int GetCommunityID()
	{
		return Integer.parseInt(m_data.Get("gateway.community", "0"));
	}

	/** Set when a display mode tag asks for the portal banner around the page. */
	public void SetIsHostedModePTTagPresent(boolean _bPresent)
	{
		m_bHostedModePTTagPresent = _bPresent;
	}

	public String GetTitle()
	{
		return m_strTitle;
	}

	public void SetTitle(String _strTitle)
	{
		m_strTitle = _strTitle;
	}

	public String GetSubtitle()
	{
		return m_strSubtitle;
	}

	public void SetSubtitle(String _strSubtitle)
	{
		m_strSubtitle = _strSubtitle;
	}
}
