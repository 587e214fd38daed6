// Stand-in for the absent portal: enumerator wrapping a java.util.Iterator.
package com.lansadex.openfoundation.util;

import java.util.Iterator;

public class XPEnumerator implements IXPEnumerator
{
	private final Iterator<?> _iter;
	private Object _oCurrent;

	public XPEnumerator(Iterator<?> iter)
	{
		_iter = iter;
	}
	public boolean MoveNext()
	{
		boolean bHasNext = _iter.hasNext();
		_oCurrent = bHasNext ? _iter.next() : null;
		return bHasNext;
	}
	public Object GetCurrent()
	{
		return _oCurrent;
	}
}
