/*
 * A tag that finds a collection under the data key, looking in tag scope first and then in portlet
 * request scope, and stores its element count as a string under key in the chosen scope. If no
 * collection is found, it stores "0" and returns an error comment instead of the body. If the
 * value is not an XPArrayList, it returns an error comment and stores nothing. The stored count is
 * meant for later expressions such as intexpr, as the BooleanExprTag example shows.
 */
package com.lansadex.taglib.logic;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPConvert;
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
import com.lansadex.xpshared.htmlelements.HTMLComment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class CollectionLengthTag extends ATag
{
	private static OpenLogger log = OpenLogService.GetLogger(
		OpenLogService.GetComponent("Portal_Tags"),
		"com.lansadex.taglib.logic.CollectionLengthTag"
		);
	/**
	 * The same example text as the TAG metadata below, available as its own constant.
	 */
	public final static String COLLECTION_LENGTH_EXAMPLE = 
		"<![CDATA[&lt;pt:logic.collectionlength pt:data=\"testcollection\" " + 
		"pt:key=\"length\"/&gt;]]><![CDATA[<br>]]>would store the length of the 'testcollection' collection " + 
		"as an editable shared variable using the key 'length'.";
	public final static ITagMetaData TAG = new TagMetaData(
		"collectionlength",
		"This tag evaluates the length of a collection and stores the result in memory.",
		"<![CDATA[&lt;pt:logic.collectionlength pt:data=\"testcollection\" " + 
		"pt:key=\"length\"/&gt;]]><![CDATA[<br>]]>would store the length of the 'testcollection' " + 
		"collection " + 
		"as an editable shared variable using the key 'length'."
		);
	public final static RequiredTagAttribute DATA = new RequiredTagAttribute(
			"data",
			"The key used to retrieve the XPArrayList data collection as a shared variable from " +
			"Tag or PortletRequest scope memory."
			);
	public final static RequiredTagAttribute KEY = new RequiredTagAttribute(
		"key",
		"The key used to store the result value in memory."
		);
	/**
	 * Defaults to portlet request scope; an unrecognised name falls back to that scope as well.
	 */
	public final static OptionalTagAttribute SCOPE = new OptionalTagAttribute(
		"scope",
		"The scope used to store the result value.  " + 
			"See the Logic tag library description for details about valid scope arguments.",
		AttributeType.STRING, Scope.PORTLET_REQUEST.toString()
		);

	public HTMLElement DisplayTag()
	{
		int nLength;
		HTMLElement result;
		//look in Tag scope first
		String strDataKey = GetTagAttributeAsString(DATA);
		// Tag scope is checked first, so a value there hides one stored under the same key in
		// portlet request scope.
		Object oData = GetStateSharedVariable(strDataKey, Scope.TAG);
		if (null == oData)
			{
			//try retrieving from PortletRequest scope
			oData = GetStateSharedVariable(strDataKey, Scope.PORTLET_REQUEST);
			}
		// Covers a key missing from both scopes as well as one stored as null.
		if (null == oData)
			{
			String strError = "Unable to locate data collection " + strDataKey +
			" in " + GetName() + " tag, or data collection was null.";
			log.Error(strError);
			// The length is still stored as "0" below, so later tags see a number, but the body is
			// not rendered; the error comment is returned instead.
			nLength = 0;
			result = new HTMLComment(strError);
			}
		else
			{
			XPArrayList dataList;
			try
				{
				// A value of any other type makes the cast throw, and it is caught here. That path
				// returns before the storing step, so no length is written under key.
				dataList = (XPArrayList)oData;
				}
			catch (Exception e)
				{
				log.Error(e, "Unable to cast data collection " + strDataKey +
					" to an XPArrayList in " + GetName() + " tag.");
				return new HTMLComment("Unable to cast data collection " + strDataKey +
					" to an XPArrayList in " + GetName() + " tag: " + e.getMessage());
				}
			// The body is processed here, before the length is stored at the end of the method.
			nLength = dataList.GetSize();
			result = ProcessTagBody();
			}

		// An unrecognised scope name logs a warning and uses portlet request scope.
		Scope scope = Scope.GetScope(GetTagAttributeAsString(SCOPE));
		if (null == scope)
			{
			log.Warn("Unable to convert scope attribute " + GetTagAttributeAsString(SCOPE) + 
				" to a valid scope in Tag " + TAG.GetName() + ".");
			scope = Scope.PORTLET_REQUEST;
			}
		// The count is stored as text; for example, a list of 7 elements stores "7", and a missing
		// collection stores "0".
		SetStateSharedVariable(GetTagAttributeAsString(KEY), XPConvert.ToString(nLength), scope, false);
		return result;
	}

	public boolean SupportsAccessStyle(AccessStyles _style)
	{
		return true;
	}
	
	/**
	 * Returns a new instance for each use of the tag.
	 */
	public ATag Create()
	{
		return new CollectionLengthTag();
	}

}
