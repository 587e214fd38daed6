/*
 * Publishes the action URL that joins the community currently in view, stored as link data.
 * DisplayTag gets the environment and converts it for TaskAPIUICommunity. It asks that class for
 * the join-current-community URL and stores it with the inherited SetPTURLDataEntry. No attributes
 * are read.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUICommunity;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class JoinCurrentCommunityActionDataTag extends APTURLDODataTag
{
	public static final ITagMetaData TAG = new TagMetaData("joincurrcommunitydata",
			"Sets PTURL DO data on the PORTLET REQUEST scope with Join Current Community" +
			" Action URL (Clicking on the URL joins the current Community). " +
			"<![CDATA[<p>]]>This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri, img, " +
			"imgheight, imgwidth and params<![CDATA[</code>]]>. <![CDATA[<br>]]>In addition, the name of each parameter in the query " +
			"string of the URL in the link is also a valid component key. So param1 could be used as a " +
			"key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. " +
			"For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> you " +
			"can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>");
	

	public JoinCurrentCommunityActionDataTag(){}
	
	@Override
    public HTMLElement DisplayTag() {
	   	
		IEnvironment env =GetEnvironment();
		// Which community the URL refers to is decided inside the community helper from the
		// converted environment; this tag passes no community id of its own.
		IPTURL url = TaskAPIUICommunity.GetURLForJoinCurrentCommunityAction(TaskAPIUICommon.GetEnvTypeObject(env));
		
	  	SetPTURLDataEntry(url);
	  	
	  	// Returns no HTML element, so the tag renders nothing directly and only leaves the URL
	  	// data behind.
	  	return null;
    }
	/**
	 * Each call yields a separate instance of this tag class.
	 */
	@Override
    public ATag Create() {return new JoinCurrentCommunityActionDataTag();}
	
}
