// Stand-in for the absent portal: common portal UI calls.
package com.lansadex.taskapi.portalui;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;

public class TaskAPIUICommon
{
	/** The activity space behind the environment. */
	public static AActivitySpace GetEnvTypeObject(IEnvironment _env)
	{
		return (AActivitySpace) _env;
	}
}
