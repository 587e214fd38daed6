// Stand-in for the absent portal: the attributes of the user's web session.
package com.lansadex.uiinfrastructure.web;

public interface ISessionManager
{
	/** The attribute, e.g. "PT_redirect", or null. */
	Object GetAttribute(String _strName);
}
