/*
 * Data tag that, given a community object ID, fetches links to its related communities and stores
 * them as a PTURL collection. DisplayTag reads the required commid attribute as an int. It passes
 * that ID and the activity space from the environment to
 * TaskAPIUICommunity.GetRelatedCommununitiesAsURLs. The returned list goes to the inherited
 * SetPTURLDataCollection, the same list path the My Pages tags use.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.openfoundation.util.XPArrayList;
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

public class RelatedCommunitiesDataTag
	extends APTURLDODataTag
{	
	/**
	 * Tag name relatedcommunitiesdata; the description adds the currpage component note to the
	 * standard PTURL component text.
	 */
	public static final ITagMetaData TAG =
		new TagMetaData (
			"relatedcommunitiesdata",
			"Sets PTURL DO data on the PORTLET REQUEST scope with List of URLs to users's Related Communities URLs of a specified Community (Communities in the same level of the administrative hierarchy. Only URLs to Communities a user has access to are included). "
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
	 * Required INT attribute with the same name, commid, as in the parent community tag, so page
	 * authors pass the community ID the same way to both tags.
	 */
	public static final RequiredTagAttribute ATTRIB_COMMUNITYID =
		new RequiredTagAttribute (
				"commid",
				"The Object ID of the Community to retrieve Related Communities from.",
				AttributeType.INT);
	

	// Setter for PTURL DO data values
	TagDataSetterPTURLDOData m_URLSetter = new TagDataSetterPTURLDOData ();
	



	public HTMLElement DisplayTag ()
	{
		// Get the Environment Object that was loaded from the request
		IEnvironment env = this.GetEnvironment();
		
		// Read as an int just before the lookup; it identifies the community whose related
		// communities are listed.
		int nCommunityID = this.GetTagAttributeAsInt(ATTRIB_COMMUNITYID);
		
		// Call the TaskAPIUICommunity to get the related communities in URL format
		XPArrayList urlCol = TaskAPIUICommunity.GetRelatedCommununitiesAsURLs(TaskAPIUICommon.GetEnvTypeObject(env), nCommunityID);
		
		
		// Call the parents tag method to set the URLs on the portlet request scope
		this.SetPTURLDataCollection(urlCol);
		// Returning null adds no markup; the stored URL list is the tag's result.
		return null;
	}
	
	
	public ATag Create ()
	{
		// Each call yields a new RelatedCommunitiesDataTag rather than this instance.
		return new RelatedCommunitiesDataTag ();
	}
}
