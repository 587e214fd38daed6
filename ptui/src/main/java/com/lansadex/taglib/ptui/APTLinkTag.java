package com.lansadex.taglib.ptui;

import com.lansadex.xpshared.htmlelements.HTMLElement;

// This tag controls rendering of links used in the portal UI infrastructure.

public abstract class APTLinkTag extends APTUITag {
  /**
   * Together with LINK_BEHAVIOR_DESCRIPTION_END this wraps the qualified tag name. The CDATA
   * markers and escaped entities keep the sample tag literal inside the metadata text.
   */
  private static final String LINK_BEHAVIOR_DESCRIPTION_START =
    "If this tag is used as a singleton tag (I.E. <![CDATA[&lt;pt:";
  private static final String LINK_BEHAVIOR_DESCRIPTION_END =
    "/&gt;]]>), rather than as a tag requiring both opening and closing tags, then the link string text will be placed within the generated Anchor tag, otherwise the HTML inside the tag will be used.";

  // Returns a template string of text to use in tag metadata when describing
  //  link behaviour.  Concat's the _strName parameter into the string.
  protected static String GetLinkBehaviorDescription(String _strName) {
    // For a library named "lib" and _strName "x", the sample reads &lt;pt:lib.x/&gt;.
    return LINK_BEHAVIOR_DESCRIPTION_START + PTUITagLibraryData.LIBRARY.GetName() + "." + _strName + LINK_BEHAVIOR_DESCRIPTION_END;
  }

  // This method calls AddContentToLink(HTMLElement, String, String) passing in
  // _strDefaultText for both text parameters, for when both the
  // alternative and link text are expected to be the same.
  protected void AddContentToLink(HTMLElement _anchor, String _strDefaultText) {
    // Here the title attribute and the fallback inner text are the same value.
    AddContentToLink(_anchor, _strDefaultText, _strDefaultText);
  }

  // Adds the text and/or HTML contents of tag body (if any) as InnerHTML to the
  // Anchor tag that is passed in
  //
  // _anchor - the anchor tag that has been partially built be calling method and needs contents added to it
  // _strDefaultText - text to use as inner HTML of link if this is a singleton tag, and HTML not needed
  // _strLinkTitle - text to add as a title attribute value
  protected void AddContentToLink(HTMLElement _anchor, String _strDefaultText, String _strLinkTitle) {
    // The title is set before the body is checked, so it applies even when the tag body replaces
    // the default text.
    _anchor.SetTitle(_strLinkTitle);
    // Get the body of the tag.  Only null when user chose to use singleton tag, and not
    //  use the nested HTML approach
    HTMLElement body = ProcessTagBody();
    // A non-null tag body always wins, and _strDefaultText is then ignored entirely.
    if (null == body) {
      // A null default text with no body adds nothing here. The button tags pass null, so the
      // image is their only visible content.
      if (null != _strDefaultText) {
        _anchor.AddInnerHTMLString(_strDefaultText);
      }
    }
    else {
      _anchor.AddInnerHTMLElement(body);
    }
  }
}
