package com.lansadex.taglib.ptui;

import com.lansadex.portaluiinfrastructure.login.PTLoginHelper;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.ASURL;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLAnchor;
import com.lansadex.xpshared.htmlelements.HTMLElement;

// This tag shows a create account link that will show the "create account"
// control on clicking the link.  If user creation is not allowed, the tag
// will NOT show this.

public class CreateAccountTag extends APTLinkTag {
  private static final String TAG_NAME = "createaccount";

  public static final ITagMetaData TAG =
    new TagMetaData(
      TAG_NAME,
      "This tag displays a Create Account link. " +
        APTLinkTag.GetLinkBehaviorDescription(TAG_NAME));

  /**
   * The span ID in this description must match the one passed in DisplayTag.
   */
  public static final OptionalTagAttribute USE_SPAN =
    new OptionalTagAttribute(
      USE_SPAN_NAME,
      COMMON_PRE_USE_SPAN_DESC + "of pt-login-create-account " + COMMON_POST_USE_SPAN_DESC,
      USE_SPAN_TYPE,
      USE_SPAN_DEFAULT);

  /**
   * asOwner is reassigned on every DisplayTag call and is only meaningful during rendering.
   */
  private AActivitySpace asOwner;

  public HTMLElement DisplayTag() {
    // The environment must be an AActivitySpace. Otherwise this cast throws ClassCastException.
    asOwner = (AActivitySpace)GetEnvironment();
    // myCreateLink stays null when user creation is not allowed.
    HTMLElement myCreateLink = null;

    // If user creation is not disabled, get the create account link
    if ( PTLoginHelper.GetAllowUserCreation(asOwner, asOwner.GetApplication()) ) {
      // Create a link to the Create Account as control
      ASURL myHRef = new ASURL( TaskAPIUICommon.GetEnvTypeObject(GetEnvironment()) );
      myHRef.SetLinkGetSpaceIfCached(
        "CreateAccountAS",
        TaskAPIUICommon.GetEnvTypeObject(GetEnvironment()));
      // This tag does not use AddContentToLink, so any tag body is ignored and the link text is
      // always the message string.
      myHRef.SetControl("CreateAccountControl");
      // Tell user UI about it
      myHRef.AddInnerHTMLString( GetEnvironment().GetString(637, "ptmsgs_portalbrowsingmsgs") );

      ((HTMLAnchor)myHRef.GetURLAsHTMLElement()).SetTitle( GetEnvironment().GetString(1459, "ptmsgs_portalbrowsingmsgs") );
      // The title set above carries over only if GetURLAsHTMLElement returns the same element on
      // each call.
      myCreateLink = myHRef.GetURLAsHTMLElement();
    }

    // When user creation is disallowed, null is passed on. With usespan false, the tag then
    // renders null.
    return AddSpanToFinalOutput(myCreateLink, "pt-login-create-account");
  }

  // APTUITag Implementation

  @Override
  public OptionalTagAttribute GetUseSpanAttribute() {
    return USE_SPAN;
  }

  public boolean SupportsAccessStyle(AccessStyles _style) {
    return true;
  }


  public ATag Create() {
    return new CreateAccountTag();
  }
}
