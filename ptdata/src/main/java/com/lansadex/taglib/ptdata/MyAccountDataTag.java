/*
 * Publishes the URL of the user's account page as link data. DisplayTag converts the tag's
 * environment, asks TaskAPIUIUser for the account page URL and stores it through the inherited
 * SetPTURLDataEntry. No tag attributes are read.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.data.TagDataSetterPTURLDOData;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUIUser;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class MyAccountDataTag extends APTURLDODataTag
{
	public static final ITagMetaData TAG = new TagMetaData("myaccountdata",
			"Sets PTURL DO data on the PORTLET REQUEST scope with URL to user's My Account Page (Goes to the My Account page" +
			" where users can change various portal settings such as locale and display options). " +
			"<![CDATA[<p>]]>This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri, img, " +
			"imgheight, imgwidth and params<![CDATA[</code>]]>. <![CDATA[<br>]]>In addition, the name of each parameter in the query " +
			"string of the URL in the link is also a valid component key. So param1 could be used as a " +
			"key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. " +
			"For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> you " +
			"can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>");


	TagDataSetterPTURLDOData m_URLSetter = new TagDataSetterPTURLDOData();

	public MyAccountDataTag(){}
	@Override
    public HTMLElement DisplayTag() {
	   	
		IEnvironment env = GetEnvironment();
		// The helper takes the converted environment type object, so GetEnvTypeObject must run
		// before the lookup.
		IPTURL url = TaskAPIUIUser.GetURLForMyAccountPage(TaskAPIUICommon.GetEnvTypeObject(env));
		
	  	SetPTURLDataEntry(url);
	  	
	  	// Returns no HTML element; the stored URL data is the tag's only output.
	  	return null;
    }
	
	/**
	 * Each call yields a separate instance of this tag class.
	 */
	@Override
    public ATag Create() {return new MyAccountDataTag();}
	
}
