// Stand-in for the absent portal: the space that shows the rules engine's debug messages.
package com.lansadex.portalpages.common.uiparts;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;

public class RulesDebugMSGAS
{
	/** True when rules debugging is on for the session (rulesdebug.enabled). */
	public static boolean GetIsRulesDebugEnabled(AActivitySpace _space)
	{
		return Boolean.parseBoolean(_space.GetPortalData().Get("rulesdebug.enabled", "false"));
	}
}
