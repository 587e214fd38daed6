// Stand-in for the absent portal: a user's information settings.
package com.lansadex.server;

public interface IPTUserInfo
{
	/** The named setting, e.g. "FullName", or null. */
	String GetSetting(String _strName);
}
