/*
 * Base for a bodiless tag that copies its mode, title and subtitle attributes onto the Gateway
 * model of the current activity space and renders nothing itself. DisplayTag does this work only
 * when that model exists, then logs the stored values at debug level and returns null.
 */
package com.lansadex.taglib.standard.basetags;

import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portalpages.browsing.gateway.GatewayModel;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.TagType;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public abstract class ADisplayModeTag extends ATag{
	
	/**
	 * Debug log target for the values stored on the Gateway model.
	 */
	private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_UI_Infrastructure"),
    "com.lansadex.taglib.standard.basetags.ADisplayModeTag");
	
	public final static String DISPLAY_MODE_TAG_DESCRIPTION = "This tag is used in a gateway page (as opposed to a MyPage or Community page) " +
			"to set whether or not the page should be displayed in Hosted Mode.  If the " +
			"page is displayed in Hosted Mode, it will be surrounded by the Portal banner " +
			"(header and footer).  It can also be used to set the page title and subtitle, " +
			"as well as the values returned by the pagename and realmname tags on a gateway page.";
	
	public final static OptionalTagAttribute MODE = new OptionalTagAttribute("mode",
			"This controls whether or not the page should be displayed in Hosted Mode.  " +
			"If the page is displayed in Hosted Mode, it will be surrounded by the Portal " +
			"banner (header and footer). To turn Hosted Mode on, this attribute should " +
			"be \"Hosted\". The default value for this attribute, \"\", will display the " +
			"page in Plain Mode.",AttributeType.STRING,"");
	
	public final static OptionalTagAttribute TITLE = new OptionalTagAttribute("title",
			"This sets the title used for the Hosted Mode page, as well as the value " +
			"returned by the realmname tag on a gateway page.",AttributeType.STRING,"");
	
	public final static OptionalTagAttribute SUBTITLE = new OptionalTagAttribute("subtitle",
			"This sets the subtitle used for the Hosted Mode page, as well as the value " +
			"returned by the pagename tag on a gateway page.",AttributeType.STRING,"");
	
	public ADisplayModeTag(){}

	public HTMLElement DisplayTag(){
		AActivitySpace asOwner = (AActivitySpace)GetEnvironment(); //the environment must be an activity space, otherwise the cast fails
		// On pages without a Gateway model all three attributes are ignored and nothing is logged.
		if (asOwner.GetModelExists("Gateway")){
			GatewayModel gatewayModel = (GatewayModel)asOwner.GetModel("Gateway");
			String strHostedMode = GetTagAttributeAsString(MODE);
			// Hosted mode is on only when the trimmed value equals Hosted, ignoring case. So "
			// hosted " gives true, while the default "" gives false.
			boolean bHostedModePTTagPresent = (!"".equals(strHostedMode) && XPStringUtility.EqualsIgnoreCase(strHostedMode.trim(),"Hosted"));
			// The flag is written on every call that reaches here, so a display mode tag processed
			// later without mode sets it back to false.
			gatewayModel.SetIsHostedModePTTagPresent(bHostedModePTTagPresent);
			
			String strTitle = GetTagAttributeAsString(TITLE);
			// An empty title, which is the attribute default, leaves any title already on the
			// model unchanged; the subtitle below follows the same rule.
			if (!"".equals(strTitle))
				gatewayModel.SetTitle(strTitle);
			
			String strSubtitle = GetTagAttributeAsString(SUBTITLE);
			if (!"".equals(strSubtitle))
				gatewayModel.SetSubtitle(strSubtitle);
			
			log.Debug("DisplayModeTag: Stored DISPLAYMODEKEY=["+strHostedMode+"]\r\n"
					+"TITLEKEY=["+strTitle+"]\r\n"
					+"SUBTITLEKEY=["+strSubtitle+"]\r\n"
					+" on Gateway Model.");
		}
		// The null return means the tag adds no markup of its own; its only effect is the model
		// update above.
		return null;
	}
	
	public TagType GetTagType(){
		return TagType.NO_BODY;
	}
	
	public boolean SupportsAccessStyle(AccessStyles _style){
		return true;
	}

}
