// Stand-in for the absent portal: settings of the object tree popup.
package com.lansadex.uiinfrastructure.tree;

public class TreeConstants
{
	private static final String TREE_WINDOW_ATTRIBUTES = "location=no,menubar=no,toolbar=no,resizable=yes,scrollbars=yes,height=500,width=400";

	/** The window.open() features of the tree popup. */
	public static String GetJavascriptTreeWindowAttributes()
	{
		return TREE_WINDOW_ATTRIBUTES;
	}
}
