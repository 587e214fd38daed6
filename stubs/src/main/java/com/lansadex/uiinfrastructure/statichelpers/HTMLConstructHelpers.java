// Stand-in for the absent portal: ready-made HTML pieces.
package com.lansadex.uiinfrastructure.statichelpers;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLAnchor;

public class HTMLConstructHelpers
{
	/**
	 * A link to the help page help.url + (_strPage, or the space's name) + ".html", titled _strHint:
	 * a popup in the standard style, else a link to a new window.
	 */
	public static HTMLAnchor GetHelpAnchor(AActivitySpace _space, String _strPage, String _strHint)
	{
		String strHelp = _space.GetPortalData().Get("help.url") + (_strPage == null ? _space.GetName() : _strPage) + ".html";
		HTMLAnchor anchor;
		if (_space.GetAccessStyle() == AccessStyles.STANDARD)
		{
			anchor = new HTMLAnchor("#");
			anchor.SetOnClick("window.open('" + strHelp + "', 'help', 'width=800,height=600,resizable=yes,scrollbars=yes'); return false;");
		}
		else
		{
			anchor = new HTMLAnchor(strHelp);
			anchor.SetTarget("_help");
		}
		anchor.SetTitle(_strHint);
		return anchor;
	}
}
