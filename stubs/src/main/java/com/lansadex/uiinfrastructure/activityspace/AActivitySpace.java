// Stand-in for the absent portal: the activity space of the current request, answering from the portal data.
package com.lansadex.uiinfrastructure.activityspace;

import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;

public class AActivitySpace implements IEnvironment
{
	private final PortalData m_data;

	public AActivitySpace(PortalData _data)
	{
		m_data = _data;
	}

	public PortalData GetPortalData()
	{
		return m_data;
	}

	public String GetCurrentRequestURL()
	{
		return m_data.Get("request.url");
	}

	public AccessStyles GetAccessStyle()
	{
		return AccessStyles.valueOf(m_data.Get("access.style", "STANDARD"));
	}

	/** The localized string with this id in the message file, or null. */
	public String GetString(int _nID, String _strFile)
	{
		return m_data.Get("string." + _strFile + "." + _nID);
	}
}
