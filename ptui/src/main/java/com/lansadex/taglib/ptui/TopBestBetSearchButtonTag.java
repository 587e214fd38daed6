/*
 * Renders the top best bet submit control nested inside a searchform tag. DisplayTag builds a link
 * whose click handler comes from a tag-scoped state variable that the parent SearchFormTag stores.
 * GetButtonImage supplies the image for that control: a plain image in the standard access style,
 * and an input element pointing at the image server in every other style. Both methods choose
 * their branch by comparing the environment's access style with STANDARD.
 */
package com.lansadex.taglib.ptui;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredParentTag;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUIPortalConfig;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.htmlconstructs.UIConstructFactory;
import com.lansadex.xpshared.htmlconstructs.PTConstruct;
import com.lansadex.xpshared.htmlconstructs.PTImageType;
import com.lansadex.xpshared.htmlelements.HTMLAnchor;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;
import com.lansadex.xpshared.htmlelements.HTMLImg;
import com.lansadex.xpshared.htmlelements.HTMLInput;

/**
* This tag displays the top best bet search button.
*<p>
* Parent Tags:
*<ul><li>SearchFormTag</li></ul>
*<p>
*/
public class TopBestBetSearchButtonTag extends APTButtonTag
{
    public static final ITagMetaData TAG = new TagMetaData("topbestbetsearchbutton", 
        "This tag displays the top best bet search button. ");
    public static final OptionalTagAttribute USE_SPAN = new OptionalTagAttribute("usespan",
        "This attribute controls whether or not this tag wraps the output in a span with an ID of pt-search-submit-button for use in DHTML manipulation, or just displays the text.",
        USE_SPAN_TYPE, "true");
    /**
     * Nesting is required because the parent generates the setTopBestBetAndSubmit script and the
     * onclick string. When the parent finds this child, it also switches its form to top best bet
     * handling.
     */
    public static final RequiredParentTag PARENT = new RequiredParentTag(SearchFormTag.TAG);

    public HTMLElement DisplayTag()
    {
        HTMLElement result = new HTMLElementCollection();
        // Label text from the browsing message set; it is the link content here and the alt text
        // in GetButtonImage.
        String strSearch = GetEnvironment().GetString(1866, "ptmsgs_portalbrowsingmsgs");
        if (GetEnvironment().GetAccessStyle().equals(AccessStyles.STANDARD))
        {

            HTMLAnchor anchor = new HTMLAnchor("#");
            // The parent stores TBB_ON_CLICK before ProcessTagBody renders this child, so the
            // value is already present in the standard style. For form ptbannerN it reads
            // "setTopBestBetAndSubmitptbannerN();".
            anchor.SetOnClick((String) GetStateVariable(SearchFormTag.TBB_ON_CLICK, Scope.TAG));
            AddContentToLink(anchor, null, strSearch);
            result = anchor;
        }
        else
        {
            // Outside the standard style the parent stores no onclick, so the anchor only points
            // to "#".
            HTMLAnchor anchor = new HTMLAnchor("#");
            AddContentToLink(anchor, null, strSearch);
            result = anchor;
        }
        // Wrapped in a span with id pt-search-submit-button unless usespan is false; it defaults
        // to true.
        return AddSpanToFinalOutput(result, "pt-search-submit-button", null);
    }

    @Override
    public HTMLElement GetButtonImage(String _strAltText)
    {
        if (GetEnvironment().GetAccessStyle().equals(AccessStyles.STANDARD))
        {
            String sAltText = GetEnvironment().GetString(1866, "ptmsgs_portalbrowsingmsgs");
            PTConstruct searchButton = UIConstructFactory.GetConstruct(PTImageType.ACTION_TOPBESTBET_BUTTON,true,(AActivitySpace)GetEnvironment());
            HTMLImg imgTBBButton = (HTMLImg)searchButton.GetHTMLElement();
            imgTBBButton.SetAlt(sAltText);
            imgTBBButton.SetAlign("absmiddle");
            imgTBBButton.SetBorder("0");
            return imgTBBButton;
        } 
        else
        {
            String strSearch = GetEnvironment().GetString(1866, "ptmsgs_portalbrowsingmsgs");
            PTConstruct searchButton = UIConstructFactory.GetConstruct(PTImageType.ACTION_TOPBESTBET_BUTTON,true,(AActivitySpace)GetEnvironment());
            HTMLImg imgTBBButton = (HTMLImg)searchButton.GetHTMLElement();
            // The input's src joins the image server base URL with the button's file name. Its
            // value and alt both carry the label.
            String sRelativeImageURL = PTImageType.ACTION_TOPBESTBET_BUTTON.GetFileName();
            String sImageServerBaseURL = TaskAPIUIPortalConfig.GetImageServerBaseURL((AActivitySpace)GetEnvironment());
            HTMLInput imgTBB = new HTMLInput(5, "in_im_tbb", strSearch);
            imgTBB.SetSrc(sImageServerBaseURL + sRelativeImageURL);
            imgTBB.SetValue(strSearch);
            imgTBB.SetAlt(strSearch);
            return imgTBB;
        }
    }

    public ATag Create()
    {
        return new TopBestBetSearchButtonTag();
    }

    @Override
    public OptionalTagAttribute GetUseSpanAttribute()
    {
        return USE_SPAN;
    }

    /**
     * Accepts every access style, while the methods above split rendering into STANDARD and all
     * others.
     */
    public boolean SupportsAccessStyle(AccessStyles _style)
    {
        return true;
    }
}
