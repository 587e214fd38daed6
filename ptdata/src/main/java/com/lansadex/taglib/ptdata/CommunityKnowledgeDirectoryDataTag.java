/*
 * Stores the URL of the current community's Knowledge Directory under the tag's id. DisplayTag
 * first gets the current community ID from the environment, then asks the community task API for
 * that community's directory URL. It passes the result to the base class's single-entry store.
 * According to the description, a URL is only produced inside a community that has the directory
 * enabled.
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

public class CommunityKnowledgeDirectoryDataTag extends APTURLDODataTag 
{
    public static final ITagMetaData TAG = new TagMetaData(
    "communitykddata",

    COMMON_PRETAGMETADATA_DESC + "URL to Community Knowledge Directory " +

    "(Only displayed when currently in a Community with Community Knowledge Directory enabled) " +
    COMMON_POSTTAGMETADATA_DESC +
    "The URL will also set the currpage DO data component when on a Community Knowledge Directory page. ");

    public HTMLElement DisplayTag() {

        // Show nothing, just set data on scope state
        IEnvironment env = this.GetEnvironment();

        // Get community id
        int nCurrCommID = TaskAPIUICommunity.GetCurrentCommunityID(TaskAPIUICommon.GetEnvTypeObject(env));

        // Get URL (may be null if not allowed)
        IPTURL url = TaskAPIUICommunity.GetURLForCommunityKnowledgeDirectory(TaskAPIUICommon.GetEnvTypeObject(env), nCurrCommID);

        // Set into tag state
        SetPTURLDataEntry(url);

        // Returning null means no HTML is written; the URL, if any, is only stored in scope.
        return null;
    }

    /**
     * Create a new tag
     */
    public ATag Create() {
        // Factory method that gives the tag framework a new instance of this tag.
        return new CommunityKnowledgeDirectoryDataTag();
    }
}
