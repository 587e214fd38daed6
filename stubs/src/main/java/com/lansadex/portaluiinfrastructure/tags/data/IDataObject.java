// Stand-in for the absent portal: a named set of values that $name.field reads.
package com.lansadex.portaluiinfrastructure.tags.data;

public interface IDataObject
{
	/** The value stored under the name, or null. */
	String GetData(String _strName);
}
