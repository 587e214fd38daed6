// Stand-in for the absent portal: a link element.
package com.lansadex.xpshared.htmlelements;

public class HTMLAnchor extends HTMLElement
{
	public HTMLAnchor(String _strHRef)
	{
		SetHRef(_strHRef);
	}

	public void SetHRef(String _strHRef)
	{
		SetAttribute("href", _strHRef);
	}

	public void SetOnClick(String _strScript)
	{
		SetAttribute("onclick", _strScript);
	}

	public void SetTarget(String _strTarget)
	{
		SetAttribute("target", _strTarget);
	}

	protected void Display(StringBuilder _result)
	{
		DisplayElement(_result, "a");
	}
}
