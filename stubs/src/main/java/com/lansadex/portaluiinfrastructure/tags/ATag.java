// Stand-in for the absent portal: the base of every tag, with what the tag engine gives it.
package com.lansadex.portaluiinfrastructure.tags;

import java.util.ArrayList;

import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPEnumerator;
import com.lansadex.portaluiinfrastructure.tags.helper.TagState;
import com.lansadex.portaluiinfrastructure.tags.metadata.ATagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLScriptCollection;

public abstract class ATag
{
	// Set by the engine before DisplayTag runs.
	TagTransform m_transform;
	TagNode m_node;
	ATag m_parent;
	ITagMetaData m_meta;
	int m_nUniqueID;

	public ATag()
	{
	}

	/** The tag's output; null for none. */
	public abstract HTMLElement DisplayTag();

	/** A new instance for one occurrence of the tag on a page. */
	public abstract ATag Create();

	public boolean SupportsAccessStyle(AccessStyles _style)
	{
		return _style == AccessStyles.STANDARD;
	}

	public TagType GetTagType()
	{
		return TagType.SIMPLE;
	}

	/** Script that the page needs once for every tag of this class; null for none. */
	public HTMLScriptCollection DisplaySharedJavascript()
	{
		return null;
	}

	/** Escapes markup for the tag documentation. */
	public static String EncodeForTagDoc(String _strText)
	{
		return "<![CDATA[" + _strText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "]]>";
	}

	public IEnvironment GetEnvironment()
	{
		return m_transform.m_space;
	}

	public TagState GetState()
	{
		return m_transform.m_state;
	}

	/** The tag's name, e.g. "foreach". */
	public String GetName()
	{
		return m_meta.GetName();
	}

	/** A number that no other tag on the page has. */
	protected int GetUniqueID()
	{
		return m_nUniqueID;
	}

	/** The raw value of pt:_strName, or null. */
	public String GetTagAttribute(String _strName)
	{
		return m_node.m_tagAttributes.get(_strName);
	}

	/** The names of the pt: attributes on the page, without the prefix. */
	public IXPEnumerator GetTagAttributeNames()
	{
		return new XPEnumerator(new ArrayList<String>(m_node.m_tagAttributes.keySet()).iterator());
	}

	protected boolean HasTagAttribute(ATagAttribute _attribute)
	{
		return m_node.m_tagAttributes.containsKey(_attribute.GetName());
	}

	/** The page's value with $name and $name.field replaced, else the declared default. */
	protected String GetTagAttributeAsString(ATagAttribute _attribute)
	{
		if (!HasTagAttribute(_attribute))
		{
			return _attribute.GetDefaultValue();
		}
		return m_transform.ReplaceVariable(GetTagAttribute(_attribute.GetName()));
	}

	protected int GetTagAttributeAsInt(ATagAttribute _attribute)
	{
		return XPConvert.ToInteger(GetTagAttributeAsString(_attribute));
	}

	protected boolean GetTagAttributeAsBoolean(ATagAttribute _attribute)
	{
		return XPConvert.ToBoolean(GetTagAttributeAsString(_attribute));
	}

	/** The names of the attributes written without pt:, in page order. */
	protected IXPEnumerator GetXMLTagAttributeNames()
	{
		return new XPEnumerator(new ArrayList<String>(m_node.m_xmlAttributes.keySet()).iterator());
	}

	protected String GetXMLTagAttribute(String _strName)
	{
		return m_transform.ReplaceVariable(m_node.m_xmlAttributes.get(_strName));
	}

	/** The attributes written without pt: as name="value" pairs, separated by spaces. */
	protected String GetXMLTagAttributesAsString()
	{
		StringBuilder result = new StringBuilder();
		for (String strName : m_node.m_xmlAttributes.keySet())
		{
			result.append(result.length() > 0 ? " " : "").append(strName).append("=\"").append(GetXMLTagAttribute(strName)).append('"');
		}
		return result.toString();
	}

	/** Runs the body again, with the state as it is now; null for a tag written as a singleton (<pt:x/>). */
	protected HTMLElement ProcessTagBody()
	{
		return m_node.m_strEndText == null ? null : m_transform.ProcessNodes(m_node.m_children, this);
	}

	/** True if a tag with this metadata encloses this one. */
	protected boolean HasParentTag(ITagMetaData _tag)
	{
		for (ATag parent = m_parent; parent != null; parent = parent.m_parent)
		{
			if (parent.m_meta == _tag)
			{
				return true;
			}
		}
		return false;
	}

	/** True if a tag with this metadata is anywhere in the body. */
	protected boolean HasChildTag(ITagMetaData _tag)
	{
		return m_transform.m_engine.Contains(m_node.m_children, _tag);
	}

	protected Object GetStateVariable(String _strKey, Scope _scope)
	{
		return GetState().GetVariable(_strKey, _scope);
	}

	protected void SetStateVariable(String _strKey, Object _oValue, Scope _scope)
	{
		GetState().SetVariable(_strKey, _oValue, _scope);
	}

	protected Object GetStateSharedVariable(String _strKey, Scope _scope)
	{
		return GetState().GetSharedVariable(_strKey, _scope);
	}

	/** Stores a shared variable; _bReadOnly false makes it editable. */
	protected void SetStateSharedVariable(String _strKey, Object _oValue, Scope _scope, boolean _bReadOnly)
	{
		GetState().SetSharedVariable(_strKey, _oValue, _scope, _bReadOnly);
	}

	/** The shared variable of that name in the nearest scope that has it. */
	protected Object GetAnyStateVariable(String _strKey)
	{
		return GetState().GetAnySharedVariable(_strKey);
	}

	/** Adds scripts or links to the head of the page. */
	protected void AddJavascript(HTMLElement _script)
	{
		GetState().GetJavascriptCollection().AddInnerHTMLElement(_script);
	}
}
