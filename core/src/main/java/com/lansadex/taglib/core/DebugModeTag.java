package com.lansadex.taglib.core;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.TagType;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.portaluiinfrastructure.tags.tasks.TagStateTasks;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLComment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/**
 * This tag turns tag debug mode on and off.  While tag debug mode is on, some
 * tags might display extra information as part of their output.  Tags may also
 * have custom debug mode behavior that further aids in debugging.  When the mode
 * changes, or stays on, an HTML comment announcing the new mode is output.
 */
public class DebugModeTag extends ATag
{
	public static final ITagMetaData TAG;
	public static final OptionalTagAttribute MODE;

	static
	{
		TAG = new TagMetaData("debugmode", 
			"This tag turns tag debug mode on and off.  When debug mode is on, tags will display HTML "+
			"comments before and after they are executed to aid in debugging.  Tags may also have custom "+
			"behavior in debug mode.  This tag uses an editable shared variable for debug mode (see "+
			"com.lansadex.portaluiinfrastructure.tags.tasks.TagStateTasks.GetIsDebugMode for more details).");
		// Defaults to "true", so a bare debugmode tag with no mode attribute turns debug mode on.
		MODE = new OptionalTagAttribute("mode", "Turns debug mode on and off.", AttributeType.BOOLEAN, "true");
	}

	public HTMLElement DisplayTag()
	{
		// The old mode must be read before it is overwritten, because the choice of comment below
		// depends on both values.
		boolean bPreviousDebugMode = TagStateTasks.GetIsDebugMode(GetState());
		boolean bNewDebugMode = GetTagAttributeAsBoolean(MODE);
		// The new mode is stored before returning, whichever branch is taken.
		TagStateTasks.SetIsDebugMode(bNewDebugMode, GetState());
		// Off to off is the only case with no output; on to on still yields the "On" comment.
		if (bPreviousDebugMode == false && bNewDebugMode == false)
		{
			return null;
		}
		else if (bNewDebugMode)
		{
			return new HTMLComment("Turning Debug Mode On.");
		}
		else
		{
			return new HTMLComment("Turning Debug Mode Off.");
		}
	}

	public TagType GetTagType()
	{
		return TagType.NO_BODY;
	}

	public boolean SupportsAccessStyle(AccessStyles _style)
	{
		return true;
	}

	public ATag Create()
	{
		return new DebugModeTag();
	}
}
