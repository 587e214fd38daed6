// Stand-in for the absent portal: the subportal of a session, from the portal data.
package com.lansadex.taskapi.server;

import com.lansadex.server.IPTSession;
import com.lansadex.server.PTSession;

public class TaskAPIServerSubPortal
{
	/** The name of the mandatory links folder (subportal.linksfolder), or null. */
	public static String GetSubPortalMyMandatoryLinksFolderName(IPTSession _session)
	{
		return ((PTSession) _session).GetPortalData().Get("subportal.linksfolder");
	}
}
