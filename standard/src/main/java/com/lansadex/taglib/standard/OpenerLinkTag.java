/*
 * Configures the openerlink tag on top of AOpenerLinkTag. It supplies metadata for a link that
 * opens or views an existing portal object, and two required integer attributes, object ID and
 * class ID, exposed through the accessor overrides. Unlike GatewayLinkTag, class ID has no default
 * here.
 */
package com.lansadex.taglib.standard;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ATagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taglib.standard.basetags.AOpenerLinkTag;

public class OpenerLinkTag extends AOpenerLinkTag {

    /**
     * The example pairs objectid 219 with classid 514 and mode 2 to reach a community page, and
     * uses target and onclick to open it in a named window.
     */
    public static final ITagMetaData TAG = new TagMetaData(
            "openerlink",
            "The pt:openerLink tag creates a link that can open or view an object (or properties of an object) "
                    + "that already exists within the portal.",
            "For example, the code below is transformed into a link that brings users to a "
                    + "specific page within a Community.<![CDATA[<p>]]><![CDATA[&lt;pt:standard.openerlink pt:objectid=\"219\" "
                    + "pt:classid=\"514\" pt:mode=\"2\" target=\"myWindow\" onclick=\"window.top.open('','myWindow',"
                    + "'height=800,width=700,status=no,toolbar=no,menubar=no, location=no');\"&gt;view community "
                    + "page&lt;/pt:standard.openerlink&gt;]]>");

    public static final RequiredTagAttribute OBJECT_ID = new RequiredTagAttribute(
            AttributeConstants.OBJECT_ID_ATTRIBUTE, AttributeConstants.OBJECT_ID_DESCRIPTION, AttributeType.INT);

    /**
     * Required rather than optional, so the object type must always be given; it reuses the shared
     * classid name and description.
     */
    public static final RequiredTagAttribute CLASS_ID = new RequiredTagAttribute(
            AttributeConstants.CLASS_ID_ATTRIBUTE, AttributeConstants.CLASS_ID_DESCRIPTION, AttributeType.INT);

    /**
     * Both overrides return the shared static definitions above, so all instances use the same
     * attribute objects.
     */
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
     * Returns a new OpenerLinkTag each call.
     */
    @Override
    public ATag Create()
    {
        return new OpenerLinkTag();
    }
}
