/*
 * Gives the loginlink tag its name, description and usage example, plus a factory, while link
 * rendering comes from ALoginLinkTag. The example shows the tag body Log in becoming the text of
 * an anchor to the portal's Login space.
 */
package com.lansadex.taglib.standard;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taglib.standard.basetags.ALoginLinkTag;

public class LoginLinkTag extends ALoginLinkTag
{
    
    /**
     * The third argument is the usage example; its markup is entity-escaped inside CDATA sections,
     * like the other tags' metadata.
     */
    public static final ITagMetaData TAG = new TagMetaData("loginlink",
    "The pt:loginLink tag creates a link to the portal login page. It is a best practice to include this link when the user accessing the page is a guest.",
    "<![CDATA[&lt;pt:standard.loginlink&gt;Log in&lt;/pt:standard.loginlink&gt;]]><![CDATA[<p>]]>This code is replaced with a link of the following "            
    + "form:<![CDATA[<p>]]><![CDATA[&lt;a href=\"http://portal.example/portal/server.pt?space=Login&parentname=MyPage&parentid=9&in_hi_userid=1&control=Login&login=\"&gt;Log in&lt;/a&gt;]]>");


    /**
     * Returns a new LoginLinkTag each call.
     */
    @Override
    public ATag Create()
    {
        return new LoginLinkTag();
    }

}
