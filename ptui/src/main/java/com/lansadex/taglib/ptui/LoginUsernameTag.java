/*
 * Renders the username text input of a login form for a tag whose declared parent is loginform.
 * The label defaults to the localized string 633 of ptmsgs_portalbrowsingmsgs, and an explicit
 * alttext attribute replaces it. One text input named in_tx_username is created, and its id, size
 * and style class are taken from the attributes and a fixed style constant. The keypress handler
 * is attached only in the standard access style, and the input is returned wrapped in a
 * collection.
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
import com.lansadex.xpshared.htmlelements.HTMLInputTypes;

/**
 * This tag displays the username text box for a login form.
 * 
 */
public class LoginUsernameTag extends ATag {
    public static final ITagMetaData TAG = new TagMetaData("loginusername", "This tag displays the username " + "text box for a login"
            + "form.");

    /**
     * Metadata rule placing this tag under the loginform tag.
     */
    public static final RequiredParentTag PARENT = new RequiredParentTag(LoginFormTag.TAG);

    public static final OptionalTagAttribute SIZE = new OptionalTagAttribute("size", "size of the login username text input", 
            AttributeType.INT, "30");

    public static final OptionalTagAttribute ONKEYPRESS = new OptionalTagAttribute("onkeypress",
            "onKeyPress attribute for the " + "text input. This is only used in standard mode (i.e. not 508 mode).", 
            AttributeType.STRING, "return executeViaEnter(event);");

    public static final OptionalTagAttribute STYLEID = new OptionalTagAttribute("styleid", "styleid attribute for the " + "text input",
            AttributeType.STRING, "pt-login-username-textbox");

    /**
     * This default value is never used as the label, because DisplayTag reads alttext only after
     * HasTagAttribute confirms the page set it.
     */
    public static final OptionalTagAttribute ALTTEXT = new OptionalTagAttribute("alttext", "alt text attribute for the " + "text input",
    		AttributeType.STRING, "ptmsgs_portalbrowsingmsgs string 633");

    /**
     * Builds the username input of the login form.
     * 
     * @return HTMLElement the username input
     */
    public HTMLElement DisplayTag() {
        // Localized username label, used when the page gives no alttext.
        String usernameText = GetEnvironment().GetString(633, "ptmsgs_portalbrowsingmsgs");
        // An alttext attribute set on the page replaces the localized label.
        if (this.HasTagAttribute(LoginUsernameTag.ALTTEXT)) {
            usernameText = this.GetTagAttributeAsString(LoginUsernameTag.ALTTEXT);
        }
        
        HTMLElementCollection result = new HTMLElementCollection();
        
        // input type 10: text box
        HTMLInput myInput = new HTMLInput(HTMLInputTypes.TEXT_TYPE, "in_tx_username", "id", usernameText);
        // Overrides the id given to the constructor with the styleid attribute,
        // pt-login-username-textbox by default.
        myInput.SetID(GetTagAttributeAsString(LoginUsernameTag.STYLEID));
        // Width comes from the size attribute, 30 when omitted.
        myInput.SetSize(GetTagAttributeAsInt(SIZE));
        // The style class is fixed and cannot be changed through an attribute.
        myInput.SetStyleClass(PTStyleClass.FORM_INPUT_BOX_TEXT.toString());
        
        // Only set for the standard access style
        if (GetEnvironment().GetAccessStyle() == AccessStyles.STANDARD)
        {
            // Other access styles leave onkeypress unset even if the attribute is given; the
            // default value is return executeViaEnter(event);.
            myInput.SetOnKeyPress(GetTagAttributeAsString(LoginUsernameTag.ONKEYPRESS));
        }

        result.AddInnerHTMLElement(myInput);
        // The single input is returned inside a collection rather than on its own.
        return result;
    }

    public boolean SupportsAccessStyle(AccessStyles _style) {
        return true;
    }

    public ATag Create() {
        return new LoginUsernameTag();
    }
}
