// Stand-in for the absent portal: the link to a portal stylesheet.
package com.lansadex.xpshared.htmlconstructs;

import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;

public class PTStyleSheetLink
{
	private final String m_strPath;

	/** _strPath is relative to the stylesheets' base URL. */
	public PTStyleSheetLink(String _strPath)
	{
		m_strPath = _strPath;
	}

	/** The link element; _strBaseURL ends with '/'. */
	public HTMLElement GetLinkAsHTMLElement(String _strBaseURL)
	{
		return new HTMLGenericElement("<link rel=\"stylesheet\" type=\"text/css\" href=\"" + _strBaseURL + m_strPath + "\">");
	}
}
