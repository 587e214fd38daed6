/*
 * Publishes a list of URLs to the Subcommunities of a given Community as request-scoped PTURL
 * data. DisplayTag reads the required commid attribute as an int and asks TaskAPIUICommunity for
 * the Subcommunity URLs, using the activity space resolved from the tag's environment. It stores
 * the resulting list with SetPTURLDataCollection, so consumers receive a collection rather than a
 * single entry.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUICommunity;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class SubCommunitiesDataTag extends APTURLDODataTag
{
	/**
	 * Registers the tag as subcommunitiesdata; the text documents the URL components and the
	 * currpage component that consumers can read.
	 */
	public static final ITagMetaData TAG = 
		new TagMetaData("subcommunitiesdata", "Sets PTURL DO data on the PORTLET REQUEST scope with " +
											  "List of URLs to the Subcommunities of the specified Community (Communities located below a Community " +
											  "in the Administrative hierarchy. Only Communities a user has access to are included). " +
													  "<![CDATA[<p>]]>This URL contains the following standard URL components: " +
													  "<![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>. " +
													  "<![CDATA[<br>]]>In addition, the name of each parameter in the query string of the URL " +
													  "in the link is also a valid component key. " +
													  "So param1 could be used as a key to retrieve " +
													  "the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. " +
													  "For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> " +
													  "you can get the objid data as a name/value pair stored under objid (all lower case)." +
													  "<![CDATA[<br>]]>" +
													  "The URL will also set the currpage DO data component on a Community URL if currently in that Community. ");

	/**
	 * Declared as required and typed INT, so GetTagAttributeAsInt below can read it directly as
	 * the parent Community ID.
	 */
	public static final RequiredTagAttribute ATTRIB_COMMUNITYID = new RequiredTagAttribute("commid", "Object ID of the Community to retrieve Subcommunities from,", AttributeType.INT);

    @Override
    public HTMLElement DisplayTag()
    {
        IEnvironment env = this.GetEnvironment();
        int nCommunityID = GetTagAttributeAsInt(ATTRIB_COMMUNITYID);
        
        // This class does no filtering or sorting of its own; the list is passed on exactly as
        // returned.
        XPArrayList urls = TaskAPIUICommunity.GetSubCommununitiesAsURLs(TaskAPIUICommon.GetEnvTypeObject(env), nCommunityID);
        SetPTURLDataCollection(urls);
        // No element is rendered; the collection set above is the tag's only output.
        return null;
    }

    public ATag Create()
    {
        // Returns a new instance; this class keeps no instance state of its own.
        return new SubCommunitiesDataTag();
    }
}
