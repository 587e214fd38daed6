/*
 * Exposes the base display-mode tag under its legacy name, displayMode. All behavior comes from
 * the base class. This subclass adds only the static metadata descriptor, whose text serves as the
 * tag's help documentation, and a factory override.
 */
package com.lansadex.taglib.standard.legacynames;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.legacy.LegacyTagMetaData;
import com.lansadex.taglib.standard.basetags.ADisplayModeTag;

public class LegacyDisplayModeTag extends ADisplayModeTag {
	
	// --------------------------------------------------------------------------------
	public static final ITagMetaData TAG = new LegacyTagMetaData("displayMode", "This tag is used in a gateway page (as opposed to a MyPage or Community page) to set whether or not the page should be displayed in Hosted Mode.  If the page is displayed in Hosted Mode, it will be surrounded by the Portal banner (header and footer).  It can also be used to set the page title and subtitle, as well as the values returned by the pagename and realmname tags on a gateway page.");
	
	// --------------------------------------------------------------------------------
	@Override
	public ATag Create() {
		// Creates a fresh instance of this subclass rather than the base type, so tags built
		// through the factory keep the legacy class and therefore its static TAG descriptor.
		return new LegacyDisplayModeTag();
	}

}
