/*
 * Exposes the base tree-URL tag under the legacy name treeURL. Unlike the tree-link variant, it
 * declares no attribute overrides. It adds only the static TAG descriptor, with help text and an
 * escaped usage example, plus a factory override.
 */
package com.lansadex.taglib.standard.legacynames;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.legacy.LegacyTagMetaData;
import com.lansadex.taglib.standard.basetags.ATreeURLTag;

public class LegacyTreeURLTag extends ATreeURLTag {
	
	// --------------------------------------------------------------------------------
	public static final ITagMetaData TAG = new LegacyTagMetaData("treeURL", "This tag outputs a URL to a tree that allows users to select options from a structured list of Lansadex objects. This URL is suitable for use in JavaScript.",
			"The code below creates a URL to a tree that can be used to select a user. See the DevCenter documentation for more details." +
			"<![CDATA[<p>]]>" +
			"<![CDATA[&lt;pt:standard.treeurl pt:RootID=\"1\" pt:Multi=\"false\" pt:SelectMd=\"2\" pt:SubmitMd=\"2\" pt:Submit=\"PickerSubmit\" pt:Title=\"User\" pt:SubTitle=\"Pick a user\" pt:Class=\"1\"/&gt;]]>"
			);
	
	
	// --------------------------------------------------------------------------------
	@Override
	public ATag Create() {
		// Builds a new instance of this legacy subclass, not the base type, so created tags keep
		// the legacy name.
		return new LegacyTreeURLTag();
	}

}
