/*
 * Publishes a list of URLs, one per mandatory community, as a collection of link data rather than
 * a single entry. DisplayTag converts the tag's environment, asks TaskAPIUICommunity for the
 * user's mandatory communities as URLs, and stores the list through the inherited
 * SetPTURLDataCollection.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUICommunity;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class MandatoryCommunitiesDataTag extends APTURLDODataTag
{
	public static final ITagMetaData TAG = new TagMetaData("mandtabcommsdata",
			"Sets PTURL DO data on the PORTLET REQUEST scope with List of URLs to users's " +
			"Mandatory Communities (List of Communities a user cannot unsubscribe from). " +
			"<![CDATA[<p>]]>This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri, img, " +
			"imgheight, imgwidth and params<![CDATA[</code>]]>. <![CDATA[<br>]]>In addition, the name of each parameter in the query " +
			"string of the URL in the link is also a valid component key. So param1 could be used as a " +
			"key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. " +
			"For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> you " +
			"can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>");



	public MandatoryCommunitiesDataTag(){}
	@Override
    public HTMLElement DisplayTag() {
	   	
		IEnvironment env = GetEnvironment();
	
		// The second argument is fixed at true here and cannot be changed by any tag attribute.
		XPArrayList urls = TaskAPIUICommunity.GetMyMandatoryCommunitiesWithTabsAsURLs(TaskAPIUICommon.GetEnvTypeObject(env), true);
		
	  	// The result is a list, so the collection setter is used instead of SetPTURLDataEntry; no
	  	// check for an empty or null list is made here, so that case is left to
	  	// SetPTURLDataCollection.
	  	SetPTURLDataCollection(urls);
	  	
	  	return null;
    }
	
	/**
	 * Each call yields a separate instance of this tag class.
	 */
	@Override
    public ATag Create() {return new MandatoryCommunitiesDataTag();}
}
