/*
 * Stores a list of URLs for the communities the user belongs to under the tag's id. DisplayTag
 * asks the community task API for the list, based on the current environment, and stores it
 * through the base class's collection store. Nothing is rendered. The tag has no attributes of its
 * own beyond those of the base class.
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

public class CommunityMembershipDataTag extends APTURLDODataTag
{
    public static final ITagMetaData TAG = new TagMetaData(

    "mycommunitiesdata",

    COMMON_PRETAGMETADATA_DESC + "List of URLs to users's My Communities " +
    "(Communities a user has joined or is a mandatory member of) " +

    COMMON_POSTTAGMETADATA_DESC +
    "The URL will also set the currpage DO data component on a Community URL if currently in that Community. "
    );

    public HTMLElement DisplayTag() {

        IEnvironment env = this.GetEnvironment();

        // Get URLs
        XPArrayList urls = TaskAPIUICommunity.GetMyCommunitiesAsURLs(
            TaskAPIUICommon.GetEnvTypeObject(env),
            true);

        // Set into tag state
        SetPTURLDataCollection(urls);

        // Returning null means no HTML is written; display tags read the list from scope under the
        // id attribute.
        return null;
    }

    /**
     * Create a new tag
     */
    public ATag Create() {
        // Factory method that gives the tag framework a new instance of this tag.
        return new CommunityMembershipDataTag();
    }

}
