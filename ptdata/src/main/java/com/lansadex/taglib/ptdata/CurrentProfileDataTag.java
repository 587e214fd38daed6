package com.lansadex.taglib.ptdata;

import com.lansadex.openfoundation.util.IXPList;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portalpages.browsing.myportal.MyPortalModel;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.data.HashtableDataObject;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.server.IPTProfileManager;
import com.lansadex.server.IPTSession;
import com.lansadex.server.IPTUserInfo;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUICommunity;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/**
 * @tagdoc Returns information about the current User Profile (on profile pages). Returns nothing if user is not on a profile page. Note this tag displays information about the user who's profile is being viewed; not the logged-in user.
 */
public class CurrentProfileDataTag extends ATag
{
    /**
     * Logger for this tag class.
     */
    private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"),
            CurrentProfileDataTag.class);

    /**
     * The tag name "currprofiledata" is also hard-coded in both log messages in DisplayTag, so
     * keep them in step if the tag is renamed.
     */
    public static final ITagMetaData TAG = new TagMetaData("currprofiledata",
	    "Returns information about the current User Profile (on profile pages). Returns nothing if user is not on a profile page. Note this tag " +
	    		"displays information about the user who's profile is being viewed; not the logged-in user.");

    /**
     * @tagdoc The name of the variable the profile data collection is stored. 
     */
    public static final RequiredTagAttribute KEY = new RequiredTagAttribute(
	    "key",
	    "The name of the variable the profile data collection is stored.");
    
    /**
     * @tagdoc The scope used to store the data.  See Tagdoc for the logic tag library for a list of all available scopes.  
     */
    public static final OptionalTagAttribute ATTRIB_SCOPE = new OptionalTagAttribute(
	    "scope",
	    "The scope used to store the data. See Tagdoc for the logic tag library for a list of all available scopes. ",
	    AttributeType.STRING, Scope.PORTLET_REQUEST.toString());

    /**
     * Returns null. The data collection is recorded into the key
     * 
     * @return HTMLElement
     */
    public HTMLElement DisplayTag()
    {
	    // The scope is resolved before the profile check so the stored variable and both log
	    // messages report the same scope. It defaults to the portlet request scope when the
	    // attribute is omitted.
	    Scope tagScope = Scope.GetScope(GetTagAttributeAsString(ATTRIB_SCOPE));
	
	    IEnvironment env = GetEnvironment();
	    AActivitySpace owner = TaskAPIUICommon.GetEnvTypeObject(env);
	
	    //determine the profile ID being viewed
	    int profileID = -1;
	    // Both tests must pass: the community must be a user profile community and a "MyPortal"
	    // model must exist. The && short-circuit means GetModel and the cast below only run when
	    // the model is present. Otherwise nothing is stored and only an info message is logged.
	    if(TaskAPIUICommunity.IsCurrentCommunityUserProfileCommunity(owner) && owner.GetModelExists("MyPortal"))
	    {
	    	//model exists- so get the profile ID
		    	
			MyPortalModel model = (MyPortalModel) owner.GetModel("MyPortal");
			profileID = model.GetProfileID();
			
			IPTProfileManager ptProfileManager = null;
			try 
			{
				 // Any exception from here until the data object is stored is caught below and
				 // logged at info level, and the key is left unset.
				 ptProfileManager = (IPTProfileManager)((IPTSession) owner.GetUserSession()).OpenGlobalObject(58, false);
				 IPTUserInfo userInfo = ptProfileManager.GetUserInfo(profileID);
				 
				 IXPList profileData = new XPArrayList();
				 
				 HashtableDataObject profileDO = new HashtableDataObject();
				
				 //Add properties to the profile DO
				 String [] emptyArray = null;
				 Object[][] property = userInfo.LookupUserInfoSettings(emptyArray);
				 
				 // Row 0 of property holds setting names and row 1 the matching values, index for
				 // index. Names are lower-cased, so "Email" is stored under "email". Null values
				 // are stored as "".
				 if(null != property)
				 {
					 int numProperties = property[0].length;
					 for(int i = 0; i < numProperties; i++)
					 {
						 profileDO.SetData(XPStringUtility.ToLowerCase((String) property[0][i]), safeString((String) property[1][i]));
					 }
				 }
				 
				 // This is written after the settings, so "id" always holds the profile ID (for
				 // example "42"), even if a setting name lower-cases to "id".
				 profileDO.SetData("id", "" + profileID);
					
				 profileData.Add(profileDO);
				 //record state information
				 SetStateSharedVariable(GetTagAttributeAsString(KEY), profileDO,
						 tagScope, false);
				 // Every path returns null. The tag renders nothing, and its only output is the
				 // shared variable under the key attribute.
				 return null;
			}
			catch (Exception e)
		    {
				log.Info(e,"Tag currprofiledata was unable to retrieve User Profile data from the current page. No data was set to datavar: '{0}' in scope: '{1}'", 
						GetTagAttributeAsString(KEY),tagScope);
				return null;		
		    }
	    }
	
	
	    log.Info(
		    "Tag currprofiledata was not used on a User Profile Page. No data was set to datavar: '{0}' in scope: '{1}'",
		    GetTagAttributeAsString(KEY),tagScope);
	    return null;
    }


    /**
     * Gets a non-null version of the input string.
     * 
     * @param in_text the input string, may be null
     * @return the input string, or an empty string if it is null
     */

    private String safeString(String in_text)
    {
	    // Keeps every stored profile value a non-null string.
	    return (in_text == null) ? "" : in_text;
    }

    /* (non-Javadoc)
     * @see com.lansadex.portaluiinfrastructure.tags.ATag#Create()
     */
    public ATag Create()
    {
        // Returns a new instance; no attribute values or state carry over from this one.
        return new CurrentProfileDataTag();
    }


    /* (non-Javadoc)
     * @see com.lansadex.portaluiinfrastructure.tags.ATag#SupportsAccessStyle(AccessStyles)
     */
    public boolean SupportsAccessStyle(AccessStyles style) {
	// The tag may be used under every access style.
	return true;
    }

}
