// Stand-in for the absent portal: an image element.
package com.lansadex.xpshared.htmlelements;

public class HTMLImg extends HTMLElement
{
	public HTMLImg(String _strSrc)
	{
		SetAttribute("src", _strSrc);
	}

	public void SetAlt(String _strAlt)
	{
		SetAttribute("alt", _strAlt);
	}

	public void SetWidth(String _strWidth)
	{
		SetAttribute("width", _strWidth);
	}

	public void SetHeight(String _strHeight)
	{
		SetAttribute("height", _strHeight);
	}

	public void SetAlign(String _strAlign)
	{
		SetAttribute("align", _strAlign);
	}

	public void SetBorder(String _strBorder)
	{
		SetAttribute("border", _strBorder);
	}

	protected void Display(StringBuilder _result)
	{
		DisplayStartTag(_result, "img");
		_result.append('>');
	}
}
