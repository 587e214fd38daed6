/*
 * Declares documentation metadata for the url tag and its href attribute, all taken from
 * CommonTransformerTagConstants.
 */
package com.lansadex.taglib.transformerdoc;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class URLTag extends ATag {

	/**
	 * The example must join EXAMPLE_1 before EXAMPLE_2, because the first half ends inside an open
	 * CDATA section within a document.write string.
	 */
	public static final ITagMetaData TAG = new TagMetaData(
				CommonTransformerTagConstants.URL_TAG_NAME,
				
				CommonTransformerTagConstants.URL_DESCRIPTION, 	
				
				CommonTransformerTagConstants.URL_EXAMPLE_1 +
				CommonTransformerTagConstants.URL_EXAMPLE_2
			);
	
	/**
	 * Declares href as a required attribute, written as pt:href="myURL" in the example.
	 */
	public static final RequiredTagAttribute HREF = new RequiredTagAttribute(
			CommonTransformerTagConstants.URL_HREF_ATTR_NAME,
			CommonTransformerTagConstants.URL_HREF_ATTR_DESCRIPTION
	);
	
	@Override
	public ATag Create(){	
		return null;
	}
	
	@Override
	public HTMLElement DisplayTag() {
		return null;
	}
	

}
