// Stand-in for the absent portal: reads and writes the tag debug mode.
package com.lansadex.portaluiinfrastructure.tags.tasks;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.helper.TagState;

public class TagStateTasks
{
	private static final String DEBUG_MODE = "debugmode";

	public static boolean GetIsDebugMode(TagState _state)
	{
		Object oMode = _state.GetSharedVariable(DEBUG_MODE, Scope.HTTP_REQUEST);
		return oMode != null && XPConvert.ToBoolean(oMode);
	}

	public static void SetIsDebugMode(boolean _bDebugMode, TagState _state)
	{
		_state.SetSharedVariable(DEBUG_MODE, Boolean.valueOf(_bDebugMode), Scope.HTTP_REQUEST, false);
	}
}
