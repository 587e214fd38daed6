/*
 * Renders the password input of a login form for a tag that declares loginform as its required
 * parent. DisplayTag takes the localized label (string 634 of ptmsgs_portalbrowsingmsgs) unless
 * alttext is set. It builds one input named in_pw_userpass whose id, size and style class come
 * from the attributes. The onkeypress handler is added only in the standard access style. The
 * input is returned inside a one-element collection.
 */
package com.lansadex.taglib.ptui;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredParentTag;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlconstructs.PTStyleClass;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;
import com.lansadex.xpshared.htmlelements.HTMLInput;

/**
 * This tag displays the password text box for a login form.
 * 
 */
public class LoginPasswordTag extends ATag {
    public static final ITagMetaData TAG = new TagMetaData("loginpassword",
            "This tag displays the password text" + " box for a login form.");

    /**
     * Declares loginform as the parent this tag must appear under.
     */
    public static final RequiredParentTag PARENT = new RequiredParentTag(LoginFormTag.TAG);

    public static final OptionalTagAttribute SIZE = new OptionalTagAttribute("size", "size of the login password text input", 
            AttributeType.INT, "30");

    public static final OptionalTagAttribute ONKEYPRESS = new OptionalTagAttribute("onkeypress",
            "onKeyPress attribute for the " + "text input", AttributeType.STRING, "return executeViaEnter(event);");

    public static final OptionalTagAttribute STYLEID = new OptionalTagAttribute("styleid", "styleid attribute for the " + "text input",
            AttributeType.STRING, "pt-login-password-textbox");

    /**
     * The default here is descriptive text only, because DisplayTag reads this attribute only when
     * HasTagAttribute reports it set; otherwise the localized string is used.
     */
    public static final OptionalTagAttribute ALTTEXT = new OptionalTagAttribute("alttext", "alt text attribute for the "
            + "text input", AttributeType.STRING, "ptmsgs_portalbrowsingmsgs string 634");

    /**
     * Builds the password input of the login form.
     * 
     * @return HTMLElement the password input
     */
    public HTMLElement DisplayTag() {
        // Localized password label, kept unless the page supplies alttext.
        String passwordText =   GetEnvironment().GetString(634, "ptmsgs_portalbrowsingmsgs");
        // An alttext attribute set on the page replaces the localized label.
        if (this.HasTagAttribute(LoginPasswordTag.ALTTEXT)) {
            passwordText = this.GetTagAttributeAsString(LoginPasswordTag.ALTTEXT);
        }

        HTMLElementCollection result = new HTMLElementCollection();

        // input type 6: password box
        HTMLInput myInput = new HTMLInput(6, "in_pw_userpass", "id", passwordText);
        // The id passed to the constructor is replaced here by the styleid attribute, whose
        // default is pt-login-password-textbox.
        myInput.SetID(GetTagAttributeAsString(LoginPasswordTag.STYLEID));
        // The declared default size is 30 when the page sets none.
        myInput.SetSize(GetTagAttributeAsInt(LoginPasswordTag.SIZE));
        // Every password box gets the same form input style class, whatever the attributes say.
        myInput.SetStyleClass(PTStyleClass.FORM_INPUT_BOX_TEXT.toString());

        // Only set for the standard access style
        if (this.GetEnvironment().GetAccessStyle() == AccessStyles.STANDARD) {
            // In other access styles the input gets no key handler; the default handler is return
            // executeViaEnter(event);.
            myInput.SetOnKeyPress(GetTagAttributeAsString(LoginPasswordTag.ONKEYPRESS));
        }

        result.AddInnerHTMLElement(myInput);
        // A collection holding the single input is returned, not the input itself.
        return result;
    }

    public boolean SupportsAccessStyle(AccessStyles _style) {
        return true;
    }

    public ATag Create() {
        return new LoginPasswordTag();
    }
}
