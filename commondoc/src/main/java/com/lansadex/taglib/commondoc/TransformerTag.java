package com.lansadex.taglib.commondoc;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/**
 * <p>
 * This tag turns off transformation on a gatewayed page.
 *
 * <h6>Example</h6>
 * To disable transformation, set the pt:fixurl attribute to "off" as shown below.
 * The transformer will not insert calls to the "FixURLForLansadex" function for
 * the rest of the file, unless you switch the feature back on in a subsequent directive
 * with a pt:fixurl attribute of "on".
 *
 * <pre>
 * &lt;pt:common.transformer pt:fixurl="off"/&gt;
 * </pre>
 *
 * <h6>Note</h6>
 *  This tag only works with javascript code, and does not function with HTML code.
 *  For example, if you have an HTML hyperlink, adding this tag will not disable transformation.
 */
public class TransformerTag extends ATag
{
    /**
     * The second string holds the note followed by the CDATA example. The "off" and "on" values
     * named here must match those in the FIXURL description.
     */
    public static final ITagMetaData TAG =
        new TagMetaData("transformer", "This tag turns off transformation on a gatewayed page. " +
        "To disable transformation, set the pt:fixurl attribute to \"off\" as shown below." +
        " The transformer will not insert calls to the \"FixURLForLansadex\" function for the rest " +
        "of the file, unless you switch the feature back on in a subsequent directive with a pt:fixurl " +
        "attribute of \"on\".",
        "This tag only works with javascript code, and does not function with HTML code." +
        " For example, if you have an HTML hyperlink, adding this tag will not disable transformation." +
        "<![CDATA[&lt;pt:common.transformer pt:fixurl=\"off\"/&gt;]]>");

        // Required attributes
	public static final RequiredTagAttribute FIXURL =
        new RequiredTagAttribute("fixurl", "Determines if URLs should be transformed. " +
        "To disable transformation, set to \"off\" as shown above. URL transformation is enabled by default.");

    /**
     * Always returns null; this class only describes the tag and renders no element.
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
