/*
 * Shows only the extended text of the first error recorded for the current activity space.
 * DisplayTag fetches the errors, including admin errors when UIErrorHandler says they should be
 * displayed. It passes them to an ErrorDisplayHelper and returns that text HTML-encoded inside an
 * element collection. The tag takes no body and does not clear the errors itself.
 */
package com.lansadex.taglib.ptui;

import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.TagType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.errordisplay.ErrorDisplayHelper;
import com.lansadex.uiinfrastructure.errordisplay.UIErrorHandler;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;

// This tag sits inside the main ptui.error tag and displays the extended error message for the first error found

public class ErrorExtendedMessageTag extends ATag {
  public static final ITagMetaData TAG =
    new TagMetaData(
      "errorextendedmessage",
      "This tag displays the extended error text on the page so that it can be placed and formatted as desired. " +
        "Only the first error message's extended text will be displayed.  Other errors, as well as exception stack traces " +
        "will be ignored.  If this tag is displayed on a page, errors will no longer be displayed in the normal error location.",
      ErrorTag.ERROR_EXAMPLE);


  public HTMLElement DisplayTag() {
    AActivitySpace currentAS = (AActivitySpace)GetEnvironment();
    IXPEnumerator eErrors =
      UIErrorHandler.GetErrors(
        currentAS.GetSubSession(),
        currentAS.GetApplication(),
        currentAS, true,
        UIErrorHandler.GetDisplayAdminErrors(currentAS));
    ErrorDisplayHelper helper = new ErrorDisplayHelper(currentAS,eErrors);

    HTMLElement result = new HTMLElementCollection();
    String strExtendedErrorText = helper.GetFirstErrorExtendedText();
    // The text is added encoded, so markup characters in an error message appear as literal text
    // instead of becoming part of the page's HTML.
    result.AddInnerHTMLEncodedString(strExtendedErrorText);
    return result;
  }


  /**
   * NO_BODY makes this a singleton tag, so nothing nested inside it is processed.
   */
  public TagType GetTagType() {
    return TagType.NO_BODY;
  }

  public boolean SupportsAccessStyle(AccessStyles _style) {
    return true;
  }

  public ATag Create() {
    return new ErrorExtendedMessageTag();
  }
}
