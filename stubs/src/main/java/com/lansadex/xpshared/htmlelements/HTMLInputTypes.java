// Stand-in for the absent portal: the type codes of HTMLInput.
package com.lansadex.xpshared.htmlelements;

public class HTMLInputTypes
{
	public static final int HIDDEN_TYPE = 4;
	public static final int SUBMIT_TYPE = 9;
	public static final int TEXT_TYPE = 10;
}
