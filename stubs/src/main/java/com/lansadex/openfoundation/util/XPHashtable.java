// Stand-in for the absent portal: hashtable keeping insertion order.
package com.lansadex.openfoundation.util;

import java.util.LinkedHashMap;

public class XPHashtable
{
	private final LinkedHashMap<Object, Object> _map = new LinkedHashMap<Object, Object>();

	public void PutElement(Object key, Object value)
	{
		_map.put(key, value);
	}
	public Object GetElement(Object key)
	{
		return _map.get(key);
	}
	public boolean ContainsKey(Object key)
	{
		return _map.containsKey(key);
	}
}
