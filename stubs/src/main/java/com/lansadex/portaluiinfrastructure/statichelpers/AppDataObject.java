// Stand-in for the absent portal: application data, here the stylesheet of a community.
package com.lansadex.portaluiinfrastructure.statichelpers;

import com.lansadex.server.IPTSession;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.xpshared.htmlconstructs.PTStyleSheetLink;

public class AppDataObject
{
	/** The community's stylesheet, or the portal's when the community (0: none) has no stylesheet of its own. */
	public static PTStyleSheetLink GetStyleSheet(int _nCommunityID, IPTSession _session, AActivitySpace _space)
	{
		String strSheet = _space.GetPortalData().Get("community." + _nCommunityID + ".stylesheet");
		return new PTStyleSheetLink(strSheet != null ? strSheet : _space.GetPortalData().Get("portal.stylesheet"));
	}
}
