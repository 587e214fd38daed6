package com.lansadex.taglib.ptui;

import com.lansadex.portalpages.browsing.myportal.MyPortalModel;
import com.lansadex.portalpages.browsing.sitemap.sitemappage.SiteMapModel;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.ASURL;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.login.LoginHelper;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/**
 * When rendered, displays a link to the account settings of the current user.
 * 
 * The contents of this tag must be suitable as the innerHTML of an HTML
 * link (e.g <code>ptui:img</code> or text). 
 * 
 * The link does not display on preview pages. 
 * This tag can accept contents, normally an image.<p>
 * 
 * For guest users, this tag does not display.<p>
 * 
 * To include this tag in a JSP:
 * <pre>
 * &lt;%@ taglib prefix="ptui" uri="lansadex.ptui.tld" %>
 * 
 * Example:
 * &lt;ptui:myaccount>
 *   Account Settings
 * &lt;/ptui:myaccount>
 * </pre>
 */
public class MyAccountTag extends APTLinkTag
{
    private final static String TAG_NAME = "myaccount";
    
    public final static ITagMetaData TAG = new TagMetaData(TAG_NAME,
        "This tag displays the My Account link to the account settings page if the user is logged in as a non-guest user.  "
        + GetLinkBehaviorDescription(TAG_NAME));

    /** This attribute controls whether the link output is wrapped in a span in the final output. */
    public final static OptionalTagAttribute USE_SPAN = new OptionalTagAttribute("usespan",
            "This attribute controls whether or not this tag wraps " +
            "the output in a span with an ID of pt-my-account-link for use in DHTML manipulation, or just displays the text.",
            USE_SPAN_TYPE, "true");
    
    public ATag Create()
    {
        return (new MyAccountTag());
    }
    
    /* (non-Javadoc)
     * @see com.lansadex.taglib.ptui.APTLinkTag#GetUseSpanAttribute()
     */
    @Override
    public OptionalTagAttribute GetUseSpanAttribute() {
        return USE_SPAN;
    }
    
	/* (non-Javadoc)
	 * @see com.lansadex.portaluiinfrastructure.tags.ATag#DisplayTag()
	 */
    public HTMLElement DisplayTag()
    {
        // The link renders only for a non-guest user who is not on a preview page. In every other
        // case no element is produced.
        if ( ! LoginHelper.INSTANCE.GetIsGuestUser(GetEnvironment().GetUserSession()) && (!IsPreviewPage((AActivitySpace)GetEnvironment())))
        {
            ASURL myAccount = new ASURL((AActivitySpace)GetEnvironment());
            // The link targets the "PortalSettings" space.
            myAccount.SetLinkGetSpaceIfCached("PortalSettings", (AActivitySpace)GetEnvironment());
	        HTMLElement link = myAccount.GetURLAsHTMLElement();
	        // The link text is message 296 from ptmsgs_portalcommonmsgs.
	        AddContentToLink(link, GetEnvironment().GetString(
	        				296, "ptmsgs_portalcommonmsgs") );
            // The span ID "pt-my-account-link" is the one named in the usespan attribute
            // description, which DHTML code may look up.
            return AddSpanToFinalOutput(link, "pt-my-account-link");
        } 
        return null;
    }

    /**
     * @param asOwner AActivitySpace
     * @return boolean (TRUE if the current page is a preview page).
     */
    public static boolean IsPreviewPage(AActivitySpace asOwner)
    {
        // When neither the MyPortal nor the SiteMap model exists, the page counts as not a
        // preview.
        boolean bIsPreviewPage = false;
        
        if( (asOwner.GetModelExists("MyPortal")) )
        {
            MyPortalModel myPortalModel = (MyPortalModel)asOwner.GetModel("MyPortal");
            bIsPreviewPage = myPortalModel.IsPreviewPage();
        }
        
        // If both models exist, the SiteMap answer overwrites the MyPortal answer because it is
        // assigned last.
        if(asOwner.GetModelExists("SiteMap"))
        {
            SiteMapModel siteMapModel = (SiteMapModel)asOwner.GetModel("SiteMap");
            bIsPreviewPage = siteMapModel.IsPreviewPage();
        }    
    
    	 return bIsPreviewPage ;
    }
    /**
     * Overridden, this tag supports all access styles.
     */   
    public boolean SupportsAccessStyle(AccessStyles _style)
    {
        // Returns true for every style, including SECTION_508, so the link is never suppressed by
        // access style.
        return true;
    }
}
