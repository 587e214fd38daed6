package com.lansadex.taglib.commondoc;

import com.lansadex.portaluiinfrastructure.tags.metadata.ITagLibraryMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagLibraryMetaData;

/**
 * The commondoc tag library is a set of tags that can be included in documents that will be automatically transformed
 * to adjust those elements to make sure they work properly in the context of the page.
 */
public class CommonDocTagLibraryData implements ITagLibraryMetaData
{
	public static final TagLibraryMetaData LIBRARY = new TagLibraryMetaData("UNUSED", "commonsource", "UNUSED", 1.0);
	/**
	 * Prefix shared by every tag in this library, dot included, so a tag name such as namespace is
	 * written pt:common.namespace.
	 */
	public static final String COMMON_LIBRARY_NAME = "common.";
}
