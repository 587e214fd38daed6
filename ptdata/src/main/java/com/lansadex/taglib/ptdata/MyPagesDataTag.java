/*
 * Data tag that fetches links to the current user's My Pages and stores them as a PTURL collection
 * for display tags. DisplayTag converts the request environment into the activity space object and
 * asks TaskAPIUIMyPages for the pages as URLs. It then passes the list to the inherited
 * SetPTURLDataCollection. Unlike the actions tag, it declares no attributes, so its output depends
 * only on the user and the current page.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUIMyPages;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class MyPagesDataTag
	extends APTURLDODataTag
{	
	/**
	 * Tag name mypagesdata; the description repeats the standard PTURL component text shared with
	 * the other data tags in this package.
	 */
	public static final ITagMetaData TAG =
		new TagMetaData (
			"mypagesdata",
			"Sets PTURL DO data on the PORTLET REQUEST scope with List of URLs to users's My Pages. The 'currurl' DO data component is set on a MyPage URL if currently in that My Page "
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


	public HTMLElement DisplayTag ()
	{
		// Get the Environment Object that was loaded from the request
		IEnvironment env = this.GetEnvironment();
		
		// Call the TaskAPIUIMyPages to get the user's My Pages in URL format
		XPArrayList urlCol = TaskAPIUIMyPages.GetMyPagesAsURLs(TaskAPIUICommon.GetEnvTypeObject(env));
		
		// Call the parents tag method to set the URLs on the portlet request scope
		this.SetPTURLDataCollection(urlCol);
		// Returning null adds no markup; the stored URL list is the result.
		return null;
	}
	
	
	public ATag Create ()
	{
		// Each call yields a new MyPagesDataTag rather than this instance.
		return new MyPagesDataTag ();
	}
}
