package com.lansadex.taglib.standard.basetags;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ATagAttribute;
import com.lansadex.uiinfrastructure.activityspace.ASURL;
import com.lansadex.uiinfrastructure.tree.TreeConstants;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;

/**
 * <p>The treelink tag creates a link to a popup window that allows users to 
 * select options from a structured list of Plum Tree objects.</p>
 * <p>This tag is only an abstract definition of a treelink tag and should
 * not be directly implemented.  A properly annotated, concrete subclass of
 * {@link ATag} should be the entry point.</p>
 */
public abstract class ATreeLinkTag extends ATag 
{
    //  DESCRIPTION / EXAMPLE DESCRIPTION
    public static final String TREE_LINK_TAG_DESCRIPTION = "This tag creates a link to a popup window that allows users to select options from a structured list of Lansadex objects.";
    public static final String TREE_LINK_TAG_EXAMPLES = "The code below creates a link that opens a popup window to a tree that can be used to select a user. See the DevCenter documentation for more details.<![CDATA[<p>]]>" +
    													"<![CDATA[&lt;pt:standard.treelink pt:windowname=\"myWindow\" pt:windowfeatures=\"location=no,menubar=no,height=500,width=300\" pt:RootID=\"1\" pt:Multi=\"false\" pt:SelectMd=\"2\"" +
    													" pt:SubmitMd=\"2\" pt:Submit=\"PickerSubmit\" pt:Title=\"User\" pt:SubTitle=\"Pick a user\" pt:Class=\"1\"&gt;Pick a user!&lt;/pt:standard.treelink&gt;]]>";
    
    //ATTRIBUTES
    public static final String WINDOW_NAME_DESCRIPTION = "Window name of the popup tree, used in the resulting window.open() function call." +
                                                         " The name may only contain alphanumeric and underscore (_) characters." ;
    public static final String WINDOW_NAME_DEFAULT = "_blank1";
    
    public static final String WINDOW_FEATURES_DESCRIPTION = "Allows you to define the features argument for the resulting window.open()" +
                                                             " function call, specifying the features for a standard browser window.";
    public static final String WINDOW_FEATURES_DEFAULT = TreeConstants.GetJavascriptTreeWindowAttributes();
    

    /**
     * Gets the windowname attribute from the tag.
     * 
     * @return Returns windowname attribute object.
     */
    public abstract ATagAttribute GetWindowNameAttribute();
    
    
    /**
     * Gets the windowfeatures attribute from the tag.
     * 
     * @return Returns windowfeatures attribute object.
     */
    public abstract ATagAttribute GetWindowFeaturesAttribute();
    
    
    /**
     * Creates an &lt;A HREF=&gt; tag.  The tag's onclick attribute opens
     * the tree in a popup window.
     * 
     * @return an HTMLElement that functions as a tree link
     */
    public HTMLElement DisplayTag()
    {
        HTMLElement result = new HTMLElementCollection();
        
        String strOnClick = GetTreeOnClick(this, GetTagAttributeAsString(GetWindowNameAttribute()), 
                GetTagAttributeAsString(GetWindowFeaturesAttribute()));

        result.AddInnerHTMLElement(new HTMLGenericElement("<a href=\"#\" onclick=\"" + strOnClick + "\" " + GetXMLTagAttributesAsString() + ">"));
        result.AddInnerHTMLElement(ProcessTagBody());
        result.AddInnerHTMLElement(new HTMLGenericElement("</a>"));
        
        return result;
    }

    
    /**
     * Returns the onclick string to use for a tree link.
     * 
     * @param _tag the treelink or treebutton tag
     * @param _strWindowName the desired name of the opened popup tree window
     * @param _strWindowFeatures the features of the popup tree window (i.e. height, width, etc)
     * 
     * @return the window.open() call that opens the tree
     */
    public static String GetTreeOnClick(ATag _tag, String _strWindowName, String _strWindowFeatures)
    {
    	// We need to build the URL to the tree.  
		ASURL asurlNewUserTree = ATreeURLTag.BuildTreeURL(_tag);

        return "window.open(&quot;" + asurlNewUserTree.GetURLAsString() + "&quot;, &quot;" + _strWindowName + "&quot;, &quot;" + _strWindowFeatures + "&quot;);";
    }
}
