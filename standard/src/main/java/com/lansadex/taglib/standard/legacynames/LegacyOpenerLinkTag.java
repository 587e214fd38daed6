/*
 * Binds the base opener-link tag to the legacy name openerLink. Two getter overrides return the
 * static OBJECT_ID and CLASS_ID descriptors declared here, which fixes the attribute names and INT
 * types this variant uses. Everything else, including building the link, is inherited. The TAG
 * descriptor includes a usage example escaped inside CDATA.
 */
package com.lansadex.taglib.standard.legacynames;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ATagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.legacy.LegacyTagMetaData;
import com.lansadex.taglib.standard.basetags.AOpenerLinkTag;

public class LegacyOpenerLinkTag extends AOpenerLinkTag {
	
	// --------------------------------------------------------------------------------
	public static final ITagMetaData TAG = new LegacyTagMetaData("openerLink", "The pt:openerLink tag creates a link that can open or view an object (or properties of an object) that already exists within the portal.", 
			"For example, the code below is transformed into a link that brings users to a specific page within a Community." +
			"<![CDATA[<p>]]>" +
			"<![CDATA[&lt;pt:standard.openerlink pt:objectid=\"219\" pt:classid=\"514\" pt:mode=\"2\" target=\"myWindow\" onclick=\"window.top.open('','myWindow','height=800,width=700,status=no,toolbar=no,menubar=no, location=no');\"&gt;view community page&lt;/pt:standard.openerlink&gt;]]>"
			);

	// Section: Tag Attributes

	public static final RequiredTagAttribute OBJECT_ID = new RequiredTagAttribute("objectID", "The ID of the portal object referenced in the Class ID attribute (i.e., the User or Community ID). To access the object ID, use the PRC.", AttributeType.INT);
	/**
	 * Unlike the gateway-link variant, classID here is a RequiredTagAttribute with no default, so
	 * a tag must supply both objectID and classID.
	 */
	public static final RequiredTagAttribute CLASS_ID = new RequiredTagAttribute("classID", "The portal object type (class ID).", AttributeType.INT);

	// Section: Base tag method overrides
	
	// --------------------------------------------------------------------------------
	@Override
	public ATagAttribute GetObjectIDAttribute() { return OBJECT_ID; }
	
	// --------------------------------------------------------------------------------
	@Override
	public ATagAttribute GetClassIDAttribute() { return CLASS_ID; }

	
	// --------------------------------------------------------------------------------
	@Override
	public ATag Create() {
		// Returns a new LegacyOpenerLinkTag, so copies created through the factory keep the
		// overrides that supply these two required attributes.
		return new LegacyOpenerLinkTag();
	}

}
