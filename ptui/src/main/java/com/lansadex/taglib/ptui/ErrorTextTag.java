/*
 * Renders the first pending error message, or a replacement text from the page, as HTML-encoded
 * text for a tag that has no body. DisplayTag gets the pending errors for the activity space's
 * subsession and application and reads the first error text through ErrorDisplayHelper. It clears
 * the stored errors only when the tag is not nested inside ErrorTag. The text is read before that
 * clearing, so the order of these steps matters.
 */
package com.lansadex.taglib.ptui;

import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.TagType;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.errordisplay.ErrorDisplayHelper;
import com.lansadex.uiinfrastructure.errordisplay.UIErrorHandler;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;

public class ErrorTextTag extends ATag
{
    public static final ITagMetaData TAG = new TagMetaData(
    "errortext",
    "This tag displays the current error text on the page so that it can be placed and formatted as desired. Only " +
    "the first error message will be displayed.  Other errors, as well as exception stack traces and extended error " +
    "messages will be ignored.  If this tag is displayed on a page, errors will no longer be displayed in the normal " +
    "error location.",
    "<![CDATA[&lt;pt:ptui.error/&gt;]]><![CDATA[<br>]]>or<![CDATA[<br>]]>" +
    "<![CDATA[&lt;pt:ui.error&gt;]]><![CDATA[<br>]]><![CDATA[&lt;p&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:ptui.errortext/&gt;]]>" +
    "<![CDATA[<br>]]><![CDATA[&lt;p/&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:ptui.errorextendedtext/&gt;]]><![CDATA[<br>]]>" +
    "<![CDATA[&lt;p/&gt;]]><![CDATA[<br>]]><![CDATA[&lt;/pt:ui.error&gt;]]>");

    /**
     * Defaults to the empty string, which DisplayTag treats like an absent value, so the real
     * error text is shown.
     */
    public static final OptionalTagAttribute TEXT = new OptionalTagAttribute(
    "text",
    "This attribute allows you to override the error text with text of your own choosing.  For instance, this could be " +
    "used to provide custom error messages on multiple login pages. It is probably not appropriate for use on pages that " +
    "can have many possible error messages.",
    AttributeType.STRING,
    "");

    public ErrorTextTag()
    {
    }

    public HTMLElement DisplayTag()
    {
    	AActivitySpace currentAS = (AActivitySpace) GetEnvironment();
        // The enumerator fetched here, and the helper built from it, are the only source of the
        // first error text. Both are obtained before any clearing happens.
        IXPEnumerator eErrors = UIErrorHandler.GetErrors(currentAS.GetSubSession(),
        													currentAS.GetApplication(), 
        													currentAS,
        													true,
        													UIErrorHandler.GetDisplayAdminErrors(currentAS));

        ErrorDisplayHelper helper = new ErrorDisplayHelper(currentAS, eErrors);
        HTMLElement result = new HTMLElementCollection();

        String strCustomErrorText = this.GetTagAttributeAsString(TEXT);
        String strErrorText = helper.GetFirstErrorText();

        // Outside an ErrorTag this tag clears the stored errors itself, after their text has been
        // read. Nested inside one, it leaves them in place.
        if (! this.HasParentTag(ErrorTag.TAG))
        {
            UIErrorHandler.ClearErrors(currentAS.GetSubSession(), currentAS.GetApplication());
        }

        // A null or empty text attribute falls back to the first error. Any other value replaces
        // it, including whitespace such as " ". Both paths add the chosen string HTML-encoded.
        if (null == strCustomErrorText || "".equals(strCustomErrorText))
        {
            result.AddInnerHTMLEncodedString(strErrorText);
        }
        else
        {
            result.AddInnerHTMLEncodedString(strCustomErrorText);
        }

        return result;
    }

    public TagType GetTagType()
    {
        return TagType.NO_BODY;
    }

    public boolean SupportsAccessStyle(AccessStyles _style)
    {
        return true;
    }

    public ATag Create()
    {
        return new ErrorTextTag();
    }
}
