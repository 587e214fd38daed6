// Stand-in for the absent portal: makes the portal's ready-made UI pieces, here its images.
package com.lansadex.uiinfrastructure.htmlconstructs;

import java.net.URI;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.PortalData;
import com.lansadex.uiinfrastructure.helpers.ConfigService;
import com.lansadex.xpshared.htmlconstructs.PTConstruct;
import com.lansadex.xpshared.htmlconstructs.PTImageType;

public class UIConstructFactory
{
	/** The image on the server's image server. */
	public static PTConstruct GetConstruct(PTImageType _type)
	{
		return new PTConstruct(ImageServerURL(ConfigService.getInstance().GetPortalData()) + _type.GetFileName());
	}

	/** The image on the space's image server; with _bAbsoluteURL false, its path on the host only. */
	public static PTConstruct GetConstruct(PTImageType _type, boolean _bAbsoluteURL, AActivitySpace _space)
	{
		String strURL = ImageServerURL(_space.GetPortalData()) + _type.GetFileName();
		return new PTConstruct(_bAbsoluteURL ? strURL : URI.create(strURL).getRawPath());
	}

	private static String ImageServerURL(PortalData _data)
	{
		return _data.Get("imageserver.url").replaceAll("/+$", "");
	}
}
