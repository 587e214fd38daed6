/*
 * Renders the current UI errors in one of two modes, chosen by whether an errortext child tag is
 * present. With the child, the body is rendered only if at least one error exists, and the errors
 * are cleared afterwards. Without the child, errors are displayed in the standard formatted style
 * through ErrorDisplayHelper, followed by HTML comments that carry each error's message and
 * exception text.
 */
package com.lansadex.taglib.common;

import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RelatedChildTag;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.errordisplay.ErrorDisplayHelper;
import com.lansadex.uiinfrastructure.errordisplay.UIError;
import com.lansadex.uiinfrastructure.errordisplay.UIErrorHandler;
import com.lansadex.xpshared.htmlelements.HTMLComment;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;

public class ErrorTag extends ATag
{
  public static final String ERROR_EXAMPLE = "<![CDATA[&lt;pt:common.error/&gt;]]><![CDATA[<br>]]>";
  public static final String ERROR_TEXT_EXAMPLE = "<![CDATA[&lt;pt:common.error&gt;]]><![CDATA[<br>]]>" + 
    "<![CDATA[&lt;p&gt;]]><![CDATA[<br>]]>" + 
    "<![CDATA[&lt;pt:common.errortext/&gt;]]><![CDATA[<br>]]>" + 
    "<![CDATA[&lt;/p&gt;]]><![CDATA[<br>]]>" + 
    "<![CDATA[&lt;/pt:common.error&gt;]]>";
  public static final ITagMetaData TAG = new TagMetaData("error", 
    "This tag displays errors on the page so that they can be placed and formatted as desired.  If the " + 
    ErrorTextTag.TAG.GetName() + " " + 
    "tag is included inside this tag, the contents of this tag will " + 
    "only be processed if there is an error.  If the child tag is not " + 
    "present, then the error messages will be formatted and displayed " + 
    "from this tag in the standard style.  If this tag is displayed " + 
    "on a page, errors will no longer be displayed in the normal error " + 
    "location or available after this tag has been displayed.", 
    ERROR_EXAMPLE + "or" + "<![CDATA[<br>]]>" + ERROR_TEXT_EXAMPLE);

  /**
   * Declares errortext as the related child tag whose presence switches this tag into custom-body
   * mode.
   */
  public static final RelatedChildTag ERROR_TEXT = new RelatedChildTag(ErrorTextTag.TAG);

  public HTMLElement DisplayTag()
  {
    AActivitySpace currentAS = (AActivitySpace)GetEnvironment();
    IXPEnumerator eErrors = UIErrorHandler.GetErrors(currentAS.GetSubSession(), currentAS.GetApplication(), currentAS, true, UIErrorHandler.GetDisplayAdminErrors(currentAS));

    if (HasChildTag(ErrorTextTag.TAG))
    {
      // MoveNext only tests whether any error exists; the ErrorTextTag in the body fetches its own
      // enumerator, so advancing this one loses nothing.
      if (eErrors.MoveNext())
      {
        HTMLElement result = ProcessTagBody();
        // Clearing happens after the body is rendered, so the nested errortext tag still sees the
        // errors; clearing first would leave it with none to show.
        UIErrorHandler.ClearErrors(currentAS.GetSubSession(), currentAS.GetApplication());
        return result;
      }
      // With no errors, the body is skipped entirely and nothing is output.
      return null;
    }

    HTMLElement result = new HTMLElementCollection();
    HTMLElementCollection comments = new HTMLElementCollection();
    while (eErrors.MoveNext())
    {
      UIError error = (UIError)eErrors.GetCurrent();
      // Stays empty when the error carries no exception, so the comment then holds only the
      // message and a trailing space.
      String strFullException = "";
      if (error.GetException() != null)
      {
        strFullException = XPException.ExceptionToString(error.GetException());
      }
      comments.AddInnerHTMLElement(new HTMLComment(error.GetMessage() + " " + strFullException));
    }
    // A fresh enumerator is needed because the loop above exhausted the first one, and the helper
    // must walk the errors from the start.
    eErrors = UIErrorHandler.GetErrors(currentAS.GetSubSession(), currentAS.GetApplication(), currentAS, true, UIErrorHandler.GetDisplayAdminErrors(currentAS));
    ErrorDisplayHelper helper = new ErrorDisplayHelper(currentAS, eErrors);
    result.AddInnerHTMLElement(helper.DisplayErrors());

    // The diagnostic comments follow the visible error display within the same collection.
    result.AddInnerHTMLElement(comments);
    return result;
  }

  public boolean SupportsAccessStyle(AccessStyles _style)
  {
    return true;
  }

  public ATag Create() {
    return new ErrorTag();
  }
}
