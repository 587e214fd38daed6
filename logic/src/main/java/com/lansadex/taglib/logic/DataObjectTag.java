package com.lansadex.taglib.logic;

import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.data.HashtableDataObject;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/** This tag creates a data object (a collection of name value pairs) and stores it as an editable 
 * shared variable using the key supplied in the tag attributes.  This tag can also be used inside 
 * the collection tag, in which case the key attribute is not necessary and the name value pairs 
 * will be stored directly in the parent collection.  The key attribute is required otherwise.
 * The XML attributes (non pt: attributes) for this tag are used as name value pairs for the data object.  
 * It is stored in in Portlet Request scope by default.  This variable can be used in attribute 
 * value replacement or with the value tag.
*/
public class DataObjectTag extends ATag {

    /**
     * Logs under the Portal_Tags component, with this class name as the logger name.
     */
    private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"), "com.lansadex.taglib.logic.DataObjectTag");
        
    public static final ITagMetaData TAG = new TagMetaData("data", 
    		"This tag creates a data object (a collection of name value pairs) and stores " +
    		"it as an editable shared variable using the key supplied in the tag attributes.  " +
    		"This tag can also be used inside the collection tag, in which case the key attribute is " +
    		"not necessary and the name value pairs will be stored directly in the parent collection.  " +
    		"The key attribute is required otherwise.  The XML attributes (non pt: attributes) for this tag are used as " +
    		"name value pairs for the data object.  It is stored in in Portlet Request scope by default.  " +
    		"This variable can be used in attribute value replacement or with the value tag.", 
            "<![CDATA[&lt;pt:logic.collection pt:key=\"testcollection\"&gt;]]>" + "<![CDATA[<br>]]>" +
            "<![CDATA[&lt;pt:logic.data url=\"http://www.myco.com\" name=\"My company\"/&gt;]]>" + "<![CDATA[<br>]]>" +
            "<![CDATA[&lt;pt:logic.data url=\"http://www.otherco.com\" name=\"Other company\"/&gt;]]>" + "<![CDATA[<br>]]>" +
            "<![CDATA[&lt;/pt:logic.collection&gt;]]>");


    /**
     * The default is null. That null is how DisplayTag tells that no key was given.
     */
    public static final OptionalTagAttribute KEY = new OptionalTagAttribute(
            "key",
            "The key used to store the data object in memory.  " +
            "This attribute is required unless this tag is being used inside a collection tag.  " +
            "If this attribute is present and this tag is being used inside a collection tag, " +
            "this attribute will take precedence and the data will be stored in the collection " +
            "specified in the attribute.", AttributeType.STRING, null);


    public static final OptionalTagAttribute SCOPE = new OptionalTagAttribute("scope",
            "The scope used to store the data object. "
            + " See the Logic tag library description for details about valid scope arguments.", AttributeType.STRING, Scope.PORTLET_REQUEST
            .toString());

    /**
     * Builds a data object from this tag's non-pt XML attributes. It either appends the object to
     * the enclosing collection or stores it under KEY.
     */
    public HTMLElement DisplayTag() {
        
        XPHashtable hashtable = new XPHashtable();

        // Every non-pt attribute becomes one entry: the attribute name is the key and the
        // attribute value is the value. A tag with no such attributes yields an empty data object.
        IXPEnumerator names = this.GetXMLTagAttributeNames();
        
        //loop over xml attributes building up data object
        while(names.MoveNext())
        {
            hashtable.PutElement(names.GetCurrent(), this.GetXMLTagAttribute((String)names.GetCurrent()));        
        }

        //make a data object out of the hashtable            
        HashtableDataObject object = new HashtableDataObject(hashtable);

        // An explicit key takes precedence even inside a collection. In that case the object is
        // stored under the key and not added to the collection.
        if (this.HasParentTag(CollectionTag.TAG) && null == GetTagAttributeAsString(KEY)) {

            //we are in a collection tag and no name was given, add ourself to that collection
            XPArrayList collection = (XPArrayList)GetStateSharedVariable(CollectionTag.ARRAY_LIST_KEY, Scope.TAG);
            // This relies on the enclosing CollectionTag having placed its list under
            // ARRAY_LIST_KEY in TAG scope before processing its body. Objects are added in body
            // order.
            collection.Add(object);
        } 
        else {

            //otherwise store ourself in state under the given key

            String strName = GetTagAttributeAsString(KEY);
            
            // Outside a collection, a key is mandatory, so a missing key fails the whole tag with
            // an exception.
            if(null == strName)
            {
                throw new XPException(TAG.GetName() + " tag cannot be displayed unless it is nested inside a " +
                        "collection tag or has a valid " + KEY.GetName() + " attribute value.");
            }
            
            // An unrecognised scope is logged and falls back to Portlet Request scope.
            Scope scope = Scope.GetScope(GetTagAttributeAsString(SCOPE));
            if (null == scope) {
                log.Warn("Unable to convert scope attribute " + GetTagAttributeAsString(SCOPE) + " to a valid scope in Tag " + TAG.GetName() + ".");
                scope = Scope.PORTLET_REQUEST;
            }
            
            SetStateSharedVariable(strName, object, scope, false);
            
        }


        // The body is processed after the object is stored, so nested tags can already reference
        // it by key.
        return ProcessTagBody();
    }

    public boolean SupportsAccessStyle(AccessStyles _style) {
        return true;
    }

    public ATag Create() {
        return new DataObjectTag();
    }

}
