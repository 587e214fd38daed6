// Stand-in for the absent portal: a portal URL whose parts (title, url, query parameters...) tags read as data.
package com.lansadex.portaluiinfrastructure.ptlink;

import com.lansadex.portaluiinfrastructure.tags.data.IDataObject;

public interface IPTURL extends IDataObject
{
	/** Sets or overwrites one part, e.g. "img". */
	void SetURLData(String _strKey, String _strValue);

	/** The whole URL. */
	String GetFullURL();
}
