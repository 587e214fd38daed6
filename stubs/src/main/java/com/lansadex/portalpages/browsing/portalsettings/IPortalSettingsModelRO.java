// Stand-in for the absent portal: read access to the items of the account settings page.
package com.lansadex.portalpages.browsing.portalsettings;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;

public interface IPortalSettingsModelRO
{
	/** Loads the items for the space's user. */
	void InitSettings(AActivitySpace _space);

	int GetNumSettingItems();

	String GetSettingItemName(int _nIndex);

	String GetSettingItemURL(int _nIndex);

	String GetSettingItemDescription(int _nIndex);
}
