/*
 * Renders a single line of error text: the text attribute when it is non-empty, otherwise the
 * first error's message. It then appends HTML comments holding every error's message and exception
 * text. The tag has no body and does not clear errors itself. Inside an error tag, the parent
 * clears them after rendering its body.
 */
package com.lansadex.taglib.common;

import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.TagType;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.errordisplay.UIError;
import com.lansadex.uiinfrastructure.errordisplay.UIErrorHandler;
import com.lansadex.xpshared.htmlelements.HTMLComment;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;

public class ErrorTextTag extends ATag
{
  public static final ITagMetaData TAG = new TagMetaData("errortext", 
    "This tag displays the current error text on the page so that it can be placed and formatted as desired. Only the first error message will be displayed.  Other errors, as well as exception stack traces and extended error messages will be ignored.  If this tag is displayed on a page, errors will no longer be displayed in the normal error location.", 
    "<![CDATA[&lt;pt:common.error&gt;]]><![CDATA[<br>]]>" + 
    "<![CDATA[&lt;p&gt;]]><![CDATA[<br>]]>" + 
    "<![CDATA[&lt;pt:common.errortext/&gt;]]><![CDATA[<br>]]>" + 
    "<![CDATA[&lt;/p&gt;]]><![CDATA[<br>]]>" + 
    "<![CDATA[&lt;/pt:common.error&gt;]]>");

  /**
   * The empty default means no override, so the first error message is shown.
   */
  public static final OptionalTagAttribute TEXT = new OptionalTagAttribute("text", 
    "This attribute allows you to override the error text with text of your own choosing.  For instance, this could be used to provide custom error messages on multiple login pages. It is probably not appropriate for use on pages that can have many possible error messages.", 
    AttributeType.STRING, "");

  public HTMLElement DisplayTag()
  {
    HTMLElement result = new HTMLElementCollection();

    AActivitySpace currentAS = (AActivitySpace)GetEnvironment();
    IXPEnumerator eErrors = UIErrorHandler.GetErrors(currentAS.GetSubSession(), currentAS.GetApplication(), currentAS, true, UIErrorHandler.GetDisplayAdminErrors(currentAS));
    HTMLElementCollection comments = new HTMLElementCollection();
    // Remains null until the first error is seen, and stays null when there are no errors.
    String strFirstError = null;
    while (eErrors.MoveNext())
    {
      UIError error = (UIError)eErrors.GetCurrent();
      // Only the first message is kept for display; later messages appear only in the comments.
      if (strFirstError == null)
      {
        strFirstError = error.GetMessage();
      }
      String strFullException = "";
      if (error.GetException() != null)
      {
        strFullException = XPException.ExceptionToString(error.GetException());
      }
      // Every error gets a comment, including the first one, whose message is also shown as text.
      comments.AddInnerHTMLElement(new HTMLComment(error.GetMessage() + " " + strFullException));
    }

    String strCustomErrorText = GetTagAttributeAsString(TEXT);
    // Null and empty both fall back to the error message. For example, text="Login failed" with
    // two pending errors outputs "Login failed" followed by two comments.
    if ((null != strCustomErrorText) && (!"".equals(strCustomErrorText)))
    {
      // Added through the encoded-string method rather than as raw HTML.
      result.AddInnerHTMLEncodedString(strCustomErrorText);
    }
    else
    {
      result.AddInnerHTMLEncodedString(strFirstError);
    }

    result.AddInnerHTMLElement(comments);
    return result;
  }

  public TagType GetTagType()
  {
    // NO_BODY declares that this tag takes no body content.
    return TagType.NO_BODY;
  }

  public boolean SupportsAccessStyle(AccessStyles _style)
  {
    return true;
  }

  public ATag Create() {
    return new ErrorTextTag();
  }
}
