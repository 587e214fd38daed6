/*
 * Renders the advanced search button as a link that opens an "AdvancedSearch" activity space with
 * the "EditorStart" control. DisplayTag builds the URL anchor. The inherited AddContentToLink then
 * sets the anchor's title, inserts the image from GetButtonImage when showimage is true, and
 * appends the tag body if there is one. The result is wrapped in a span with a fixed ID when
 * usespan is true.
 */
package com.lansadex.taglib.ptui;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.ASURL;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.htmlconstructs.UIConstructFactory;
import com.lansadex.xpshared.htmlconstructs.PTImageType;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLImg;

// This tag displays the HREF tag for the advanced search button

public class AdvancedSearchButtonTag extends APTButtonTag {
  private static final String TAG_NAME  = "advancedsearchbutton";

  public static final ITagMetaData TAG =
    new TagMetaData(
      TAG_NAME,
      "This tag displays the advanced search button. " +
        APTLinkTag.GetLinkBehaviorDescription(TAG_NAME));

  public static final OptionalTagAttribute USE_SPAN =
    new OptionalTagAttribute(
      USE_SPAN_NAME,
      COMMON_PRE_USE_SPAN_DESC + "of pt-advanced-search-button " + COMMON_POST_USE_SPAN_DESC,
      USE_SPAN_TYPE,
      USE_SPAN_DEFAULT);

  public HTMLElement DisplayTag() {
    // This localized label, looked up by message id in the common message bundle, becomes both the
    // anchor title and the image alt text.
    String strAdvancedSearch = GetEnvironment().GetString(
      339,
      "ptmsgs_portalcommonmsgs");

    ASURL advsearch = new ASURL((AActivitySpace)GetEnvironment());
    advsearch.SetLinkCreateNewSpace("AdvancedSearch",   (AActivitySpace)GetEnvironment());
    advsearch.SetControl("EditorStart");
    advsearch.AddControlArgument("editorType", "10");

    HTMLElement anchor =  advsearch.GetURLAsHTMLElement();
    // Passing null as the default text means a singleton tag puts no text in the anchor, so the
    // image alone is shown. When the tag has a body, the body is appended after the image.
    AddContentToLink(anchor, null, strAdvancedSearch);

    // return the search image enclosed in a span, for DHTML manipulation
    return AddSpanToFinalOutput(anchor, "pt-advanced-search-button");
  }


  // APTButtonTag Implementation

  @Override
  public HTMLElement GetButtonImage(String _strAltText) {
    // The element of this image construct is cast to HTMLImg, so the construct must produce an
    // image element.
    HTMLImg img = (HTMLImg)UIConstructFactory.GetConstruct(PTImageType.ACTION_SEARCH_BUTTON_ADVANCED, true, (AActivitySpace)GetEnvironment()).GetHTMLElement();
    img.SetAlt(_strAltText);
    img.SetAlign("absmiddle");
    img.SetBorder("0");

    return img;
  }

  // APTUITag Implementation

  @Override
  public OptionalTagAttribute GetUseSpanAttribute() {
    return USE_SPAN;
  }

  public boolean SupportsAccessStyle(AccessStyles _style) {
    return true;
  }

  public ATag Create() {
    return new AdvancedSearchButtonTag();
  }
}
