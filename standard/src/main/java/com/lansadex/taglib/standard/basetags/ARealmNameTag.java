package com.lansadex.taglib.standard.basetags;

import com.lansadex.portalpages.browsing.gateway.GatewayModel;
import com.lansadex.portalpages.common.uiparts.NavigationModel;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.TagType;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUICommunity;
import com.lansadex.taskapi.portalui.TaskAPIUIMyPages;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;

/**
 * <p>The realmname tag displays the current portal realm.  The realm can either be the
 * name of a Community or it can be a pre-defined portal page type such as "My Pages".</p>
 * <p>This tag is only an abstract definition of a realmname tag and should
 * not be directly implemented.  A properly annotated, concrete subclass of
 * {@link ATag} should be the entry point.</p> 
 */
public abstract class ARealmNameTag extends ATag 
{
    //  DESCRIPTION / EXAMPLE DESCRIPTION
    public static final String REALM_NAME_TAG_DESCRIPTION = "The tag outputs either the name of the current Community" +
                                                            "or portal page type (\"My Pages,\" \"Documents,\" \"Administration,\" or " +
                                                            "\"Gateway\"). This value can also be controlled through the displaymode tag when on a gateway page." ;


    /**
     * This tag returns the current realm's name for display in the HTML page.
     * 
     * @return HTMLElement The realm name to be output in the generated HTML document
     */
    public HTMLElement DisplayTag()
    {
        HTMLElement result = new HTMLElementCollection();
        String strRealmName = null;
        AActivitySpace asOwner = (AActivitySpace)GetEnvironment();
        
        if (TaskAPIUIMyPages.IsCurrentPageMyPage(asOwner))
        {
        	strRealmName = GetEnvironment().GetString(672, "ptmsgs_portalbrowsingmsgs");
        }
        else if (TaskAPIUICommunity.IsCurrentPageCommunityPage(asOwner))
        {
        	strRealmName = TaskAPIUICommunity.GetCurrentCommunityName(asOwner);
        }
        else if (asOwner.GetModelExists("PreviewGadget"))
        {
            strRealmName = GetEnvironment().GetString(617, "ptmsgs_portalbrowsingmsgs");	
        }
        else if (asOwner.GetModelExists("Gateway"))
		{
			GatewayModel gatewayModel = (GatewayModel)asOwner.GetModel("Gateway");
			strRealmName = gatewayModel.GetTitle();
		}
        else if (TaskAPIUICommon.GetNavigationModelExists(asOwner))
        {
       	 	NavigationModel navModel = TaskAPIUICommon.GetNavigationModel(asOwner);
       	 	strRealmName = navModel.GetTitleForBanner();
        }
 
        if (null != strRealmName)
        {
        	result.AddInnerHTMLEncodedString(strRealmName);
        }
        
        return result;
    }
    

    public TagType GetTagType()
    {
        return TagType.NO_BODY;
    }

    
	/**
	 * Indicates whether or not a tag supports the provided access style.
	 */
    public boolean SupportsAccessStyle( AccessStyles _style )
    {
        return true;
    }
}
