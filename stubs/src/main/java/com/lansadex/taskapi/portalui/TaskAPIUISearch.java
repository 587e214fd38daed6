// Stand-in for the absent portal: links to the search pages.
package com.lansadex.taskapi.portalui;

import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;

public class TaskAPIUISearch
{
	public static IPTURL GetURLForAdvancedSearchPage(AActivitySpace _space)
	{
		return TaskAPIUICommon.NewURL(_space, "Advanced Search", "open=advsearch");
	}

	public static IPTURL GetURLForFederatedSearchPage(AActivitySpace _space)
	{
		return TaskAPIUICommon.NewURL(_space, "Federated Search", "open=fedsearch");
	}
}
