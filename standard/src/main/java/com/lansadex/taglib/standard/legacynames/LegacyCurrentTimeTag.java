/*
 * Registers the legacy-named currentTime tag. All behavior comes from the base current-time tag,
 * and this subclass adds only two things: a static metadata descriptor under the old name and a
 * factory method.
 */
package com.lansadex.taglib.standard.legacynames;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.legacy.LegacyTagMetaData;
import com.lansadex.taglib.standard.basetags.ACurrentTimeTag;

public class LegacyCurrentTimeTag extends ACurrentTimeTag {
	
	// --------------------------------------------------------------------------------
	public static final ITagMetaData TAG = new LegacyTagMetaData("currentTime", "This tag displays the date and time in the current user's locale. Only the full date and time can be displayed; there is no way to return just the date, just the time, or any other subset of information.");
	
	// --------------------------------------------------------------------------------
	@Override
	public ATag Create() {
		// Builds a new instance of this legacy subclass, not of the base tag, so the created tag
		// is again a LegacyCurrentTimeTag with the same inherited behavior.
		return new LegacyCurrentTimeTag();
	}

}
