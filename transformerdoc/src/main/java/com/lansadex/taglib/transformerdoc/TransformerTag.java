/*
 * Declares documentation metadata for the transformer tag and its one attribute, all taken from
 * CommonTransformerTagConstants.
 */
package com.lansadex.taglib.transformerdoc;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class TransformerTag extends ATag {
	
	/**
	 * The description is used whole. The example joins EXAMPLE_1 then EXAMPLE_2, giving the
	 * escaped pt:transformer element with fixurl set to off.
	 */
	public static final ITagMetaData TAG = new TagMetaData(
				CommonTransformerTagConstants.TRANSFORMER_TAG_NAME,
				
				CommonTransformerTagConstants.TRANSFORMER_DESCRIPTION,
				
				CommonTransformerTagConstants.TRANSFORMER_EXAMPLE_1 +
				CommonTransformerTagConstants.TRANSFORMER_EXAMPLE_2
			);
	
	/**
	 * Declares fixurl as a required attribute, with the on/off meaning given in its description.
	 */
	public static final RequiredTagAttribute FIXURL = new RequiredTagAttribute(
			CommonTransformerTagConstants.TRANSFORMER_FIXURL_ATTR_NAME,
			CommonTransformerTagConstants.TRANSFORMER_FIXURL_ATTR_DESCRIPTION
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
