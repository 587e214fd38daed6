package com.lansadex.taglib.ptui;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.portalpages.common.uiparts.RulesDebugMSGAS;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.ASURL;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.htmlconstructs.UIConstructFactory;
import com.lansadex.xpshared.htmlconstructs.PTImageType;
import com.lansadex.xpshared.htmlconstructs.PTStyleClass;
import com.lansadex.xpshared.htmlelements.HTMLAnchor;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLImg;

/**
 * When rendered, displays a link to the page for review of subportal rules debug messages.
 * 
 * The contents of this tag must be suitable as the innerHTML of an HTML
 * link (e.g <code>ptui:img</code> or text). 
 * 
 * The link only displays if rules debugging is enabled, or if the
 * <code>forcedisplay</code> attribute is set.
 * This tag can accept contents, normally an image.<p>
 * 
 * To include this tag in a JSP:<pre>
 * &lt;%@ taglib prefix="ptui" uri="lansadex.ptui.tld" %>
 * 
 * Example:
 * &lt;ptui:rulesdebug>
 *   Rules Debug
 * &lt;/ptui:rulesdebug>
 * </pre>
 */
public class RulesDebugTag extends APTButtonTag
{
    private final static String TAG_NAME = "rulesdebug";
    
    public final static ITagMetaData TAG = new TagMetaData(TAG_NAME,
        "This tag displays a debug button that displays Subportal rules debug " +
        "messages in a pop-up window. "
        + GetLinkBehaviorDescription(TAG_NAME));
    
    /** Forces this link to display, overriding server and user settings. */
    public final static OptionalTagAttribute FORCE_DISPLAY = new OptionalTagAttribute("forcedisplay",
            "This attribute allows you to force the rules debug link to display, " +
            "overriding the server and user settings.", AttributeType.BOOLEAN, XPConvert.ToString(false));
    
    /** This attribute controls whether the link output is wrapped in a span in the final output. */
    public final static OptionalTagAttribute USE_SPAN = new OptionalTagAttribute("usespan",
            "This attribute controls whether or not this tag wraps " +
            "the output in a span with an ID of pt-rules-debug for use in DHTML manipulation, or just displays the text.",
            USE_SPAN_TYPE, "true");
    
    /* (non-Javadoc)
     * @see com.lansadex.taglib.ptui.APTLinkTag#GetUseSpanAttribute()
     */
    @Override
    public OptionalTagAttribute GetUseSpanAttribute() {
        return USE_SPAN;
    }
    
    public ATag Create()
    {
        return (new RulesDebugTag());
    }
    
	/* (non-Javadoc)
	 * @see com.lansadex.portaluiinfrastructure.tags.ATag#DisplayTag()
	 */
    public HTMLElement DisplayTag()
    {
		// FORCE_DISPLAY defaults to false and is checked first. When it is true, the
		// rules-debug-enabled lookup is skipped entirely.
		if ( GetTagAttributeAsBoolean(FORCE_DISPLAY) || RulesDebugMSGAS.GetIsRulesDebugEnabled(TaskAPIUICommon.GetEnvTypeObject(GetEnvironment())) )
        {
		    //create the URL to the rules debug pop-up
	       	AActivitySpace asOwner = TaskAPIUICommon.GetEnvTypeObject(GetEnvironment());
	 		ASURL urlDebugPopUp = new ASURL( asOwner );
	 		// The pop-up opens the RulesDebugMSGAS space on its RulesDebugMSGDP display page.
	 		urlDebugPopUp.SetLinkGetSpaceIfCached("RulesDebugMSGAS", asOwner);
	 		urlDebugPopUp.SetDisplayPage("RulesDebugMSGDP");
	
		    HTMLAnchor anchor;
		    // SECTION_508 output uses a plain href with a named target, so it works without
		    // script. Other styles open the pop-up from JavaScript instead.
		    if (GetEnvironment().GetAccessStyle() == AccessStyles.SECTION_508) {
		        anchor = new HTMLAnchor(urlDebugPopUp.GetURLAsString());
		        //ensure that it opens in a different window
		        anchor.SetTarget("_rulesdebug");
		        anchor.SetHRef(urlDebugPopUp.GetURLAsString());
		    } else {
			    //create the link		        
		        anchor = new HTMLAnchor("#");
		        // The "#" href plus "return false" stops the browser from following "#". Naming
		        // the window "rulesDebugWindow" makes repeat clicks reuse the same 1000x600 window
		        // rather than opening new ones.
		        anchor.SetOnClick("window.open( '" + urlDebugPopUp.GetURLAsString() + "', " + 
					"'rulesDebugWindow', " + 
		        "'status=no,toolbar=yes,menubar=no,resizable=yes,scrollbars=yes,location=no,width=1000,height=600'); return false;");
		    }
	        // Message 2969 from ptmsgs_portaladminmsgs is passed for both strings. The icon's alt
	        // text below also uses it, so all three stay the same.
	        AddContentToLink(anchor, GetEnvironment().GetString(2969, "ptmsgs_portaladminmsgs"),
	                GetEnvironment().GetString(2969, "ptmsgs_portaladminmsgs") );
            // The span ID "pt-rules-debug" matches the usespan attribute description.
            return AddSpanToFinalOutput(anchor, "pt-rules-debug", PTStyleClass.BAN_HELP_TEXT);
        }
		
        // Nothing renders unless display is forced or rules debugging is enabled.
        return null;
    }
    

    /* (non-Javadoc)
     * @see com.lansadex.taglib.ptui.APTLinkTag#GetButtonImage(java.lang.String)
     */
    @Override
    public HTMLElement GetButtonImage(String _strAltText)
    {
        // The cast assumes ICON_SUBPORTAL_RULE yields an HTMLImg. The size is fixed at 16x16 with
        // no border, whatever the source image is.
        HTMLImg myDebugIcon = (HTMLImg) UIConstructFactory.GetConstruct(PTImageType.ICON_SUBPORTAL_RULE).GetHTMLElement();
        myDebugIcon.SetAlt(GetEnvironment().GetString(2969, "ptmsgs_portaladminmsgs"));
        myDebugIcon.SetWidth("16");
        myDebugIcon.SetHeight("16");
        myDebugIcon.SetAlign("absmiddle");
        myDebugIcon.SetBorder("0");
        return myDebugIcon;
    }
   
    /**
     * Overridden, this tag supports all access styles.
     */   
    public boolean SupportsAccessStyle(AccessStyles _style)
    {
        return true;
    }
}
