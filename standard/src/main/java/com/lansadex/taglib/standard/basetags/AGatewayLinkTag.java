/*
 * Base for link tags whose href is a gatewayed portal URL built from attribute values. Subclasses
 * supply the attribute objects for the object, community, page and class IDs. GetHREF reads those
 * IDs as integers and passes them, with a popup flag parsed from the current request URL, to
 * GatewayHelpers. It then appends the gateway-friendly form of the href attribute. ALinkTag's
 * DisplayTag wraps the tag body in an anchor that uses this href.
 */
package com.lansadex.taglib.standard.basetags;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portaluiinfrastructure.statichelpers.GatewayHelpers;
import com.lansadex.portaluiinfrastructure.tags.metadata.ATagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;

public abstract class AGatewayLinkTag extends ALinkTag
{
	/**
	 * Receives the warning logged when the popup flag cannot be parsed from a gateway URL.
	 */
	private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_UI_Infrastructure"), "com.lansadex.taglib.standard.basetags.AGatewayLinkTag");

	public final static String GATEWAY_LINK_TAG_DESCRIPTION = "This tag allows you to build gatewayed links to remote pages and include references to associated portal objects, usually a portlet or community. When the link is executed, the portal sends any preferences associated with the referenced object to the remote server.";

	public final static String GATEWAY_LINK_TAG_EXAMPLES =
		"The code below creates a link to a remote page associated with the portlet with ID 201." +
		"<![CDATA[<p>]]><![CDATA[&lt;pt:standard.gatewaylink class=\"myStyle\" pt:objectid=\"201\" pt:href=\"doStuff.aspx?ID=5\"&gt;Click here&lt;/pt:standard.gatewaylink&gt;]]>" +
		"<![CDATA[<p>]]>The arguments in the resulting URL tell the portal to send the preferences associated with the portlet to the remote server. "+
		"The code is replaced with a link of the following form:" +
		"<![CDATA[<p>]]><![CDATA[&lt;a href=\"http://portal.example/portal/server.pt/gateway/PTARGS_0_0_201_0_0_43/doStuff.aspx?ID=5\""+
		" class=\"myStyle\"&gt;Click here&lt;/a&gt;]]>" +
		"<![CDATA[<p>]]>The code below creates a link to a page associated with the Web Service with ID 200, and also sends the Community "+
		"preferences from the Community with ID 301 to the remote server." +
		"<![CDATA[<p>]]><![CDATA[&lt;pt:standard.gatewaylink pt:href=\"http://myRemoteServer/myTestPage.jsp\" pt:objectid=\"200\"" +
		" pt:classid=\"47\" pt:communityid=\"301\"&gt;Click here&lt;/pt:standard.gatewaylink&gt;]]>" +
		"<![CDATA[<p>]]>You can use the pt:gatewayLink tag to gateway documents that have not been crawled or uploaded to the portal " +
		"using the ID for the associated WWW Data Source, as shown in the code below." +
		"<![CDATA[<p>]]><![CDATA[&lt;pt:standard.gatewaylink pt:href=\"http://myRemoteServer/mydocs/WhitePaper2002.doc\" pt:objectid=\"202\"" +
		" pt:classid=\"35\"&gt;WhitePaper2002&lt;/pt:standard.gatewaylink&gt;]]>";

	/**
	 * Help text only; the class ID value itself comes from the attribute returned by
	 * GetClassIDAttribute.
	 */
	public final static String CLASS_ID_DESCRIPTION =
		"The portal object type. The default is portlet (43). This tag also supports cards (18), Data Sources (35), and Web Services (47).";

	public final static String COMMUNITY_ID_DESCRIPTION =
		"The ID of the associated Community. The Community preferences from this Community will be sent to the remote server.";

	public final static String PAGE_ID_DESCRIPTION =
		"The ID of the associated page (can be positive or negative).";

	public final static RequiredTagAttribute HREF = new RequiredTagAttribute("href",
		"The URL to the remote page. If you pass in a relative URL, the portal will use the configuration settings for the referenced portal object to create the gatewayed URL.");

	/**
	 * These four getters let each subclass decide which attribute definitions hold the IDs, so
	 * this class reads the values without declaring those attributes.
	 */
	public abstract ATagAttribute GetCommunityIDAttribute();
	public abstract ATagAttribute GetPageIDAttribute();
	public abstract ATagAttribute GetObjectIDAttribute();
	public abstract ATagAttribute GetClassIDAttribute();

    //simple gateway link constructor
    public AGatewayLinkTag(){
    }

	/**
	 * The string from ConstructPrefPageLink comes first and the converted href is appended
	 * directly after it, with no separator added here. The environment must be an AActivitySpace
	 * for the cast to succeed.
	 */
	@Override
	public String GetHREF()
	{
		//read the popup flag from the current request URL
		int nPrefType = GetGatewayPopUpFlag(GetEnvironment().GetCurrentRequestURL());
		String strGatewayLink = GatewayHelpers.ConstructPrefPageLink((AActivitySpace)GetEnvironment(), GetTagAttributeAsInt(GetObjectIDAttribute()), GetTagAttributeAsInt(GetCommunityIDAttribute()), 
				GetTagAttributeAsInt(GetPageIDAttribute()), nPrefType, GetTagAttributeAsInt(GetClassIDAttribute()));
		strGatewayLink += GatewayHelpers.CreateGatewayFriendlyURL(GetTagAttributeAsString(HREF));
		return strGatewayLink;
	}

	public boolean SupportsAccessStyle(AccessStyles _style)
	{
		return true;
	}

	/**
	 * Reads the first underscore-delimited field after /gateway/PTARGS_ as an integer. It returns
	 * 0 when the marker is absent, when no underscore follows, or when conversion throws.
	 */
	public static final int GetGatewayPopUpFlag(String _strURL)
	{
		int nStartIndex = _strURL.indexOf("/gateway/PTARGS_");
	    	
    	//error condition, we couldn't find the key values we're expecting
    	if (-1 == nStartIndex)
    		return 0;
    	
    	// The marker is 16 characters long, so nStartIndex now points at the first argument.
    	nStartIndex += "/gateway/PTARGS_".length();
    		
    	// Example: for .../gateway/PTARGS_1_0_201_0_0_43/page, the next underscore bounds the
    	// substring 1, giving flag 1.
    	int nArgEndIndex = _strURL.indexOf("_", nStartIndex);

    	if (-1 != nArgEndIndex)
    	{
    		try
    		{
    			int nPrefArg = XPConvert.ToInteger(_strURL.substring(nStartIndex,nArgEndIndex));
    			return nPrefArg;
    		}
    		catch(Exception e)
    		{
    			// A conversion failure is logged together with the URL and falls through to the
    			// default of 0.
    			log.Warn(e,"Malformed gateway URL.  Unable to retrieve popup flag to generate gateway link. URL: " + _strURL);
    		}
    	}
	
    	//something happened, but we couldn't find a value for what we wanted.
    	return 0;

	}	
}
