/*
 * Base for a link tag whose href points to the portal login page, reusing ALinkTag's anchor
 * rendering.
 */
package com.lansadex.taglib.standard.basetags;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.ASURL;
import com.lansadex.uiinfrastructure.constants.AccessStyles;

public abstract class ALoginLinkTag extends ALinkTag
{
	public final static String LOGINLINKTAG_DESCRIPTION = "The pt:loginLink tag creates a link to the portal login page. It is a best practice to include this link when the user accessing the page is a guest.";
	
	public final static String LOGINLINKTAG_EXAMPLE = "<![CDATA[&lt;pt:standard.loginlink&gt;Log in&lt;/pt:standard.loginlink&gt;]]>" +
													"<![CDATA[<p>]]>This code is replaced with a link of the following form:" + 
													"<![CDATA[<p>]]><![CDATA[&lt;a href=\"http://portal.example/portal/server.pt?space=Login&parentname=MyPage&parentid=9&in_hi_userid=1&control=Login&login=\"&gt;Log in&lt;/a&gt;]]>";
	
	/**
	 * Requires the environment to be an AActivitySpace. The URL asks for a new Login space,
	 * passing the current space along, then selects the Login control and adds an empty login
	 * argument.
	 */
	@Override
	public String GetHREF()
	{
        AActivitySpace currentSpace = (AActivitySpace)GetEnvironment();
        ASURL login = new ASURL(currentSpace);
        login.SetLinkCreateNewSpace("Login", currentSpace);
        login.SetControl("Login");
        login.AddControlArgument("login", "");
        return login.GetURLAsString();
	}

    	public boolean SupportsAccessStyle(AccessStyles _style)
	{
		return true;
	}
}
