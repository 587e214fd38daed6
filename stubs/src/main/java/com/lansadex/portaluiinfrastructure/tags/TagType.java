// Stand-in for the absent portal: whether a tag takes a body.
package com.lansadex.portaluiinfrastructure.tags;

public enum TagType
{
	SIMPLE, NO_BODY, LOOPING
}
