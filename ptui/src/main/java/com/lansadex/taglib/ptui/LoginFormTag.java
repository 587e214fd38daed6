/*
 * Builds the HTML login form for the loginform tag and the shared login script that goes with it.
 * DisplayTag creates the form and, when the sub-session holds a non-empty PT_redirect value, first
 * adds a hidden redirect field. MakeLoginForm then sets the action, method and name and appends
 * four more hidden fields. Finally the tag's rendered body is appended, so child tags end up after
 * every hidden field. DisplaySharedJavascript asks LoginHTML for a script tied to the form name
 * LoginPortletForm, the same name DisplayTag gives the form.
 */
package com.lansadex.taglib.ptui;

import com.lansadex.portalpages.common.login.LoginHTML;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RelatedChildTag;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUIPortalConfig;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.web.ISessionManager;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLForm;
import com.lansadex.xpshared.htmlelements.HTMLInput;
import com.lansadex.xpshared.htmlelements.HTMLInputTypes;
import com.lansadex.xpshared.htmlelements.HTMLScript;
import com.lansadex.xpshared.htmlelements.HTMLScriptCollection;

public class LoginFormTag extends ATag
{

    public LoginFormTag()
    {
    }

    public HTMLElement DisplayTag()
    {
        // Fixed ID, so every login form rendered by this tag carries the same ID.
        String formID = "loginFormID";
        HTMLForm loginForm = new HTMLForm(formID);
        loginForm.bForceFormattingOn = true;
        boolean showAuthSource = false;
        boolean allowAuthSourceDropdownDisplay = false;
        String formName = "LoginPortletForm";
        String loginASName = "Login";
        String spaceID = "";
        String controlName = "Login";
        String uniquifier = "";

        // Without a sub-session no redirect field is added; the rest of the form is built the same
        // way.
        ISessionManager subSession = GetState().GetSubSession();
        if(subSession != null)
        {
            String redirectAfterLoginURL = (String)subSession.GetAttribute("PT_redirect");
            // Both null and empty values are skipped, so the hidden input only ever carries a
            // non-empty URL.
            if(redirectAfterLoginURL != null && redirectAfterLoginURL.length() > 0)
            {
                HTMLInput hiddenInput = new HTMLInput(HTMLInputTypes.HIDDEN_TYPE, "in_hi_redirect", "in_hi_redirect", "This is an input");
                hiddenInput.SetValue(redirectAfterLoginURL);
                loginForm.AddInnerHTMLElement(hiddenInput);
            }
        }

        // MakeLoginForm appends its hidden fields after the redirect field, so in_hi_redirect
        // comes first in the output.
        MakeLoginForm(loginForm, formName, loginASName, spaceID, controlName, uniquifier, showAuthSource, allowAuthSourceDropdownDisplay);

        // The body goes in last, so child tags such as the username and password inputs render
        // inside the form after the hidden fields.
        loginForm.AddInnerHTMLElement(ProcessTagBody());
        return loginForm;
    }

    public HTMLScriptCollection DisplaySharedJavascript()
    {
        // This form name must stay equal to the one DisplayTag sets, also held in
        // LOGIN_PORTLET_FORM, so that script and form refer to the same form.
        HTMLScript loginScript = LoginHTML.GetLoginJScript(false, "LoginPortletForm", "");
        HTMLScriptCollection scripts = new HTMLScriptCollection();
        scripts.AddInnerHTMLElement(loginScript);
        return scripts;
    }

    public boolean SupportsAccessStyle(AccessStyles _style)
    {
        return true;
    }

    public ATag Create()
    {
        return new LoginFormTag();
    }

    /**
     * Fills in the given form in place and returns that same object. The hidden fields
     * in_hi_space, in_hi_spaceID, in_hi_control and in_hi_dologin are appended in that order, and
     * in_hi_dologin is set to the string false.
     */
    private HTMLElement MakeLoginForm(HTMLForm loginForm, String sFormName, String sLoginASName, String sSpaceID, String sControlName, String sUniquifier, boolean bShowAuthSource, 
            boolean bAllowAuthSourceDropdownDisplay)
    {
        // The action URL is derived from the current normalized base URL and the login name, which
        // DisplayTag passes as Login.
        loginForm.SetAction(TaskAPIUIPortalConfig.GetApplicationBaseURLToAS(GetEnvironment().GetCurrentNormalizedBaseURL(), sLoginASName, false));
        loginForm.SetMethod("post");
        loginForm.SetName(sFormName);
        HTMLInput hiddenInput = new HTMLInput(HTMLInputTypes.HIDDEN_TYPE, "in_hi_space", "in_hi_space", "This is an input");
        // When called from DisplayTag, in_hi_space and in_hi_control both carry Login, and
        // in_hi_spaceID is empty.
        hiddenInput.SetValue(sLoginASName);
        loginForm.AddInnerHTMLElement(hiddenInput);
        hiddenInput = new HTMLInput(HTMLInputTypes.HIDDEN_TYPE, "in_hi_spaceID", "in_hi_spaceID", "This is an input");
        hiddenInput.SetValue(sSpaceID);
        loginForm.AddInnerHTMLElement(hiddenInput);
        hiddenInput = new HTMLInput(HTMLInputTypes.HIDDEN_TYPE, "in_hi_control", "in_hi_control", "This is an input");
        hiddenInput.SetValue(sControlName);
        loginForm.AddInnerHTMLElement(hiddenInput);
        hiddenInput = new HTMLInput(HTMLInputTypes.HIDDEN_TYPE, "in_hi_dologin", "in_hi_dologin", "This is an input");
        hiddenInput.SetValue("false");
        loginForm.AddInnerHTMLElement(hiddenInput);
        return loginForm;
    }

    /**
     * The username, password and remember-me tags name this metadata as their required parent.
     */
    public static final ITagMetaData TAG = new TagMetaData("loginform", "This tag outputs the basic login form, but does not display any buttons or links in the form.");
    public static final RelatedChildTag CREATE_ACCOUNT;
    public static final String LOGIN_PORTLET_FORM = "LoginPortletForm";

    /**
     * Runs at class load, after the static fields above, and registers the create-account tag as a
     * related child.
     */
    static 
    {
        CREATE_ACCOUNT = new RelatedChildTag(CreateAccountTag.TAG);
    }
}
