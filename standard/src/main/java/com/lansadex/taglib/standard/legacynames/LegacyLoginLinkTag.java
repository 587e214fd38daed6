/*
 * Exposes the base login-link tag under the legacy name loginLink. The subclass declares only the
 * static TAG descriptor and a factory override. The descriptor's third argument is a usage example
 * whose markup is entity-escaped inside CDATA sections.
 */
package com.lansadex.taglib.standard.legacynames;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.legacy.LegacyTagMetaData;
import com.lansadex.taglib.standard.basetags.ALoginLinkTag;

public class LegacyLoginLinkTag extends ALoginLinkTag {
	
	// --------------------------------------------------------------------------------
	public static final ITagMetaData TAG = new LegacyTagMetaData("loginLink", "The pt:loginLink tag creates a link to the portal login page. It is a best practice to include this link when the user accessing the page is a guest.", 
			"<![CDATA[&lt;pt:standard.loginlink&gt;Log in&lt;/pt:standard.loginlink&gt;]]>" +
			"<![CDATA[<p>]]>" +
			"This code is replaced with a link of the following form:" +
			"<![CDATA[<p>]]>" +
			"<![CDATA[&lt;a href=\"http://webhost.example/portal/server.pt?space=Login&parentname=MyPage&parentid=9&in_hi_userid=1&control=Login&login=\"&gt;Log in&lt;/a&gt;]]>"
			);
	
	// --------------------------------------------------------------------------------
	@Override
	public ATag Create() {
		// Builds a new instance of this legacy subclass rather than the base type, so created tags
		// stay legacy-named.
		return new LegacyLoginLinkTag();
	}

}
