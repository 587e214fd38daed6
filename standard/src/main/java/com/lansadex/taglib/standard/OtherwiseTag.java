/*
 * Renders the default branch of a choose block, the content shown when no earlier test has granted
 * access. DisplayTag reads the "bHasAccess" state variable at portlet-request scope and converts
 * it to a boolean. It processes and returns the tag body only when that flag is false, missing or
 * unreadable. Otherwise it returns null in place of the body. The CHOOSE constant declares
 * ChooseTag as the parent the tag needs, and Create supplies fresh instances.
 */
package com.lansadex.taglib.standard;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPFormatException;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredParentTag;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class OtherwiseTag  extends ATag
{
  /**
   * Tag metadata: the name "otherwise", a description and a usage text whose markup is wrapped in
   * CDATA sections.
   */
  public static final ITagMetaData TAG = new TagMetaData("otherwise", "The choose, when and otherwise tags allow you to insert content on a page based on conditional statements of user and group membership. The choose tag denotes the start of a secured content section, and the when tags include a test condition that defines who has access to the enclosed content. The otherwise tags includes content that should be displayed as default.  The only valid options for the test condition are stringToAclGroup(...).isMember($currentuser) and isGuest($currentuser). The logic.if tag can also be used to create conditional content.", "The syntax is as follows: <![CDATA[<p>]]><![CDATA[&lt;pt:standard.choose&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:standard.when pt:test=\"stringToACLGroup('user=userid1,userid2,...;group=groupid1,groupid2,groupid3;').isMember($currentuser)\"&gt;]]><![CDATA[<br>]]>    ... content ...<![CDATA[<br>]]><![CDATA[&lt;/pt:standard.when&gt;]]> <![CDATA[<br>]]><![CDATA[&lt;pt:standard.otherwise&gt;]]> <![CDATA[<br>]]>    ... default content ...<![CDATA[<br>]]><![CDATA[&lt;/pt:standard.otherwise&gt;]]> <![CDATA[<br>]]><![CDATA[&lt;/pt:standard.choose&gt;]]> <![CDATA[<p>]]>The value for the pt:test attribute is case-sensitive. Multiple users or groups should be separated by commas, with semi-colons separating user values from group values. <![CDATA[<p>]]>Example 1: <![CDATA[<br>]]><![CDATA[&lt;pt:standard.choose&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:standard.when pt:test=\"isGuest($currentuser)\"&gt;]]><![CDATA[<br>]]>    ... guest user content ...<![CDATA[<br>]]><![CDATA[&lt;/pt:standard.when&gt;]]> <![CDATA[<br>]]><![CDATA[&lt;pt:standard.otherwise&gt;]]> <![CDATA[<br>]]>    ... logged in user content ...<![CDATA[<br>]]><![CDATA[&lt;/pt:standard.otherwise&gt;]]> <![CDATA[<br>]]><![CDATA[&lt;/pt:standard.choose&gt;]]> <![CDATA[<p>]]>The value for the pt:test attribute is case-sensitive. Since there can be multiple guest users in the portal, simply testing for user ID 2 (default guest user) does not work. <![CDATA[<p>]]>Example 2: <![CDATA[<br>]]><![CDATA[&lt;pt:standard.choose&gt;]]> <![CDATA[<br>]]><![CDATA[&lt;pt:standard.when pt:test=\"stringToACLGroup('user=1;').isMember($currentuser)\"&gt;]]> <![CDATA[<br>]]><![CDATA[&lt;title&gt;welcome administrator&lt;/title&gt;&lt;/head&gt;]]> <![CDATA[<br>]]>    ... secret administrator content ...<![CDATA[<br>]]><![CDATA[&lt;/pt:standard.when&gt;]]> <![CDATA[<br>]]><![CDATA[&lt;pt:standard.when pt:test=\"stringToACLGroup('user=200,201;group=200;').isMember($currentuser)\"&gt;]]> <![CDATA[<br>]]><![CDATA[&lt;title&gt;the 200 club&lt;/title&gt;&lt;/head&gt;]]> <![CDATA[<br>]]>    ... content only group 200 or users 200 and 201 can see ...<![CDATA[<br>]]><![CDATA[&lt;/pt:standard.when&gt;]]> <![CDATA[<br>]]><![CDATA[&lt;pt:standard.otherwise&gt;]]> <![CDATA[<br>]]><![CDATA[&lt;title>everyone else</title></head&gt;]]> <![CDATA[<br>]]>    ... content any user can see ...<![CDATA[<br>]]><![CDATA[&lt;/pt:standard.otherwise&gt;]]> <![CDATA[<br>]]><![CDATA[&lt;/pt:standard.choose&gt;]]> ");
  /**
   * Declares ChooseTag's metadata as the parent this tag must sit inside, so the access flag is
   * read within a choose block.
   */
  public static final RequiredParentTag CHOOSE = new RequiredParentTag(ChooseTag.TAG);

  /**
   * Gives the body when access has not been granted and null when it has. For example, a stored
   * "true" gives null, while a missing flag gives the rendered body.
   */
  public HTMLElement DisplayTag()
  {
    // False is the starting value, so a flag that is absent leaves the default branch open.
    boolean bHasAccess = false;
    // The flag is shared through PORTLET_REQUEST scope under the exact key "bHasAccess". Any tag
    // that sets it must use the same key and scope, or this tag will always render its body.
    Object oHasAccess = GetStateVariable("bHasAccess", Scope.PORTLET_REQUEST);
    if (null != oHasAccess)
    {
      try
      {
        // The stored value is an Object, so XPConvert turns it into a boolean whatever form it was
        // stored in.
        bHasAccess = XPConvert.ToBoolean(oHasAccess);
      }
      catch (XPFormatException xpfe)
      {
        // A value that cannot be read as a boolean counts as no access, so the default content is
        // shown rather than hidden.
        bHasAccess = false;
      }
    }

    if (!bHasAccess)
      return ProcessTagBody();

    return null;
  }

  /**
   * Accepts every access style without checking the argument.
   */
  public boolean SupportsAccessStyle(AccessStyles _style)
  {
    return true;
  }

  /**
   * Returns a new OtherwiseTag each time, so no state is kept between uses.
   */
  public ATag Create()
  {
    return new OtherwiseTag();
  }
}
