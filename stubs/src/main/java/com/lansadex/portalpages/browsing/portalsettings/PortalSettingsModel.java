// Stand-in for the absent portal: the account settings page's items, from the portal data (portalsettings.*).
package com.lansadex.portalpages.browsing.portalsettings;

import java.util.ArrayList;
import java.util.List;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.ASURL;
import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class PortalSettingsModel implements IPortalSettingsModelRO
{
	private final PortalData m_data;
	private final List<String> m_ids = new ArrayList<String>();
	private final List<String> m_urls = new ArrayList<String>();

	public PortalSettingsModel(PortalData _data)
	{
		m_data = _data;
	}

	/** Each item of portalsettings.items opens the PortalSettings space with the item's id as control. */
	public void InitSettings(AActivitySpace _space)
	{
		m_ids.clear();
		m_urls.clear();
		for (String strID : m_data.GetList("portalsettings.items"))
		{
			ASURL url = new ASURL(_space);
			url.SetLinkGetSpaceIfCached("PortalSettings", _space);
			url.SetControl(strID);
			m_ids.add(strID);
			m_urls.add(url.GetURLAsString());
		}
	}

	public int GetNumSettingItems()
	{
		return m_ids.size();
	}

	public String GetSettingItemName(int _nIndex)
	{
		return m_data.Get("portalsettings." + m_ids.get(_nIndex) + ".name");
	}

	public String GetSettingItemURL(int _nIndex)
	{
		return m_urls.get(_nIndex);
	}

	public String GetSettingItemDescription(int _nIndex)
	{
		return m_data.Get("portalsettings." + m_ids.get(_nIndex) + ".description", "");
	}
}
