package com.lansadex.taglib.ptdata;

import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUIMyPages;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/**
 * @tagdoc Sets PTURL DO data on the PORTLET REQUEST scope with URL to Delete My Page Action (Deletes the current My Page a user is on.
 <![CDATA[<p>]]>This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>.
           <![CDATA[<br>]]>In addition, the name of each parameter in the query string of the URL in the link is also a valid component key.  So param1 could be used as a key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> you can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>
 */
public class DeleteMyPageActionDataTag extends APTURLDODataTag
{

    /**
     * "deletemypagedata" is the tag name. The description text repeats the class tagdoc, so change
     * the two together.
     */
    public static final ITagMetaData TAG = new TagMetaData("deletemypagedata",
            "Sets PTURL DO data on the PORTLET REQUEST scope with URL to Delete My Page Action (Deletes the current My Page a user is on. " +
            		"<![CDATA[<p>]]>This URL contains the " +
            		"following standard URL components: " +
            		"<![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>. <![CDATA[<br>]]>" +
            		"In addition, the name of each parameter in the query string of the URL in the link is also a valid component key. So param1 could be used as " +
            		"a key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. For instance, if the url is " +
            		"<![CDATA[http://...server.pt?open=518&objID=58411...]]> you can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>" +
            		"");
 
    /**
     * Sets the PTURL data entry to the Delete My Page Action URL.
     * Deletes the current My Page a user is on.
     * 
     * @return null
     */
    public HTMLElement DisplayTag()
    {
        IEnvironment env = GetEnvironment();
        // The URL targets the My Page of the current activity space, resolved from the
        // environment. It is a single URL, so it is stored as one entry rather than a collection.
        IPTURL url = TaskAPIUIMyPages.GetURLForDeleteCurrentMyPageAction(TaskAPIUICommon.GetEnvTypeObject(env));
        //Set URL for use in data lookups
        SetPTURLDataEntry(url);
        // Returns null, so the tag renders no HTML. The URL is reachable only through the data
        // entry set above.
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.lansadex.portaluiinfrastructure.tags.ATag#Create()
     */
    public ATag Create()
    {
        // Returns a fresh instance with no state copied from this one.
        return new DeleteMyPageActionDataTag();
    }    

}
