package com.lansadex.taglib.ptui;

import com.lansadex.openfoundation.util.IXPList;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPIllegalStateException;
import com.lansadex.portalpages.browsing.portalsettings.IPortalSettingsModelRO;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.data.HashtableDataObject;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/**
 * The myaccountdata tag produces a DO list of Setting items for the MyAccount Settings page.
 */
public class MyAccountDataTag extends ATag
{
    /** This is the name of the tag. */
    private final static String TAG_NAME = "myaccountdata";
    
    /** This is tag object for this tag. */
    public static final ITagMetaData TAG;

    /** The ID attribute is the variable name under which that data will be stored. */
    public static final RequiredTagAttribute ATTRIB_ID = new RequiredTagAttribute("id",
            "The name of the variable in memory where the DO data created by this tag is stored. " +
            "Specify this ID in the data attribute (most commonly the DATAVAR attribute) for any display tag consuming " +
            "DO data. Multiple data tags can share the same ID, in which case they are added to a " +
            "list in the order they were processed. ",
            AttributeType.STRING);

    /** The scope used to store the data. */
    public static final OptionalTagAttribute ATTRIB_SCOPE = new OptionalTagAttribute("scope", 
            "The scope used to store the data. See the Logic tag library for a list of all available scopes. ",
            AttributeType.STRING, Scope.PORTLET_REQUEST.toString());
    
    /** The key for the name of the setting item. */
    public static final String NAME = "name";
    
    /** The key for the URL of the setting item. */
    public static final String URL = "url";
    
    /** The key for the description of the setting item. */
    public static final String DESC = "description";

    /** This is the tag description. */
    public final static String TAG_DESCRIPTION = ATag.EncodeForTagDoc("This Tag stores the list of MyAccount " +
    		"SettingItems." +
            "Each SettingItem object contains the following variables: " +
            "</br><ul>" +
            "<li> <code>" + NAME + "</code> - The name of the document." +
            "</li><li> <code>" + URL + "</code> - The link to view the document." +
            "</li><li> <code>" + DESC + "</code> - The decription of the document, or 'EMPTY_STRING' if there is no description." +
            "</li></ul>");

    /**
     * A static block runs in textual order after the fields above it, so TAG_DESCRIPTION is
     * already built here. Moving this block above that field would pass null as the description.
     */
    static
    {
        TAG = new TagMetaData(TAG_NAME, TAG_DESCRIPTION);   // tag description above
    }

    /* (non-Javadoc)
     * @see com.lansadex.portaluiinfrastructure.tags.ATag#Create()
     */
    public ATag Create()
    {
        return new MyAccountDataTag();
    }

    /* (non-Javadoc)
     * @see com.lansadex.portaluiinfrastructure.tags.ATag#DisplayTag()
     */
    public HTMLElement DisplayTag()
    {
        // The model is looked up, registered if missing and re-initialized on every render. It is
        // not cached on the tag.
        IPortalSettingsModelRO settingsModel = GetSettingsModel();
        int nItems = settingsModel.GetNumSettingItems();
        // The list is created with room for exactly nItems entries. With zero setting items, an
        // empty list is still stored under the ID.
        IXPList settingsList = new XPArrayList(nItems);
        // List order follows the model's indices 0..nItems-1. Display tags see the items in that
        // order.
        for (int i = 0; i < nItems; i++)
        {
            //each item will be a HashtableDataObject with the relevant data
            HashtableDataObject htObject = new HashtableDataObject();
            // Consumers read these values back through the public NAME, URL and DESC keys.
            // Renaming a key constant changes what display tags must ask for.
            htObject.SetData(NAME, settingsModel.GetSettingItemName(i));
            htObject.SetData(URL, settingsModel.GetSettingItemURL(i));
            htObject.SetData(DESC, settingsModel.GetSettingItemDescription(i));
            settingsList.Add(htObject);
        }
        
        //store this as an object
        Scope tagScope = Scope.GetScope(this.GetTagAttributeAsString(ATTRIB_SCOPE));        
        // The ID attribute is the shared-variable name. The scope comes from the "scope" attribute
        // and defaults to the portlet request scope.
        String strDataReference = this.GetTagAttributeAsString(ATTRIB_ID);
        // The list is stored before the body is processed, so enclosed tags can already read it.
        this.GetState().SetSharedVariable(strDataReference, settingsList, tagScope, true);

        //call any enclosed tags
        return ProcessTagBody(); 
    }

    /**
     * Gets the portal settings model, registering it if needed.
     * @return IPortalSettingsModelRO
     */
    protected IPortalSettingsModelRO GetSettingsModel()
    {
        // The environment must be an AActivitySpace; any other environment fails this cast with a
        // ClassCastException.
        AActivitySpace space = (AActivitySpace) GetEnvironment();
        // The model is registered on first use. If registration fails, the exception ends
        // DisplayTag before anything is stored.
        if (!space.GetModelExists("PortalSettings"))
        {
            //try to register the model
            if (!space.RegisterModel("PortalSettings"))
                throw new XPIllegalStateException("Failed to get PortalSettingsModel");
        }
        IPortalSettingsModelRO asmModel = (IPortalSettingsModelRO)space.GetModel("PortalSettings");
        // InitSettings runs even when the model already existed, so each call works on freshly
        // initialized settings.
        asmModel.InitSettings(space);
        return asmModel;
    }
    
    
}
