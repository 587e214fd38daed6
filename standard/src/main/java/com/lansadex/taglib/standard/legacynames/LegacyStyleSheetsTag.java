/*
 * Exposes the base stylesheet tag under the legacy name styleSheets. The subclass adds only the
 * static TAG descriptor and a factory override; everything that writes the links is inherited.
 */
package com.lansadex.taglib.standard.legacynames;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.legacy.LegacyTagMetaData;
import com.lansadex.taglib.standard.basetags.AStyleSheetsTag;

/**
 * The HEAD and BODY element names in the help text are entity-escaped inside a CDATA section so
 * they stay literal text rather than markup.
 */
public class LegacyStyleSheetsTag extends AStyleSheetsTag {

	// --------------------------------------------------------------------------------
	public static final ITagMetaData TAG = new LegacyTagMetaData("styleSheets", "This tag displays the current portal stylesheet links for display in the HEAD of any non-hosted gatewayed HTML page or layout page." +
			"It will always return the legacy stylesheet link regardless if adaptive layout mode is enabled or not." +
			"<![CDATA[<p>]]>" +
			"Note: Hosted pages and portlets cannot contain <![CDATA[&lt;HEAD&gt; or &lt;BODY&gt;]]> tags. The page must be gatewayed to be transformed.");

	// --------------------------------------------------------------------------------
	@Override
	public ATag Create() {
		// Returns a new instance of this legacy subclass rather than the base type.
		return new LegacyStyleSheetsTag();
	}



}
