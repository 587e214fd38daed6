/*
 * Stores the URL of a Knowledge Directory folder in browse mode under the tag's id. DisplayTag
 * reads the folder ID from the folderid attribute and asks the directory task API for that
 * folder's browse URL. It passes the URL to the base class's single-entry store. Nothing is
 * rendered.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUIDirectory;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class BrowseDirectoryDataTag extends APTURLDODataTag 
{
    public static final ITagMetaData TAG = new TagMetaData(
    "directorybrowsedata",
    COMMON_PRETAGMETADATA_DESC +  "URL to Knowledge Directory Folder in Browse Mode " +
    "(Goes to the root folder if no folder ID is specified). " +
    COMMON_POSTTAGMETADATA_DESC);

    /**
     * Integer attribute with a default of 1, which the description gives as the root folder.
     * Without the attribute, the folder ID is 1; with folderid="25" it is 25.
     */
    public static final OptionalTagAttribute FOLDER_ID =
    new OptionalTagAttribute( "folderid",
    "Knowledge Directory Folder ID. If no folder is specified the default folder is the root folder.",
    AttributeType.INT,
    XPConvert.ToString(1));

    public HTMLElement DisplayTag() {

        // Show nothing, just set data on scope state
        IEnvironment env = this.GetEnvironment();

        // Get folder
        int nFolderID = GetTagAttributeAsInt(FOLDER_ID);

        // Get URL
        IPTURL url = TaskAPIUIDirectory.GetURLForBrowseDirectory(TaskAPIUICommon.GetEnvTypeObject(env), nFolderID);

        // Set into tag state
        SetPTURLDataEntry(url);

        // Returning null means no HTML is written; the browse URL is only stored in scope.
        return null;
    }

    /**
     * Create a new tag
     */
    public ATag Create() {
        // Factory method that gives the tag framework a new instance of this tag.
        return new BrowseDirectoryDataTag();
    }

}
