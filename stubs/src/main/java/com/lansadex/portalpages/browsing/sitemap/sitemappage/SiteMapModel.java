// Stand-in for the absent portal: the model of the site map page.
package com.lansadex.portalpages.browsing.sitemap.sitemappage;

import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class SiteMapModel
{
	private final PortalData m_data;

	public SiteMapModel(PortalData _data)
	{
		m_data = _data;
	}

	/** True when the site map is shown as a preview (sitemap.preview). */
	public boolean IsPreviewPage()
	{
		return Boolean.parseBoolean(m_data.Get("sitemap.preview"));
	}
}
