/*
 * Renders a link that opens a tree picker popup. The link itself is built by ATreeLinkTag. This
 * class only hands that base class its lowercase attribute definitions through the two overrides,
 * together with its metadata and factory.
 */
package com.lansadex.taglib.standard;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ATagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taglib.standard.basetags.ATreeLinkTag;

public class TreeLinkTag extends ATreeLinkTag
{
  public static final ITagMetaData TAG = new TagMetaData("treelink", "This tag creates a link to a popup window that allows users to select options from a structured list of Lansadex objects.", "The code below creates a link that opens a popup window to a tree that can be used to select a user. See the DevCenter documentation for more details.<![CDATA[<p>]]><![CDATA[&lt;pt:standard.treelink pt:windowname=\"myWindow\" pt:windowfeatures=\"location=no,menubar=no,height=500,width=300\" pt:RootID=\"1\" pt:Multi=\"false\" pt:SelectMd=\"2\" pt:SubmitMd=\"2\" pt:Submit=\"PickerSubmit\" pt:Title=\"User\" pt:SubTitle=\"Pick a user\" pt:Class=\"1\"&gt;Pick a user!&lt;/pt:standard.treelink&gt;]]>");

  /**
   * When the attribute is absent the default "_blank1" applies, and the same literal is compared
   * against in TreeTag.
   */
  public static final OptionalTagAttribute WINDOW_NAME = new OptionalTagAttribute("windowname", "Window name of the popup tree, used in the resulting window.open() function call. The name may only contain alphanumeric and underscore (_) characters.", AttributeType.STRING, "_blank1");
  /**
   * The default is taken from ATreeLinkTag.WINDOW_FEATURES_DEFAULT, so both tags change together
   * if that constant changes.
   */
  public static final OptionalTagAttribute WINDOW_FEATURES = new OptionalTagAttribute("windowfeatures", "Allows you to define the features argument for the resulting window.open() function call, specifying the features for a standard browser window.", AttributeType.STRING, ATreeLinkTag.WINDOW_FEATURES_DEFAULT);
  
  @Override
  public ATagAttribute GetWindowNameAttribute()
  {
    return WINDOW_NAME;
  }
  
  @Override
  public ATagAttribute GetWindowFeaturesAttribute()
  {
    return WINDOW_FEATURES;
  }
  
  /**
   * Returns a fresh TreeLinkTag on each call.
   */
  public ATag Create()
  {
    return new TreeLinkTag();
  }
}
