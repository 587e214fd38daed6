/*
 * Renders a form button whose onclick opens a tree picker popup. DisplayTag resolves the window
 * name and features, checking the lowercase attribute first and falling back to the camelCase
 * legacy spelling. It then builds the onclick script through ATreeLinkTag.GetTreeOnClick. The
 * output is an HTMLElementCollection: an opening input element, the processed body, and a closing
 * tag, in that order.
 */
package com.lansadex.taglib.standard;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taglib.standard.basetags.ATreeLinkTag;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;

public class TreeTag  extends ATag
{
  public static final ITagMetaData TAG = new TagMetaData("tree", "This tag creates a form button to a popup window that allows users to select options from a structured list of Lansadex objects.", "The code below creates a button with an \"onclick\" action that opens a popup window to a tree that can be used to select a user.<![CDATA[<p>]]><![CDATA[&lt;pt:standard.tree value=\"Button Name\" class=\"gContentSection\" pt:windowname=\"myWindow\" pt:windowfeatures=\"location=no,menubar=no,height=500,width=300\" pt:RootID=\"1\" pt:Multi=\"false\" pt:SelectMd=\"2\" pt:SubmitMd=\"2\" pt:Submit=\"PickerSubmit\" pt:Title=\"User\" pt:SubTitle=\"Pick a user\" pt:Class=\"1\"/&gt;]]><![CDATA[<p>]]>See the DevCenter documentation for more details on tree arguments.");

  /**
   * The lowercase spellings are preferred. Their defaults double as the signal that the attribute
   * was not changed.
   */
  public static final OptionalTagAttribute WINDOW_NAME = new OptionalTagAttribute("windowname", "Window name of the popup tree, used in the resulting window.open() function call. The name may only contain alphanumeric and underscore (_) characters.", AttributeType.STRING, "_blank1");
  public static final OptionalTagAttribute WINDOW_FEATURES = new OptionalTagAttribute("windowfeatures", "Allows you to define the features argument for the resulting window.open() function call, specifying the features for a standard browser window.", AttributeType.STRING, ATreeLinkTag.WINDOW_FEATURES_DEFAULT);
  /**
   * The camelCase legacy spellings have the same defaults as the lowercase ones. When neither form
   * is set, the result is still "_blank1" and WINDOW_FEATURES_DEFAULT.
   */
  public static final OptionalTagAttribute LEGACY_WINDOW_NAME = new OptionalTagAttribute("windowName", "Window name of the popup tree, used in the resulting window.open() function call. The name may only contain alphanumeric and underscore (_) characters.", AttributeType.STRING, "_blank1");
  public static final OptionalTagAttribute LEGACY_WINDOW_FEATURES = new OptionalTagAttribute("windowFeatures", "Allows you to define the features argument for the resulting window.open() function call, specifying the features for a standard browser window.", AttributeType.STRING, ATreeLinkTag.WINDOW_FEATURES_DEFAULT);

  public HTMLElement DisplayTag()
  {
    HTMLElement result = new HTMLElementCollection();

    // Suppose pt:windowName="picker" is given without the lowercase form. The lowercase read
    // yields "_blank1", so the legacy value "picker" is used. If the lowercase attribute is set to
    // exactly "_blank1", the legacy value wins all the same.
    String strWindowName = GetTagAttributeAsString(WINDOW_NAME);
    if ("_blank1".equals(strWindowName))
      strWindowName = GetTagAttributeAsString(LEGACY_WINDOW_NAME);

    // The same fallback applies here. A features value equal to the shared default gives way to
    // the legacy windowFeatures attribute.
    String strWindowFeatures = GetTagAttributeAsString(WINDOW_FEATURES);
    if (ATreeLinkTag.WINDOW_FEATURES_DEFAULT.equals(strWindowFeatures))
      strWindowFeatures = GetTagAttributeAsString(LEGACY_WINDOW_FEATURES);

    // The resolved name and features go to the shared helper in ATreeLinkTag. That way the button
    // builds its onclick script the same way the link tag does.
    String strOnClick = ATreeLinkTag.GetTreeOnClick(this, strWindowName, strWindowFeatures);

    // The tag's own XML attributes are copied onto the input element after onclick, so values such
    // as value and class appear on the button.
    result.AddInnerHTMLElement(new HTMLGenericElement("<input type=\"button\" onclick=\"" + strOnClick + "\" " + GetXMLTagAttributesAsString() + ">"));
    // The processed body is placed between the opening and closing pieces. The order of these
    // three additions sets the order of the output.
    result.AddInnerHTMLElement(ProcessTagBody());
    result.AddInnerHTMLElement(new HTMLGenericElement("</input>"));

    return result;
  }

  /**
   * Returns a fresh TreeTag on each call.
   */
  public ATag Create()
  {
    return new TreeTag();
  }
}
