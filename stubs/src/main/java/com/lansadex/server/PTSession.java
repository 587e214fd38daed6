// Stand-in for the absent portal: the session of the user named in the portal data.
package com.lansadex.server;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;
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
		return new PTUserInfo(m_data, "user.info.");
	}

	/** A portal object of the class id given: 58 is the profile manager, where a user other than the signed-in one has settings user.<id>.info.<name>. */
	public Object OpenGlobalObject(int _nClassID, boolean _bReadOnly)
	{
		if (_nClassID != 58)
		{
			throw new XPIllegalArgumentException("No portal object class " + _nClassID + ".");
		}
		return (IPTProfileManager) _nUserID -> new PTUserInfo(m_data, String.valueOf(_nUserID).equals(m_data.Get("user.id")) ? "user.info." : "user." + _nUserID + ".info.");
	}

	public PortalData GetPortalData()
	{
		return m_data;
	}

	/** True if the session belongs to a guest user. */
	public boolean IsGuest()
	{
		return Boolean.parseBoolean(m_data.Get("user.guest", "false"));
	}
}
