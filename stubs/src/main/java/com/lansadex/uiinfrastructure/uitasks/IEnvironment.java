// Stand-in for the absent portal: the request environment that tags run in.
package com.lansadex.uiinfrastructure.uitasks;

import com.lansadex.uiinfrastructure.constants.AccessStyles;

public interface IEnvironment
{
	String GetCurrentRequestURL();

	/** The portal's address up to and including "server.pt?". */
	String GetCurrentNormalizedBaseURL();

	/** The user's session, an IPTSession. */
	Object GetUserSession();

	AccessStyles GetAccessStyle();

	/** The user's locale, e.g. "en_US". */
	String GetLocale();

	/** The user's time zone id, or null. */
	String GetTimeZone();

	/** The localized string with this id in the message file, or null. */
	String GetString(int _nID, String _strFile);
}
