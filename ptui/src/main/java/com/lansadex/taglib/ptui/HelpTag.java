/*
 * Renders the localized help link and image, optionally inside a pt-help-button span with the
 * BAN_HELP_TEXT style class. DisplayTag reads the help text and hint strings, gets the help anchor
 * from HTMLConstructHelpers, fills it through AddContentToLink and finishes with
 * AddSpanToFinalOutput.
 */
package com.lansadex.taglib.ptui;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.statichelpers.HTMLConstructHelpers;
import com.lansadex.xpshared.htmlconstructs.PTStyleClass;
import com.lansadex.xpshared.htmlelements.HTMLAnchor;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class HelpTag extends APTLinkTag
{
	private static final String TAG_NAME = "help";
	public static final ITagMetaData TAG =
	    new TagMetaData(TAG_NAME, "This tag displays the help image and link. " + APTLinkTag.GetLinkBehaviorDescription(TAG_NAME));
	
	public static final OptionalTagAttribute USE_SPAN = new OptionalTagAttribute(
			"usespan",
			"This attribute controls whether or not this tag wraps the output in a span with an ID of pt-help-button for use in DHTML manipulation, or just displays the text.",
			USE_SPAN_TYPE, "true");
	
	public HelpTag()
	{
	}

	public HTMLElement DisplayTag()
	{
	    // get international text for displaying
	    String strHelpText = this.GetEnvironment().GetString(337, "ptmsgs_portalcommonmsgs");
        String strHelpHint = this.GetEnvironment().GetString(338, "ptmsgs_portalcommonmsgs");

        // The hint string goes both to the anchor helper and to AddContentToLink. Null is passed
        // as the helper's second argument.
        HTMLAnchor helpAnchor = HTMLConstructHelpers.GetHelpAnchor((AActivitySpace)GetEnvironment(), null, strHelpHint);
     
        // Wrap help text and image in link.
        this.AddContentToLink(helpAnchor, strHelpText, strHelpHint);
        
		//Wrap the output in a span with the correct class name
		return this.AddSpanToFinalOutput(helpAnchor, "pt-help-button", PTStyleClass.BAN_HELP_TEXT);
	

	}
	
	/**
	 * Supplies this class's own usespan attribute, default "true", with a description naming the
	 * pt-help-button span.
	 */
	@Override
	public OptionalTagAttribute GetUseSpanAttribute()
	{
		return USE_SPAN;
	}
	

    public boolean SupportsAccessStyle(AccessStyles _style)
    {
        return true;
    }

    public ATag Create()
    {
        return new HelpTag();
    }
}
