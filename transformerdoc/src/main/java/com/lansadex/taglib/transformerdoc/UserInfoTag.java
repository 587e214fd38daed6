/*
 * Declares documentation metadata for the userInfo tag and one required attribute, written
 * directly as literals rather than through CommonTransformerTagConstants.
 */
package com.lansadex.taglib.transformerdoc;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class UserInfoTag extends ATag {

	/**
	 * The tag name keeps its camel case, "userInfo". The example uses the same spelling, with
	 * pt:name set to FullName.
	 */
	public static final ITagMetaData TAG = new TagMetaData("userInfo",
				"The userInfo tag is replaced with the value of the specified User Information setting. " +
				"Note that this tag uses camel case for the tag name (userInfo).",
				
				"<![CDATA[&lt;pt:userInfo pt:name=\"FullName\"/&gt;]]>");
	
	
	/**
	 * The attribute name is "name", matching pt:name in the example.
	 */
	public static final RequiredTagAttribute NAME = new RequiredTagAttribute("name",
			 "The name of the User Information setting that should be retrieved.");


	@Override
	public ATag Create(){	
		return null;
	}
	
	@Override
	public HTMLElement DisplayTag() {
		return null;
	}
}
