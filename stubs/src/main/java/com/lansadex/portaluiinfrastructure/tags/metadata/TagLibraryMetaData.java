// Stand-in for the absent portal: a tag library's title, prefix, description and version.
package com.lansadex.portaluiinfrastructure.tags.metadata;

public class TagLibraryMetaData
{
	private final String m_strDisplayName;
	private final String m_strName;
	private final String m_strDescription;
	private final double m_dVersion;

	public TagLibraryMetaData(String _strDisplayName, String _strName, String _strDescription, double _dVersion)
	{
		m_strDisplayName = _strDisplayName;
		m_strName = _strName;
		m_strDescription = _strDescription;
		m_dVersion = _dVersion;
	}

	public String GetDisplayName()
	{
		return m_strDisplayName;
	}

	/** The prefix that the library's tags are written with, e.g. "logic". */
	public String GetName()
	{
		return m_strName;
	}

	public String GetDescription()
	{
		return m_strDescription;
	}

	public double GetVersion()
	{
		return m_dVersion;
	}
}
