/*
 * Binds the base tree-link tag to the legacy name treeLink and to legacy names for its two window
 * attributes. The getter overrides return the static WINDOW_NAME and WINDOW_FEATURES descriptors
 * declared here, which sets the names, STRING types and defaults this variant uses. Building the
 * link is inherited. The TAG descriptor carries a usage example escaped inside CDATA.
 */
package com.lansadex.taglib.standard.legacynames;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ATagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.legacy.LegacyTagMetaData;
import com.lansadex.taglib.standard.basetags.ATreeLinkTag;

public class LegacyTreeLinkTag extends ATreeLinkTag {
	
	// --------------------------------------------------------------------------------
	public static final ITagMetaData TAG = new LegacyTagMetaData("treeLink", "This tag creates a link to a popup window that allows users to select options from a structured list of Lansadex objects.",
			"The code below creates a link that opens a popup window to a tree that can be used to select a user. See the DevCenter documentation for more details." +
			"<![CDATA[<p>]]>" +
			"<![CDATA[&lt;pt:standard.treelink pt:windowname=\"myWindow\" pt:windowfeatures=\"location=no,menubar=no,height=500,width=300\" pt:RootID=\"1\" pt:Multi=\"false\" pt:SelectMd=\"2\" pt:SubmitMd=\"2\" pt:Submit=\"PickerSubmit\" pt:Title=\"User\" pt:SubTitle=\"Pick a user\" pt:Class=\"1\"&gt;Pick a user!&lt;/pt:standard.treelink&gt;]]>"
			);

	
	// Section: Tag Attributes

	public static final OptionalTagAttribute WINDOW_NAME = new OptionalTagAttribute("windowName", "Window name of the popup tree, used in the resulting window.open() function call. The name may only contain alphanumeric and underscore (_) characters.", AttributeType.STRING, "_blank1");
	/**
	 * WINDOW_FEATURES_DEFAULT is not declared in this class, so its value comes through the base
	 * type. WINDOW_NAME above defaults to "_blank1", whose letters, digit and underscore fit the
	 * character rule its own description states.
	 */
	public static final OptionalTagAttribute WINDOW_FEATURES = new OptionalTagAttribute("windowFeatures", "Allows you to define the features argument for the resulting window.open() function call, specifying the features for a standard browser window.", AttributeType.STRING, WINDOW_FEATURES_DEFAULT);
	
	// --------------------------------------------------------------------------------
	@Override
	public ATagAttribute GetWindowNameAttribute() { return WINDOW_NAME; }
	
	// --------------------------------------------------------------------------------
	@Override
	public ATagAttribute GetWindowFeaturesAttribute() { return WINDOW_FEATURES; }

	// --------------------------------------------------------------------------------
	@Override
	public ATag Create() {
		// Creates a new LegacyTreeLinkTag, so factory-made copies keep the overrides that supply
		// these window attributes.
		return new LegacyTreeLinkTag();
	}

}
