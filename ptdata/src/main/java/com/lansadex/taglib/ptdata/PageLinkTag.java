package com.lansadex.taglib.ptdata;

import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.TagType;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.helpers.ConfigService;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/**
 * This tag creates a URL link back to the current page.
 * If the optional attribute 'useBaseURL' is set to true
 * then the link of the current page without query parameters is provided
 * (without the ?).
 *
 * The HTTP entry point portion of the link can be replaced.
 */
public class PageLinkTag
	extends ATag
{
    /**
     * Logger used only to report a scope attribute that cannot be converted.
     */
    private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"), "com.lansadex.taglib.ptdata.PageLinkTag");

  
	// tag metadata for the page link
	public static final ITagMetaData TAG =
		new TagMetaData (
			"pagelink",
			"This tag will display a link back to the current page or to the base URL of the current page (without the ?).  " +
			"The HTTP entry point portion of the link " +
			"can be modified." ,
			ATag.EncodeForTagDoc ( "<pt:ptdata.pagelink pt:usebaseurl=\"true\"/><br>" +
				"<pt:logic.value pt:value=\"$pagelink\"/><br>" +
				"or<br>" +
				"<pt:ptdata.pagelink pt:entrypoint=\"/portal/test.pt\"/><br>" +
				"<pt:logic.value pt:value=\"$pagelink\"/>" ));


	/**
	 * With the default key, the result is read back as $pagelink unless a page sets key.
	 */
	public static final OptionalTagAttribute KEY =
		new OptionalTagAttribute (
			"key",
			"The key used to store the variable in memory." ,
			AttributeType.STRING,
			"pagelink");
	
	
	public static final OptionalTagAttribute SCOPE =
		new OptionalTagAttribute (
			"scope",
			"The scope used to store the variable.  See the Logic Tag Library description for more details about valid scope arguments." ,
			AttributeType.STRING,
			Scope.PORTLET_REQUEST.toString());


	/**
	 * An empty default means the entry point is left unchanged.
	 */
	public static final OptionalTagAttribute ENTRY_POINT =
		new OptionalTagAttribute (
		"entrypoint",
		"The new HTTP entry point of the URL that will replace the main HTTP entry point (i.e. /portal/server.pt)." ,
		AttributeType.STRING, "");
	
	public static final OptionalTagAttribute USE_BASE_URL =
		new OptionalTagAttribute (
		"usebaseurl",
		"Use the normalized base URL of the current page, rather than the full URL.  " +
		"This will cause the query string, and any portion of the URL after the entry point (i.e. friendly URL sections) " +
		"to be removed." ,
		AttributeType.BOOLEAN,
		"false");


	public HTMLElement DisplayTag ()
	{
		// a) get the url from the environment
		String strURL = this.GetEnvironment().GetCurrentRequestURL();

		
		// b) If the useBaseURL was set, retrieve the normalized base URL.  If the
		//    base URL ends in a ? (i.e. no query parameters in the URL) then
		//    remove it to be consistent with the non-base URL
		if (GetTagAttributeAsBoolean(USE_BASE_URL))
		{
			// The normalized base URL replaces the full request URL outright. Any entry point
			// rewrite below applies to this shorter form, for example ".../portal/server.pt?"
			// becoming ".../portal/server.pt".
			strURL = this.GetEnvironment().GetCurrentNormalizedBaseURL();
			
			// Strip the trailing ?
			if(strURL.endsWith("?"))
			{
				strURL = strURL.substring(0, strURL.length()-1);
			}
		}
		
		//c) If the entrypoint attribute is set, then change it, otherwise don't.
		String strNewEntryPoint = this.GetTagAttributeAsString(this.ENTRY_POINT);
		// Null and empty values both skip the rewrite. The rewrite keeps the URL up to, but not
		// including, the slash after the host. It then inserts the new entry point and appends
		// whatever followed the configured entry point, such as friendly URL sections or the query
		// string. The new value must therefore supply its own leading slash, as in
		// /portal/test.pt.
		if (strNewEntryPoint != null && XPStringUtility.Compare("", strNewEntryPoint) != 0)
		{
			//:: get the current entry point such as /portal/server.pt
			String strCurrentEntryPoint = ConfigService.getInstance().GetHTTPEntryPoint();
			
			
			//:: 1. find the method, such as http followed by ://
			int nMethodIndex = XPStringUtility.IndexOf(strURL, "//");

			// :: 2. find the end of the host and start of the entry point
			int nHostIndex = XPStringUtility.IndexOf(strURL, "/", nMethodIndex + 2);
			
			// :: 3. find the start of the old entry point
			int nEntryPointIndex = XPStringUtility.IndexOf(strURL, strCurrentEntryPoint, nHostIndex);
			
			//:: 4. construct the url
			strURL = XPStringUtility.Substring(strURL, 0, nHostIndex) 
					+ strNewEntryPoint
					+ XPStringUtility.Substring(strURL, nEntryPointIndex + strCurrentEntryPoint.length(), strURL.length()); 
			
		}





		//d) Set the attribute, by default the scope is PORTLET_REQUEST and
		//   the default key is 'pagelink'.
		Scope scope = Scope.GetScope(this.GetTagAttributeAsString(this.SCOPE));
		// An unrecognised scope name is logged and falls back to PORTLET_REQUEST instead of
		// stopping the tag.
		if(null == scope)
		{
			log.Warn("Tag variable unable to convert scope attribute {0} to a valid scope with key '{1}'", GetTagAttributeAsString(this.SCOPE), GetTagAttributeAsString(this.KEY));
			scope = Scope.PORTLET_REQUEST;
		}
		// The URL is stored as plain string data under the key, not as DO data.
		this.SetStateSharedVariable(this.GetTagAttributeAsString(this.KEY), strURL, scope, false);
		
		return null;
	}
	
	
	
	
	
	/**
	 * This tag has no body
	 * @see com.lansadex.portaluiinfrastructure.tags.ATag#GetTagType()
	 */
	public TagType GetTagType ()
	{
		// Declared bodiless, which matches its use as a self-closing tag.
		return TagType.NO_BODY;			
	}
	
	
	/*
	 * Every access style is supported.
	 */

	
	public boolean SupportsAccessStyle (AccessStyles _style)
	{
		// Returns true for every style, so this tag is never excluded by access style.
		return true;
	}
	
	
	public ATag Create ()
	{
		return new PageLinkTag ();
	}
}
