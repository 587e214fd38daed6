package com.lansadex.taglib.core;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.TagType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/**
 * This tag is used to put comments in the untransformed source HTML. It will be 
 * transformed out of the HTML that is sent to the browser.
 */
public class CommentTag extends ATag
{
	/**
	 * The usage example is escaped inside CDATA, so it shows as literal markup rather than being
	 * parsed as a tag.
	 */
	public static final ITagMetaData TAG = 
		new TagMetaData(
			"comment", 
			"This tag is used to display comments in the untransformed source HTML. When this tag "+
			"is transformed, the contents of this tag will not be displayed in the HTML sent to "+
			"the browser.",
			"<![CDATA[" +
			"&lt;pt:core.comment&gt;This comment will not be sent to the browser.&lt;/pt:core.comment" +
			"&gt;]]>");

	public HTMLElement DisplayTag()
	{
		// Returning null gives this tag no output, so whatever is written inside it never reaches
		// the browser.
		return null;
	}

	public TagType GetTagType()
	{
		return TagType.SIMPLE;
	}

	public boolean SupportsAccessStyle(AccessStyles _style)
	{
		return true;
	}

	public ATag Create()
	{
		return new CommentTag();
	}
}
