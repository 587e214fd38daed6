/*
 * Shared attribute names and descriptions for tags that refer to a portal object by class ID and
 * object ID. Each name is paired with a variant that differs only in letter case.
 */
package com.lansadex.taglib.standard;

/**
 * The standard tag attributes.
 */
public class AttributeConstants
{

    //class id attribute
    public static final String CLASS_ID_ATTRIBUTE = "classid";
    public static final String CLASS_ID_ATTRIBUTE_LEGACY = "classID";
    public static final String CLASS_ID_DESCRIPTION = "The portal object type (class ID).";
    
    //object id attribute
    public static final String OBJECT_ID_ATTRIBUTE = "objectid";
    public static final String OBJECT_ID_ATTRIBUTE_LEGACY = "objectID";
    public static final String OBJECT_ID_DESCRIPTION = "The ID of the portal object referenced in the Class ID attribute (i.e., the User or Community ID). To access the object ID, use the PRC.";
}
