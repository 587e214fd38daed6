/*
 * Defines the choose tag, which opens a block of when and otherwise child tags and scopes a
 * portlet-request boolean, bHasAccess, to that block. DisplayTag saves the variable's current
 * value, sets it to false, renders the body, and then writes the saved value back. As a result,
 * each nested choose starts with its own false flag, and the enclosing block sees its own value
 * again afterwards. The long string constants only feed the tag metadata: a description, the
 * syntax and two examples, with their markup entity-escaped inside CDATA sections.
 */
package com.lansadex.taglib.standard;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RelatedChildTag;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class ChooseTag extends ATag {

    /**
     * Name of the portlet-request state variable shared by the body of a choose block. This class
     * only resets it to false and restores the earlier value.
     */
    public static final String HAS_ACCESS_VARIABLE = "bHasAccess";

    public static final String CHOOSE_DESCRIPTION = "The choose, when and otherwise tags allow you to insert content on a page based on "
            + "conditional statements of user and group membership. The choose tag denotes the start of a secured content "
            + "section, and the when tags include a test condition that defines who has access to the enclosed content. "
            + "The otherwise tags includes content that should be displayed as default.  The only valid options for the test "
            + "condition are stringToAclGroup(...).isMember($currentuser) and isGuest($currentuser). The logic.if tag can also be used to create conditional content.";

    public static final String CHOOSE_EXAMPLE_SYNTAX = "The syntax is as follows: "
            + "<![CDATA[<p>]]><![CDATA[&lt;pt:standard.choose&gt;]]><![CDATA[<br>]]>"
            + "<![CDATA[&lt;pt:standard.when pt:test=\"stringToACLGroup('user=userid1,userid2,...;group=groupid1,groupid2,groupid3;').isMember($currentuser)\"&gt;]]><![CDATA[<br>]]>"
            + "    ... content ...<![CDATA[<br>]]>"
            + "<![CDATA[&lt;/pt:standard.when&gt;]]> <![CDATA[<br>]]>"
            + "<![CDATA[&lt;pt:standard.otherwise&gt;]]> <![CDATA[<br>]]>"
            + "    ... default content ...<![CDATA[<br>]]>"
            + "<![CDATA[&lt;/pt:standard.otherwise&gt;]]> <![CDATA[<br>]]>"
            + "<![CDATA[&lt;/pt:standard.choose&gt;]]> <![CDATA[<p>]]>"
            + "The value for the pt:test attribute is case-sensitive. Multiple users or groups should be separated by "
            + "commas, with semi-colons separating user values from group values. <![CDATA[<p>]]>";

    public static final String CHOOSE_EXAMPLE_1 = "Example 1: "
            + "<![CDATA[<br>]]><![CDATA[&lt;pt:standard.choose&gt;]]><![CDATA[<br>]]>"
            + "<![CDATA[&lt;pt:standard.when pt:test=\"isGuest($currentuser)\"&gt;]]><![CDATA[<br>]]>"
            + "    ... guest user content ...<![CDATA[<br>]]>"
            + "<![CDATA[&lt;/pt:standard.when&gt;]]> <![CDATA[<br>]]>"
            + "<![CDATA[&lt;pt:standard.otherwise&gt;]]> <![CDATA[<br>]]>"
            + "    ... logged in user content ...<![CDATA[<br>]]>"
            + "<![CDATA[&lt;/pt:standard.otherwise&gt;]]> <![CDATA[<br>]]>"
            + "<![CDATA[&lt;/pt:standard.choose&gt;]]> <![CDATA[<p>]]>"
            + "The value for the pt:test attribute is case-sensitive. Since there can be multiple guest users in the portal, "
            + "simply testing for user ID 2 (default guest user) does not work. <![CDATA[<p>]]>";

    public static final String CHOOSE_EXAMPLE_2 = "Example 2: <![CDATA[<br>]]>"
            + "<![CDATA[&lt;pt:standard.choose&gt;]]> <![CDATA[<br>]]>"
            + "<![CDATA[&lt;pt:standard.when pt:test=\"stringToACLGroup('user=1;').isMember($currentuser)\"&gt;]]> <![CDATA[<br>]]>"
            + "<![CDATA[&lt;title&gt;welcome administrator&lt;/title&gt;&lt;/head&gt;]]> <![CDATA[<br>]]>"
            + "    ... secret administrator content ...<![CDATA[<br>]]>"
            + "<![CDATA[&lt;/pt:standard.when&gt;]]> <![CDATA[<br>]]>"
            + "<![CDATA[&lt;pt:standard.when pt:test=\"stringToACLGroup('user=200,201;group=200;').isMember($currentuser)\"&gt;]]> <![CDATA[<br>]]>"
            + "<![CDATA[&lt;title&gt;the 200 club&lt;/title&gt;&lt;/head&gt;]]> <![CDATA[<br>]]>"
            + "    ... content only group 200 or users 200 and 201 can see ...<![CDATA[<br>]]>"
            + "<![CDATA[&lt;/pt:standard.when&gt;]]> <![CDATA[<br>]]>"
            + "<![CDATA[&lt;pt:standard.otherwise&gt;]]> <![CDATA[<br>]]>"
            + "<![CDATA[&lt;title>everyone else</title></head&gt;]]> <![CDATA[<br>]]>"
            + "    ... content any user can see ...<![CDATA[<br>]]>"
            + "<![CDATA[&lt;/pt:standard.otherwise&gt;]]> <![CDATA[<br>]]>"
            + "<![CDATA[&lt;/pt:standard.choose&gt;]]> ";

    /**
     * The usage text is the syntax section followed by example 1 and then example 2, joined in
     * that order.
     */
    public static final ITagMetaData TAG = 
        new TagMetaData("choose", CHOOSE_DESCRIPTION,
                CHOOSE_EXAMPLE_SYNTAX + CHOOSE_EXAMPLE_1 + CHOOSE_EXAMPLE_2);

    /**
     * WHEN and OTHERWISE register the when and otherwise tags as related child tags of choose.
     */
    public static final RelatedChildTag WHEN = new RelatedChildTag(
            WhenTag.TAG);

    public static final RelatedChildTag OTHERWISE = new RelatedChildTag(
            OtherwiseTag.TAG);

    /**
     * Worked case: an outer block sets the flag to false and its body sets it to true; a nested
     * choose then saves true, resets the flag to false, renders, and restores true. With no
     * earlier value, oPrevValue is null and null is written back. If ProcessTagBody throws, the
     * restore step never runs.
     */
    public HTMLElement DisplayTag() {
        
        //Push the current state value on the stack
        Object oPrevValue = this.GetStateVariable(ChooseTag.HAS_ACCESS_VARIABLE, Scope.PORTLET_REQUEST);
        
        //Reset the access flag for this choose block
        this.SetStateVariable(ChooseTag.HAS_ACCESS_VARIABLE, new Boolean(false), Scope.PORTLET_REQUEST);
        
        //Process the body
        HTMLElement result = this.ProcessTagBody();
        
        //Pop the original value on the stack
        this.SetStateVariable(ChooseTag.HAS_ACCESS_VARIABLE, oPrevValue, Scope.PORTLET_REQUEST);
        
        //Return the result
        return result;

    }

    /**
     * Accepts every access style, including Section 508, which AutoJSTransformTag rejects.
     */
    public boolean SupportsAccessStyle(AccessStyles _style) 
    {
        return true;
    }

    /**
     * Returns a new, separate ChooseTag each call.
     */
    public ATag Create() {
        return new ChooseTag();
    }
}
