// Stand-in for the absent portal: looks up users' profiles.
package com.lansadex.server;

public interface IPTProfileManager
{
	IPTUserInfo GetUserInfo(int _nUserID);
}
