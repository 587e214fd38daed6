package com.lansadex.taglib.ptdata;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUICommunity;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/**
 * @tagdoc Sets PTURL DO data on the PORTLET REQUEST scope with List of URLs to Subcommunities of the current Community (Subcommunities of the Community a user is currently in. Only Communities a user has access to are included)
 *     <![CDATA[<p>]]>This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>.
           <![CDATA[<br>]]>In addition, the name of each parameter in the query string of the URL in the link is also a valid component key.  So param1 could be used as a key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> you can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>The URL will also set the currpage DO data component on a Community URL if currently in that Community. 
 */
public class CurrentSubCommunitiesDataTag extends APTURLDODataTag
{

    /**
     * "currsubcommunitiesdata" is the tag name. The description text repeats the class tagdoc, so
     * change the two together.
     */
    public static final ITagMetaData TAG = new TagMetaData("currsubcommunitiesdata",
            "Sets PTURL DO data on the PORTLET REQUEST scope with List of URLs to Subcommunities of the current Community (Subcommunities" +
            		" of the Community a user is currently in. Only Communities a user has access " +
            		"to are included) <![CDATA[<p>]]>This URL contains the " +
            		"following standard URL components: " +
            		"<![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>. <![CDATA[<br>]]>" +
            		"In addition, the name of each parameter in the query string of the URL in the link is also a valid component key. So param1 could be used as " +
            		"a key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. For instance, if the url is " +
            		"<![CDATA[http://...server.pt?open=518&objID=58411...]]> you can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>" +
            		"The URL will also set the currpage DO data component on a Community URL if currently in that Community. ");
 
    /**
     * Sets the PTURL data collection to the Subcommunities of the
     * Community a user is currently in. Only Communities a user has access to
     * are included
     * 
     * @return null
     */
    public HTMLElement DisplayTag()
    {
        IEnvironment env = GetEnvironment();
        // The environment is first resolved to its activity-space object, which is what the
        // community lookup takes. The result is a list of URLs, one per subcommunity, not a single
        // URL.
        XPArrayList urls = TaskAPIUICommunity.GetCurrentSubCommunitiesAsURLs(TaskAPIUICommon
                .GetEnvTypeObject(env));
        //Set URLs for use in data lookups
        SetPTURLDataCollection(urls);
        // Returns null, so the tag renders no HTML. The URLs are reachable only through the data
        // collection set above.
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.lansadex.portaluiinfrastructure.tags.ATag#Create()
     */
    public ATag Create()
    {
        // Returns a fresh instance with no state copied from this one.
        return new CurrentSubCommunitiesDataTag();
    }    

}
