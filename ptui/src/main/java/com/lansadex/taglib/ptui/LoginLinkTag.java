/*
 * Renders a login or logoff link, chosen by whether the current session belongs to a guest user,
 * pointing at the URL the task API returns for the current environment. DisplayTag fetches that
 * URL and picks the span ID. For guests only, it also appends a redirect parameter built from the
 * redirect and usebaseurl attributes. The anchor takes the link's title data as content and is
 * passed to the base-class span helper. GetUseSpanAttribute hands that helper the usespan
 * attribute declared here.
 */
package com.lansadex.taglib.ptui;

import com.lansadex.openfoundation.web.XPHttpUtility;
import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUIUser;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.login.LoginHelper;
import com.lansadex.xpshared.htmlelements.HTMLAnchor;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;

/**
 * This class implements the unified login/ logoff link tag.
 * 
 * 
 */
public class LoginLinkTag extends APTLinkTag {
  private static final String TAG_NAME = "login";

  /**
   * The description names both labels and ends with the shared link-behavior text for the login
   * tag name.
   */
  public static final ITagMetaData TAG = new TagMetaData(TAG_NAME, "This tag displays a " + "Login"
    + " <![CDATA[/]]> " + "Logout" + " link to the Lansadex login page "
    + "depending on the current state of the user.  "
    + "I.E. A logged in user will see the " + "Logout"
    + " link, while a user who has not yet logged in will see the " + "Login" + " link.  "
    + APTLinkTag.GetLinkBehaviorDescription(TAG_NAME));

  public static final OptionalTagAttribute REDIRECT =
    new OptionalTagAttribute(
      "redirect",
      "This attribute specifies an URL to be redirected to after login, instead of the standard MyHome page.",
      AttributeType.STRING, "");

  /**
   * Defaults to true, so a redirect value is normally prefixed with the current normalized base
   * URL.
   */
  public static final OptionalTagAttribute USE_BASE_URL_FOR_REDIRECT =
    new OptionalTagAttribute(
      "usebaseurl",
      "This attribute specifies whether or not the portal base URL (up "
        + "to \"server.pt?\") should be prepended to the redirect URL, if one is present.",
      AttributeType.BOOLEAN, "true");

  /**
   * This attribute controls whether or not this tag wraps the output in a span with an id of either pt-login-link or pt-logoff-link
   * for use in DHTML manipulation, or just displays the text. Default value is true.
   */
  public static final OptionalTagAttribute USE_SPAN = new OptionalTagAttribute("usespan",
    "This attribute controls whether or not this tag wraps the output " + "in a span with an ID of either pt-login-link or pt-logoff-link"
      + "for use in DHTML manipulation, or just displays the text.",
    APTLinkTag.USE_SPAN_TYPE, "true");
  /**
   * Guest users get the login span ID, signed-in users the logoff span ID.
   */
  private static final String ID_ATTR_LOGIN = "pt-login-link";
  private static final String ID_ATTR_LOGOFF = "pt-logoff-link";

  public HTMLElement DisplayTag() {
    String redirectURL;
    // The environment is cast to AActivitySpace; any other environment type fails here with a
    // ClassCastException.
    IPTURL link = TaskAPIUIUser.GetURLForLoginLogoff((AActivitySpace)GetEnvironment());
    // With no URL available, the tag renders an empty element instead of an anchor.
    if (link == null) {
      return new HTMLGenericElement("");
    }

    String strURL = link.GetFullURL();

    String strStyleID;
    if (LoginHelper.INSTANCE.GetIsGuestUser(GetEnvironment().GetUserSession())) {
      strStyleID = ID_ATTR_LOGIN;
      redirectURL = GetTagAttributeAsString(REDIRECT);
      // An empty redirect, which is the declared default, leaves the URL unchanged.
      if (!"".equals(redirectURL)) {
        if (GetTagAttributeAsBoolean(USE_BASE_URL_FOR_REDIRECT)) {
          // Example: with base URL B and redirect value page, the redirect becomes Bpage before
          // encoding; with usebaseurl false it stays page.
          redirectURL = TaskAPIUICommon.GetEnvTypeObject(GetEnvironment()).GetCurrentNormalizedBaseURL() + redirectURL;
        }
        // The redirect is URL-encoded with UTF-8 and then appended after &redirect=.
        strURL = strURL + "&redirect=" + XPHttpUtility.UrlEncode(redirectURL, "UTF-8");
      }
    } else {
      // Signed-in users get the logoff link, and the redirect attributes are not read at all.
      strStyleID = ID_ATTR_LOGOFF;
    }

    // Add Link to Element
    HTMLElement anchor = new HTMLAnchor(strURL);
    // The link text comes from the URL object's title data, not from any attribute of this tag.
    AddContentToLink(anchor, link.GetData("title"));
    return AddSpanToFinalOutput(anchor, strStyleID);
  }

  /**
   * This method returns the usespan attribute.
   * 
   * @return use span {@link com.lansadex.taglib.ptui.LoginLinkTag#USE_SPAN}
   */
  @Override
  public OptionalTagAttribute GetUseSpanAttribute() {
    // Returns the usespan attribute declared in this class, whose default is true, so the base
    // class reads this version.
    return USE_SPAN;
  }

  /**
   * Tag Supports all the access styles.
   * 
   * @param _style
   *          AccessStyle
   * @return True If Supports.
   */
  public boolean SupportsAccessStyle(AccessStyles _style) {
    return true;
  }

  /**
   * Create method .
   * 
   * @return ATag a new LoginLinkTag
   */
  public ATag Create() {
    return new LoginLinkTag();
  }
}
