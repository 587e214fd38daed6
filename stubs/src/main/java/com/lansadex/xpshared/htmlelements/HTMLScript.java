// Stand-in for the absent portal: a script element; its children are the script text.
package com.lansadex.xpshared.htmlelements;

public class HTMLScript extends HTMLElement
{
	public HTMLScript(String _strType)
	{
		SetAttribute("type", _strType);
	}

	protected void Display(StringBuilder _result)
	{
		DisplayElement(_result, "script");
	}
}
