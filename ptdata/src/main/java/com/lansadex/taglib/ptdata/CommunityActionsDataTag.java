/*
 * Stores a list of community action URLs under the tag's id. According to the tag description,
 * some links appear only for users with enough access. DisplayTag reads three optional attributes
 * and passes them with the environment to the community task API. It stores the list it gets back
 * through the base class's collection store. Because a list is stored, the base class's img
 * attribute does not apply here.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.data.TagDataSetterPTURLDOData;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUICommunity;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class CommunityActionsDataTag extends APTURLDODataTag
{

    public static final ITagMetaData TAG = new TagMetaData(
    "communityactionsdata",
    COMMON_PRETAGMETADATA_DESC + "List of URLs to users's Community related Actions " +
    "(For example 'Join Communities Editor' or 'Edit this Community'. " +
    "Certain links are only included if a user has sufficient access). " +
    "An optional 'includeoneclick' tag causes the inclusion of a link for 'one-click' page creation, using the " +
    "'inherittemplate' and 'pagetemplate' flags to override the defaults of " +
    "'true' and 'blank page template'." +
    COMMON_POSTTAGMETADATA_DESC
    );

    /**
     * Boolean attribute with a default of false. When true, it asks the task API to include the
     * one-click page creation link.
     */
    public static final OptionalTagAttribute TAG_INCLUDE_ONECLICK_CREATE =
    new OptionalTagAttribute(
    "includeoneclick",
    "Indicates inclusion of 'one-click page creation' link",
    AttributeType.BOOLEAN,
    XPConvert.ToString(false));

    /**
     * Boolean attribute with a default of true. Together with the page template, it is passed on
     * for the one-click link.
     */
    public static final OptionalTagAttribute TAG_INHERIT_TEMPLATE =
    new OptionalTagAttribute(
    "inherittemplate",
    "Indicates whether new page should inherit page template",
    AttributeType.BOOLEAN,
    XPConvert.ToString(true));

    /**
     * Integer attribute with a default of 1, passed as the page template for the one-click link;
     * the description names this default the blank page template.
     */
    public static final OptionalTagAttribute TAG_PAGE_TEMPLATE =
    new OptionalTagAttribute(
    "pagetemplate",
    "Page template to use for new page",
    AttributeType.INT,
    XPConvert.ToString(1));

    TagDataSetterPTURLDOData m_URLSetter = new TagDataSetterPTURLDOData();

    /**
     * With no attributes set, the task API is called with (false, true, 1). With only
     * includeoneclick="true", it is called with (true, true, 1).
     */
    public HTMLElement DisplayTag() {

        IEnvironment env = this.GetEnvironment();

        // Get URLs
        XPArrayList urls = TaskAPIUICommunity.GetCommunityActionsAsURLs(
            TaskAPIUICommon.GetEnvTypeObject(env),
            this.GetTagAttributeAsBoolean(TAG_INCLUDE_ONECLICK_CREATE),
            this.GetTagAttributeAsBoolean(TAG_INHERIT_TEMPLATE),
            this.GetTagAttributeAsInt(TAG_PAGE_TEMPLATE));

        // Set into tag state
        SetPTURLDataCollection(urls);

        // Returning null means no HTML is written; display tags read the list from scope.
        return null;
    }

    /**
     * Create a new tag
     */
    public ATag Create() {
        // Factory method that gives the tag framework a new instance of this tag.
        return new CommunityActionsDataTag();
    }

}
