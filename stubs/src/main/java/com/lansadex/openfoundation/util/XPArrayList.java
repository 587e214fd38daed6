// Stand-in for the absent portal: array list backed by java.util.ArrayList.
package com.lansadex.openfoundation.util;

import java.util.ArrayList;

public class XPArrayList implements IXPList
{
	private final ArrayList<Object> _list;

	public XPArrayList()
	{
		_list = new ArrayList<Object>();
	}
	public XPArrayList(int nCapacity)
	{
		_list = new ArrayList<Object>(nCapacity);
	}
	public int GetSize()
	{
		return _list.size();
	}
	public Object GetElement(int nIndex)
	{
		return _list.get(nIndex);
	}
	public void Add(Object o)
	{
		_list.add(o);
	}
	public void AddRange(XPArrayList _list)
	{
		this._list.addAll(_list._list);
	}
	public boolean Contains(Object o)
	{
		return _list.contains(o);
	}
	public Object RemoveAt(int nIndex)
	{
		return _list.remove(nIndex);
	}
	public IXPEnumerator GetEnumerator()
	{
		return new XPEnumerator(_list.iterator());
	}
}
