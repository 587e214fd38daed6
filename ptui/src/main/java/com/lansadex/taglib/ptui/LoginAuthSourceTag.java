/*
 * Renders the authentication source input for a login form, either as a dropdown or as a hidden
 * field. DisplayTag first checks the configured dropdown mode and returns an empty collection when
 * that mode is 3 and forcedisplay is false. Otherwise it gets the standard select from LoginHTML.
 * With defaultselection set, it rebuilds that select so that only matching options are selected.
 * With hidden set, it emits a hidden in_hi_authsource field carrying either the defaultselection
 * value or the select's own value.
 */
package com.lansadex.taglib.ptui;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.portalpages.common.login.LoginHTML;
import com.lansadex.portaluiinfrastructure.login.PTLoginHelper;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredParentTag;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;
import com.lansadex.xpshared.htmlelements.HTMLInput;
import com.lansadex.xpshared.htmlelements.HTMLInputTypes;
import com.lansadex.xpshared.htmlelements.HTMLOption;
import com.lansadex.xpshared.htmlelements.HTMLSelect;

public class LoginAuthSourceTag extends ATag
{
    public static final ITagMetaData TAG =
        new TagMetaData(
            "loginauthsource",
            "This tag displays the Authentication Source input. If AllowDefaultLoginPageAuthsource of portalconfig.xml is set to 3 this tag displays nothing.");
    /**
     * Declares that this tag must sit inside LoginFormTag.
     */
    public static final RequiredParentTag PARENT = new RequiredParentTag(LoginFormTag.TAG);
    /**
     * Matched against option values, not visible labels. Whether it applies is decided by
     * HasTagAttribute, not by its content. So writing defaultselection="" still rebuilds the
     * select and marks only an option whose value is empty.
     */
    public static final OptionalTagAttribute DEFAULT_SELECTION = new OptionalTagAttribute(
            "defaultselection",
            "Sets the selected attribute to the option corresponding to this value. The default selection should be specified as the Auth Source Prefix, rather than the human readable description.  If you view the HTML of the Auth Source dropdown, the prefix is the value of the HTML option. This selection overrides the default value specified in portalconfig.xml.",
            AttributeType.STRING,
            "");
    public static final OptionalTagAttribute HIDDEN = new OptionalTagAttribute(
            "hidden",
            "Use a input type of hidden rather than select for user authentication. The value of the hidden input is either the value of the defaultselection attribute of this tag or the default authentication value specified in portalconfig.xml.",
            AttributeType.BOOLEAN,
            "false");
    public static final OptionalTagAttribute FORCE_DISPLAY = new OptionalTagAttribute(
            "forcedisplay",
            "Force Display overrides the normal behavior for the authsource defined in portalconfig.xml -- " +
            "setting force display to true will display the tag contents regardless of setting the " +
            "AllowDefaultLoginPageAuthSource in portalconfig.xml to 3.",
            AttributeType.BOOLEAN,
            "false");
    public LoginAuthSourceTag()
    {
    }

    public HTMLElement DisplayTag()
    {
        boolean forceDisplay = GetTagAttributeAsBoolean(FORCE_DISPLAY);
        boolean defaultSelectionPresent;
    	boolean isHidden;
        String selectedAuthSource;
        // Return an empty element collection as we are outputting nothing
        if ((PTLoginHelper.GetDropdownMode() == 3) && (! forceDisplay))
        {
            // An empty collection rather than null, so the caller still receives an element that
            // produces no output.
            return new HTMLElementCollection();
        }

        isHidden = this.GetTagAttributeAsBoolean(HIDDEN);
        defaultSelectionPresent = this.HasTagAttribute(DEFAULT_SELECTION);
        selectedAuthSource = this.GetTagAttributeAsString(DEFAULT_SELECTION);

        HTMLElementCollection result = new HTMLElementCollection();
        AActivitySpace space = TaskAPIUICommon.GetEnvTypeObject(this.GetEnvironment());
        // Built in every branch past the early return, including the hidden case, where its value
        // is the fallback for the hidden field.
        HTMLSelect mySelect =
            LoginHTML.GetAuthSourceSelect(
            	space, 
                TaskAPIUICommon.GetEnvTypeObject(this.GetEnvironment()).GetApplication(),
                TaskAPIUICommon.GetEnvTypeObject(this.GetEnvironment()).GetIsAccessStyleNonStandard(),
                "");

        if(isHidden == false)
        {
            if (defaultSelectionPresent)
            {
                // We need to duplicate the Select object, then loop through the HTMLOptions
                // to mark the one corresponding to the default value as selected
                HTMLSelect myNewSelect;
                // The copy keeps the original's name and ID, so the form submits the same field.
                // Size, style and style class are carried over below.
                myNewSelect = new HTMLSelect(mySelect.GetName(), mySelect.GetID());

                mySelect.GetDisplayString(); // required to populate GetInnerHTMLElementsAsArrayList

                // Propagate select attributes
                myNewSelect.SetSize(mySelect.GetSize());
                myNewSelect.SetStyle(mySelect.GetStyle());
                myNewSelect.SetStyleClass(mySelect.GetStyleClass());
                XPArrayList myArrayList = mySelect.GetInnerHTMLElementsAsArrayList(false);

                // Each option is rebuilt from its value and inner HTML and marked selected only
                // when its value equals selectedAuthSource. For example, defaultselection "ldap"
                // over options "ldap" and "nt" selects the first and unselects the second.
                // Elements whose class is not exactly HTMLOption, subclasses included, are left
                // out of the copy. If no value matches, no option is marked selected.
                for (int i = 0; i < myArrayList.GetSize(); i++)
                {
                    Object testObject = myArrayList.GetElement(i);

                    if (testObject.getClass() == HTMLOption.class)
                    {
                        HTMLOption myHTMLOption = (HTMLOption) testObject;
                        HTMLOption myNewOption = new HTMLOption(myHTMLOption.GetValue(), myHTMLOption.GetInnerHTML());

                        if (selectedAuthSource.equals(myNewOption.GetValue()))
                        {
                            myNewOption.SetSelected(true);
                        }
                        else
                        {
                            myNewOption.SetSelected(false);
                        }

                        myNewSelect.AddInnerHTMLElement(myNewOption);
                    }
                }

                result.AddInnerHTMLElement(myNewSelect);
            }
            else
            {
                result.AddInnerHTMLElement(mySelect);
            }
        }
        else
        {
            // Hidden mode discards the select's options and submits under in_hi_authsource. The
            // empty starting value is overwritten in both branches below.
            HTMLInput htmlHidden = new HTMLInput(HTMLInputTypes.HIDDEN_TYPE, "in_hi_authsource", "");
            if(defaultSelectionPresent)
            {
                htmlHidden.SetValue(selectedAuthSource);
            }
            else
            {
                // Without defaultselection, the hidden value is whatever the generated select
                // reports as its value.
                htmlHidden.SetValue(mySelect.GetValue());
            }
            result.AddInnerHTMLElement(htmlHidden);
        }

        return result;
    }

    public boolean SupportsAccessStyle(AccessStyles _style)
    {
        return true;
    }

    public ATag Create()
    {
        return new LoginAuthSourceTag();
    }
}
