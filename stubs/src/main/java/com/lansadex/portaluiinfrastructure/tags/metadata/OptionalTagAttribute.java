// Stand-in for the absent portal: an attribute with a declared default.
package com.lansadex.portaluiinfrastructure.tags.metadata;

public class OptionalTagAttribute extends ATagAttribute
{
	private final String m_strDefault;

	public OptionalTagAttribute(String _strName, String _strDescription, AttributeType _type, String _strDefault)
	{
		super(_strName, _strDescription, _type);
		m_strDefault = _strDefault;
	}

	public boolean IsRequired()
	{
		return false;
	}

	public String GetDefaultValue()
	{
		return m_strDefault;
	}
}
