/*
 * Data tag that fetches the current user's My Page action links as a list of portal URLs and
 * stores them as PTURL data for display tags to read. DisplayTag turns the request environment
 * into the activity space object that TaskAPIUIMyPages expects and passes along the
 * includeoneclick flag. It then hands the returned list to the inherited SetPTURLDataCollection.
 * No HTML is produced; the stored collection is the tag's only output.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUIMyPages;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class MyPagesActionsDataTag
	extends APTURLDODataTag
{	
	/**
	 * Registers the tag as mypageactionsdata; the HTML in the documentation text sits inside CDATA
	 * sections so it is carried as plain text.
	 */
	public static final ITagMetaData TAG =
		new TagMetaData (
			"mypageactionsdata",
			"Sets PTURL DO data on the PORTLET REQUEST scope with List of URLs of users's My Page Actions (My Page actions such as 'Create New MyPage' or 'Edit Page'. Some actions are only included when currently on a MyPage). "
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


	
	
	/**
	 * Optional boolean whose default is the string form of false, so the one-click creation link
	 * is left out unless a page sets this attribute.
	 */
	public static final OptionalTagAttribute TAG_INCLUDE_ONECLICK_CREATE =
		new OptionalTagAttribute (
			"includeoneclick",
			"Indicates inclusion of 'one-click page creation' link",
			AttributeType.BOOLEAN,
			XPConvert.ToString(false));
			

	public HTMLElement DisplayTag ()
	{
		// Get the Environment Object that was loaded from the request
		IEnvironment env = this.GetEnvironment();
		
		// Call the TaskAPIUIMyPages to get the user's My Pages Actions in URL format
		XPArrayList urlCol = TaskAPIUIMyPages.GetMyPageActionsAsURLs(TaskAPIUICommon.GetEnvTypeObject(env), this.GetTagAttributeAsBoolean(TAG_INCLUDE_ONECLICK_CREATE));
		
		// Call the parents tag method to set the URLs on the portlet request scope
		this.SetPTURLDataCollection(urlCol);
		// Returning null adds no element to the page; the collection stored above is the tag's
		// result.
		return null;
	}
	
	
	public ATag Create ()
	{
		// Each call yields a new MyPagesActionsDataTag rather than this instance.
		return new MyPagesActionsDataTag ();
	}
}
