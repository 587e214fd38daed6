// Stand-in for the absent portal: the subportal's mandatory links, from the portal data.
package com.lansadex.taskapi.portalui;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.portaluiinfrastructure.ptlink.FullURL;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class TaskAPIUISubPortal
{
	/** The links of subportal.links that the user may see. */
	public static XPArrayList GetSubPortalMandatoryLinksAsURLs(AActivitySpace _space)
	{
		PortalData data = _space.GetPortalData();
		XPArrayList urls = new XPArrayList();
		for (String strID : data.GetList("subportal.links"))
		{
			String strLink = "subportal.link." + strID + ".";
			if (Boolean.parseBoolean(data.Get(strLink + "access", "true")))
			{
				urls.Add(new FullURL(data.Get(strLink + "title"), data.Get(strLink + "url")));
			}
		}
		return urls;
	}
}
