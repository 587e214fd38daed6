// Stand-in for the absent portal: an attribute that a tag cannot run without.
package com.lansadex.portaluiinfrastructure.tags.metadata;

public class RequiredTagAttribute extends ATagAttribute
{
	public RequiredTagAttribute(String _strName, String _strDescription)
	{
		this(_strName, _strDescription, AttributeType.STRING);
	}

	public RequiredTagAttribute(String _strName, String _strDescription, AttributeType _type)
	{
		super(_strName, _strDescription, _type);
	}

	public boolean IsRequired()
	{
		return true;
	}

	public String GetDefaultValue()
	{
		return null;
	}
}
