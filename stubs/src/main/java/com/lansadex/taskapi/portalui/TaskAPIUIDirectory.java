// Stand-in for the absent portal: links to the Knowledge Directory.
package com.lansadex.taskapi.portalui;

import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;

public class TaskAPIUIDirectory
{
	public static IPTURL GetURLForBrowseDirectory(AActivitySpace _space, int _nFolderID)
	{
		return TaskAPIUICommon.NewURL(_space, "Directory", "open=kdbrowse&folderID=" + _nFolderID);
	}

	/** Null unless the user may edit the directory (user.kdedit). */
	public static IPTURL GetURLForEditDirectory(AActivitySpace _space, int _nFolderID)
	{
		boolean bEdit = Boolean.parseBoolean(_space.GetPortalData().Get("user.kdedit"));
		return bEdit ? TaskAPIUICommon.NewURL(_space, "Edit Directory", "open=kdedit&folderID=" + _nFolderID) : null;
	}
}
