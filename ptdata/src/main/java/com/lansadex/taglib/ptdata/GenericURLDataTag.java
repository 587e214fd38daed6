/*
 * Builds a link data object from tag attributes and stores it for later use by the page.
 * DisplayTag reads the required title and URL. It then picks an image, either from an explicit
 * image URL or from a file name on the portal image server, and adds an optional pixel width and
 * height. The finished FullURL goes to the inherited SetPTURLDataEntry. The attribute constants
 * below define everything DisplayTag reads, and the tag itself returns no HTML.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.portaluiinfrastructure.ptlink.FullURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUIPortalConfig;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class GenericURLDataTag extends APTURLDODataTag
{  
	public static final ITagMetaData TAG = new TagMetaData("genericurl",
			 "Sets PTURL DO data on the PORTLET REQUEST scope with URL with customizable Title, URL and Image ." +
			 "This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri"  +
			  "and params<![CDATA[</code>]]>. The <![CDATA[<code>]]>img<![CDATA[</code>]]>" +
			  "DO component will be set if an image is specified.");

	public static final RequiredTagAttribute ATTRIB_URL = new
		RequiredTagAttribute("url","Full URL (For example, http://www.portal.example) ",AttributeType.STRING);

	public static final RequiredTagAttribute ATTRIB_TEXT = new
		RequiredTagAttribute("text","URL Title",AttributeType.STRING);
	
	/**
	 * Takes precedence over ptimage: when both are given, DisplayTag stores this value and ignores
	 * ptimage entirely.
	 */
	public static final OptionalTagAttribute ATTRIB_IMAGE = new
		OptionalTagAttribute("image","Full URL to an image (For example, http://www.portal.example/image.gif." +
				" This image will be set if both this and the ptimage attribute is set) ",
				AttributeType.STRING,null);

       
		/**
		 * The default of -1 means no width; DisplayTag leaves out imgwidth when it reads -1, so an
		 * explicit -1 behaves the same as omitting the attribute.
		 */
		public static final OptionalTagAttribute ATTRIB_IMAGEWIDTH = new 
				OptionalTagAttribute("imagewidth",  "Pixel width of the specified image. No image width is used if no value is specified.", AttributeType.INT, "-1") ;


		public static final OptionalTagAttribute ATTRIB_IMAGEHEIGHT = new 
				OptionalTagAttribute("imageheight", "Pixel height of the specified image. No image height is used if no value is specified.",AttributeType.INT,"-1");

		

	/**
	 * Used only when the image attribute is absent; the file name is appended to the image server
	 * base URL followed by /portal/public/img/.
	 */
	public static final OptionalTagAttribute ATTRIB_PTIMAGE = new
		OptionalTagAttribute("ptimage","File name of image on the lansadex imageserver in the " +
				"\\plumtree\\portal\\public\\img\\ directory (For example, icon_community.gif) ",
				AttributeType.STRING,null);

	public GenericURLDataTag(){}
	
	@Override
    public HTMLElement DisplayTag() {
    			
	  	String strTitle = GetTagAttributeAsString(ATTRIB_TEXT);
	  	String strURL = GetTagAttributeAsString(ATTRIB_URL);
	  	String strImg = GetTagAttributeAsString(ATTRIB_IMAGE);
	  	String strPTImg =GetTagAttributeAsString(ATTRIB_PTIMAGE);
	  	String strImgSvrURL = TaskAPIUIPortalConfig.GetImageServerBaseURL(TaskAPIUICommon.GetEnvTypeObject(GetEnvironment()));
	  	
	  	FullURL url = new FullURL(strTitle, strURL);
	  	if (strImg==null)
	  	{
	  		if  (strPTImg != null)
	  			url.SetURLData("img",strImgSvrURL  + "/portal/public/img/" + strPTImg);
	  	}
	  	else
			url.SetURLData("img",strImg);

    
        int imgWidth = GetTagAttributeAsInt(ATTRIB_IMAGEWIDTH);
    	int imgHeight = GetTagAttributeAsInt(ATTRIB_IMAGEHEIGHT);   
   
    	
    	// Width and height are added whether or not an image was set, and each is checked against
    	// -1 on its own; a width of 32 is stored as the string "32".
    	if ( (GetTagAttributeAsInt(ATTRIB_IMAGEWIDTH)) != -1)
        	url.SetURLData("imgwidth", imgWidth + "");
    	
    	if ( (GetTagAttributeAsInt(ATTRIB_IMAGEHEIGHT)) != -1)
        	url.SetURLData("imgheight", imgHeight + "");
	  	
	  	// Must come after all SetURLData calls so the stored object already carries the img,
	  	// imgwidth and imgheight entries.
	  	SetPTURLDataEntry(url);
	  	return null;
  }
    
    /**
     * Each call yields a separate instance of this tag class.
     */
    @Override
    public ATag Create() {return new GenericURLDataTag();}
}
