/*
 * Stores the URL of the Administrative Portal under the tag's id. DisplayTag asks the
 * administration task API for the URL, based on the current environment, and passes it to the base
 * class's single-entry store. According to the tag description, a URL is only returned when the
 * user has enough access to the administrative portal.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUIAdministration;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class AdministrationDataTag extends APTURLDODataTag 
{
    public static final ITagMetaData TAG = new TagMetaData(
    "administrationdata",
    COMMON_PRETAGMETADATA_DESC + "URL to the Administrative Portal "+

    "(The URL is only returned if a user has sufficient access to the Administrative Portal). " +

    COMMON_POSTTAGMETADATA_DESC);

    /**
     * Returning null means no HTML is written; the URL is only placed in scope for display tags to
     * use.
     */
    public HTMLElement DisplayTag() {

        // Show nothing, just set data on scope state
        // Get current environment
        IEnvironment env = this.GetEnvironment();

        // Get URL
        IPTURL url = TaskAPIUIAdministration.GetURLForAdministrationPortal(TaskAPIUICommon.GetEnvTypeObject(env));

        // Set into tag state
        SetPTURLDataEntry(url);

        return null;
    }

    /**
     * Create a new tag
     */
    public ATag Create() {
        // Factory method that gives the tag framework a new instance of this tag.
        return new AdministrationDataTag();
    }

}
