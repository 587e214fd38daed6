/*
 * Renders the submit control of a search form in a form chosen by the environment's access style.
 * In the standard style it is an anchor to "#" whose click handler comes from the tag-scoped
 * "onclick" state variable. That anchor is filled with the search image and tag body by the
 * inherited link logic. In any other style it is a submit input built by GetButtonImage. Either
 * result is wrapped in a span with a fixed ID when usespan is true.
 */
package com.lansadex.taglib.ptui;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredParentTag;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.htmlconstructs.UIConstructFactory;
import com.lansadex.xpshared.htmlconstructs.PTConstruct;
import com.lansadex.xpshared.htmlconstructs.PTImageType;
import com.lansadex.xpshared.htmlconstructs.PTStyleClass;
import com.lansadex.xpshared.htmlelements.HTMLAnchor;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLImg;
import com.lansadex.xpshared.htmlelements.HTMLInput;
import com.lansadex.xpshared.htmlelements.HTMLInputTypes;

// This tag displays the HREF tag for the basic search button

public class BasicSearchButtonTag extends APTButtonTag {
  private static final String TAG_NAME  = "basicsearchbutton";

  public static final ITagMetaData TAG =
    new TagMetaData(
      TAG_NAME,
      "This tag displays the basic search button. " +
        APTLinkTag.GetLinkBehaviorDescription(TAG_NAME));

  public static final OptionalTagAttribute USE_SPAN =
    new OptionalTagAttribute(
      USE_SPAN_NAME,
      COMMON_PRE_USE_SPAN_DESC + "of pt-search-submit-button " + COMMON_POST_USE_SPAN_DESC,
      USE_SPAN_TYPE,
      USE_SPAN_DEFAULT);

  /**
   * Declares that this tag must be nested inside the search form tag.
   */
  public static final RequiredParentTag PARENT = new RequiredParentTag(SearchFormTag.TAG);

  public HTMLElement DisplayTag() {
    String strSearch = GetEnvironment().GetString(
      341,
      "ptmsgs_portalcommonmsgs");

    HTMLElement result = null;
    if (GetEnvironment().GetAccessStyle().equals(AccessStyles.STANDARD)) {
      // only in standard access style, render as a text link
      HTMLAnchor anchor = new HTMLAnchor("#");
      // The click handler is read from tag scope and cast to String. The anchor's "#" target only
      // gives it a link, so this handler is what performs the search.
      anchor.SetOnClick((String)GetStateVariable("onclick", Scope.TAG));

      // Null default text leaves a singleton tag with only the image, when showimage is true. The
      // localized label becomes the anchor title.
      AddContentToLink(anchor, null, strSearch);
      result = anchor;
    }
    else {
      // in all other access styles, render basic search submit as button
      result = GetButtonImage(strSearch);
    }

    // return the search button enclosed in a span, for DHTML manipulation
    return AddSpanToFinalOutput(result, "pt-search-submit-button");
  }


  // APTButtonTag Implementation

  @Override
  public HTMLElement GetButtonImage(String _strAltText) {
    // The access style is checked again because GetButtonImage is reached two ways. In the
    // standard branch it is called through AddContentToLink and must return the image. The direct
    // call from the other branch needs the submit input instead.
    if (GetEnvironment().GetAccessStyle().equals(AccessStyles.STANDARD)) {
      PTConstruct searchButton = UIConstructFactory.GetConstruct(PTImageType.ACTION_SEARCH_BUTTON, true, (AActivitySpace)GetEnvironment());
      HTMLImg searchButtonImg = (HTMLImg)searchButton.GetHTMLElement();
      searchButtonImg.SetAlt(_strAltText);
      searchButtonImg.SetAlign("absmiddle");
      searchButtonImg.SetBorder("0");
      return searchButtonImg;
    }
    else {
      // return a submit button for any other access style
      HTMLInput searchSubmitButton = new HTMLInput(HTMLInputTypes.SUBMIT_TYPE, "in_su_ptbanner", _strAltText);
      searchSubmitButton.SetValue(_strAltText);
      searchSubmitButton.SetStyleClass(PTStyleClass.FORM_BTN_TEXT);
      searchSubmitButton.SetAlt(_strAltText);
      // The access key is a localized string from the quick key message bundle, so it can change
      // with the user's language.
      searchSubmitButton.SetAccessKey(GetEnvironment().GetString(4, "ptmsgs_portal508quickkeymsgs"));
      return searchSubmitButton;
    }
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
    return new BasicSearchButtonTag();
  }
}
