// Stand-in for the absent portal: list interface.
package com.lansadex.openfoundation.util;

public interface IXPList
{
	int GetSize();
	Object GetElement(int nIndex);
	void Add(Object o);
	boolean Contains(Object o);
	Object RemoveAt(int nIndex);
	IXPEnumerator GetEnumerator();
}
