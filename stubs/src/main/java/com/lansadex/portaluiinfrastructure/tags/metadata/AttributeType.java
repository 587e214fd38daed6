// Stand-in for the absent portal: the type of a tag attribute's value.
package com.lansadex.portaluiinfrastructure.tags.metadata;

public enum AttributeType
{
	BOOLEAN, INT, STRING
}
