package com.lansadex.taglib.standard.basetags;

import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portalpages.browsing.gateway.GatewayModel;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.TagType;
import com.lansadex.taskapi.portalui.TaskAPIUICommunity;
import com.lansadex.taskapi.portalui.TaskAPIUIMyPages;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;

/**
 * <p>The pagename tag creates the name of the current portal area.  This portal area can either be a My page
 * or a community page.  The tag is useful for adding descriptive functionality when a user a moving between
 * multiple portal areas.  This tag outputs the name of the current portal page or nothing if 
 * the current page is not a My page or Community page. The localized name is used if one is available.
 * On gateway pages the gateway subtitle is used.</p>
 * <p>This tag is only an abstract definition of a pagename tag and should
 * not be directly implemented.  A properly annotated, concrete subclass of
 * {@link ATag} should be the entry point.</p> 
 */
public abstract class APageNameTag extends ATag 
{
	private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_UI_Infrastructure"), "com.lansadex.taglib.standard.basetags.APageNameTag");
    //  DESCRIPTION / EXAMPLE DESCRIPTION
    public static final String PAGE_NAME_TAG_DESCRIPTION = "This tag outputs the name of the current portal page (My Page or Community) or nothing if the current page is not a My Page or Community. The localized name is used if one is available. This value can also be controlled through the displaymode tag when on a gateway page." ;


    /**
     * This tag returns the current page's name for display in the HTML page.
     * 
     * @return a reference to the result HTML Element.
     */
    public HTMLElement DisplayTag()
    {
        HTMLElement result = new HTMLElementCollection();
        String strPageName = null;
        AActivitySpace asOwner = (AActivitySpace)GetEnvironment();
    	try
    	{
    		if (TaskAPIUIMyPages.IsCurrentPageMyPage(asOwner))
    		{
    			strPageName = TaskAPIUIMyPages.GetCurrentMyPageName(asOwner);
    		}
    		else if (TaskAPIUICommunity.IsCurrentPageCommunityPage(asOwner))
    		{
    			strPageName = TaskAPIUICommunity.GetCurrentCommunityPageName(asOwner);
    		}
    		else if (asOwner.GetModelExists("Gateway"))
    		{
    			GatewayModel gatewayModel = (GatewayModel)asOwner.GetModel("Gateway");
    			strPageName = gatewayModel.GetSubtitle();
    		}
            else if (asOwner.GetModelExists("PreviewGadget"))
            {
                strPageName = GetEnvironment().GetString(618, "ptmsgs_portalbrowsingmsgs");	
            }
   	
    	}
    	catch (XPException e)
    	{
    		log.Debug(e, "Failed retrieving page name, not on a MyPage or Community page.");
    	}
		if (null != strPageName)
		{
			result.AddInnerHTMLEncodedString(strPageName);
		}
        
        return result;
    }
    

    public TagType GetTagType()
    {
        return TagType.NO_BODY;
    }


	/**
	 * Indicates that this tag supports any access style.
	 */
    public boolean SupportsAccessStyle( AccessStyles _style )
    {
        return true;
    }
}
