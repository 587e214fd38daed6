package com.lansadex.taglib.ptui;

import com.lansadex.portaluiinfrastructure.tags.metadata.ITagLibraryMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagLibraryMetaData;

/**
 * Metadata describing the ALI ptui tag library.
 */
public class PTUITagLibraryData implements ITagLibraryMetaData
{
    /** Current library object. */
    public final static TagLibraryMetaData LIBRARY = new TagLibraryMetaData("ALI UI Tags", "ptui", "This library provides ALI specific UI tags.", 1.0);
}
