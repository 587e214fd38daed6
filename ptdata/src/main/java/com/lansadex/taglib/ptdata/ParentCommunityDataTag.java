/*
 * Data tag that, given a community object ID, looks up the parent community's link and stores it
 * as one PTURL entry. DisplayTag reads the required commid attribute as an int. It passes that ID
 * and the activity space built from the environment to TaskAPIUICommunity.GetParentCommunityAsURL.
 * The result is handed unchanged to the inherited SetPTURLDataEntry.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.data.TagDataSetterPTURLDOData;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUICommunity;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class ParentCommunityDataTag 
	extends APTURLDODataTag
{	
	/**
	 * Tag name parentcommunitydata; besides the standard PTURL component text, the description
	 * notes the currpage component set on the current community's URL.
	 */
	public static final ITagMetaData TAG =
		new TagMetaData (
				"parentcommunitydata",
				"Sets PTURL DO data on the PORTLET REQUEST scope with URL to Parent Community of a specified Community (The Community above the specified Community in the administrative hierarchy. No URL is set if the user does not have access to the Parent Community). "
				+ "<![CDATA[<p>]]>"
				+ "This URL contains the following standard URL components: "
				+ "<![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>. "
				+ "<![CDATA[<br>]]>"
				+ "In addition, the name of each parameter in the query string of the URL in the link is also a valid component key. So param1 could be used as a key to retrieve the value of the query string parameter "
				+ "<![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>."
				+ " For instance, if the url is "
				+ "<![CDATA[http://...server.pt?open=518&objID=58411...]]>"
				+" you can get the objid data as a name/value pair stored under objid (all lower case)."
				+ "<![CDATA[<br>]]>"
				+ "The URL will also set the currpage DO data component on a Community URL if currently in that Community. ");

	
	/**
	 * Required, so every use of the tag must supply commid; it is declared INT and read with
	 * GetTagAttributeAsInt, so the value must be a whole-number object ID.
	 */
	public static final RequiredTagAttribute ATTRIB_COMMUNITYID =
		new RequiredTagAttribute (
				"commid",
				"The Object ID of the Community to retrieve the Parent Communities from.",
				AttributeType.INT);
	

	// Setter for PTURL DO data values
	TagDataSetterPTURLDOData m_URLSetter = new TagDataSetterPTURLDOData ();

	
	public HTMLElement DisplayTag ()
	{
		// Get the Environment Object that was loaded from the request
		IEnvironment env = this.GetEnvironment();

		// The ID names the starting community, not its parent; the parent link is resolved from it
		// by the task API call that follows.
		int nCommunityID = this.GetTagAttributeAsInt(ATTRIB_COMMUNITYID);
		
		// Call the TaskAPIUICommunity to get the Parent Community URL
		IPTURL parentCommurl = TaskAPIUICommunity.GetParentCommunityAsURL(TaskAPIUICommon.GetEnvTypeObject(env), nCommunityID);
		
		// Call the parent tag method to set the URLs on the portlet request scope
		this.SetPTURLDataEntry(parentCommurl);
		// Returning null adds no markup; the stored entry is the tag's result.
		return null;
	}
	
	
	public ATag Create ()
	{
		// Each call yields a new ParentCommunityDataTag rather than this instance.
		return new ParentCommunityDataTag ();
	}
}
