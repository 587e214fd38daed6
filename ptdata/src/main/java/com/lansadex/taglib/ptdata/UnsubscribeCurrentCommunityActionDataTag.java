/*
 * Publishes a single action URL as request-scoped PTURL data; following that URL unsubscribes the
 * user from the current Community. DisplayTag resolves the activity space from the tag's
 * environment, obtains the action URL from TaskAPIUICommunity and stores it with
 * SetPTURLDataEntry. The tag takes no attributes.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUICommunity;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class UnsubscribeCurrentCommunityActionDataTag extends APTURLDODataTag
{
	/**
	 * Registers the tag as unsubscribecurrcommunitydata; the text documents the URL components
	 * consumers can read, with HTML wrapped in CDATA sections.
	 */
	public static final ITagMetaData TAG = 
		new TagMetaData("unsubscribecurrcommunitydata", "Sets PTURL DO data on the PORTLET REQUEST scope with " +
														"Unsubscribe Current Community Action URL (Clicking on the URL " +
														"unsubscribes the current Community). " +
														"<![CDATA[<p>]]>This URL contains the following standard URL components: " +
														"<![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>. " +
														"<![CDATA[<br>]]>In addition, the name of each parameter in the query string of the URL " +
														"in the link is also a valid component key. " +
														"So param1 could be used as a key to retrieve " +
														"the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. " +
														"For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> " +
														"you can get the objid data as a name/value pair stored under objid (all lower case)." +
														"<![CDATA[<br>]]>");

    @Override
    public HTMLElement DisplayTag()
    {
        IEnvironment env = this.GetEnvironment();
        // Which Community counts as current is decided by this call from the activity space, not
        // by any attribute of the tag.
        IPTURL url = TaskAPIUICommunity.GetURLForUnsubscribeCurrentCommunityAction(TaskAPIUICommon.GetEnvTypeObject(env));
        SetPTURLDataEntry(url);
        // Returning null means the tag contributes no markup; its only output is the data entry
        // set above.
        return null;
    }

    public ATag Create()
    {
        // Returns a new instance; the class keeps no instance state of its own.
        return new UnsubscribeCurrentCommunityActionDataTag();
    }
}
