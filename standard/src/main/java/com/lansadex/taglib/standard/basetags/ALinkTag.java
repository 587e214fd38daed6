/*
 * Base for tags that wrap their processed body in an HTML anchor. Subclasses supply the href and,
 * optionally, an onclick script, and the tag's XML attributes are copied onto the opening element.
 */
package com.lansadex.taglib.standard.basetags;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;

public abstract class ALinkTag extends ATag
{
    public abstract String GetHREF();
    
    /**
     * Returning null, as here, makes DisplayTag use GetHREF. A non-null value replaces the href
     * with # and GetHREF is never called.
     */
    public String GetOnClick() {    
    	return null;    
    }

    public HTMLElement DisplayTag()
    {
        HTMLElementCollection result = new HTMLElementCollection();
        String strOnClick = this.GetOnClick();
       	
       	if (null != strOnClick){
       		result.AddInnerHTMLElement(new HTMLGenericElement("<a href=\"#\" onclick=\"" + strOnClick + "\" " + this.GetXMLTagAttributesAsString() + ">"));
       	}else{
	        result.AddInnerHTMLElement(new HTMLGenericElement("<a href=\"" + this.GetHREF() + "\" " + this.GetXMLTagAttributesAsString() + ">"));
		}

        result.AddInnerHTMLElement(this.ProcessTagBody());
        result.AddInnerHTMLElement(new HTMLGenericElement("</a>"));
        return result;
    }
}
