/*
 * Binds the base gateway-link tag to its legacy name, gatewayLink, and to legacy attribute names.
 * The four getter overrides hand the base type the static attribute descriptors declared here,
 * which fixes the names, INT types and defaults this variant uses for the community, page, object
 * and class IDs. The TAG descriptor holds the help text and three usage examples. Their markup is
 * entity-escaped inside CDATA sections so it stays literal text. Create supplies new instances of
 * this same subclass.
 */
package com.lansadex.taglib.standard.legacynames;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ATagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.legacy.LegacyTagMetaData;
import com.lansadex.taglib.standard.basetags.AGatewayLinkTag;

/**
 * Only the attribute descriptors and the metadata differ from the base type. The class contains no
 * link-building code, so producing the link is inherited.
 */
public class LegacyGatewayLinkTag extends AGatewayLinkTag {
	
	// --------------------------------------------------------------------------------
	public static final ITagMetaData TAG = new LegacyTagMetaData("gatewayLink", "This tag allows you to build gatewayed links to remote pages and include references to associated portal objects, usually a portlet or community. When the link is executed, the portal sends any preferences associated with the referenced object to the remote server.", 
			"The code below creates a link to a remote page associated with the portlet with ID 201." +
			"<![CDATA[<p>]]>" +
			"<![CDATA[&lt;pt:standard.gatewaylink class=\"myStyle\" pt:objectid=\"201\" pt:href=\"doStuff.aspx?ID=5\"&gt;Click here&lt;/pt:standard.gatewaylink&gt;]]>" +
			"<![CDATA[<p>]]>" +
			"The arguments in the resulting URL tell the portal to send the preferences associated with the portlet to the remote server. The code is replaced with a link of the following form:" +
			"<![CDATA[<p>]]>" +
			"<![CDATA[&lt;a href=\"http://webhost.example/portal/server.pt/gateway/PTARGS_0_0_201_0_0_43/doStuff.aspx?ID=5\" class=\"myStyle\"&gt;Click here&lt;/a&gt;]]>" +
			"<![CDATA[<p>]]>" +
			"The code below creates a link to a page associated with the Web Service with ID 200, and also sends the Community preferences from the Community with ID 301 to the remote server." +
			"<![CDATA[<p>]]>" +
			"<![CDATA[&lt;pt:standard.gatewaylink pt:href=\"http://myRemoteServer/myTestPage.jsp\" pt:objectid=\"200\" pt:classid=\"47\" pt:communityid=\"301\"&gt;Click here&lt;/pt:standard.gatewaylink&gt;]]>" +
			"<![CDATA[<p>]]>" + 
			"You can use the pt:gatewayLink tag to gateway documents that have not been crawled or uploaded to the portal using the ID for the associated WWW Data Source, as shown in the code below." +
			"<![CDATA[<p>]]>" +
			"<![CDATA[&lt;pt:standard.gatewaylink pt:href=\"http://myRemoteServer/mydocs/WhitePaper2002.doc\" pt:objectid=\"202\" pt:classid=\"35\"&gt;WhitePaper2002&lt;/pt:standard.gatewaylink&gt;]]>"
			);

	// Section: Tag Attributes

	public static final OptionalTagAttribute COMMUNITY_ID = new OptionalTagAttribute("communityID", "The ID of the associated Community. The Community preferences from this Community will be sent to the remote server.", AttributeType.INT, "0");
	/**
	 * Defaults are given as strings even for INT attributes, as with COMMUNITY_ID above, so an
	 * omitted pageID takes the default "0". Its description allows both positive and negative IDs.
	 */
	public static final OptionalTagAttribute PAGE_ID = new OptionalTagAttribute("pageID", "The ID of the associated page (can be positive or negative).", AttributeType.INT, "0");
	/**
	 * objectID is the only attribute in this class declared through RequiredTagAttribute, so it
	 * has no default. The CLASS_ID default below is built with XPConvert.ToString(43), which turns
	 * the int 43 into the same string form the other defaults use.
	 */
	public static final RequiredTagAttribute OBJECT_ID = new RequiredTagAttribute("objectID", "The ID of the portal object referenced in the Class ID attribute (i.e., the User or Community ID). To access the object ID, use the PRC.", AttributeType.INT);
	// 43 is the portlet class ID
	public static final OptionalTagAttribute CLASS_ID = new OptionalTagAttribute("classID", "The portal object type. The default is portlet (43). This tag also supports cards (18), Data Sources (35), and Web Services (47).", AttributeType.INT, XPConvert.ToString(43));
	
	// --------------------------------------------------------------------------------
	@Override
	public ATagAttribute GetCommunityIDAttribute() { return COMMUNITY_ID; }

	// --------------------------------------------------------------------------------
	@Override
	public ATagAttribute GetPageIDAttribute() { return PAGE_ID; }

	// --------------------------------------------------------------------------------
	@Override
	public ATagAttribute GetObjectIDAttribute() { return OBJECT_ID; }

	// --------------------------------------------------------------------------------
	@Override
	public ATagAttribute GetClassIDAttribute() { return CLASS_ID; }

	// --------------------------------------------------------------------------------
	@Override
	public ATag Create() {
		// Returns a new LegacyGatewayLinkTag rather than the base type, so instances made through
		// the factory still answer the four getters with these legacy attribute descriptors.
		return new LegacyGatewayLinkTag();
	}

}
