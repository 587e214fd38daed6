package com.lansadex.taglib.ptui;

import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.portaluiinfrastructure.login.PTLoginHelper;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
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
 * This tag displays the check box for remember me on login page..
 * 
 */
public class LoginRememberMeTag extends ATag
{
    private static final String EMPTY_STRING = "";

	public static final String TAG_EXAMPLE = ATag.EncodeForTagDoc("In Legacy Mode <br><pt:ptui.loginrememberme/><br>"
        + "<pt:logic.value pt:value=\"Remember Password\"/><br>or to output name of control and customize the display <br>" +
        "<pt:ptui.loginrememberme pt:name=\"true\">" +
        "<br><pt:core.html pt:tag=\"input\" type=\"checkbox\" name=\"$name\" /><br>" +
        "<pt:logic.value pt:value=\"Remember Password\"/><br>" +
        "</pt:ui.loginrememberme>" +
        "<br>");
    
    public static final ITagMetaData TAG = new TagMetaData("loginrememberme",
            "This tag is used for the 'Remember my Password' functionality and it works in two ways, " +
            "it displays 'Remember my Password' checkbox if used" +
            "with out key attribute. If the 'key' optional attribute is given a value" +
            "then this tag outputs the name of the input" +
            "control as key parameter's value and displays" +
            "the body of the html inside it, Note that " +
            "this tag displays either of the above outputs " +
            "only when 'AllowAutoConnect' in portalconfig.xml " +
            "is turned on. ",TAG_EXAMPLE);

    /**
     * Must be nested inside loginform so the checkbox is posted with that form.
     */
    public static final RequiredParentTag PARENT = new RequiredParentTag(LoginFormTag.TAG);

    /**
     * This takes String value as input and if given a value it provides the name of the input control stored as key value.
     * If the key value is not provided then it will display the checkboc of remember my password
     */
    public static final OptionalTagAttribute KEY = new OptionalTagAttribute("key", "This takes String value as input and if given a "
        + "value it provides the name of the input control stored as key value " 
        + "and displays the body if 'AllowAutoConnect' in portalconfig.xml is turned on",
                                                                                AttributeType.STRING, EMPTY_STRING);
    
    public static final OptionalTagAttribute ATTRIB_SCOPE = new OptionalTagAttribute("scope",
            "The scope used to store the data. See the Logic tag library for a list of all available scopes. ", 
            AttributeType.STRING, Scope.PORTLET_REQUEST.toString() );
    
    /**
     * Either stores the checkbox name under the key and processes the body,
     * or builds the 'Remember my Password' checkbox.
     * 
     * @return HTMLElement the tag output, or null if the option is disabled
     */
    public HTMLElement DisplayTag()
    {
        // Stays null when remember-password is off, so the tag then outputs nothing.
        HTMLElementCollection response = null;
        String strKeyAttrName = GetTagAttributeAsString(LoginRememberMeTag.KEY);
        
        // A non-empty key switches the tag to custom mode. If remember-password is disabled,
        // execution falls through and the tag returns null.
        if(!XPStringUtility.EqualsIgnoreCase(strKeyAttrName, EMPTY_STRING)  && PTLoginHelper.ShowRememberMyPassword())
        {
            
			// The scope defaults to the portlet request when the attribute is omitted.
			Scope tagScope = Scope.GetScope( GetTagAttributeAsString( LoginRememberMeTag.ATTRIB_SCOPE) );
			
			//set the name of the control in the given storage(key value so that can be used in consequent logic tags
			//For example, we can display the body when the storage has certian value key
			GetState().SetSharedVariable(strKeyAttrName, "in_cb_remember", tagScope, true);
            			
            // Custom mode returns only the body; the built-in checkbox is not added.
            return ProcessTagBody();           
        }
        
        // Legacy mode, reached when no key is given.
        if(PTLoginHelper.ShowRememberMyPassword())
        {
            response = new HTMLElementCollection();
            final String rememberPasswordText = this.GetEnvironment().GetString(636, "ptmsgs_portalbrowsingmsgs");
            // input type 2: checkbox
            HTMLInput myInput = new HTMLInput(2, "in_cb_remember",rememberPasswordText);
            myInput.SetID("pt-login-remember-checkbox");
            myInput.SetStyleClass(PTStyleClass.FORM_CHECKBOX_TEXT);
            response.AddInnerHTMLElement(myInput);   
        }
        
        return response;
    }
    
    /**
     * Always returns null; this tag supplies no button image.
     */
    public HTMLElement GetButtonImage(String strAltText)
    {
        return null;
    }

    public boolean SupportsAccessStyle(AccessStyles _style)
    {
        return true;
    }

    public ATag Create()
    {
        return new LoginRememberMeTag();
    }

}
