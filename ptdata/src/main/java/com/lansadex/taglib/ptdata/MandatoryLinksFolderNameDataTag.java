/*
 * Stores the name of the subportal's mandatory links folder as a plain string, not as URL data,
 * which is why the class extends ATag directly. DisplayTag gets a session from the environment and
 * asks TaskAPIServerSubPortal for the folder name. It replaces null with an empty string and saves
 * the result under the name given by the key attribute.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.server.IPTSession;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.server.TaskAPIServerSubPortal;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class MandatoryLinksFolderNameDataTag extends ATag
{
	
	public static final ITagMetaData TAG = new TagMetaData("mandatorylinknamedata",
			"Sets String data on the PORTLET REQUEST scope" +
			" with Subportal Mandatory Links Folder Name " +
			"(The name of the group of mandatory links. Displayed as the menu tab " +
			"title on dropdown menus).");



	/**
	 * Its value is the variable name the folder name is stored under; another tag must read that
	 * same name to use it.
	 */
	public static final RequiredTagAttribute KEY = new RequiredTagAttribute("key", 
			"The reference to the String data stored on the Tag PORTLET REQUEST Scope.");
	
	

	public MandatoryLinksFolderNameDataTag(){}

	/**
	 * Returns true for every access style, so the tag runs regardless of display mode.
	 */
	@Override
    public boolean SupportsAccessStyle(AccessStyles style)
    {
	   	return true;
	}
	
	@Override
	public HTMLElement DisplayTag() {
		

		IEnvironment env = GetEnvironment();
		IPTSession ptSession = TaskAPIUICommon.GetPTSession(TaskAPIUICommon.GetEnvTypeObject(env));
		String strFolderName = TaskAPIServerSubPortal.GetSubPortalMyMandatoryLinksFolderName(ptSession);
		
		// Null becomes an empty string so a reader of the key always finds a string value rather
		// than null.
		if(null == strFolderName)
		{
			strFolderName = "";
		}
		
	  	// Stored with Scope.PORTLET_REQUEST; the final argument is fixed at false.
	  	SetStateSharedVariable(GetTagAttributeAsString(KEY), strFolderName, Scope.PORTLET_REQUEST, false);
	  	
	  	return null;
	}

	@Override
    public ATag Create() {return new MandatoryLinksFolderNameDataTag();}
	
}
