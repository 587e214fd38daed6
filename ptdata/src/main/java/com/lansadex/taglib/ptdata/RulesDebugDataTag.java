/*
 * Publishes a link to the rules debug pop-up page as request-scoped PTURL data, but only when
 * rules debugging is enabled for the current activity space. DisplayTag resolves the activity
 * space from the tag's environment and builds an ASURL aimed at the RulesDebugMSGAS space and its
 * RulesDebugMSGDP page. It wraps that URL with a localized title in a FullURL and hands it to
 * SetPTURLDataEntry, while Create supplies fresh instances of the tag.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.portalpages.common.uiparts.RulesDebugMSGAS;
import com.lansadex.portaluiinfrastructure.ptlink.FullURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.data.TagDataSetterPTURLDOData;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.ASURL;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class RulesDebugDataTag extends APTURLDODataTag
{
	/**
	 * Registers the tag under the name rulesdebugdata; the long string is its documentation text,
	 * with the embedded HTML wrapped in CDATA sections so it stays literal.
	 */
	public static final ITagMetaData TAG = 
		new TagMetaData("rulesdebugdata", "Sets PTURL DO data on the PORTLET REQUEST scope with URL to Rules Debug Pop up " +
										  "Page where users can view the messages sent by the experience definition rules engine. " +
                                          "<![CDATA[<p>]]>This URL contains the following standard URL components: " +
                                          "<![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>. " +
                                          "<![CDATA[<br>]]>In addition, the name of each parameter in the query string of the URL " +
                                          "in the link is also a valid component key. " +
                                          "So param1 could be used as a key to retrieve " +
                                          "the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. " +
                                          "For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> " +
                                          "you can get the objid data as a name/value pair stored under objid (all lower case)." +
                                          "<![CDATA[<br>]]>");

	TagDataSetterPTURLDOData m_URLSetter;

	public RulesDebugDataTag()
	{
		// Each instance, including those made by Create, gets its own setter.
		m_URLSetter = new TagDataSetterPTURLDOData();
	}

    @Override
    public HTMLElement DisplayTag()
    {
        IEnvironment env = this.GetEnvironment();
        AActivitySpace owner = TaskAPIUICommon.GetEnvTypeObject(env);
        // Stays null unless the debugging check below passes, so when debugging is disabled a null
        // entry is what reaches SetPTURLDataEntry.
        FullURL url = null;

        //Add a link if rules debugging is enabled otherwise do not add
        
        if(RulesDebugMSGAS.GetIsRulesDebugEnabled(TaskAPIUICommon.GetEnvTypeObject(this.GetEnvironment())))
        {
        	// The link title is read from the owner's string table for the portal admin messages.
        	String strText = owner.GetString(2969, "ptmsgs_portaladminmsgs");
			ASURL urlDebugPopUp = new ASURL(owner);
			// Points the URL at the RulesDebugMSGAS activity space, using that name to pick up a
			// cached instance when one exists.
			urlDebugPopUp.SetLinkGetSpaceIfCached("RulesDebugMSGAS",owner);
			urlDebugPopUp.SetDisplayPage("RulesDebugMSGDP");
			String strRulesDebugURL=urlDebugPopUp.GetURLAsString();

			url = new FullURL(strText, strRulesDebugURL);

        }

        SetPTURLDataEntry(url);
        // The tag renders no element of its own; its only output is the data entry set above.
        return null;
    }

    @Override
    public ATag Create()
    {
        return new RulesDebugDataTag();
    }
}
