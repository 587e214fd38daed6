/*
 * Stores the URL for the editor that adds and removes portlets in a community under the tag's id.
 * DisplayTag asks the community task API for the URL, based on the current environment, and passes
 * it to the base class's single-entry store. According to the tag description, the URL is only
 * returned when the user may edit the current community.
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

public class AddCommunityPortletsActionDataTag extends APTURLDODataTag 
{
    public static final ITagMetaData TAG = new TagMetaData(
    "addcommunityportletsdata",
    COMMON_PRETAGMETADATA_DESC + "URL to Add Portlets on Communities Editor "+

    "(Editor to add and remove portlets in a Community.  " +
    "The URL is only returned if a user has access to edit the current Community). " +

    COMMON_POSTTAGMETADATA_DESC);

    /**
     * Returning null means the tag writes no HTML; its only effect is the URL stored in the scope
     * named by the scope attribute.
     */
    public HTMLElement DisplayTag() {

        // Show nothing, just set data on scope state
        // Get current environment
        IEnvironment env = this.GetEnvironment();

        // Get URL
        IPTURL url = TaskAPIUICommunity.GetURLForAddCommunityPortletsEditor(TaskAPIUICommon.GetEnvTypeObject(env));

        // Set into tag state
        SetPTURLDataEntry(url);

        return null;
    }

    /**
     * Create a new tag
     */
    public ATag Create() {
        // Factory method that gives the tag framework a new, separate instance of this tag.
        return new AddCommunityPortletsActionDataTag();
    }

}
