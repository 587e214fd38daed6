/*
 * Reads the option attribute, matches it against one of three fixed option names, and asks
 * PTLoginHelper whether the matching portal setting is on. When it is, the processed tag body is
 * added to the result collection. Each option is tested only in its own branch, so one call checks
 * at most one setting. An option that matches no name adds an HTML comment in place of the body.
 */
package com.lansadex.taglib.ptui;

import com.lansadex.portaluiinfrastructure.login.PTLoginHelper;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLComment;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;

/**
 * Renders its body only when the chosen login option is enabled in the portal settings; otherwise
 * it renders nothing.
 */
public class LoginOptionsEnabledTag extends ATag
{
    public LoginOptionsEnabledTag()
    {
    }

    public HTMLElement DisplayTag()
    {
        // A single collection is filled by whichever branch runs and is then returned.
        HTMLElementCollection result = new HTMLElementCollection();
        // Option values are compared case-sensitively, so "RememberMyPassword" counts as an
        // invalid value.
        String loginOption = GetTagAttributeAsString(OPTION);
        // Each branch checks for null before calling equals, so a missing option reaches the final
        // else rather than throwing.
        if(null != loginOption && loginOption.equals(REMEMBER_MY_PASSWORD))
        {
            // A valid option whose setting is off adds nothing, not even the error comment.
            if(PTLoginHelper.ShowRememberMyPassword())
                result.AddInnerHTMLElement(ProcessTagBody());
            
        } else
        if(null != loginOption && loginOption.equals(CREATE_ACCOUNT))
        {
            // The environment must be an AActivitySpace for these casts to succeed; its
            // application is passed along with it to decide whether users may create accounts.
            if(PTLoginHelper.GetAllowUserCreation((AActivitySpace)GetEnvironment(), ((AActivitySpace)GetEnvironment()).GetApplication()))
                result.AddInnerHTMLElement(ProcessTagBody());
        } else
        if(null != loginOption && loginOption.equals(AUTHSOURCE))
        {
            if(PTLoginHelper.ShowAuthDropdown())
                result.AddInnerHTMLElement(ProcessTagBody());
        } else
        {
            // An unknown or missing option yields an HTML comment instead of the body, so the page
            // still renders. A missing option produces a comment starting with "null".
            HTMLComment errorComment = new HTMLComment(loginOption + ERR_MSG);
            // For example, option "foo" yields a comment reading "foo is an invalid value for the
            // loginoptionsenabled tag option attribute."
            result.AddInnerHTMLElement(errorComment);
        }
        // Always returns a collection, never null. The collection is empty when the option is
        // disabled.
        return result;
    }

    /**
     * Every access style is accepted.
     */
    public boolean SupportsAccessStyle(AccessStyles _style)
    {
        return true;
    }

    public ATag Create()
    {
        // Each call returns a new, separate tag instance.
        return new LoginOptionsEnabledTag();
    }

    /**
     * TAG and OPTION are assigned in the static block below.
     */
    public static final ITagMetaData TAG;
    public static final RequiredTagAttribute OPTION;
    /**
     * These lowercase strings are the only values that select a branch.
     */
    private static final String REMEMBER_MY_PASSWORD = "remembermypassword";
    private static final String CREATE_ACCOUNT = "createaccount";
    private static final String AUTHSOURCE = "authsource";
    private static final String ERR_MSG = " is an invalid value for the loginoptionsenabled tag option attribute.";

    static 
    {
        TAG = new TagMetaData("loginoptionsenabled", "Conditionally processes inner content based on the option parameter and Portal settings. For example, if the option attribute is set to remembermypassword and the Portal setting for remembermypassword is true, then the HTML inside the tag will be displayed.<![CDATA[<p/>]]>The remembermypassword setting is configured by the AllowAutoConnect parameter in portalconfig.xml (setting AllowAutoConnect to true sets remembermypassword to true.) The createaccount setting is set with the Allow creation of Self Registered Users in the Portal Administration's Portal Settings.<![CDATA[<p/>]]>The authsource setting is set with AllowDefaultLoginPageAuthSournce in portalconfig.xml.");
        // Declared as a required STRING attribute; its description lists the same three values the
        // branches test.
        OPTION = new RequiredTagAttribute("option", "A login option to check. This attribute must be set to one of the following: authsource (processes tag body if the authsource setting is set to true)," + "remembermypassword (processes tag body if the remembermypassword setting is set to true), " + "createaccount (processes tag body if the createaccount setting is set to true)", AttributeType.STRING);
    }
}
