package com.lansadex.taglib.ptui;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.TagType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUIUser;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;

/**
* This tag displays the user's personalized welcome message.
*<p>
* Attributes:
*<ul><li>usespan - This attribute controls whether or not this tag wraps the output in a span with an ID of pt-welcome-text for use in DHTML manipulation, or just displays the text.</li></ul>
*<p>
* Variables:
*<ul><li>None</li></ul>
*<p>
* Parent Tags:
*<ul><li>None</li></ul>
*<p>
* Child Tags:
*<ul><li>None</li></ul>
*<p>
*/

public class WelcomeTag extends APTUITag
{
	public static final ITagMetaData TAG = new TagMetaData("welcome",
		"This tag displays the user's personalized welcome message.");

	public static final OptionalTagAttribute USE_SPAN = new OptionalTagAttribute("usespan",
	"This attribute controls whether or not this tag wraps the output in a span with an ID of pt-welcome-text for use in DHTML manipulation, or just displays the text.",
	USE_SPAN_TYPE, "true");
	
	public HTMLElement DisplayTag()
	{
		HTMLElement welcomeText = new HTMLElementCollection();
        // The message is added encoded, so any markup in the welcome text appears as literal
        // characters.
        welcomeText.AddInnerHTMLEncodedString(TaskAPIUIUser.GetWelcomeMessage((AActivitySpace)GetEnvironment()));
		// The text is wrapped in a span with id pt-welcome-text when usespan is true, its default.
		return AddSpanToFinalOutput(welcomeText, "pt-welcome-text");
	}

	/**
	 * Unlike SearchFormTag, this tag is declared body-less; its output is only the welcome
	 * message.
	 */
	public TagType GetTagType()
	{
		return TagType.NO_BODY;
	}

	public ATag Create()
	{
		return new WelcomeTag();
	}

	@Override
	public OptionalTagAttribute GetUseSpanAttribute()
	{
		return USE_SPAN;
	}
	
	public boolean SupportsAccessStyle(AccessStyles _style)
	{
		return true;
	}
}
