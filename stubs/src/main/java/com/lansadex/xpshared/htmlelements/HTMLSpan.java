// Stand-in for the absent portal: a span element.
package com.lansadex.xpshared.htmlelements;

public class HTMLSpan extends HTMLElement
{
	protected void Display(StringBuilder _result)
	{
		DisplayElement(_result, "span");
	}
}
