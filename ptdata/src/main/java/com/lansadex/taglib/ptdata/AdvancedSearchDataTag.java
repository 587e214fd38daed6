/*
 * Stores the URL of the advanced search page under the tag's id. DisplayTag asks the search task
 * API for the URL, based on the current environment, and passes it to the base class's
 * single-entry store. Nothing is rendered. Scope, id and img handling all take place in the base
 * class's SetPTURLDataEntry.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.data.TagDataSetterPTURLDOData;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUISearch;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class AdvancedSearchDataTag extends APTURLDODataTag 
{

    public static final ITagMetaData TAG = new TagMetaData(

    "advancedsearchdata",
    COMMON_PRETAGMETADATA_DESC + "URL to the Advanced Search Page. " +
    COMMON_POSTTAGMETADATA_DESC);

    TagDataSetterPTURLDOData m_URLSetter = new TagDataSetterPTURLDOData();

    /**
     * Returning null means no HTML is written; the search page URL is only stored in scope.
     */
    public HTMLElement DisplayTag() {

        // Show nothing, just set data on scope state
        // Get current environment
        IEnvironment env = this.GetEnvironment();

        // Get URL
        IPTURL url = TaskAPIUISearch.GetURLForAdvancedSearchPage(TaskAPIUICommon.GetEnvTypeObject(env));

        // Set into tag state
        SetPTURLDataEntry(url);

        return null;
    }

    /**
     * Create a new tag
     */
    public ATag Create() {
        // Factory method that gives the tag framework a new instance of this tag.
        return new AdvancedSearchDataTag();
    }

}
