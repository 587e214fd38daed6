// Stand-in for the absent portal: a user's information settings.
package com.lansadex.server;

public interface IPTUserInfo
{
	/** The named setting, e.g. "FullName", or null. */
	String GetSetting(String _strName);

	/** Row 0 the names of the settings asked for (null: all), row 1 their values or null. */
	Object[][] LookupUserInfoSettings(String[] _names);
}
