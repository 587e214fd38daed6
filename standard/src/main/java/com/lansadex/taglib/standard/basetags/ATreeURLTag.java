package com.lansadex.taglib.standard.basetags;

import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.TagType;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.ASURL;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;

/**
 * <p>The treeurl tag outputs a URL to a tree that allows users to select 
 * options from a structured list of Plum Tree objects.  This URL is most often used in
 * the context of a JavaScript statement.</p>
 * <p>This tag is only an abstract definition of a treeurl tag and should
 * not be directly implemented.  A properly annotated, concrete subclass of
 * {@link ATag} should be the entry point.</p>
 */
public abstract class ATreeURLTag extends ATag 
{
    //  DESCRIPTION / EXAMPLE DESCRIPTION
    public static final String TREE_URL_TAG_DESCRIPTION = "This tag outputs a URL to a tree that allows users to select options from a structured list of Lansadex objects. This URL is suitable for use in JavaScript.";
    public static final String TREE_URL_TAG_EXAMPLES = "The code below creates a URL to a tree that can be used to select a user. See the DevCenter documentation for more details.<![CDATA[<p>]]>" +
    													"<![CDATA[&lt;pt:standard.treeurl pt:RootID=\"1\" pt:Multi=\"false\" pt:SelectMd=\"2\" pt:SubmitMd=\"2\" pt:Submit=\"PickerSubmit\" pt:Title=\"User\"" +
    													" pt:SubTitle=\"Pick a user\" pt:Class=\"1\"/&gt;]]>";
    	
    
    /**
     * Outputs the URL of the tree.
     * 
     * @return HTMLElement representing the tree's URL
     */
    public HTMLElement DisplayTag()
    {
        HTMLElement result = new HTMLElementCollection();
       
        result.AddInnerHTMLString(BuildTreeURL(this).GetURLAsString());
        return result;
    }

    
    public TagType GetTagType()
    {
    	return TagType.NO_BODY;
    }
    
    /**
     * Returns the url to use for a tree specified by a calling tag.
     * 
     * @param _tag the treelink treeurl or treebutton tag
     * 
     * @return the url of the tree
     */
    public static ASURL BuildTreeURL(ATag _tag)
    {
    	AActivitySpace asOwner = (AActivitySpace)_tag.GetEnvironment();
        
        boolean spaceIdFound = false;
        
        ASURL asurlNewUserTree = new ASURL(asOwner);
        
        //	Create a new tree space from the current space.
        asurlNewUserTree.SetLinkCreateNewSpace("Tree", asOwner);
        
        //	Trees opened by the tag use the gateway tree subspace.
        asurlNewUserTree.SetSubSpaceKey("GatewayTree");
        
        IXPEnumerator attributeNames = _tag.GetTagAttributeNames();
        // build URL
		while( attributeNames.MoveNext() )
        {
            String strName = (String)attributeNames.GetCurrent();
            String strValue = _tag.GetTagAttribute(strName);
            asurlNewUserTree.AddControlArgument(strName, strValue);
            
            if (0 == strName.compareTo("spaceID"))
            {
				spaceIdFound = true;
            }
        }

       	// Start a new tree unless a space ID was passed.
       	if (!spaceIdFound)
       	{
			asurlNewUserTree.SetControl("StartTree");
		}
		return asurlNewUserTree;
    }
	

	/**
	 * Indicates whether or not this tag supports the specified access style.
	 * 
	 * @return Returns whether or not this tag supports the specified access style.
	 */
	public boolean SupportsAccessStyle( AccessStyles _style )
	{
        return true;
	}
}
