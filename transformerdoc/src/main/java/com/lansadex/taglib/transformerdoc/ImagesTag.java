package com.lansadex.taglib.transformerdoc;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class ImagesTag extends ATag {

	public static final ITagMetaData TAG = new TagMetaData("images",
        "The //images URI constant is replaced with the URL to the portal Image Service (previously called the image server).",
        "<![CDATA[&lt;img src=\"pt://images/lansadex/portal/public/img/icon_help.gif\"&gt;]]>");

	@Override
	public ATag Create() {
		return null;
	}

	@Override
	public HTMLElement DisplayTag() {
		return null;
	}
}
