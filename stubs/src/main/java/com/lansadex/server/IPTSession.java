// Stand-in for the absent portal: the signed-in user's portal session.
package com.lansadex.server;

public interface IPTSession
{
	PTSessionInfo GetSessionInfo();

	IPTUserInfo GetUserInfo();

	/** A portal object of the class id given: 58 is the IPTProfileManager. */
	Object OpenGlobalObject(int _nClassID, boolean _bReadOnly);
}
