package com.lansadex.taglib.ptui;

import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.xpshared.htmlelements.HTMLElement;

// This tag controls rendering of buttons used in the portal UI infrastructure.

public abstract class APTButtonTag extends APTLinkTag {
  /**
   * Defaults to "true", so the button image is shown unless a page sets showimage to false.
   */
  public static final OptionalTagAttribute SHOW_IMAGE = new OptionalTagAttribute(
      "showimage",
      "This attribute controls whether or not the button image is displayed.",
      AttributeType.BOOLEAN,
      "true");

  /**
   * Each button tag builds its own image element, and the text passed in becomes its alt text.
   */
  public abstract HTMLElement GetButtonImage(String _strAltText);

  // Button tags are built off of Anchor tags to start, in the form :
  //   <a><img/>Button Text</a>
  // Inserts the button image into the anchor partially built by the parent/calling method
  //
  // _strImageText - alt text to use in image if button image is displayed
  protected void AddButtonImage(HTMLElement _anchor, String _strImageText) {
    // When showimage is false the anchor gets no image, only the text or tag body added afterwards
    // by APTLinkTag.
    if (GetTagAttributeAsBoolean(APTButtonTag.SHOW_IMAGE)) {
      HTMLElement button = GetButtonImage(_strImageText);
      _anchor.AddInnerHTMLElement(button);
    }
  }

  // Adds the button image, and image/button text to the anchor that is passed in
  @Override
  protected void AddContentToLink(HTMLElement _anchor, String _strDefaultText, String _strLinkTitle) {
    // The image must go in before the text so the anchor reads <a><img/>Text</a>. The link title
    // is also used as the image alt text.
    AddButtonImage(_anchor, _strLinkTitle);
    super.AddContentToLink(_anchor, _strDefaultText, _strLinkTitle);
  }
}
