// Stand-in for the absent portal: an HTML element that renders its children in order.
package com.lansadex.xpshared.htmlelements;

import java.util.ArrayList;
import java.util.List;

import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.XPEnumerator;
import com.lansadex.openfoundation.web.XPHttpUtility;

public abstract class HTMLElement
{
	private final List<HTMLElement> m_children = new ArrayList<HTMLElement>();

	/** Adds a child; null adds nothing. The child keeps any earlier parent. */
	public void AddInnerHTMLElement(HTMLElement _element)
	{
		if (_element != null)
		{
			m_children.add(_element);
		}
	}

	/** Adds raw markup. */
	public void AddInnerHTMLString(String _strHTML)
	{
		if (_strHTML != null)
		{
			AddInnerHTMLElement(new HTMLGenericElement(_strHTML));
		}
	}

	/** Adds text, HTML-encoded. */
	public void AddInnerHTMLEncodedString(String _strText)
	{
		AddInnerHTMLString(XPHttpUtility.HtmlEncode(_strText));
	}

	/** The children; with _bRecursive, every descendant as well. */
	public IXPEnumerator GetInnerHTMLElements(boolean _bRecursive)
	{
		List<HTMLElement> elements = new ArrayList<HTMLElement>();
		for (HTMLElement child : m_children)
		{
			elements.add(child);
			if (_bRecursive)
			{
				IXPEnumerator inner = child.GetInnerHTMLElements(true);
				while (inner.MoveNext())
				{
					elements.add((HTMLElement) inner.GetCurrent());
				}
			}
		}
		return new XPEnumerator(elements.iterator());
	}

	public void ClearInnerHTMLElements()
	{
		m_children.clear();
	}

	/** The element's markup. */
	public String GetDisplayString()
	{
		StringBuilder result = new StringBuilder();
		Display(result);
		return result.toString();
	}

	/** Writes the element; the base writes the children. */
	protected void Display(StringBuilder _result)
	{
		DisplayChildren(_result);
	}

	protected void DisplayChildren(StringBuilder _result)
	{
		for (HTMLElement child : m_children)
		{
			child.Display(_result);
		}
	}

	public String toString()
	{
		return GetDisplayString();
	}
}
