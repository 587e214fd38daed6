/*
 * Stores the value attribute as a shared variable and then renders the tag body. The value is
 * passed through the inherited EncodeString when it is not null. Inside a collection tag with no
 * key, the value is appended to the parent's list. Otherwise it is stored under the key in the
 * requested scope, falling back to portlet request scope. GetEncoding returns the encode attribute
 * to the base class.
 */
package com.lansadex.taglib.logic;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class VariableTag extends AEncodeTag
{

	private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"), "com.lansadex.taglib.logic.VariableTag");

	public static final ITagMetaData TAG = new TagMetaData("variable", "This tag stores an editable shared variable using the key and value supplied in the tag attributes.  This tag can also be used inside the collection tag, in which case the key attribute is not necessary and the name value pairs will be stored directly in the parent collection.  The key attribute is required otherwise. It is stored in Portlet Request scope by default.  This variable can be used in attribute value replacement or with the value tag.",
			"<![CDATA[&lt;pt:logic.variable pt:key=\"test\" pt:value=\"my value\"/&gt;]]><![CDATA[<br>]]>would store the value 'my value' as an editable shared variable using the key 'test'."
					+ "<![CDATA[<p>]]><![CDATA[&lt;pt:logic.collection pt:key=\"teststringcollection\"&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:logic.variable pt:value=\"my string data\"/&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:logic.variable pt:value=\"my other string data\"/&gt;]]><![CDATA[<br>]]><![CDATA[&lt;/pt:logic.collection&gt;]]>"
					+ ATag.EncodeForTagDoc("<pt:logic.variable pt:key\"test\" pt:value=\"my value\" pt:encode=\"1\"/><br/>would html encode and store the value 'my value' as an editable shared variable using the key 'test'."));

	/**
	 * The default is null, so a missing key reads as null; DisplayTag uses that to pick between
	 * the collection and keyed paths.
	 */
	public static final OptionalTagAttribute KEY = new OptionalTagAttribute("key",
			"The key used to store the variable in memory. This attribute is required unless this tag is being used inside a collection tag.  If this attribute is present and this tag is being used inside a collection tag, this attribute will take precedence and the data will be stored using the key specified in the attribute.", AttributeType.STRING,
			null);
	public static final RequiredTagAttribute VALUE = new RequiredTagAttribute("value", "The variable value.");
	/**
	 * The default is the string form of PORTLET_REQUEST, so an absent scope attribute resolves to
	 * portlet request scope.
	 */
	public static final OptionalTagAttribute SCOPE = new OptionalTagAttribute("scope",
			"The scope used to store the variable.  See the Logic tag library description for details about valid scope arguments.", AttributeType.STRING, Scope.PORTLET_REQUEST.toString());


	/**
	 * The default is ENCODE_NONE, so values are stored unencoded unless encode is set.
	 */
	public static final OptionalTagAttribute ENCODE = new OptionalTagAttribute("encode",
				"Specify how to encode the URL title or not. 0: No encoding. Not encoding user entered string is a potential security risk as users could insert javascript that gets executed on the page. 1: HTML encoding for titles displayed directly on the page. 2:  URL encoding for titles used in URLs. 3: Javascript encoding for titles used in Javascript. ", AttributeType.INT,	XPConvert.ToString(ENCODE_NONE));	

	
	public HTMLElement DisplayTag()
	{
		// A scope string that Scope.GetScope cannot resolve yields null, which is handled just
		// below.
		Scope scope = Scope.GetScope(GetTagAttributeAsString(SCOPE));

		if (null == scope)
		{
			log.Warn("Tag variable unable to convert scope attribute {0} to a valid scope with key '{1}'", GetTagAttributeAsString(SCOPE), GetTagAttributeAsString(KEY));
			// An invalid scope is logged and replaced rather than failing the tag.
			scope = Scope.PORTLET_REQUEST;
		}
		
		String value = GetTagAttributeAsString(VALUE);
		// A null value skips encoding and is stored or appended as null.
		if (null != value){
			value = EncodeString(value);
		}
		// A key attribute takes precedence over the parent collection, so a keyed variable inside
		// a collection is stored by key instead of appended.
		if (HasParentTag(CollectionTag.TAG) && (null==GetTagAttributeAsString(KEY)) )
		{
			// This cast assumes the enclosing collection tag has put a list under "collection" in
			// tag scope.
			XPArrayList collection = (XPArrayList) GetStateSharedVariable("collection", Scope.TAG);
			collection.Add(value);
		}
		else
		{
			String strKey = GetTagAttributeAsString(KEY);
			
			// This is reached only when the tag is not nested in a collection and has no key, so
			// there is nowhere to store the value.
			if(null==strKey)
			{
				throw new XPException(TAG.GetName() + " tag cannot be displayed unless it is nested inside a " +
						 "collection tag or has a valid " + KEY.GetName() + " attribute value.");
			}
			
			log.Debug("Tag variable setting tag variable key: '{0}' and value: '{1}' in scope: {2}.", strKey, value, scope);
			
			SetStateSharedVariable(strKey, value, scope, false);
		}

		// The body is processed after the variable is set, so nested content runs with the new
		// value already stored.
		return ProcessTagBody();


	}

	/**
	 * Returns true for every access style, so this tag is never suppressed by style.
	 */
	public boolean SupportsAccessStyle(AccessStyles _style)
	{
		return true;
	}

	public ATag Create()
	{
		return new VariableTag();
	}



	@Override
	protected int GetEncoding()
	{
		return this.GetTagAttributeAsInt(ENCODE);
	}

}
