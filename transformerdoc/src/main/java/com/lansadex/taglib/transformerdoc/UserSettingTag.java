/*
 * Declares documentation metadata for the userSetting tag and one required attribute, written
 * directly as literals rather than through CommonTransformerTagConstants.
 */
package com.lansadex.taglib.transformerdoc;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class UserSettingTag extends ATag {

	/**
	 * The description mixes plain text with one CDATA section holding a raw line break and a bold
	 * Note heading. The example is escaped as &lt; and &gt; so it shows as text. The tag name
	 * keeps its camel case, "userSetting".
	 */
	public static final ITagMetaData TAG = new TagMetaData("userSetting",
				"The userSetting tag is replaced with the value of the specified user preference from the Lansadex database. " +
				"This tag will decode %uHHHH encoded values stored in the Lansadex database. " +
				"<![CDATA[<br/><b>Note:</b>]]> You must configure the Web Service object to send the appropriate settings to access them using the userSettings tag. " +
				"These settings are configured in the associated Web Service editor on the Preferences page. " +
				"These settings are available for Federated Search, Content Crawlers and Portlets only. " +
				"Note that this tag uses camel case for the tag name (userSetting).",
				
				"<![CDATA[&lt;pt:userSetting pt:name=\"myUserSetting\"/&gt;]]>");
	
	
	/**
	 * The attribute name is "name", matching pt:name="myUserSetting" in the example.
	 */
	public static final RequiredTagAttribute NAME = new RequiredTagAttribute("name",
			 "The name of the user preference that should be retrieved from the Lansadex database.");


	@Override
	public ATag Create(){	
		return null;
	}
	
	@Override
	public HTMLElement DisplayTag() {
		return null;
	}
}
