// Stand-in for the absent portal: one transform of a page, running each pt: element's tag in place.
package com.lansadex.portaluiinfrastructure.tags;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.lansadex.openfoundation.util.IXPList;
import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portaluiinfrastructure.tags.data.IDataObject;
import com.lansadex.portaluiinfrastructure.tags.helper.TagState;
import com.lansadex.portaluiinfrastructure.tags.tasks.TagStateTasks;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.xpshared.htmlelements.HTMLComment;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;

class TagTransform
{
	private static final OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"), "com.lansadex.portaluiinfrastructure.tags.TagTransform");

	final TagEngine m_engine;
	final AActivitySpace m_space;
	final TagState m_state;
	private final Set<Class<?>> m_sharedJavascriptShown = new HashSet<Class<?>>();
	private int m_nLastID;

	TagTransform(TagEngine _engine, AActivitySpace _space, TagState _state)
	{
		m_engine = _engine;
		m_space = _space;
		m_state = _state;
	}

	/** Text passes through; each pt: element is replaced by its tag's output. */
	HTMLElement ProcessNodes(List<Object> _nodes, ATag _parent)
	{
		HTMLElementCollection result = new HTMLElementCollection();
		for (Object oNode : _nodes)
		{
			if (oNode instanceof TagNode)
			{
				result.AddInnerHTMLElement(RunTag((TagNode) oNode, _parent));
			}
			else
			{
				result.AddInnerHTMLString((String) oNode);
			}
		}
		return result;
	}

	private HTMLElement RunTag(TagNode _node, ATag _parent)
	{
		ATag prototype = m_engine.GetTag(_node.m_strName);
		ATag tag = prototype == null ? null : prototype.Create();
		if (tag == null)
		{
			// No tag runs for this element: it stays as written.
			HTMLElementCollection result = new HTMLElementCollection();
			result.AddInnerHTMLString(_node.m_strStartText);
			result.AddInnerHTMLElement(ProcessNodes(_node.m_children, _parent));
			result.AddInnerHTMLString(_node.m_strEndText);
			return result;
		}
		tag.m_transform = this;
		tag.m_node = _node;
		tag.m_parent = _parent;
		tag.m_meta = m_engine.GetMetaData(prototype.getClass());
		tag.m_nUniqueID = ++m_nLastID;

		boolean bDebug = TagStateTasks.GetIsDebugMode(m_state);
		HTMLElement output;
		try
		{
			String strProblem = m_engine.CheckTag(tag);
			if (strProblem != null)
			{
				output = new HTMLComment(strProblem);
			}
			else if (!tag.SupportsAccessStyle(m_space.GetAccessStyle()))
			{
				output = null;
			}
			else
			{
				output = tag.DisplayTag();
				if (m_sharedJavascriptShown.add(tag.getClass()))
				{
					tag.AddJavascript(tag.DisplaySharedJavascript());
				}
			}
		}
		catch (RuntimeException e)
		{
			log.Warn(e, "Tag pt:" + _node.m_strName + " failed.");
			output = new HTMLComment("Tag pt:" + _node.m_strName + " failed: " + e.getMessage());
		}
		if (!bDebug)
		{
			return output;
		}
		HTMLElementCollection result = new HTMLElementCollection();
		result.AddInnerHTMLElement(new HTMLComment("Begin tag pt:" + _node.m_strName));
		result.AddInnerHTMLElement(output);
		result.AddInnerHTMLElement(new HTMLComment("End tag pt:" + _node.m_strName));
		return result;
	}

	/** A value that is wholly $name or $name.field becomes that variable, or null; others stay. */
	String ReplaceVariable(String _strValue)
	{
		if (_strValue == null || _strValue.length() < 2 || _strValue.charAt(0) != '$')
		{
			return _strValue;
		}
		String strName = _strValue.substring(1);
		int nDot = strName.indexOf('.');
		Object oValue = m_state.GetAnySharedVariable(nDot < 0 ? strName : strName.substring(0, nDot));
		if (nDot >= 0)
		{
			if (oValue instanceof IXPList)
			{
				IXPList list = (IXPList) oValue;
				oValue = list.GetSize() > 0 ? list.GetElement(0) : null;
			}
			oValue = oValue instanceof IDataObject ? ((IDataObject) oValue).GetData(strName.substring(nDot + 1)) : null;
		}
		return XPConvert.ToString(oValue);
	}
}
