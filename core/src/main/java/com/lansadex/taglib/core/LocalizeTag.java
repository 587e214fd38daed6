/*
 * Displays a localized string, found by an integer ID in a named string file, with up to four
 * optional replacement values applied. DisplayTag reads every attribute, fetches the string from
 * the environment cast to an activity space, formats it through the resource manager and wraps the
 * result in a generic HTML element.
 */
package com.lansadex.taglib.core;

import com.lansadex.openfoundation.internationalization.XPResourceManager;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;

public class LocalizeTag extends ATag
{
	public static final ITagMetaData TAG;
	public static final RequiredTagAttribute FILE;
	public static final RequiredTagAttribute ID;
	public static final OptionalTagAttribute REPLACE_0 ;
	public static final OptionalTagAttribute REPLACE_1;
	public static final OptionalTagAttribute REPLACE_2;
	public static final OptionalTagAttribute REPLACE_3;

	static 
	{
		TAG = new TagMetaData("localize", "This tag will display the localized version of the string with " +
				"the given string ID and string file. It will also replace the tokens, {0},{1},..., "+
				"if a  replacement is given via the optional string replacement variables.");

		// Declared as INT, so DisplayTag reads it with GetTagAttributeAsInt.
		ID = new RequiredTagAttribute("id", "The ID of the localized string to be displayed. The ID must be an integer.", AttributeType.INT);

		FILE = new RequiredTagAttribute("file", "The name of the file that contains the string to be displayed." );

		// Each replacement attribute defaults to an empty string, so unset ones are still passed
		// to the formatter as empty values and are never omitted.
		REPLACE_0 = new OptionalTagAttribute("replace0", "The string that will be used to replace the token: {0}.", AttributeType.STRING, "");

		REPLACE_1 = new OptionalTagAttribute("replace1", "The string that will used to replace the token: {1}.", AttributeType.STRING, "");

		REPLACE_2 = new OptionalTagAttribute("replace2", "The string that will used to replace the token: {2}.", AttributeType.STRING, "");

		REPLACE_3 = new OptionalTagAttribute("replace3", "The string that will used to replace the token: {3}.", AttributeType.STRING, "");

	}

	public HTMLElement DisplayTag()
	{
		int nId = GetTagAttributeAsInt(ID);
		String strFile = GetTagAttributeAsString(FILE);
		String strReplace0 = GetTagAttributeAsString(REPLACE_0);
		String strReplace1 = GetTagAttributeAsString(REPLACE_1);
		String strReplace2 = GetTagAttributeAsString(REPLACE_2);
		String strReplace3 = GetTagAttributeAsString(REPLACE_3);

		AActivitySpace asEnvironment = (AActivitySpace) GetEnvironment();
		// The ID and the file name together select the string, and the cast requires the
		// environment to be an activity space.
		String strLocalizedString = asEnvironment.GetString(nId, strFile);
		// All four replacement values are passed positionally, replace0 first, in the same order
		// as the attribute constants.
		String strFormattedString = XPResourceManager.FormatMessage(strLocalizedString, strReplace0, strReplace1, strReplace2, strReplace3);
		// The formatted text becomes the whole output of the tag; no tag body is processed here.
		HTMLGenericElement result = new HTMLGenericElement(strFormattedString); 
		return result;
	}

	public boolean SupportsAccessStyle(AccessStyles _style)
	{
		return true;
	}

	public ATag Create()
	{
		return new LocalizeTag();
	}
}
