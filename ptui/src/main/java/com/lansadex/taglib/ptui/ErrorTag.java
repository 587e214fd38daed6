/*
 * Renders the current activity space's errors in one of two modes. With an error text or extended
 * message child tag, the body is rendered only when at least one error exists, and the errors are
 * cleared afterwards. Without such a child, ErrorDisplayHelper formats the errors in the portal's
 * usual style. ERROR_EXAMPLE holds the sample markup used in this tag's metadata and in the
 * extended message tag's metadata.
 */
package com.lansadex.taglib.ptui;

import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RelatedChildTag;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.errordisplay.ErrorDisplayHelper;
import com.lansadex.uiinfrastructure.errordisplay.UIErrorHandler;
import com.lansadex.xpshared.htmlelements.HTMLElement;

// This tag displays errors on the page so that they can be placed and formatted as desired

public class ErrorTag extends ATag {
  public static final String ERROR_EXAMPLE =
    "<![CDATA[&lt;pt:ptui.error/&gt;]]>" +
      "<![CDATA[<br>]]>or<![CDATA[<br>]]>" +
      "<![CDATA[&lt;pt:ui.error&gt;]]>" +
      "<![CDATA[<br>]]>" +
      "<![CDATA[&lt;p&gt;]]>" +
      "<![CDATA[<br>]]>" +
      "<![CDATA[&lt;pt:ptui.errortext/&gt;]]>" +
      "<![CDATA[<br>]]>" +
      "<![CDATA[&lt;p/&gt;]]>" +
      "<![CDATA[<br>]]>" +
      "<![CDATA[&lt;pt:ptui.errorextendedtext/&gt;]]>" +
      "<![CDATA[<br>]]>" +
      "<![CDATA[&lt;p/&gt;]]>" +
      "<![CDATA[<br>]]>" +
      "<![CDATA[&lt;/pt:ui.error&gt;]]>";



  public static final ITagMetaData TAG =
    new TagMetaData(
      "error",
      "This tag displays errors on the page so that they can be placed and formatted as desired.  " +
        "If the " + ErrorTextTag.TAG.GetName() + " " +
        "tag is included inside this tag, the contents of this tag will " +
        "only be processed if there is an error.  If the child tag is not " +
        "present, then the error messages will be formatted and displayed " +
        "from this tag in the same style as used by the portal.  If this tag " +
        "is displayed on a page, errors will no longer be displayed in the " +
        "normal error location.",
      ERROR_EXAMPLE);

  public static final RelatedChildTag ERROR_TEXT =
    new RelatedChildTag(ErrorTextTag.TAG);

  public HTMLElement DisplayTag() {
    AActivitySpace currentAS = (AActivitySpace)GetEnvironment();
    IXPEnumerator eErrors =
      UIErrorHandler.GetErrors(
        currentAS.GetSubSession(),
        currentAS.GetApplication(),
        currentAS,
        true,
        UIErrorHandler.GetDisplayAdminErrors(currentAS));

    // Either child tag switches to body mode, so a body that holds only the extended message tag
    // still gets this treatment.
    if (HasChildTag(ErrorTextTag.TAG)||HasChildTag(ErrorExtendedMessageTag.TAG)) {


      // User chose to put ptui.error tag around an error text tag,
      //  only process if there is actually an error
      if (eErrors.MoveNext()) {
        // Reaching here means MoveNext found at least one error. The body is processed before
        // ClearErrors, so child tags that fetch the errors on their own still find them recorded.
        HTMLElement result = ProcessTagBody();
        UIErrorHandler.ClearErrors(
          currentAS.GetSubSession(),
          currentAS.GetApplication());
        return result;
      }
      // With no errors the tag returns null and skips its whole body, including any static HTML
      // placed around the child tags.
      return null;
    }
    else {
      // No error text child tags, so display the errors
      //  in the same style as used by the portal
      ErrorDisplayHelper helper = new ErrorDisplayHelper(currentAS,eErrors);
      // This branch hands the whole enumeration to the helper, and the errors are not cleared
      // here.
      return helper.DisplayErrors();
    }

  }


  public boolean SupportsAccessStyle(AccessStyles _style) {
    return true;
  }

  public ATag Create() {
    return new ErrorTag();
  }
}
