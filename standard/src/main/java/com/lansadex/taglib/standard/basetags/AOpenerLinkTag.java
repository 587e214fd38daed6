package com.lansadex.taglib.standard.basetags;

import com.lansadex.portaluiinfrastructure.opener.PTOpenerLinks;
import com.lansadex.portaluiinfrastructure.tags.metadata.ATagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;

/**
 * <p>The openerlink tag creates a link that can open or view an object 
 * (or properties of an object) that already exists within the portal.</p>
 * <p>This tag is only an abstract definition of an openerlink tag and should
 * not be directly implemented.  A properly annotated, concrete subclass of
 * {@link ALinkTag} should be the entry point.</p>
 */
public abstract class AOpenerLinkTag extends ALinkTag 
{
	//  DESCRIPTION / EXAMPLE DESCRIPTION
    public static final String OPENERLINKTAG_DESCRIPTION = "The pt:openerLink tag creates a link that can open or view an object (or properties of an object) that already exists within the portal.";
    public static final String OPENERLINKTAG_EXAMPLE = "For example, the code below is transformed into a link that brings users to a specific page within a Community.<![CDATA[<p>]]>" +
												        "<![CDATA[&lt;pt:standard.openerlink pt:objectid=\"219\" pt:classid=\"514\" pt:mode=\"2\" target=\"myWindow\" onclick=\"window.top.open('','myWindow','height=800,width=700,status=no,toolbar=no,menubar=no, location=no');\"" +
												        "&gt;view community page&lt;/pt:standard.openerlink&gt;]]>";
    
    
    //  ATTRIBUTES  
    public static final RequiredTagAttribute OPENER_MODE = new RequiredTagAttribute( "mode", "The action of the link (Opener mode). 1 = Open, 2 = View, 3 =ViewMeta.", AttributeType.INT );
    
    
    /** 
     * Returns the metadata of the attribute used to specify the object id for the link.
     * 
     * @return the metadata of the attribute used to specify the object id 
                for the link.
     */
    public abstract ATagAttribute GetObjectIDAttribute();


    /** 
     * @return the metadata of the attribute used to specify the class id for the link.
     */
    public abstract ATagAttribute GetClassIDAttribute();
    
    
    /**
     * Gets the link's HTML href.
     * 
     * @see ALinkTag.GetHREF()
     */
    public String GetHREF()
    {
        return GetOpenerURL();
    }
    
    
    /**
     * Gets the link's HTML onclick attribute
     * 
     * @see ALinkTag.GetOnClick()
     */
    public String GetOnClick()
    {
        String onclick = null;
        // Only modes above 100 need an onclick handler
        int modeint = GetTagAttributeAsInt(OPENER_MODE);
        if( modeint > 100)
        {
            // For the onclick, we want to first try to load the URL into the opener window.  If there is no opener, 
            // however, we will load it into the current window.
            String url = GetOpenerURL();
            onclick = "if (window.opener) { window.opener.location=&quot;" + url + "&quot;;window.opener.focus();} else { document.location=&quot;" + url + "&quot;;}";
        }
        
        return onclick;
    }


    protected String GetOpenerURL()
    {
    	// Modes above 100 map back to the base opener mode.
    	int modeint = GetTagAttributeAsInt(OPENER_MODE);
    	if( modeint > 100)
    	{
    		modeint = modeint - 100;
    	}
    	
        return PTOpenerLinks.GetOpenerURLOpenObjID(GetTagAttributeAsInt(GetClassIDAttribute()),
        										  GetTagAttributeAsInt(GetObjectIDAttribute()),
        										  modeint,
        										  (AActivitySpace)GetEnvironment());
    }
	

	/**
	 * Indicates whether or not a tag supports the provided access style.  This tag
	 * only supports standard access if its mode is above 100, or all ways to access
	 * otherwise.
	 */
	public boolean SupportsAccessStyle( AccessStyles _style )
	{
    	int mode = GetTagAttributeAsInt(OPENER_MODE);

    	// If the mode is above 100, then only support standard access.
    	if(mode > 100)
    	{
    		return ((_style == AccessStyles.STANDARD)? true: false);
    	}
    	// Otherwise, we support all access styles.
        else
        {
            return true;
        }
	}
}
