package com.lansadex.taglib.common;

import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.TagType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.server.IPTSession;
import com.lansadex.server.IPTUserInfo;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;

/**
 * <code>UserInfoTag</code> represents &lt;pt:common.userinfo&gt; tag, used
 * to display user info data.
 */
public class UserInfoTag extends ATag  {
    
    private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"),UserInfoTag.class);

    public static final String USER_INFO_EXAMPLE = "<![CDATA[&lt;pt:common.userinfo pt:info=\"e-mail\"/&gt;]]>";
    public static final ITagMetaData TAG = new TagMetaData(
        "userinfo", 
        "This tag retrieves the specified user info data and displays it.",
        USER_INFO_EXAMPLE);

    /** The name of the user info data to be displayed. */
    public static final RequiredTagAttribute INFO = new RequiredTagAttribute("info", "The name of the user info data to be retrieved.");
    
     /**
     * Default constructor
     */
    public UserInfoTag() {
        
    }

    /**
     * @see com.lansadex.portaluiinfrastructure.tags.ATag#DisplayTag()
     */
    public HTMLElement DisplayTag() {
    	// This cast assumes the user session is an IPTSession. Any other session type throws
    	// ClassCastException.
    	IPTUserInfo userInfo = ((IPTSession)GetEnvironment().GetUserSession()).GetUserInfo();
    	// The setting name comes from the required info attribute, e.g. "e-mail".
    	String strUserInfoData = userInfo.GetSetting(GetTagAttributeAsString(INFO));
    	// The user's value is HTML-encoded before display, so its markup characters appear as
    	// text.
    	return new HTMLGenericElement(encodeHtml(strUserInfoData));
        
    }

    /**
     * Encodes the HTML special characters of a plain text value.
     */
    private static String encodeHtml(String strValue) {
        // A missing setting stays null instead of becoming an empty string.
        if (strValue == null) {
            return null;
        }
        // The buffer starts at the input length and grows as entities expand. For example, "a<b"
        // (3 chars) becomes "a&lt;b" (6 chars).
        StringBuffer sb = new StringBuffer(strValue.length());
        for (int i = 0; i < strValue.length(); i++) {
            char c = strValue.charAt(i);
            // Each original character is encoded exactly once, so "&lt;" in the input becomes
            // "&amp;lt;". Both quote characters are escaped so the value cannot close a quoted
            // attribute.
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
 
    /** 
     * @see com.lansadex.portaluiinfrastructure.tags.ATag#GetTagType()
     */
    public TagType GetTagType() {
        // NO_BODY means the tag takes no body content; only the info attribute is read.
        return TagType.NO_BODY;
    }
    
    /**
     * @see com.lansadex.portaluiinfrastructure.tags.ATag#Create()
     */
    public ATag Create() {
        return new UserInfoTag();
    }


}
