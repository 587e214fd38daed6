// Stand-in for the absent portal: the activity space of the current request, answering from the portal data.
package com.lansadex.uiinfrastructure.activityspace;

import java.util.HashMap;
import java.util.Map;

import com.lansadex.portalpages.browsing.gateway.GatewayModel;
import com.lansadex.portalpages.common.uiparts.NavigationModel;
import com.lansadex.portalpages.browsing.myportal.MyPortalModel;
import com.lansadex.portalpages.browsing.portalsettings.PortalSettingsModel;
import com.lansadex.portalpages.browsing.sitemap.sitemappage.SiteMapModel;
import com.lansadex.server.PTSession;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.helpers.ConfigService;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.uiinfrastructure.web.ISessionManager;

public class AActivitySpace implements IEnvironment
{
	private final PortalData m_data;
	private final PTSession m_session;
	private final Map<String, Object> m_models = new HashMap<String, Object>();

	public AActivitySpace(PortalData _data)
	{
		m_data = _data;
		m_session = new PTSession(_data);
		ConfigService.getInstance().SetPortalData(_data);
	}

	public PortalData GetPortalData()
	{
		return m_data;
	}

	/** The portal application the space runs in; its data is the portal data. */
	public PortalData GetApplication()
	{
		return m_data;
	}

	/** The space's name, e.g. "MyPage" or "Gateway". */
	public String GetName()
	{
		return m_data.Get("space.name");
	}

	public String GetCurrentRequestURL()
	{
		return m_data.Get("request.url");
	}

	public String GetCurrentNormalizedBaseURL()
	{
		return m_data.Get("portal.url") + "?";
	}

	public PTSession GetUserSession()
	{
		return m_session;
	}

	/** The web session's attributes: session.<name> in the portal data. */
	public ISessionManager GetSubSession()
	{
		return _strName -> m_data.Get("session." + _strName);
	}

	public AccessStyles GetAccessStyle()
	{
		return AccessStyles.valueOf(m_data.Get("access.style", "STANDARD"));
	}

	public boolean GetIsAccessStyleNonStandard()
	{
		return GetAccessStyle() != AccessStyles.STANDARD;
	}

	public String GetLocale()
	{
		return m_data.Get("user.locale");
	}

	public String GetTimeZone()
	{
		return m_data.Get("user.timezone");
	}

	public String GetString(int _nID, String _strFile)
	{
		return m_data.Get("string." + _strFile + "." + _nID);
	}

	/** True if the space has the named model: those listed in space.models, and any registered. */
	public boolean GetModelExists(String _strName)
	{
		return m_models.containsKey(_strName) || m_data.GetList("space.models").contains(_strName);
	}

	/** The named model, made on first use and kept for the space; null if the space has none. */
	public Object GetModel(String _strName)
	{
		if (!GetModelExists(_strName))
		{
			return null;
		}
		Object oModel = m_models.get(_strName);
		if (oModel == null)
		{
			oModel = CreateModel(_strName);
			m_models.put(_strName, oModel);
		}
		return oModel;
	}

	/** Adds the named model to the space; false if it was there already. */
	public boolean RegisterModel(String _strName)
	{
		if (GetModelExists(_strName))
		{
			return false;
		}
		m_models.put(_strName, CreateModel(_strName));
		return true;
	}

	private Object CreateModel(String _strName)
	{
		switch (_strName)
		{
			case "Gateway":
				return new GatewayModel(m_data);
			case "Navigation":
				return new NavigationModel(m_data);
			case "MyPortal":
				return new MyPortalModel(m_data);
			case "SiteMap":
				return new SiteMapModel(m_data);
			case "PortalSettings":
				return new PortalSettingsModel(m_data);
			default:
				return new Object();
		}
	}
}
