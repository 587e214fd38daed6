package com.lansadex.taglib.ptui;

import com.lansadex.openfoundation.internationalization.XPLocale;
import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.statichelpers.ConfigHelper;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;
import com.lansadex.xpshared.htmlelements.HTMLScript;
import com.lansadex.xpshared.htmlelements.HTMLScriptCollection;

/**
 * TagLib for javascript and CSS inclusion.
 */
public class JSIncludeTag extends ATag {
	/**
	 * Tag meta data: name, description
	 */
	public static final ITagMetaData TAG = new TagMetaData("include",
			"Tag for including JSComponent javascripts, string files, and css files.");
	/**
	 * NAME - Name of the the component	 
	 */
	public static final RequiredTagAttribute NAME = new RequiredTagAttribute(
			"name",
			"Name of the JSComponent",
			AttributeType.STRING);
	/**
	 * LOCALE - locale for strings
	 */
	public static final OptionalTagAttribute LOCALE = new OptionalTagAttribute(
			"locale",
			"ISO 639-1 short locale code in the form language-country",
			AttributeType.STRING,
			XPLocale.GetDefault().toString() );
	/**
	 * Debug - load debug version if true
	 */
	public static final OptionalTagAttribute DEBUG = new OptionalTagAttribute(
			"debug",
			"Flag for loading debug version of the JSComponent",
			AttributeType.BOOLEAN,
			"false");
	/**
	 * DisplayTag 
	 */
	public HTMLElement DisplayTag() {
		HTMLElementCollection result = new HTMLElementCollection();
		String name = this.GetTagAttributeAsString(NAME);
		// A missing or whitespace-only name returns null, not an empty collection, so nothing is
		// rendered.
		if(name == null || XPStringUtility.Trim(name).equals("")) {
			return null;
		}
		// The LOCALE default is XPLocale.GetDefault() read once when the class loads, not on each
		// request.
		String fileLocale = this.GetTagAttributeAsString(LOCALE);
		boolean debug = this.GetTagAttributeAsBoolean(DEBUG);
		
		// Reads NAME again. This value is the untrimmed one, so surrounding whitespace reaches the
		// include.
		String strComponentName = this.GetTagAttributeAsString(NAME);
		XPLocale localeFull = new XPLocale(fileLocale);

		result.AddInnerHTMLElement(ConfigHelper.GetJSIncluderJSComponentInclude(strComponentName, debug, TaskAPIUICommon.GetEnvTypeObject(this.GetEnvironment()), localeFull));				
		return result;
	}

	/**
	 * build script collection to containing the shared javascript between
	 * all tag libs includer that are on the same page
	 */
	public HTMLScriptCollection DisplaySharedJavascript() {
		HTMLScriptCollection result = new HTMLScriptCollection();

		// An empty script element with id pt-includer that all includer tags on a page share.
		HTMLScript script = new HTMLScript("text/javascript");
		result.AddInnerHTMLElement(script);
		script.SetID("pt-includer");		
		return result;
	}

	public boolean SupportsAccessStyle(AccessStyles _style) {
		// Not offered in Section 508 mode, where no script include is rendered.
		if (_style == AccessStyles.SECTION_508) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Creates an instance of this type of this tag.
	 * 
	 * @return The new tag instance.
	 */
	public ATag Create() {
		return new JSIncludeTag();
	}
}
