package com.lansadex.taglib.commondoc;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/**
 *
 * This tag transforms URLs that should be gatewayed.
 * If the URL in the {@link #HREF} attribute is outside the gateway, it will be transformed to an absolute URL.
 *
 * <h6>Note:</h6> This feature does not draw a link in HTML; it obtains the URL as a string
 * and passes it to a client-side function, as shown in the following example.
 *
 * <h6>Example</h6>
 * <pre>
 * &lt;script&gt;
 * function myFunction() {
 *     document.write("&lt;pt:common.url pt:href="myURL"/&gt;");
 * }
 * &lt;/script&gt;
 * </pre>
 */
public class URLTag extends ATag
{

	/**
	 * The description carries its own bold Note heading inside CDATA. The second string is the
	 * script example, with a CDATA <br> closing each line.
	 */
	public static final ITagMetaData TAG =
        new TagMetaData("url", "This tag transforms URLs that should be gatewayed. " +
            "If the URL in the pt:href attribute is outside the gateway, it will be transformed to an absolute URL. " +
            "<![CDATA[<br/><b>Note:</b>]]> This feature does not draw a link in HTML; it obtains the URL as a string and " +
            "passes it to a client-side function, as shown in the following example.",
            "<![CDATA[&lt;script&gt;]]><![CDATA[<br>]]>" +
            "function myFunction() {<![CDATA[<br>]]>" +
            "document.write(\"<![CDATA[&lt;pt:common.url pt:href=\"myURL\"/&gt;]]>\");<![CDATA[<br>]]>" +
            "}<![CDATA[<br>]]>" +
            "<![CDATA[&lt;/script&gt;]]>");

		// Required attributes
	public static final RequiredTagAttribute HREF =
		new RequiredTagAttribute("href", "URL that should be gatewayed." +
			" If the URL is outside the gateway, it will be transformed to an absolute URL.");

	/**
	 * Always returns null; this class only describes the url tag and renders no element.
	 */
	public HTMLElement DisplayTag() {
		return null;
	}

	/**
	 * Always returns null, so this method never creates an instance of the tag.
	 */
	public ATag Create() {
		return null;
	}
}
