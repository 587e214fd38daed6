package com.lansadex.taglib.logic;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RelatedChildTag;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/** This tag creates a data collection (a collection of variables, such as data objects)  
 * and stores it as an editable shared variable using the key supplied in the tag attributes.  
 * It is stored in in Portlet Request scope by default.  The variable is only stored after this tag
 * is finished processing it's contents.  The collection tag does not append to a pre-existing collection, but will just overwrite it
 * instead. To clear a collection, simply use this tag with no data or variable tags inside it.  This collection variable can 
 * be used with the foreach tag.  This tag will process nested tags to populate the data collection, but will not output any HTML.
 * This tag also creates a temporary editable shared variable stored using the key collection. Be careful not to create a collection with different types of variables, such as string variables and data objects.
*/
public class CollectionTag extends ATag {

    /**
     * Logs under the Portal_Tags component, with this class name as the logger name.
     */
    private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"), "com.lansadex.taglib.logic.CollectionTag");
    
    /**
     * Key of the working list that nested data and variable tags add themselves to. It lives in
     * TAG scope only while the body is processed. DataObjectTag casts the value under this key to
     * XPArrayList, so it must stay an XPArrayList.
     */
    public static final String ARRAY_LIST_KEY = "collection";
    
    public static final String COLLECTION_EXAMPLE1 =
            "<![CDATA[&lt;pt:logic.collection pt:key=\"testcollection\"&gt;]]>" + "<![CDATA[<br>]]>" +
            "<![CDATA[&lt;pt:logic.data url=\"http://www.myco.com\" name=\"My company\"/&gt;]]>" + "<![CDATA[<br>]]>" +
            "<![CDATA[&lt;pt:logic.data url=\"http://www.otherco.com\" name=\"Other company\"/&gt;]]>" + "<![CDATA[<br>]]>" +
            "<![CDATA[&lt;/pt:logic.collection&gt;]]>";
    public static final String COLLECTION_EXAMPLE2 =
            "<![CDATA[&lt;pt:logic.collection pt:key=\"teststringcollection\"&gt;]]>" + "<![CDATA[<br>]]>" +
            "<![CDATA[&lt;pt:logic.variable pt:value=\"my string data\"/&gt;]]>" + "<![CDATA[<br>]]>" +
            "<![CDATA[&lt;pt:logic.variable pt:value=\"my other string data\"/&gt;]]>" + "<![CDATA[<br>]]>" +
            "<![CDATA[&lt;/pt:logic.collection&gt;]]>";

    public static final ITagMetaData TAG = new TagMetaData(
            "collection",
            "This tag creates a data collection (a collection of variables, such as data objects) " +
                    "and stores it as an editable shared variable using the key supplied in the tag attributes.  " +
                    "It is stored in in Portlet Request scope by default.  The variable is only stored after this tag " +
                    "is finished processing it's contents.  The collection tag does not append to a pre-existing collection, but will just overwrite it " +
                    "instead. To clear a collection, simply use this tag with no data or variable tags inside it. This collection variable can " +
                    "be used with the foreach tag.  This tag will process nested tags to populate the data collection, but will not output any HTML." +
                    "  This tag also creates a temporary editable shared variable stored using the key collection." +
                    " Be careful not to create a collection with different types of variables, such as string variables and data objects.",
            COLLECTION_EXAMPLE1 + "<![CDATA[<p>]]>" + COLLECTION_EXAMPLE2);

    public static final RequiredTagAttribute KEY = new RequiredTagAttribute(
            "key",
            "The key used to store the data collection in memory." );

    public static final OptionalTagAttribute SCOPE = new OptionalTagAttribute("scope",
            "The scope used to store the data collection. "
                    + " See the Logic tag library description for details about valid scope arguments.", AttributeType.STRING, Scope.PORTLET_REQUEST
                    .toString());

    /**
     * The related child tags are the ones expected to fill the collection.
     */
    public static final RelatedChildTag DATA_OBJECT = new RelatedChildTag(DataObjectTag.TAG);
    public static final RelatedChildTag VARIABLE = new RelatedChildTag(VariableTag.TAG);

    

    /**
     * The order of steps matters. First the outer working list is saved and this tag's list is put
     * in its place. Then the body is processed, the list is published under KEY, and the outer
     * list is restored. Restoring it keeps a nested collection from diverting items meant for an
     * enclosing one. Because the list is published only after the body, tags inside the body
     * cannot see it under KEY.
     */
    public HTMLElement DisplayTag() {
        
        // A new list is made on every display, so any existing value under KEY is replaced, not
        // appended to. An empty body stores an empty list, which clears the collection.
        XPArrayList dataCollection = new XPArrayList();
        
        // An unrecognised scope is logged and falls back to Portlet Request scope rather than
        // failing the tag.
        Scope scope = Scope.GetScope(this.GetTagAttributeAsString(SCOPE));
        if (null == scope) {
            log.Warn("Unable to convert scope attribute " + this.GetTagAttributeAsString(SCOPE) + " to a valid scope in Tag " + TAG.GetName() + ".");
            scope = Scope.PORTLET_REQUEST;
          }
        
        //save any previous data collection temporarily
        Object oOriginalDataItem = GetStateSharedVariable(ARRAY_LIST_KEY, Scope.TAG);
        //set the new collection to this variable so data tags nested in this one know where to store themselves
        SetStateSharedVariable(ARRAY_LIST_KEY, dataCollection, Scope.TAG, false);

        //process the tag's contents. data objects will register themselves in the collection tag stored 'collection' variable. 
        HTMLElement result = ProcessTagBody();

        //Store the combined collection with the key requested in the tag's attributes. 
        SetStateSharedVariable(GetTagAttributeAsString(KEY), dataCollection, scope, false);

        //replace the temporary holder for data objects with whatever was there before or null if it's the first level of data collection
        SetStateSharedVariable(ARRAY_LIST_KEY, oOriginalDataItem, Scope.TAG, false);


        // Only the body's output is returned; this tag adds no HTML of its own.
        return result;
    }

    public boolean SupportsAccessStyle(AccessStyles _style) {
        return true;
    }

    public ATag Create() {
        return new CollectionTag();
    }

    public CollectionTag() {
        super();
    }
}
