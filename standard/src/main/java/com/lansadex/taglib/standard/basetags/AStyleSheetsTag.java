package com.lansadex.taglib.standard.basetags;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.portalpages.browsing.gateway.GatewayModel;
import com.lansadex.portaluiinfrastructure.statichelpers.AppDataObject;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.TagType;
import com.lansadex.server.IPTSession;
import com.lansadex.taskapi.portalui.TaskAPIUICommunity;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.statichelpers.ConfigHelper;
import com.lansadex.xpshared.htmlconstructs.PTStyleSheetLink;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;

/**
 * <p>The stylesheets tag is used to display current portal stylesheet links for display in the 
 * HEAD of any non-hosted gatewayed html page or layout page.  It will always return the
 * legacy stylesheet link regardless if adaptive layout mode is enabled or not.</p>
 * <p>Note:  Hosted pages and portlets cannot contain &lt;HEAD&gt; or 
 * &lt;BODY&gt; tags.  The page must be gatewayed to be transformed.</p>
 * <p>This tag is only an abstract definition of a stylesheets tag and should
 * not be directly implemented.  A properly annotated, concrete subclass of
 * {@link ATag} should be the entry point.</p> 
 */
public abstract class AStyleSheetsTag extends ATag 
{
    //  DESCRIPTION / EXAMPLE DESCRIPTION
    public static final String STYLE_SHEETS_TAG_DESCRIPTION = "This tag displays the current portal stylesheet links " +
															    "for display in the HEAD of any non-hosted gatewayed " +
															    "HTML page or layout page." +
															    "It will always return the legacy stylesheet link regardless if adaptive layout mode is enabled or not." +
															    "<![CDATA[<p>]]>Note: Hosted pages and portlets cannot contain <![CDATA[&lt;HEAD&gt;" +
															    " or &lt;BODY&gt;]]> tags. The page must be gatewayed to be transformed." ;


    /**
     * This tag returns the stylesheet link for the current community for display in the HTML page.
     */
	public HTMLElement DisplayTag()
	{
		HTMLElement result = new HTMLElementCollection();
		AActivitySpace asOwner = (AActivitySpace)GetEnvironment();
		int nCommunityID = 0;
        if (asOwner.GetModelExists("Gateway"))
        {
        	GatewayModel model = (GatewayModel)asOwner.GetModel("Gateway");
        	nCommunityID = model.GetCommunityID();
        }
        else
        {
			try
			{
				nCommunityID = TaskAPIUICommunity.GetCurrentCommunityID(asOwner);
			}
			catch (XPIllegalArgumentException xpiae)
			{
				// Ignore exception if we could not retrieve a communityID
				nCommunityID = 0;
			}       
        }
		//Query AppDataObject for stylesheet
        PTStyleSheetLink ptStyleSheetLink = AppDataObject.GetStyleSheet(nCommunityID,((IPTSession)GetEnvironment().GetUserSession()), asOwner);
        result.AddInnerHTMLElement(ptStyleSheetLink.GetLinkAsHTMLElement(ConfigHelper.GetStyleSheetsBaseURL(asOwner)));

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
