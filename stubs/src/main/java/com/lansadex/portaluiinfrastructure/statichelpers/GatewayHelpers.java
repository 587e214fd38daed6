// Stand-in for the absent portal: gateway URLs, built from the portal's address.
package com.lansadex.portaluiinfrastructure.statichelpers;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;

public class GatewayHelpers
{
	/** The gateway prefix for an object, ending in '/': {portal.url}/gateway/PTARGS_{pref}_0_{object}_{community}_{page}_{class}/ */
	public static String ConstructPrefPageLink(AActivitySpace _space, int _nObjectID, int _nCommunityID, int _nPageID, int _nPrefType, int _nClassID)
	{
		return _space.GetPortalData().Get("portal.url") + "/gateway/PTARGS_" + _nPrefType + "_0_" + _nObjectID + "_" + _nCommunityID + "_" + _nPageID + "_" + _nClassID + "/";
	}

	/** A relative URL as it is; an absolute one as scheme/host/path, to follow the gateway prefix. */
	public static String CreateGatewayFriendlyURL(String _strURL)
	{
		return _strURL.replaceFirst("^([A-Za-z][A-Za-z0-9+.-]*)://", "$1/");
	}
}
