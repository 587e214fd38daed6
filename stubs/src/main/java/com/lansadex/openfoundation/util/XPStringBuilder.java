// Stand-in for the absent portal: string builder.
package com.lansadex.openfoundation.util;

public class XPStringBuilder
{
	private final StringBuilder _sb;

	public XPStringBuilder()
	{
		_sb = new StringBuilder();
	}
	public XPStringBuilder(int nCapacity)
	{
		_sb = new StringBuilder(nCapacity);
	}
	public XPStringBuilder Append(Object o)
	{
		_sb.append(o);
		return this;
	}
	public XPStringBuilder Append(String str)
	{
		_sb.append(str);
		return this;
	}
	public int GetLength()
	{
		return _sb.length();
	}
	public void RemoveCharAt(int nIndex)
	{
		_sb.deleteCharAt(nIndex);
	}
	public String ToString()
	{
		return _sb.toString();
	}
	@Override
	public String toString()
	{
		return _sb.toString();
	}
}
