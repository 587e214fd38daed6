/*
 * Renders an arbitrary HTML element whose name comes from the required tag attribute. DisplayTag
 * emits the opening tag text built by GetXMLAttributes, then the processed tag body, then the
 * closing tag, all as one flat element collection. GetXMLAttributes rewrites any value that begins
 * with the image prefix by asking GetImageServerURI for the absolute image server root of the
 * current request.
 */
package com.lansadex.taglib.core;

import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.portaluiinfrastructure.helpers.PTConfigService;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;

/**
 * This tag allows any HTML element to be added to the portal. The user simply provides the name
 * of the HTML tag to display via the pt:tag attribute and all other HTML attributes as XML attributes.
 */
public class HTMLTag extends ATag
{
    private static final String IMAGE_PREFIX = "pt://images/";

	public static final ITagMetaData TAG = 
		new TagMetaData(
			"html",
			"This tag displays an HTML tag, allowing for attribute value replacement.  "+
			"Simply use the pt:tag attribute to specify the name of the HTML tag to display, "+
			"and then insert the HTML tag attributes as normal XML attributes.  They will get "+
			"processed and added to the HTML tag.  If an attribute starts with the pt://images "+
			"URI constant it will be replaced with the full image server URL when used in the "+
			"portal.",
			"<![CDATA[&lt;pt:core.html pt:tag=\"a\" href=\"$url\" title=\"My title\"&gt;My "+
			"link&lt;/pt:core.html&gt;]]><![CDATA[<br>]]>would get transformed into<![CDATA[" +
			"<br>]]>"+
			"<![CDATA[&lt;a href=\"[the data stored in the $url variable]\" title=\"My title"+
			"\"/&gt;My link&lt;/a&gt;]]>");

	public static final RequiredTagAttribute TAG_NAME = new RequiredTagAttribute("tag", 
		"The name of the HTML tag to display.");

	public HTMLElement DisplayTag()
	{
		String strXMLAttributes = GetXMLAttributes();
		String strHTMLTagName = GetTagAttributeAsString(TAG_NAME);

		String strOpenTag;
		// A null or empty attribute string yields a bare opening tag such as <a>, with no stray
		// space before the bracket.
		if (strXMLAttributes != null && strXMLAttributes.length() > 0){
			strOpenTag = "<" + strHTMLTagName + " " + strXMLAttributes + ">";
		}
		else{
			strOpenTag = "<" + strHTMLTagName + ">";
		}
		String strCloseTag = "</" + strHTMLTagName + ">";

		HTMLElementCollection result = new HTMLElementCollection();
		// The open tag, the body and the close tag are added as raw strings and elements in that
		// order, and the close tag is emitted even when the body is empty.
		result.AddInnerHTMLString(strOpenTag);
		result.AddInnerHTMLElement(ProcessTagBody());
		result.AddInnerHTMLString(strCloseTag);
		return result;
	}

	public String GetXMLAttributes()
	{
		XPStringBuilder result = new XPStringBuilder(50);

		// Each attribute is written as name="value" plus a space, so for href and title the
		// builder holds href="..." title="..." with one trailing space before the trim below.
		IXPEnumerator keys = GetXMLTagAttributeNames();

		while(keys.MoveNext())
		{
			Object oKey = keys.GetCurrent();
			result.Append(oKey);
			result.Append("=\"");
			String strValue = GetXMLTagAttribute((String)oKey);

			if (strValue != null && XPStringUtility.StartsWith(strValue, IMAGE_PREFIX))
			{
				// Taking the substring from the prefix length keeps only the path after the
				// prefix, which is appended to the root.
				strValue = GetImageServerURI() + XPStringUtility.Substring(strValue, (IMAGE_PREFIX.length()) );
			}
			result.Append(strValue);
			result.Append("\" ");
		}

		// drop the trailing space after the last attribute
		if(result.GetLength() > 0){
			result.RemoveCharAt(result.GetLength() - 1);
		}

		return result.ToString();
	}

    /**
     * Passes the current request URL and the environment, cast to an activity space, to the config
     * service to get the absolute image root; the cast throws ClassCastException if the
     * environment is not an activity space.
     */
    public String GetImageServerURI() {
    	String url = GetEnvironment().GetCurrentRequestURL();
    	AActivitySpace space = (AActivitySpace) GetEnvironment();
    	String strAbsoluteImageServerURL = PTConfigService.getPTInstance().GetAbsoluteImageServerRootURL(space, url);
    	return strAbsoluteImageServerURL;
    }

	public boolean SupportsAccessStyle(AccessStyles _style)
	{
		return true;
	}

	public ATag Create()
	{
		return new HTMLTag();
	}
}
