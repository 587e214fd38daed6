package com.lansadex.taglib.commondoc;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/**
 * This tag allows you to define your own token (in the {@link #TOKEN token} attribute),
 * which is replaced with the portlet ID.
 *
 * <p>
 * Note: Valid values for the token must be in the ASCII range 0x21 to 0x7E, excluding "&lt;".
 * <br>
 * The scope of the token runs from the tag defining it to the end of the file.
 * You cannot use a token prior to defining it.
 * <br>
 * A second <tt>pt:common.namespace</tt> tag with a different token redefines it.
 * You cannot have two tokens defined at the same time.
 *
 * <h6>Example</h6>
 * <pre>
 * &lt;pt:common.namespace pt:token="$$TOKEN$$"/&gt;
 * &lt;a onclick="doStuff$$TOKEN$$();" href="#"&gt;do stuff&lt;/a&gt;
 * &lt;script&gt;
 * function doStuff$$TOKEN$$() {
 *     alert("hello");
 * }
 * &lt;/script&gt;
 * </pre>
 *
 */
public class NamespaceTag extends ATag
{
	/**
	 * The second string is the example; markup sits in CDATA sections so entities like &lt; stay
	 * literal, and each <br> section ends one example line. Keep the description in step with the
	 * class Javadoc.
	 */
	public static final ITagMetaData TAG =
        new TagMetaData("namespace", "This tag allows you to define your own token " +
            "(in the pt:token attribute), which is replaced with the portlet ID. " +
            "Note: Valid values for the token must be in the ASCII range 0x21 to 0x7E, excluding \"<![CDATA[&lt;]]>\". "+
            "The scope of the token runs from the tag defining it to the end of the file; you cannot " +
            "use a token prior to defining it. "+
            "A second pt:common.namespace tag with a different token redefines it; two tokens cannot be defined at the same time.",
        "<![CDATA[&lt;pt:common.namespace pt:token=\"$$TOKEN$$\"/&gt;]]><![CDATA[<br>]]>" +
            "<![CDATA[&lt;a onclick=\"doStuff$$TOKEN$$();\" href=\"#\"&gt;do stuff&lt;/a&gt;]]><![CDATA[<br>]]>"  +
            "<![CDATA[&lt;script&gt;]]><![CDATA[<br>]]>" +
            "function doStuff$$TOKEN$$() {<![CDATA[<br>]]>" +
                "alert(\"hello\");<![CDATA[<br>]]>" +
            "}<![CDATA[<br>]]>" +
            "<![CDATA[&lt;/script&gt;]]>");

        // Required attributes
	public static final RequiredTagAttribute TOKEN =
        new RequiredTagAttribute("token", "Token to be replaced with the portlet ID.");

    /**
     * Always returns null; this class only carries metadata for the tag and produces no HTML
     * element itself.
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
