/*
 * Declares documentation metadata for the namespace tag, built entirely from
 * CommonTransformerTagConstants.
 */
package com.lansadex.taglib.transformerdoc;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class NamespaceTag extends ATag {

	/**
	 * Joins the split halves in order: DESCRIPTION_1 then DESCRIPTION_2, and EXAMPLE_1 then
	 * EXAMPLE_2. Reversing either pair would break the sentence and leave the example's CDATA
	 * section unbalanced.
	 */
	public static final ITagMetaData TAG = new TagMetaData(
				CommonTransformerTagConstants.NAMESPACE_TAG_NAME,
				
				CommonTransformerTagConstants.NAMESPACE_DESCRIPTION_1 +
				CommonTransformerTagConstants.NAMESPACE_DESCRIPTION_2,
				
				CommonTransformerTagConstants.NAMESPACE_EXAMPLE_1 +
				CommonTransformerTagConstants.NAMESPACE_EXAMPLE_2
			);
	
	/**
	 * Declares token as a required attribute. Its name is "token", which the example writes as
	 * pt:token.
	 */
	public static final RequiredTagAttribute TOKEN = new RequiredTagAttribute(
			CommonTransformerTagConstants.NAMESPACE_TOKEN_ATTR_NAME,
			CommonTransformerTagConstants.NAMESPACE_TOKEN_ATTR_DESCRIPTION			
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
