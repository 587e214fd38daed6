/*
 * Declares the styles entry of the transformer tag documentation as one static TagMetaData with no
 * attributes.
 */
package com.lansadex.taglib.transformerdoc;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class StylesTag extends ATag {

	public static final ITagMetaData TAG = new TagMetaData("styles",
			"The //styles URI constant is replaced with the current portal stylesheet "
			+ "link for use in portlets and hosted gatewayed HTML pages. This tag " + 
			"will switch stylesheets depending if adaptive layout mode or legacy mode " + 
			"is enabled.This tag can also be used in non-hosted gatewayed HTML pages if " + 
			"you want to use the styles specified for adaptive layout mode. Otherwise, " + 
			"non-hosted gatewayed HTML pages will always use the legacy stylesheets.<![CDATA[<p>]]><![CDATA[<br/><b>Note:</b>]]> " +
			"The pt:standard.stylesheets tag should be used to reference the portal " + 
			"stylesheet in HEAD or BODY tags on gatewayed pages. (Hosted pages and portlets cannot contain HEAD or BODY tags.)", 
			"<![CDATA[&lt;link type=\"text/css\" href=\"pt://styles\" rel=\"StyleSheet\"/&gt;]]>");
	
	@Override
	public ATag Create() {
		return null;
	}

	@Override
	public HTMLElement DisplayTag() {
		return null;
	}
}
