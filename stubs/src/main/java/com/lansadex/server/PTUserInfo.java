// Stand-in for the absent portal: a user's information settings, from the portal data.
package com.lansadex.server;

import java.util.List;

import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class PTUserInfo implements IPTUserInfo
{
	private final PortalData m_data;
	private final String m_strPrefix;

	/** The settings are the values of _strPrefix + name, e.g. user.info.FullName. */
	public PTUserInfo(PortalData _data, String _strPrefix)
	{
		m_data = _data;
		m_strPrefix = _strPrefix;
	}

	public String GetSetting(String _strName)
	{
		return m_data.Get(m_strPrefix + _strName);
	}

	/** All settings are those named in userinfo.settings. */
	public Object[][] LookupUserInfoSettings(String[] _names)
	{
		List<String> names = m_data.GetList("userinfo.settings");
		String[] aNames = _names == null ? names.toArray(new String[0]) : _names;
		Object[][] settings = new Object[2][aNames.length];
		for (int i = 0; i < aNames.length; i++)
		{
			settings[0][i] = aNames[i];
			settings[1][i] = GetSetting(aNames[i]);
		}
		return settings;
	}
}
