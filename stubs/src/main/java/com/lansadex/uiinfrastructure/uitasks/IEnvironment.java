// Stand-in for the absent portal: the request environment that tags run in.
package com.lansadex.uiinfrastructure.uitasks;

public interface IEnvironment
{
	String GetCurrentRequestURL();
}
