/*
 * Publishes the URL of the user's home page as link data. DisplayTag converts the tag's
 * environment, asks TaskAPIUIUser for the home URL and stores it with the inherited
 * SetPTURLDataEntry. Which page counts as home is decided by the helper.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUIUser;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class MyHomeDataTag extends APTURLDODataTag
{
	public static final ITagMetaData TAG = new TagMetaData("myhomedata",
			"Sets PTURL DO data on the PORTLET REQUEST scope with URL to user's Home Page " +
			"(Goes to a user's home page as specified on a Subportal). " +
			"<![CDATA[<p>]]>This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri, img, " +
			"imgheight, imgwidth and params<![CDATA[</code>]]>. <![CDATA[<br>]]>In addition, the name of each parameter in the query " +
			"string of the URL in the link is also a valid component key. So param1 could be used as a " +
			"key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. " +
			"For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> you " +
			"can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>");

	
	public MyHomeDataTag(){}
	
	@Override
    public HTMLElement DisplayTag() {
	   	
		IEnvironment env = GetEnvironment();
		// The lookup runs on each DisplayTag call and takes the converted environment type object,
		// not the IEnvironment itself.
		IPTURL url = TaskAPIUIUser.GetURLForMyHome(TaskAPIUICommon.GetEnvTypeObject(env));
		
	  	SetPTURLDataEntry(url);
	  	// Returns no HTML element, so nothing is rendered here; only the URL data is left behind.
	  	return null;
    }
	
	/**
	 * Each call yields a separate instance of this tag class.
	 */
	@Override
    public ATag Create() {return new MyHomeDataTag();}
}
