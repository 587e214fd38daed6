// Stand-in for the absent portal: links that open portal objects.
package com.lansadex.portaluiinfrastructure.opener;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;

public class PTOpenerLinks
{
	/** The portal URL that opens (1), views (2) or shows the properties of (3) the object. */
	public static String GetOpenerURLOpenObjID(int _nClassID, int _nObjectID, int _nMode, AActivitySpace _space)
	{
		return _space.GetCurrentNormalizedBaseURL() + "open=" + _nClassID + "&objID=" + _nObjectID + "&mode=" + _nMode;
	}
}
