// Stand-in for the absent portal: a ready-made piece of portal UI, such as an image.
package com.lansadex.xpshared.htmlconstructs;

import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLImg;

public class PTConstruct
{
	private final String m_strSrc;

	/** An image construct whose source is _strSrc. */
	public PTConstruct(String _strSrc)
	{
		m_strSrc = _strSrc;
	}

	/** A new element on each call, so callers may change it. */
	public HTMLElement GetHTMLElement()
	{
		return new HTMLImg(m_strSrc);
	}
}
