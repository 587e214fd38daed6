// Stand-in for the absent portal: stores PTURL data under an id; tags that share the id add to one list.
package com.lansadex.portaluiinfrastructure.tags.data;

import com.lansadex.openfoundation.util.IXPList;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.helper.TagState;

public class TagDataSetterPTURLDOData
{
	private Scope m_scope = Scope.PORTLET_REQUEST;

	/** The scope to store in; null means the portlet request. */
	public void SetScope(Scope _scope)
	{
		m_scope = _scope == null ? Scope.PORTLET_REQUEST : _scope;
	}

	/** Appends the URL to the list under the id; a null URL adds nothing. */
	public void SetDataEntryOnTagScope(TagState _state, String _strID, IPTURL _url)
	{
		XPArrayList list = GetList(_state, _strID);
		if (_url != null)
		{
			list.Add(_url);
		}
	}

	/** Appends each URL of the list, in order, to the list under the id; null adds nothing. */
	public void SetDataCollectionOnTagScope(TagState _state, String _strID, IXPList _urls)
	{
		XPArrayList list = GetList(_state, _strID);
		for (int i = 0; _urls != null && i < _urls.GetSize(); i++)
		{
			list.Add(_urls.GetElement(i));
		}
	}

	/** A new list under the id with the old one's entries; a session or application list from an earlier page is dropped. */
	private XPArrayList GetList(TagState _state, String _strID)
	{
		String strMark = "ptdata:" + m_scope + ":" + _strID;
		boolean bKeep = m_scope.compareTo(Scope.SESSION) < 0 || _state.GetVariable(strMark, Scope.PORTLET_REQUEST) != null;
		Object oOld = bKeep ? _state.GetSharedVariable(_strID, m_scope) : null;
		XPArrayList list = new XPArrayList();
		for (int i = 0; oOld instanceof IXPList && i < ((IXPList) oOld).GetSize(); i++)
		{
			list.Add(((IXPList) oOld).GetElement(i));
		}
		_state.SetVariable(strMark, Boolean.TRUE, Scope.PORTLET_REQUEST);
		_state.SetSharedVariable(_strID, list, m_scope, false);
		return list;
	}
}
