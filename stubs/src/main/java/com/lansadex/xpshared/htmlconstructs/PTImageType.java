// Stand-in for the absent portal: the portal's images on the image server.
package com.lansadex.xpshared.htmlconstructs;

public enum PTImageType
{
	ICON_HOME("icon_home.gif"),
	ICON_SUBPORTAL_RULE("icon_subportal_rule.gif"),
	ACTION_SEARCH_BUTTON("btn_search.gif"),
	ACTION_SEARCH_BUTTON_ADVANCED("btn_search_advanced.gif"),
	ACTION_SEARCH_BUTTON_NETWORK("btn_search_network.gif"),
	ACTION_TOPBESTBET_BUTTON("btn_topbestbet.gif");

	private final String m_strFile;

	PTImageType(String _strFile)
	{
		m_strFile = _strFile;
	}

	/** The image's path below the image server's base URL (which has no trailing '/'). */
	public String GetFileName()
	{
		return "/portal/public/img/" + m_strFile;
	}
}
