package com.lansadex.taglib.ptdata;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUIDirectory;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/**
 * @tagdoc Sets PTURL DO data on the PORTLET REQUEST scope with  URL to Knowledge Directory Folder Edit Mode.  Goes to the root folder if no folder ID is specified.  This URL will not be returned if a user does not have access to edit the Knowledge Directory.
 <![CDATA[<p>]]>This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>.
           <![CDATA[<br>]]>In addition, the name of each parameter in the query string of the URL in the link is also a valid component key.  So param1 could be used as a key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> you can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>
 */
public class EditDirectoryDataTag extends APTURLDODataTag {

	/**
	 * "directoryeditdata" is the tag name. The description text repeats the class tagdoc, and the
	 * folderid attribute text below, so change them together.
	 */
	public static final ITagMetaData TAG = new TagMetaData("directoryeditdata",
			"Sets PTURL DO data on the PORTLET REQUEST scope with URL to Knowledge Directory Folder Edit Mode. " +
			"Goes to the root folder if no folder ID is specified. " +
			"This URL will not be returned if a user does not have access to edit the Knowledge Directory. " +
			"<![CDATA[<p>]]>This URL contains the " +
    		"following standard URL components: " +
    		"<![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>. <![CDATA[<br>]]>" +
    		"In addition, the name of each parameter in the query string of the URL in the link is also a valid component key. So param1 could be used as " +
    		"a key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. For instance, if the url is " +
    		"<![CDATA[http://...server.pt?open=518&objID=58411...]]> you can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>" +
    		"");

	/**
	 * @tagdoc Knowledge Directory Folder ID
	 */
	public static final OptionalTagAttribute FOLDER_ID	= new OptionalTagAttribute("folderid",
            "Knowledge Directory Folder ID. If no folder is specified the default folder is the root folder.",
            AttributeType.INT, XPConvert.ToString(1));
	
	/**
	 * Sets the PTURL data entry to the Directory Folder Edit mode URL.
	 * Goes to the root folder if no folder ID is specified.  This URL will not be returned if a user does not have access to edit the Knowledge Directory.
	 * 
	 * @return null
	 */
	public HTMLElement DisplayTag() {
		IEnvironment env = GetEnvironment();
		// FOLDER_ID is declared as an INT attribute with a default of 1, so omitting folderid
		// gives folder 1, which the attribute description names as the root folder.
		int nFolderID = this.GetTagAttributeAsInt(FOLDER_ID);
		// The folder ID is passed through unchanged. The URL is built for the current activity
		// space, resolved from the environment.
		IPTURL url	= TaskAPIUIDirectory.GetURLForEditDirectory(TaskAPIUICommon.GetEnvTypeObject(env), nFolderID);
		//Set URL for use in data lookups
		this.SetPTURLDataEntry(url);
		// Returns null, so the tag renders no HTML. The URL is reachable only through the data
		// entry set above.
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.lansadex.portaluiinfrastructure.tags.ATag#Create()
	 */
	public ATag Create() {
		// Returns a fresh instance with no attribute values or state copied from this one.
		return new EditDirectoryDataTag();
	}

}
