// Stand-in for the absent portal: named logging component.
package com.lansadex.openlog;

public class OpenLogComponent
{
	private final String _strName;

	public OpenLogComponent(String strName)
	{
		_strName = strName;
	}
	public String GetName()
	{
		return _strName;
	}
}
