/*
 * Renders a script that constructs a PTPortlet JavaScript object from this tag's attributes.
 * DisplayTag returns nothing when the Gateway activity space is in refresh mode or the access
 * style is Section 508. Otherwise, if the tag has any attribute, it builds the script with
 * GetCSAPIConstructor and appends it to a request-scoped list through CacheJavaScript. It then
 * either returns the script, when the mainpage attribute is present, or passes it to
 * AddJavascript. Each attribute value except objectid at index 0 is passed through
 * PortletProviderConstants.escapeJS before it is formatted into the script.
 */
package com.lansadex.taglib.standard;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPFormat;
import com.lansadex.portalpages.browsing.gateway.GatewayModel;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.legacy.LegacyTagMetaData;
import com.lansadex.server.impl.portlet.providers.PortletProviderConstants;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;
import com.lansadex.xpshared.htmlelements.HTMLScriptCollection;

public class AutoJSTransformTag extends ATag {

    public static final ITagMetaData TAG = new LegacyTagMetaData("autojstransform", "The tag instructs the gateway to include the CSAPI JavaScript includes on the current page.  This tag is used by the Gateway Infrastructure and is generated in the Transformer.  Tag developers should not use this tag.");
    
    /**
     * Placeholders {0} through {10} are filled from the eleven-element array built in
     * GetCSAPIConstructor. {0} forms the global variable name pt_{0}, and {1} to {10} become the
     * quoted constructor arguments.
     */
    private static final String PT_PORTLET_CONSTRUCTOR_FORMAT = "<script type=\"text/javascript\" >\r\npt_{0} = new PTPortlet('{1}', '{2}', '{3}', '{4}', '{5}', '{6}', '{7}', '{8}', '{9}', '{10}');</script>\r\n";
    /**
     * Key of the shared state variable, scoped to the HTTP request, that collects every script
     * this tag renders during that request.
     */
    private static final String JAVASCRIPT_STATE_VARIABLE = "cachedJS";  
    
    /////////////////////////// 
    //Rendering Methods
    /////////////////////////
	public HTMLElement DisplayTag()
    {
        AActivitySpace space = (AActivitySpace) GetEnvironment();
        
        //Custom code for not including js on Refresh page
        if(space.GetName().compareToIgnoreCase("Gateway") == 0){
            // The model is looked up only when the space name equals Gateway, ignoring case; any
            // refresh mode above 0 suppresses the script.
            GatewayModel gwModel = (GatewayModel)space.GetModel("Gateway");
            if (gwModel.GetRefreshMode() > 0){
                return null;
            }
        }
        
        //Don't render for access styles that don't support it
        if (AccessStyles.SECTION_508 == GetEnvironment().GetAccessStyle()){
            return null;
        }

        // MoveNext returning true means the tag has at least one attribute. With no attributes,
        // nothing is built, cached or rendered.
        if(GetTagAttributeNames().MoveNext())
        {
            HTMLScriptCollection jsxmlScript = GetCSAPIConstructor();

            // Caching happens before the mainpage branch, so the script joins the request list
            // whether it is returned or added to the header.
            CacheJavaScript(jsxmlScript);

            if (null != this.GetTagAttribute("mainpage")){
                // If the portlet is the main portlet return the javascript so
                // the transformer can grab it
                return jsxmlScript;
            }
            else{
                //Otherwise, add it to the headerelement for inclusion on page
                AddJavascript(jsxmlScript);
            }
        }

        return null;
    }
    
    public HTMLScriptCollection GetCSAPIConstructor(){
        
        // Index 0 holds the raw objectid because it becomes part of the variable name pt_{0},
        // while index 1 repeats objectid escaped for use inside quotes. portletname at index 3 is
        // escaped by a direct escapeJS call rather than through escapeAttribute.
        String[] strArgs = new String[11];
        
        strArgs[0] = this.GetTagAttribute("objectid");
        strArgs[1] = escapeAttribute("objectid");
        strArgs[2] = escapeAttribute("portletuuid");
        strArgs[3] = PortletProviderConstants.escapeJS(this.GetTagAttribute("portletname"));
        strArgs[4] = escapeAttribute("portletcontainer");
        strArgs[5] = escapeAttribute("serversourceurl");
        strArgs[6] = escapeAttribute("sourceurl");
        strArgs[7] = escapeAttribute("gatewayuri");
        strArgs[8] = escapeAttribute("securegatewayuri");
        strArgs[9] = escapeAttribute("collapsed");
        strArgs[10] = escapeAttribute("refreshurl");
        
        // For example, objectid 201 yields the variable pt_201, with the escaped 201 as its first
        // constructor argument.
        String constructor = XPFormat.Format(PT_PORTLET_CONSTRUCTOR_FORMAT, strArgs);
        
        HTMLScriptCollection result = new HTMLScriptCollection();
        
        // The formatted text becomes the single inner element of the returned script collection.
        HTMLGenericElement script = new HTMLGenericElement(constructor);
        
        result.AddInnerHTMLElement(script);
        
        return result;
    }
    
    /**
     * An absent attribute returns null without being escaped, so that null goes into the argument
     * array unchanged.
     */
    private String escapeAttribute(String _name)
    {
        String value = this.GetTagAttribute(_name);
        return (value == null) ? null : PortletProviderConstants.escapeJS(value);
    }
    
    public void CacheJavaScript(HTMLElement _javaScript)
    {
        // One list is shared by every tag on the same HTTP request. The first call creates and
        // registers it, and later calls only append, so the scripts stay in rendering order.
        XPArrayList cachedJavaScript = (XPArrayList)GetStateSharedVariable(JAVASCRIPT_STATE_VARIABLE, Scope.HTTP_REQUEST);
        
        if(cachedJavaScript == null)
        {
            cachedJavaScript = new XPArrayList();
            SetStateSharedVariable(JAVASCRIPT_STATE_VARIABLE, cachedJavaScript,Scope.HTTP_REQUEST, false);
        }
        
        cachedJavaScript.Add(_javaScript);
    }
    
    /**
     * Rejects only Section 508, the same style that DisplayTag checks before rendering.
     */
    public boolean SupportsAccessStyle(AccessStyles _style)
    {
        if (AccessStyles.SECTION_508 == _style)
        {
            return false;
        }
        return true;
    }

	/**
	 * Returns a fresh instance of this tag with none of this instance's attributes.
	 */
	public ATag Create() 
    { 
        return new AutoJSTransformTag();
    }
}
