/*
 * Declares the descriptive metadata for the core tag library: a display name, a short prefix, a
 * description and a version number.
 */
package com.lansadex.taglib.core;

import com.lansadex.portaluiinfrastructure.tags.metadata.ITagLibraryMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagLibraryMetaData;

/* This class holds descriptive information about the Tag Library. */
public class CoreTagLibraryData implements ITagLibraryMetaData
{
	/**
	 * Assigned once, in the static initializer below.
	 */
	public static final TagLibraryMetaData LIBRARY;
	
	static
	{
		LIBRARY = new TagLibraryMetaData("Core Tags", "core", "This library provides a basic set of tags that provide some of the core tag functionality, like errors and debug mode.", 1.0);
	}
}
