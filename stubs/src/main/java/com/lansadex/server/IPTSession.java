// Stand-in for the absent portal: the signed-in user's portal session.
package com.lansadex.server;

public interface IPTSession
{
	PTSessionInfo GetSessionInfo();

	IPTUserInfo GetUserInfo();
}
