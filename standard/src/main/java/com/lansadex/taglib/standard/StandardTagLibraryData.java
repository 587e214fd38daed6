/*
 * Holds the descriptive metadata for the "standard" tag library as one shared constant, with no
 * behaviour of its own.
 */
package com.lansadex.taglib.standard;

import com.lansadex.portaluiinfrastructure.tags.metadata.ITagLibraryMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagLibraryMetaData;

public class StandardTagLibraryData implements ITagLibraryMetaData
{
  /**
   * The arguments are the display name, the short name "standard", the description and the version
   * number 1.0.
   */
  public static final TagLibraryMetaData LIBRARY = new TagLibraryMetaData("Standard Tags", "standard", "This library contains the standard PT Transformer Tags from the 5.0 portal. It contains two versions of each tag: one that uses the original camelCase naming convention, and one that uses all lower case names for tag names and attributes. Certain Standard Tags, while not included in this library, are still supported. ", 1.0);
}
