/*
 * Stores the URL for the MyPage portlet editor under the tag's id. DisplayTag asks the MyPages
 * task API for the URL, based on the current environment, and passes it to the base class's
 * single-entry store. Nothing is rendered. The img and scope attributes are handled in the base
 * class.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUIMyPages;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class AddMyPagePortletsActionDataTag extends APTURLDODataTag 
{
    public static final ITagMetaData TAG = new TagMetaData(
    "addmypageportletsdata",
    COMMON_PRETAGMETADATA_DESC + "URL to Add Portlets on MyPages Editor "+

    "(Editor to add and remove portlets from a user's MyPage). " +

    COMMON_POSTTAGMETADATA_DESC);

    /**
     * Returning null means no HTML is written; consumers read the URL from scope under the id
     * attribute.
     */
    public HTMLElement DisplayTag() {

        // Show nothing, just set data on scope state
        // Get current environment
        IEnvironment env = this.GetEnvironment();

        // Get URL
        IPTURL url = TaskAPIUIMyPages.GetURLForAddMyPagePortletsEditor(TaskAPIUICommon.GetEnvTypeObject(env));

        // Set into tag state
        SetPTURLDataEntry(url);

        return null;
    }

    /**
     * Create a new tag
     */
    public ATag Create() {
        // Factory method that gives the tag framework a new instance of this tag.
        return new AddMyPagePortletsActionDataTag();
    }

}
