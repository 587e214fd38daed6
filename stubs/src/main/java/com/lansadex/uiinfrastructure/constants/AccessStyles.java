// Stand-in for the absent portal: the page styles a portal can render.
package com.lansadex.uiinfrastructure.constants;

public enum AccessStyles
{
	STANDARD, SECTION_508
}
