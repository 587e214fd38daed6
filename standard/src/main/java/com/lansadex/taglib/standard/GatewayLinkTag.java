/*
 * Supplies the gatewaylink tag's metadata and attribute definitions, which the four
 * Get...Attribute overrides hand to the inherited AGatewayLinkTag. Object ID is required.
 * Community ID and page ID are optional integers that default to 0, and class ID is optional with
 * a default of 43, which its description names as the portlet type. Per the description, the
 * portal sends the referenced object's preferences to the remote server when such a link is
 * followed.
 */
package com.lansadex.taglib.standard;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ATagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taglib.standard.basetags.AGatewayLinkTag;

public class GatewayLinkTag extends AGatewayLinkTag {
    
    /**
     * In the first example, objectid 201 with the default class ID gives a gateway URL segment
     * PTARGS_0_0_201_0_0_43, which carries both 201 and 43. The remote path doStuff.aspx?ID=5
     * follows that segment.
     */
    public static final ITagMetaData TAG = new TagMetaData(
            "gatewaylink",
            "This tag allows you to build gatewayed links to remote pages and include references to "
                    + "associated portal objects, usually a portlet or community. When the link is "
                    + "executed, the portal sends any preferences associated with the referenced "
                    + "object to the remote server.",
            "The code below creates a link to a remote page associated with the portlet with ID "
                    + "201.<![CDATA[<p>]]><![CDATA[&lt;pt:standard.gatewaylink class=\"myStyle\" pt:objectid=\"201\" "
                    + "pt:href=\"doStuff.aspx?ID=5\"&gt;Click here&lt;/pt:standard.gatewaylink&gt;]]><![CDATA[<p>]]>The " 
                    + "arguments in the resulting URL tell the portal to send the preferences associated with "
                    + "the portlet to the remote server. The code is replaced with a link of the following "
                    + "form:<![CDATA[<p>]]><![CDATA[&lt;a href=\"http://portal.example/portal/server.pt/"
                    + "gateway/PTARGS_0_0_201_0_0_43/doStuff.aspx?ID=5\" class=\"myStyle\"&gt;Click here&lt;/a&gt;]]><![CDATA[<p>]]>"
                    + "The code below creates a link to a page associated with the Web Service with "
                    + "ID 200, and also sends the Community preferences from the Community with "
                    + "ID 301 to the remote server.<![CDATA[<p>]]><![CDATA[&lt;pt:standard.gatewaylink pt:href=\"http://"
                    + "myRemoteServer/myTestPage.jsp\" pt:objectid=\"200\" pt:classid=\"47\" pt:communityid=\"301\"&gt;Click here&lt;/pt:standard.gatewaylink&gt;]]><![CDATA[<p>]]>You can use "
                    + "the pt:gatewayLink tag to gateway documents that have not been crawled or uploaded to the "
                    + "portal using the ID for the associated WWW Data Source, as shown in the code below."
                    + "<![CDATA[<p>]]><![CDATA[&lt;pt:standard.gatewaylink pt:href=\"http://myRemoteServer/mydocs/WhitePaper2002.doc\" pt:objectid=\"202\" "
                    + "pt:classid=\"35\"&gt;WhitePaper2002&lt;/pt:standard.gatewaylink&gt;]]>");

    /**
     * Defaults to 0 when omitted. When set, that community's preferences are also sent to the
     * remote server, as in the example with communityid 301.
     */
    public static final OptionalTagAttribute COMMUNITY_ID = new OptionalTagAttribute(
            "communityid",
            "The ID of the associated Community. The Community preferences from this Community will be sent to "
                    + "the remote server.", AttributeType.INT, "0");

    /**
     * Declared INT with default 0; its description allows negative as well as positive IDs.
     */
    public static final OptionalTagAttribute PAGE_ID = new OptionalTagAttribute(
            "pageid", "The ID of the associated page (can be positive or negative).",
            AttributeType.INT, "0");

    /**
     * Required, so there is no default object ID. The name and description come from
     * AttributeConstants.
     */
    public static final RequiredTagAttribute OBJECT_ID = new RequiredTagAttribute(
            AttributeConstants.OBJECT_ID_ATTRIBUTE, AttributeConstants.OBJECT_ID_DESCRIPTION, AttributeType.INT);

    // Defaults to the portlet class ID (43)
    public static final OptionalTagAttribute CLASS_ID = new OptionalTagAttribute(
            AttributeConstants.CLASS_ID_ATTRIBUTE,
            "The portal object type. The default is portlet (43). This tag also supports cards (18), Data Sources (35), and Web Services (47).",
            AttributeType.INT, XPConvert.ToString(43));

    /**
     * These overrides return the static definitions above, so every instance shares the same
     * attribute objects.
     */
    @Override
    public ATagAttribute GetCommunityIDAttribute()
    {
        return COMMUNITY_ID;
    }

    @Override
    public ATagAttribute GetPageIDAttribute()
    {
        return PAGE_ID;
    }

    @Override
    public ATagAttribute GetObjectIDAttribute()
    {
        return OBJECT_ID;
    }

    @Override
    public ATagAttribute GetClassIDAttribute()
    {
        return CLASS_ID;
    }

    /**
     * Returns a new GatewayLinkTag each call.
     */
    @Override
    public ATag Create()
    {
        return new GatewayLinkTag();
    }
}
