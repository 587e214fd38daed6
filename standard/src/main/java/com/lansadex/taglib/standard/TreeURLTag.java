/*
 * Outputs a tree-picker URL for use in script. This class supplies only the "treeurl" metadata and
 * a factory. ATreeURLTag builds the URL, and the attributes shown in the example are read there.
 */
package com.lansadex.taglib.standard;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taglib.standard.basetags.ATreeURLTag;

public class TreeURLTag extends ATreeURLTag
{
  /**
   * The usage example passes the picker arguments such as RootID, Multi and Submit as pt:
   * attributes.
   */
  public static final ITagMetaData TAG = new TagMetaData("treeurl", "This tag outputs a URL to a tree that allows users to select options from a structured list of Lansadex objects. This URL is suitable for use in JavaScript.", "The code below creates a URL to a tree that can be used to select a user. See the DevCenter documentation for more details.<![CDATA[<p>]]><![CDATA[&lt;pt:standard.treeurl pt:RootID=\"1\" pt:Multi=\"false\" pt:SelectMd=\"2\" pt:SubmitMd=\"2\" pt:Submit=\"PickerSubmit\" pt:Title=\"User\" pt:SubTitle=\"Pick a user\" pt:Class=\"1\"/&gt;]]>");

  /**
   * Returns a new TreeURLTag on each call, so no state is carried from one use to the next.
   */
  public ATag Create()
  {
    return new TreeURLTag();
  }
}
