/*
 * Publishes a single URL that is either a login or a logoff link, stored as link data. DisplayTag
 * converts the tag's environment, asks TaskAPIUIUser for the URL and stores it through the
 * inherited SetPTURLDataEntry. There is no branching in this class.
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

public class LoginLogoffDataTag extends APTURLDODataTag
{
	public static final ITagMetaData TAG = new TagMetaData("loginlogoffdata",
			"Sets PTURL DO data on the PORTLET REQUEST scope with Login/Logoff Action URL " +
			"(Login link if the current user is not logged in or Logoff link if the current " +
			"user is already signed in). " +
			"<![CDATA[<p>]]>This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri, img, " +
			"imgheight, imgwidth and params<![CDATA[</code>]]>. <![CDATA[<br>]]>In addition, the name of each parameter in the query " +
			"string of the URL in the link is also a valid component key. So param1 could be used as a " +
			"key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. " +
			"For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> you " +
			"can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>");


	public LoginLogoffDataTag(){}
	@Override
    public HTMLElement DisplayTag() {
	   	
		IEnvironment env = GetEnvironment();
		// Whether the result is a login or a logoff link is decided inside GetURLForLoginLogoff
		// from the converted environment, not by any check here.
		IPTURL url = TaskAPIUIUser.GetURLForLoginLogoff(TaskAPIUICommon.GetEnvTypeObject(env));
		
	  	SetPTURLDataEntry(url);
	  	
	  	// Returns no HTML element; the stored URL is the tag's only effect.
	  	return null;
    }
	/**
	 * Each call yields a separate instance of this tag class.
	 */
	@Override
    public ATag Create() {return new LoginLogoffDataTag();}
	
}
