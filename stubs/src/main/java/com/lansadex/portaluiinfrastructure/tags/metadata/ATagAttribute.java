// Stand-in for the absent portal: a tag attribute declared by a tag class.
package com.lansadex.portaluiinfrastructure.tags.metadata;

public abstract class ATagAttribute
{
	private final String m_strName;
	private final String m_strDescription;
	private final AttributeType m_type;

	protected ATagAttribute(String _strName, String _strDescription, AttributeType _type)
	{
		m_strName = _strName;
		m_strDescription = _strDescription;
		m_type = _type;
	}

	/** The bare name, written pt:name on a page. */
	public String GetName()
	{
		return m_strName;
	}

	public String GetDescription()
	{
		return m_strDescription;
	}

	public AttributeType GetType()
	{
		return m_type;
	}

	public abstract boolean IsRequired();

	/** The value used when the attribute is absent; null for a required one. */
	public abstract String GetDefaultValue();
}
