/*
 * Renders a link that opens the NetworkSearch control in a new activity space, built through the
 * button and link helpers inherited from APTButtonTag. DisplayTag builds the URL and anchor and
 * hands them to AddContentToLink and AddSpanToFinalOutput. GetButtonImage supplies the network
 * search image, and GetUseSpanAttribute returns this tag's own usespan attribute.
 */
package com.lansadex.taglib.ptui;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.ASURL;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.htmlconstructs.UIConstructFactory;
import com.lansadex.xpshared.htmlconstructs.PTImageType;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLImg;

public class FederatedSearchButtonTag extends APTButtonTag 
{
	private static final String TAG_NAME = "federatedsearchbutton";
	public static final ITagMetaData TAG = new TagMetaData(TAG_NAME, 
			"This tag displays the federated search button. " + APTLinkTag.GetLinkBehaviorDescription(TAG_NAME));
	/**
	 * Returned by GetUseSpanAttribute, so this tag's usespan setting, default "true", is the one
	 * that gets consulted.
	 */
	public static final OptionalTagAttribute USE_SPAN = new OptionalTagAttribute(
			"usespan",
			"This attribute controls whether or not this tag wraps the output in a span with an ID of pt-federated-search-button for use in DHTML manipulation, or just displays the text.",
			USE_SPAN_TYPE, "true");
	
	public FederatedSearchButtonTag()
	{
	}

	public HTMLElement DisplayTag()
	{
		
		String strNetworkSearch = GetEnvironment().GetString(340, "ptmsgs_portalcommonmsgs");
		ASURL netsearch = new ASURL((AActivitySpace)GetEnvironment());
        // Both the new space and the control are named NetworkSearch, so the anchor points at that
        // control in a freshly created space.
        netsearch.SetLinkCreateNewSpace("NetworkSearch", (AActivitySpace) GetEnvironment());
        netsearch.SetControl("NetworkSearch"); 
        HTMLElement anchor = netsearch.GetURLAsHTMLElement();
        // No link text is passed. The localized string goes in as the third argument, the slot
        // that HelpTag fills with its hint.
        this.AddContentToLink(anchor, null, strNetworkSearch);
        
        //Wrap the output in a span with the correct class name
        return this.AddSpanToFinalOutput(anchor, "pt-federated-search-button", null);
	}

	@Override
	public HTMLElement GetButtonImage(String _strAltText)
	{
		// The cast assumes the construct's element is an HTMLImg. Absmiddle alignment and a zero
		// border keep the image in line with the surrounding text and without a frame.
		HTMLImg img = (HTMLImg) UIConstructFactory.GetConstruct(PTImageType.ACTION_SEARCH_BUTTON_NETWORK, true, (AActivitySpace)GetEnvironment()).GetHTMLElement(); 
		img.SetAlt(_strAltText);
		img.SetAlign("absmiddle");
		img.SetBorder("0");				
		return img;
	}
	
	@Override
	public OptionalTagAttribute GetUseSpanAttribute()
	{
		return USE_SPAN;
	}
	
    public boolean SupportsAccessStyle(AccessStyles _style)
    {
        return true;
    }

    public ATag Create() 
    {
        return new FederatedSearchButtonTag();
    }
}
