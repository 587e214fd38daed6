/*
 * Exposes the base realm-name tag under the legacy name realmName. The subclass adds only the
 * static TAG descriptor with help text and a factory override; all output logic is inherited.
 */
package com.lansadex.taglib.standard.legacynames;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.legacy.LegacyTagMetaData;
import com.lansadex.taglib.standard.basetags.ARealmNameTag;

public class LegacyRealmNameTag extends ARealmNameTag {
	
	// --------------------------------------------------------------------------------
	public static final ITagMetaData TAG = new LegacyTagMetaData("realmName", "The tag outputs either the name of the current Communityor portal page type (\"My Pages,\" \"Documents,\" \"Administration,\" or \"Gateway\"). This value can also be controlled through the displaymode tag when on a gateway page.");

	// --------------------------------------------------------------------------------
	@Override
	public ATag Create() {
		// Returns a new LegacyRealmNameTag, so created tags keep this legacy subclass rather than
		// the base type.
		return new LegacyRealmNameTag();
	}

}
