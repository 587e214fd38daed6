// Stand-in for the absent portal: a data object kept in a hashtable.
package com.lansadex.portaluiinfrastructure.tags.data;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPHashtable;

public class HashtableDataObject implements IDataObject
{
	private final XPHashtable m_table;

	public HashtableDataObject()
	{
		this(new XPHashtable());
	}

	public HashtableDataObject(XPHashtable _table)
	{
		m_table = _table;
	}

	public String GetData(String _strName)
	{
		return XPConvert.ToString(m_table.GetElement(_strName));
	}

	public void SetData(String _strName, Object _oValue)
	{
		m_table.PutElement(_strName, _oValue);
	}
}
