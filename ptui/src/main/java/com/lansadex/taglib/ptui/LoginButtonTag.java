/*
 * Renders the login form's button, choosing between two shapes by access style. In the standard
 * style it builds an input named in_bu_Login with a style class, an onclick script, and a
 * localized title and value. In every other style it builds a plain submit input named
 * in_su_dologin508, with a style class but no onclick or title. The title and value attributes
 * default to fixed marker strings, which DisplayTag replaces with localized message text.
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
import com.lansadex.xpshared.htmlelements.HTMLInput;
import com.lansadex.xpshared.htmlelements.HTMLInputTypes;

public class LoginButtonTag extends ATag
{
	private static final String HTMLBUTTON_LOGIN = "in_bu_Login";
	/**
	 * Compared with equals in DisplayTag. A value attribute equal to this string, whether by
	 * default or written out by the page author, is swapped for a localized message.
	 */
	private static final String BUTTON_VALUE_DEFAULT = "International button login value";
	private static final String BUTTON_TITLE_DEFAULT = "International button login title";
    public static final ITagMetaData TAG = new TagMetaData("loginbutton", "This tag displays the login button.");
    public static final RequiredParentTag PARENT = new RequiredParentTag(LoginFormTag.TAG);
    public static final OptionalTagAttribute STYLECLASS = new OptionalTagAttribute(
            "styleclass",
            "styleClass attribute for the text input",
            AttributeType.STRING,
            PTStyleClass.FORM_BTN_TEXT.toString());
    /**
     * The default calls doLogin and returns false. This attribute is only applied in the
     * standard-style branch.
     */
    public static final OptionalTagAttribute ONCLICK = new OptionalTagAttribute(
            "onclick",
            "onClick attribute for the button. This attribute is not applicable in 508 mode.",
            AttributeType.STRING,
            "doLogin(); return false;");
    public static final OptionalTagAttribute TITLE = new OptionalTagAttribute(
    		"title", "title attribute for the button", 
    		AttributeType.STRING,
    		BUTTON_TITLE_DEFAULT);
    public static final  OptionalTagAttribute VALUE = new OptionalTagAttribute(
    		"value",
    		"value attribute for the button", 
    		AttributeType.STRING,
    		BUTTON_VALUE_DEFAULT);

    public LoginButtonTag()
    {
    }

    public HTMLElement DisplayTag()
    {
        if (this.GetEnvironment().GetAccessStyle() == AccessStyles.STANDARD)   // Standard Experience
        {
            HTMLInput myLoginInput =
                new HTMLInput(1, 
                		HTMLBUTTON_LOGIN, 
                		GetEnvironment().GetString(1460, "ptmsgs_portalbrowsingmsgs"));
            myLoginInput.SetStyleClass(this.GetTagAttributeAsString(STYLECLASS));
            myLoginInput.SetOnClick(this.GetTagAttributeAsString(ONCLICK));
            String buttonTitle = GetTagAttributeAsString(TITLE);
            // With no title attribute the getter yields BUTTON_TITLE_DEFAULT, so the title becomes
            // the same localized message that the constructor used as the initial value.
            if(BUTTON_TITLE_DEFAULT.equals(buttonTitle)) {
            	buttonTitle = GetEnvironment().GetString(1460, "ptmsgs_portalbrowsingmsgs");
            }
            String buttonValue = GetTagAttributeAsString(VALUE);
            if(BUTTON_VALUE_DEFAULT.equals(buttonValue)) {
            	buttonValue = GetEnvironment().GetString(1460, "ptmsgs_portalbrowsingmsgs");
            }
            myLoginInput.SetTitle(buttonTitle);
            // Overwrites the value given to the constructor, so a custom value attribute wins over
            // the localized default.
            myLoginInput.SetValue(buttonValue);
            return myLoginInput;
        }
        String buttonValue = GetTagAttributeAsString(VALUE);
        if(BUTTON_VALUE_DEFAULT.equals(buttonValue)) {
        	// The non-standard style draws its default value from a different message than the
        	// standard branch. Title and onclick are never set here.
        	buttonValue = GetEnvironment().GetString(640, "ptmsgs_portalbrowsingmsgs");
        }
        HTMLInput myInput = new HTMLInput(HTMLInputTypes.SUBMIT_TYPE, 
        		"in_su_dologin508", 
        		buttonValue);
        myInput.SetStyleClass(this.GetTagAttributeAsString(STYLECLASS));
        myInput.SetValue(buttonValue);
        return myInput;
    }

    public boolean SupportsAccessStyle(AccessStyles _style)
    {
        return true;
    }

    public ATag Create()
    {
        return new LoginButtonTag();
    }
}
