// Stand-in for the absent portal: an HTML element that renders its children in order.
package com.lansadex.xpshared.htmlelements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPEnumerator;
import com.lansadex.openfoundation.web.XPHttpUtility;

public abstract class HTMLElement
{
	private final List<HTMLElement> m_children = new ArrayList<HTMLElement>();
	/** The attributes of the element's own tag, in the order first set; elements without a tag ignore them. */
	private final Map<String, String> m_attributes = new LinkedHashMap<String, String>();

	/** Sets an attribute of the element's tag; null removes it, "" renders name="". */
	protected void SetAttribute(String _strName, String _strValue)
	{
		if (_strValue == null)
		{
			m_attributes.remove(_strName);
		}
		else
		{
			m_attributes.put(_strName, _strValue);
		}
	}

	protected String GetAttribute(String _strName)
	{
		return m_attributes.get(_strName);
	}

	public void SetID(String _strID)
	{
		SetAttribute("id", _strID);
	}

	public String GetID()
	{
		return GetAttribute("id");
	}

	public void SetTitle(String _strTitle)
	{
		SetAttribute("title", _strTitle);
	}

	public void SetStyleClass(String _strClass)
	{
		SetAttribute("class", _strClass);
	}

	public void SetStyleClass(StyleClass _class)
	{
		SetStyleClass(_class == null ? null : _class.toString());
	}

	public String GetStyleClass()
	{
		return GetAttribute("class");
	}

	public void SetStyle(String _strStyle)
	{
		SetAttribute("style", _strStyle);
	}

	public String GetStyle()
	{
		return GetAttribute("style");
	}

	/** Appends a child and returns it. */
	public HTMLElement InsertInnerHTMLElement(HTMLElement _element)
	{
		AddInnerHTMLElement(_element);
		return _element;
	}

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

	public XPArrayList GetInnerHTMLElementsAsArrayList(boolean _bRecursive)
	{
		XPArrayList elements = new XPArrayList();
		IXPEnumerator e = GetInnerHTMLElements(_bRecursive);
		while (e.MoveNext())
		{
			elements.Add(e.GetCurrent());
		}
		return elements;
	}

	/** The markup of the children. */
	public String GetInnerHTML()
	{
		StringBuilder result = new StringBuilder();
		DisplayChildren(result);
		return result.toString();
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

	/** Writes <_strTag with the attributes, without the closing '>'. */
	protected void DisplayStartTag(StringBuilder _result, String _strTag)
	{
		_result.append('<').append(_strTag);
		for (Map.Entry<String, String> attribute : m_attributes.entrySet())
		{
			_result.append(' ').append(attribute.getKey()).append("=\"").append(attribute.getValue().replace("\"", "&quot;")).append('"');
		}
	}

	/** Writes <_strTag …>children</_strTag>. */
	protected void DisplayElement(StringBuilder _result, String _strTag)
	{
		DisplayStartTag(_result, _strTag);
		_result.append('>');
		DisplayChildren(_result);
		_result.append("</").append(_strTag).append('>');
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
