// Stand-in for the absent portal: a pt: element parsed from a page, with its body.
package com.lansadex.portaluiinfrastructure.tags;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TagNode
{
	static final String PREFIX = "pt:";

	final String m_strName;
	final String m_strStartText;
	String m_strEndText;
	final Map<String, String> m_tagAttributes = new LinkedHashMap<String, String>();
	final Map<String, String> m_xmlAttributes = new LinkedHashMap<String, String>();
	/** Text (String) and nested elements (TagNode), in page order. */
	final List<Object> m_children = new ArrayList<Object>();

	private TagNode(String _strName, String _strStartText)
	{
		m_strName = _strName;
		m_strStartText = _strStartText;
	}

	/**
	 * Splits a page into text and pt: elements. Everything that is not a pt: element stays text,
	 * character for character. An end tag with no open element of that name stays text.
	 */
	static List<Object> Parse(String _strPage)
	{
		List<Object> root = new ArrayList<Object>();
		Deque<TagNode> open = new ArrayDeque<TagNode>();
		StringBuilder text = new StringBuilder();
		int nPos = 0;
		while (nPos < _strPage.length())
		{
			boolean bEnd = _strPage.startsWith("</" + PREFIX, nPos);
			int nClose = bEnd || _strPage.startsWith("<" + PREFIX, nPos) ? FindTagEnd(_strPage, nPos) : -1;
			if (nClose < 0)
			{
				text.append(_strPage.charAt(nPos++));
				continue;
			}
			String strRaw = _strPage.substring(nPos, nClose + 1);
			if (bEnd)
			{
				String strName = strRaw.substring(2 + PREFIX.length(), strRaw.length() - 1).trim();
				if (!IsOpen(open, strName))
				{
					text.append(strRaw);
					nPos = nClose + 1;
					continue;
				}
				Flush(text, open, root);
				TagNode node = open.pop();
				while (!node.m_strName.equals(strName))
				{
					node.m_strEndText = "";
					node = open.pop();
				}
				node.m_strEndText = strRaw;
			}
			else
			{
				Flush(text, open, root);
				TagNode node = ParseStartTag(strRaw);
				Children(open, root).add(node);
				if (!strRaw.endsWith("/>"))
				{
					open.push(node);
				}
			}
			nPos = nClose + 1;
		}
		Flush(text, open, root);
		for (TagNode node : open)
		{
			node.m_strEndText = "";
		}
		return root;
	}

	private static boolean IsOpen(Deque<TagNode> _open, String _strName)
	{
		for (TagNode node : _open)
		{
			if (node.m_strName.equals(_strName))
			{
				return true;
			}
		}
		return false;
	}

	private static List<Object> Children(Deque<TagNode> _open, List<Object> _root)
	{
		return _open.isEmpty() ? _root : _open.peek().m_children;
	}

	private static void Flush(StringBuilder _text, Deque<TagNode> _open, List<Object> _root)
	{
		if (_text.length() > 0)
		{
			Children(_open, _root).add(_text.toString());
			_text.setLength(0);
		}
	}

	/** The index of the '>' that ends the tag starting at _nStart, skipping quoted values; -1 if none. */
	private static int FindTagEnd(String _strPage, int _nStart)
	{
		char cQuote = 0;
		for (int i = _nStart; i < _strPage.length(); i++)
		{
			char c = _strPage.charAt(i);
			if (cQuote != 0)
			{
				if (c == cQuote)
				{
					cQuote = 0;
				}
			}
			else if (c == '"' || c == '\'')
			{
				cQuote = c;
			}
			else if (c == '>')
			{
				return i;
			}
		}
		return -1;
	}

	private static TagNode ParseStartTag(String _strRaw)
	{
		int nEnd = _strRaw.endsWith("/>") ? _strRaw.length() - 2 : _strRaw.length() - 1;
		int nPos = 1 + PREFIX.length();
		int nNameEnd = nPos;
		while (nNameEnd < nEnd && !Character.isWhitespace(_strRaw.charAt(nNameEnd)))
		{
			nNameEnd++;
		}
		TagNode node = new TagNode(_strRaw.substring(nPos, nNameEnd), _strRaw);
		nPos = nNameEnd;
		while (nPos < nEnd)
		{
			if (Character.isWhitespace(_strRaw.charAt(nPos)))
			{
				nPos++;
				continue;
			}
			int nEquals = nPos;
			while (nEquals < nEnd && _strRaw.charAt(nEquals) != '=' && !Character.isWhitespace(_strRaw.charAt(nEquals)))
			{
				nEquals++;
			}
			String strName = _strRaw.substring(nPos, nEquals);
			while (nEquals < nEnd && Character.isWhitespace(_strRaw.charAt(nEquals)))
			{
				nEquals++;
			}
			String strValue = "";
			nPos = nEquals;
			if (nEquals < nEnd && _strRaw.charAt(nEquals) == '=')
			{
				nPos = nEquals + 1;
				while (nPos < nEnd && Character.isWhitespace(_strRaw.charAt(nPos)))
				{
					nPos++;
				}
				int nValueEnd;
				if (nPos < nEnd && (_strRaw.charAt(nPos) == '"' || _strRaw.charAt(nPos) == '\''))
				{
					nValueEnd = _strRaw.indexOf(_strRaw.charAt(nPos), nPos + 1);
					strValue = _strRaw.substring(nPos + 1, nValueEnd);
					nPos = nValueEnd + 1;
				}
				else
				{
					nValueEnd = nPos;
					while (nValueEnd < nEnd && !Character.isWhitespace(_strRaw.charAt(nValueEnd)))
					{
						nValueEnd++;
					}
					strValue = _strRaw.substring(nPos, nValueEnd);
					nPos = nValueEnd;
				}
			}
			strValue = DecodeEntities(strValue);
			if (strName.startsWith(PREFIX))
			{
				node.m_tagAttributes.put(strName.substring(PREFIX.length()), strValue);
			}
			else
			{
				node.m_xmlAttributes.put(strName, strValue);
			}
		}
		return node;
	}

	private static String DecodeEntities(String _strValue)
	{
		StringBuilder result = new StringBuilder();
		int nPos = 0;
		while (nPos < _strValue.length())
		{
			char c = _strValue.charAt(nPos);
			int nSemi = c == '&' ? _strValue.indexOf(';', nPos) : -1;
			String strEntity = nSemi > nPos ? _strValue.substring(nPos + 1, nSemi) : "";
			String strChar = null;
			switch (strEntity)
			{
				case "amp": strChar = "&"; break;
				case "lt": strChar = "<"; break;
				case "gt": strChar = ">"; break;
				case "quot": strChar = "\""; break;
				case "apos": strChar = "'"; break;
				default:
					if (strEntity.matches("#[0-9]+"))
					{
						strChar = new String(Character.toChars(Integer.parseInt(strEntity.substring(1))));
					}
					else if (strEntity.matches("#[xX][0-9a-fA-F]+"))
					{
						strChar = new String(Character.toChars(Integer.parseInt(strEntity.substring(2), 16)));
					}
			}
			if (strChar != null)
			{
				result.append(strChar);
				nPos = nSemi + 1;
			}
			else
			{
				result.append(c);
				nPos++;
			}
		}
		return result.toString();
	}
}
