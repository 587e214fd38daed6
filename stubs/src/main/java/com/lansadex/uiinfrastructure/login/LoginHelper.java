// Stand-in for the absent portal: login questions about a session.
package com.lansadex.uiinfrastructure.login;

import com.lansadex.server.PTSession;

public class LoginHelper
{
	public static final LoginHelper INSTANCE = new LoginHelper();

	public boolean GetIsGuestUser(Object _session)
	{
		return ((PTSession) _session).IsGuest();
	}
}
