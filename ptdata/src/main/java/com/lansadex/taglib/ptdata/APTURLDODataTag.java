/*
 * Base class for tags that look up portal URLs and store them in a tag scope instead of rendering
 * markup. Display tags then read those URLs from the scope. A subclass's DisplayTag fetches either
 * one URL or a list and passes it to SetPTURLDataEntry or SetPTURLDataCollection. Both methods
 * resolve the scope and id attributes and hand the data to a per-instance setter. Each store call
 * sets the setter's scope before storing, so the data goes to the scope named by the current scope
 * attribute. The shared description strings and attribute definitions are reused in every
 * subclass's tag metadata.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.openfoundation.util.IXPList;
import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.data.TagDataSetterPTURLDOData;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.uiinfrastructure.constants.AccessStyles;

public abstract class APTURLDODataTag extends ATag {

    /**
     * Subclasses put this prefix before their own description text and COMMON_POSTTAGMETADATA_DESC
     * after it, so every tag's doc has the same opening and closing.
     */
    public static final String COMMON_PRETAGMETADATA_DESC = "Sets PTURL DO data on the PORTLET REQUEST scope with ";

    public static final String COMMON_POSTTAGMETADATA_DESC =
    "<![CDATA[<p>]]>This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>. <![CDATA[<br>]]>" +
    "In addition, the name of each parameter in the query string of the URL in the link " +
    "is also a valid component key. So param1 could be used as a key to retrieve the " +
    "value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> you can get the objid data " +
    "as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>";

    public static final RequiredTagAttribute ATTRIB_ID = new RequiredTagAttribute(
    "id",
    "Name of the variable in memory where the PTURL DO data created by this tag is stored. Specify this ID in the data attribute (most commonly the DATAVAR attribute) " +
    "for any display tag consuming PTURL DO data. Multiple data tags can share the same ID, in which case they are added to a list in the order they were processed. ",
    AttributeType.STRING);

    public static final OptionalTagAttribute ATTRIB_SCOPE = new OptionalTagAttribute(
    "scope",
    "The scope used to store the data. See Tagdoc for the logic tag library for a list of all available scopes. ",
    AttributeType.STRING,
    Scope.PORTLET_REQUEST.toString() );

    public static final OptionalTagAttribute ATTRIB_IMG = new OptionalTagAttribute(
    "img",
    "This scope used to store the data. See Tagdoc for the logic tag library for a list of all available scopes. ",
    AttributeType.STRING,
    null);

    /**
     * A single setter serves both store methods of this instance; its scope is reassigned at the
     * start of each store call.
     */
    TagDataSetterPTURLDOData m_URLSetter = new TagDataSetterPTURLDOData();

    /**
     * Sets a list of PTURLs on a tag scope - subclasses use this to set the data on the scope
     */
    public void SetPTURLDataCollection(IXPList urlList)
    {
        // Set into tag state
        Scope tagScope = Scope.GetScope( this.GetTagAttributeAsString(ATTRIB_SCOPE) );
        // The scope comes from the scope attribute, which defaults to the PORTLET_REQUEST name
        // when omitted. It must be set on the setter before the store call below so that the data
        // is written to that scope.
        m_URLSetter.SetScope(tagScope);
        // The id attribute is required and becomes the variable name the collection is stored
        // under; consuming display tags refer to the data by this name.
        String strDataReference = this.GetTagAttributeAsString(ATTRIB_ID);
        m_URLSetter.SetDataCollectionOnTagScope(this.GetState(), strDataReference, urlList);
    }

    /**
     * Sets a single PTURL on a tag scope - subclasses use this to set the data on the scope
     */
    public void SetPTURLDataEntry(IPTURL urlEntry)
    {
        // Set into tag state
        Scope tagScope = Scope.GetScope( this.GetTagAttributeAsString(ATTRIB_SCOPE) );
        // The scope is set first, as in SetPTURLDataCollection, so the entry below is stored in
        // the scope named by the attribute.
        m_URLSetter.SetScope(tagScope);

        String strDataReference = this.GetTagAttributeAsString(ATTRIB_ID);
        
        // Set any image data
        String strImg = this.GetTagAttributeAsString(ATTRIB_IMG);
        // An img attribute is only applied to single entries, not to collections. The null check
        // on the entry avoids a call on a missing URL, such as when the user lacks access. The
        // entry, null or not, is still passed to the setter below.
        if ((null != strImg) &&
            (urlEntry != null))
        {
            urlEntry.SetURLData("img", strImg);
            
        }
        
        m_URLSetter.SetDataEntryOnTagScope(this.GetState(), strDataReference, urlEntry);
    }

    /**
     * Every access style is reported as supported; these tags output no markup, only scope data.
     */
    public boolean SupportsAccessStyle(AccessStyles style) {

        // Always applicable
        return true;
    }
}
