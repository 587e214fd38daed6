/*
 * Supplies the link to the online help for the current page as link data. DisplayTag turns the
 * tag's environment into the environment type object that TaskAPIUIPortalConfig expects. It asks
 * that helper for the help URL and stores the result through the inherited SetPTURLDataEntry. The
 * tag takes no attributes of its own.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUIPortalConfig;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class HelpPageDataTag extends APTURLDODataTag
{
	public static final ITagMetaData TAG = new TagMetaData("helppagedata",
														   "Sets PTURL DO data on the PORTLET REQUEST scope with URL to open the Online Help Page. " +
														   "<![CDATA[<p>]]>This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri, img, imgheight, " +
														   "imgwidth and params<![CDATA[</code>]]>. <![CDATA[<br>]]>In addition, the name of each parameter in the query string of the " +
														   "URL in the link is also a valid component key. So param1 could be used as a key to retrieve the " +
														   "value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. " +
														   "For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> you can " +
														   "get the objid data as a name/value pair stored under objid (all lower case)." +
														   "<![CDATA[<br>]]>In standard display mode, the url component will just return " +
														   "#,since a popup is used. Use the jsaction to retrieve the javascript" +
														   "call. " +
														   "In Accessibility and low-bandwidth mode a regular URL is used");
	
	public HelpPageDataTag() {}

	/**
	 * Each call yields a separate instance of this tag class.
	 */
	@Override
	public ATag Create()
	{
		return new HelpPageDataTag();
	}

	@Override
	public HTMLElement DisplayTag()
	{
		IEnvironment env = GetEnvironment();
		// The URL is fetched on each DisplayTag call rather than cached on the tag, so each render
		// asks the portal config helper afresh; the environment conversion must happen first
		// because the helper takes the type object, not IEnvironment.
		IPTURL url = TaskAPIUIPortalConfig.GetURLForCurrentPageHelp(TaskAPIUICommon.GetEnvTypeObject(env));
		
	  	SetPTURLDataEntry(url);
	  	// No HTML element is returned; the tag's only effect is the stored URL data.
	  	return null;
	}
}
