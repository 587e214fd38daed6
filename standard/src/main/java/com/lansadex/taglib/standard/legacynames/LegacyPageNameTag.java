/*
 * Exposes the base page-name tag under the legacy name pageName. The subclass adds only a static
 * metadata descriptor with its help text and a factory override; all output logic is inherited.
 */
package com.lansadex.taglib.standard.legacynames;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.legacy.LegacyTagMetaData;
import com.lansadex.taglib.standard.basetags.APageNameTag;

public class LegacyPageNameTag extends APageNameTag {
	
	// --------------------------------------------------------------------------------
	public static final ITagMetaData TAG = new LegacyTagMetaData("pageName", "This tag outputs the name of the current portal page (My Page or Community) or nothing if the current page is not a My Page or Community. The localized name is used if one is available. This value can also be controlled through the displaymode tag when on a gateway page.");
	
	// --------------------------------------------------------------------------------
	@Override
	public ATag Create() {
		// Creates a new instance of this legacy subclass, not of the base tag, so the created tag
		// keeps the legacy name.
		return new LegacyPageNameTag();
	}

}
