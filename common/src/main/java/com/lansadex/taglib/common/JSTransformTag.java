/*
 * Emits, at the tag's position, the JavaScript elements cached earlier in the current HTTP request
 * under a shared request-scope state variable, then clears that cache. DisplayTag reads the list
 * through GetCachedJavaScript and gathers the inner elements of every cached element into one
 * collection. It then empties each cached element and resets the variable, so a second call in the
 * same request returns null.
 */
package com.lansadex.taglib.common;

import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;

public class JSTransformTag extends ATag
{

	public static final String TAG_NAME = "jstransform";
    public static final String JS_TRANSFORM_EXAMPLE = "<![CDATA[&lt;head&gt;]]>"
    	+ "<![CDATA[<br>]]>"
		+ "<![CDATA[&lt;pt:common.jstransform/&gt;]]>"
		+ "<![CDATA[<br>]]>"
		+ "<![CDATA[&lt;/head&gt;]]>"
        + "<![CDATA[<br>]]>";

    /**
     * Key of the shared, request-scoped variable that holds the XPArrayList of cached
     * HTMLElements; GetCachedJavaScript reads it and ClearCachedJavaScript resets it.
     */
    private static final String JAVASCRIPT_STATE_VARIABLE = "cachedJS";
    
    /**
     * The ITagMetaData defining this tag.
     */
    public static final ITagMetaData TAG = new TagMetaData( TAG_NAME,
        "This tag is used to specify the desired location of the CSAPI constructors in the head of the main page. " +
        "This tag cannot be used in non-main pages (i.e. portlets), and is optional.",
        JS_TRANSFORM_EXAMPLE );
    
	/**
	 * Default constructor.
	 */
	public JSTransformTag()
	{
	}
	
	
    /**
     * @see com.lansadex.portaluiinfrastructure.tags.ATag#DisplayTag()
     */
    public HTMLElement DisplayTag()
    {
    	//return any JavaScript cached earlier in this request
    	XPArrayList arrCachedJavaScript = GetCachedJavaScript();
    	// A null list means nothing was cached, or that this request already emitted and cleared
    	// the cache; the tag then renders nothing.
    	if (arrCachedJavaScript != null)
    	{
    		IXPEnumerator enumScript = arrCachedJavaScript.GetEnumerator();
    		HTMLElementCollection htmlCollection = new HTMLElementCollection();
    		while (enumScript.MoveNext())
    		{
    			HTMLElement script = (HTMLElement) enumScript.GetCurrent();
    			
    			//move the inner elements of each cached element into the result
    			
    			IXPEnumerator enumBones = script.GetInnerHTMLElements(false);
        		while (enumBones.MoveNext())
        		{
        			htmlCollection.AddInnerHTMLElement( (HTMLElement) enumBones.GetCurrent() );
        		}
        		
    			// Empties each cached element once its children have been copied into the result
    			// collection.
    			script.ClearInnerHTMLElements();
    		}
    		
    		//clear it out now
    		ClearCachedJavaScript();
    		
    		return htmlCollection;
    	}
    	
    	
    	return null;
    }
    
    public void ClearCachedJavaScript()
    {
    	// Once the variable is null, a later DisplayTag call in this request takes the null
    	// branch.
    	SetStateSharedVariable(JAVASCRIPT_STATE_VARIABLE, null, Scope.HTTP_REQUEST, false);
    }
    
    public XPArrayList GetCachedJavaScript()
    {
    	// A null value passes through the cast unchanged; any value that is not an XPArrayList
    	// throws ClassCastException.
    	return (XPArrayList) GetStateSharedVariable(JAVASCRIPT_STATE_VARIABLE, Scope.HTTP_REQUEST);
    }
    
    
	/**
	 * @see com.lansadex.portaluiinfrastructure.tags.ATag#Create()
	 */
	public ATag Create()
	{
		return new JSTransformTag();
	}
}
