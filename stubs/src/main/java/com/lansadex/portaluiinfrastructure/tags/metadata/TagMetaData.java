// Stand-in for the absent portal: a tag's name, description and example.
package com.lansadex.portaluiinfrastructure.tags.metadata;

public class TagMetaData implements ITagMetaData
{
	private final String m_strName;
	private final String m_strDescription;
	private final String m_strExample;

	public TagMetaData(String _strName, String _strDescription)
	{
		this(_strName, _strDescription, null);
	}

	public TagMetaData(String _strName, String _strDescription, String _strExample)
	{
		m_strName = _strName;
		m_strDescription = _strDescription;
		m_strExample = _strExample;
	}

	public String GetName()
	{
		return m_strName;
	}

	public String GetDescription()
	{
		return m_strDescription;
	}

	public String GetExample()
	{
		return m_strExample;
	}
}
