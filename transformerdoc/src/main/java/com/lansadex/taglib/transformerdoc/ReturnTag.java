package com.lansadex.taglib.transformerdoc;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class ReturnTag extends ATag {

	public static final ITagMetaData TAG = new TagMetaData("return",
			"The //return URI constant is replaced with an URL that returns users to the portal page from which they came.",
			"<![CDATA[&lt;a href=\"pt://return\"&gt;Back&lt;/a&gt;]]>");

	@Override
	public ATag Create() {
		return null;
	}

	@Override
	public HTMLElement DisplayTag() {
		return null;
	}
}
