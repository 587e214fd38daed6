/*
 * Data tag that builds a single link to the current user's profile page and stores it as one PTURL
 * entry. DisplayTag takes the activity space and user session from the environment and reads the
 * user's ID and name from the session info. It builds the URL through TaskAPIUICommunity. The URL
 * goes to the inherited SetPTURLDataEntry, not the collection setter used by the list tags.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.data.TagDataSetterPTURLDOData;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.server.IPTSession;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUICommunity;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class MyProfileDataTag
	extends APTURLDODataTag
{	
	public static final ITagMetaData TAG =
		new TagMetaData (
			"myprofiledata",
			"Sets PTURL DO data on the PORTLET REQUEST scope with URL to user's Profile Page (Goes to the User Profile page where users can view personal profile information). "
			+ "<![CDATA[<p>]]>"
			+ "This URL contains the following standard URL components: "
			+ "<![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>. "
			+ "<![CDATA[<br>]]>"
			+ "In addition, the name of each parameter in the query string of the URL in the link is also a valid component key. So param1 could be used as a key to retrieve the value of the query string parameter "
			+ "<![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>."
			+ " For instance, if the url is "
			+ "<![CDATA[http://...server.pt?open=518&objID=58411...]]>"
			+" you can get the objid data as a name/value pair stored under objid (all lower case)."
			+ "<![CDATA[<br>]]>");



	// Setter for PTURL DO data values
	TagDataSetterPTURLDOData m_URLSetter = new TagDataSetterPTURLDOData ();
	



	public HTMLElement DisplayTag ()
	{
		// Get the Environment Object that was loaded from the request
		IEnvironment env = this.GetEnvironment();
		
		// Call the TaskAPIUICommunity to get the user's profile URL
		AActivitySpace owner = TaskAPIUICommon.GetEnvTypeObject(env);
		// The session is cast to IPTSession because the user ID and name come from its session
		// info; a session of any other type fails here with a ClassCastException.
		IPTSession session = (IPTSession)env.GetUserSession();
		// The opener URL receives the owning activity space, the user's ID and name, and a string
		// looked up by resource ID in the ptmsgs_portalbrowsingmsgs message set of that space; the
		// session info is fetched once per value.
		IPTURL myProfileURL =
			TaskAPIUICommunity.CreateUserProfilePageCommonOpenerURL(
				owner, 
				session.GetSessionInfo().GetCurrentUserID(),
				session.GetSessionInfo().GetCurrentUserName(),
				owner.GetString(1308, "ptmsgs_portalbrowsingmsgs"));

		
		// Call the parents tag method to set the URLs on the portlet request scope
		this.SetPTURLDataEntry(myProfileURL);
		// Returning null adds no markup; the single stored entry is the tag's result.
		return null;
	}
	
	
	public ATag Create ()
	{
		// Each call yields a new MyProfileDataTag rather than this instance.
		return new MyProfileDataTag ();
	}
}
