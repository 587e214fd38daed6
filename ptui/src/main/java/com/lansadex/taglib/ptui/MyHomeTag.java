package com.lansadex.taglib.ptui;

import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUIUser;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.htmlconstructs.UIConstructFactory;
import com.lansadex.xpshared.htmlconstructs.PTImageType;
import com.lansadex.xpshared.htmlconstructs.PTStyleClass;
import com.lansadex.xpshared.htmlelements.HTMLAnchor;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLImg;

/**
 * Generates a link to the current user's home page.
 * 
 * This tag can accept contents, normally an image.<p>
 *
 * To include this tag in a JSP:
 * <pre>
 * &lt;%@ taglib prefix="ptui" uri="lansadex.ptui.tld" %>
 * 
 * Example:
 * &lt;ptui:myhome>
 *   My Home
 * &lt;/ptui:myhome>
 * </pre>
 */
public class MyHomeTag extends APTButtonTag
{
    private final static String TAG_NAME = "myhome";
    
    public final static ITagMetaData TAG = new TagMetaData(TAG_NAME,
        "This tag displays a link to the user's home page (MyPage or Community).  "
        + GetLinkBehaviorDescription(TAG_NAME));

    /** This attribute controls whether the link output is wrapped in a span in the final output. */
    public final static OptionalTagAttribute USE_SPAN = new OptionalTagAttribute("usespan",
            "This attribute controls whether or not this tag wraps " +
            "the output in a span with an ID of pt-my-home-link for use in DHTML manipulation, or just displays the text.",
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
        return (new MyHomeTag());
    }
    
	/* (non-Javadoc)
	 * @see com.lansadex.portaluiinfrastructure.tags.ATag#DisplayTag()
	 */
    public HTMLElement DisplayTag()
    {
        // The home URL, which may lead to MyPage or a Community, comes from TaskAPIUIUser. Its
        // "title" data is passed to the link below.
        IPTURL link = TaskAPIUIUser.GetURLForMyHome((AActivitySpace)GetEnvironment());
        HTMLElement anchor = new HTMLAnchor(link.GetFullURL());
        // Two strings are passed: the link's "title" data and message 699 from
        // ptmsgs_portalcommonmsgs.
        AddContentToLink(anchor, 
                link.GetData("title"),
                GetEnvironment().GetString(699, "ptmsgs_portalcommonmsgs")
                );
        // The span ID "pt-my-home-link" matches the usespan attribute description, and the span
        // takes the BAN_HELP_TEXT style class.
        return AddSpanToFinalOutput(anchor, "pt-my-home-link", PTStyleClass.BAN_HELP_TEXT);
    }
    
    /* (non-Javadoc)
     * @see com.lansadex.taglib.ptui.APTLinkTag#GetButtonImage(java.lang.String)
     */
    @Override
    public HTMLElement GetButtonImage(String _strAltText)
    {
        // The cast assumes the ICON_HOME construct yields an HTMLImg. Any other element type
        // throws ClassCastException.
        HTMLImg image = (HTMLImg) UIConstructFactory.GetConstruct(PTImageType.ICON_HOME).GetHTMLElement();
        image.SetAlt(_strAltText);
        // "absmiddle" lines the icon up with the text beside it.
        image.SetAlign("absmiddle");
        return image;
    }
    
    /**
     * Overridden, this tag supports all access styles.
     */   
    public boolean SupportsAccessStyle(AccessStyles _style)
    {
        // Returns true for every access style, so the link is never suppressed by style.
        return true;
    }
    
}
