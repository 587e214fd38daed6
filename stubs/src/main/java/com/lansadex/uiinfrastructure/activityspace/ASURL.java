// Stand-in for the absent portal: a URL to an activity space, built from the portal data.
package com.lansadex.uiinfrastructure.activityspace;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.lansadex.xpshared.htmlelements.HTMLAnchor;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class ASURL
{
	private final AActivitySpace m_space;
	private String m_strSpaceName;
	private AActivitySpace m_parent;
	private String m_strSubSpaceKey;
	private String m_strControl;
	private String m_strDisplayPage;
	private final StringBuilder m_arguments = new StringBuilder();
	private HTMLAnchor m_anchor;

	public ASURL(AActivitySpace _space)
	{
		m_space = _space;
	}

	/** The link opens a new space of that name, with _parent as the space to go back to. */
	public void SetLinkCreateNewSpace(String _strSpaceName, AActivitySpace _parent)
	{
		m_strSpaceName = _strSpaceName;
		m_parent = _parent;
	}

	/** The link goes to the space of that name, reusing it if the session holds one. */
	public void SetLinkGetSpaceIfCached(String _strSpaceName, AActivitySpace _parent)
	{
		SetLinkCreateNewSpace(_strSpaceName, _parent);
	}

	/** The page of the space to show. */
	public void SetDisplayPage(String _strPage)
	{
		m_strDisplayPage = _strPage;
	}

	public void SetSubSpaceKey(String _strKey)
	{
		m_strSubSpaceKey = _strKey;
	}

	public void SetControl(String _strControl)
	{
		m_strControl = _strControl;
	}

	public void AddControlArgument(String _strName, String _strValue)
	{
		Append(m_arguments, _strName, _strValue == null ? "" : _strValue);
	}

	/** e.g. server.pt?space=Login&parentname=MyPage&parentid=9&in_hi_userid=1&control=Login&login= */
	public String GetURLAsString()
	{
		StringBuilder url = new StringBuilder();
		Append(url, "space", m_strSpaceName);
		if (m_parent != null)
		{
			Append(url, "parentname", m_parent.GetName());
			Append(url, "parentid", m_parent.GetPortalData().Get("space.id"));
		}
		Append(url, "subspace", m_strSubSpaceKey);
		Append(url, "page", m_strDisplayPage);
		Append(url, "in_hi_userid", String.valueOf(m_space.GetUserSession().GetSessionInfo().GetCurrentUserID()));
		Append(url, "control", m_strControl);
		url.append(m_arguments);
		return m_space.GetCurrentNormalizedBaseURL() + url.substring(url.length() > 0 ? 1 : 0);
	}

	/** Adds markup to the link's anchor. */
	public void AddInnerHTMLString(String _strHTML)
	{
		((HTMLAnchor) GetURLAsHTMLElement()).AddInnerHTMLString(_strHTML);
	}

	/** The link's anchor: the same one on each call, its href set to the URL as it is now. */
	public HTMLElement GetURLAsHTMLElement()
	{
		if (m_anchor == null)
		{
			m_anchor = new HTMLAnchor(null);
		}
		m_anchor.SetHRef(GetURLAsString());
		return m_anchor;
	}

	private static void Append(StringBuilder _url, String _strName, String _strValue)
	{
		if (_strValue != null)
		{
			_url.append('&').append(_strName).append('=').append(URLEncoder.encode(_strValue, StandardCharsets.UTF_8));
		}
	}
}
