/*
 * Holds shared metadata for the common tag library: one library descriptor (name, prefix,
 * description and a numeric value) plus a scope-help sentence that attribute descriptions append.
 */
package com.lansadex.taglib.common;

import com.lansadex.portaluiinfrastructure.tags.metadata.ITagLibraryMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagLibraryMetaData;

public class CommonTagLibraryData implements ITagLibraryMetaData
{
	public static final TagLibraryMetaData LIBRARY = new TagLibraryMetaData("Common Tags",
		"common", "This library provides a common set of tags that provide key functionality across many different types of tag engine deployments.", 1.0);
	  public static final String SCOPE_REFERENCE = "See the Logic Tag Library description for more details about valid scope arguments.";
}
