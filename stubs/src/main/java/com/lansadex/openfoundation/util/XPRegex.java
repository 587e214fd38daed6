// Stand-in for the absent portal: a regular expression, handed on to java.util.regex.
package com.lansadex.openfoundation.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XPRegex
{
	private final Pattern m_pattern;

	/** _nOptions are java.util.regex.Pattern flags. */
	public XPRegex(String _strPattern, int _nOptions)
	{
		m_pattern = Pattern.compile(_strPattern, _nOptions);
	}

	/** Every match in the input, in order. */
	public XPMatch[] Matches(String _strInput)
	{
		List<XPMatch> matches = new ArrayList<XPMatch>();
		Matcher matcher = m_pattern.matcher(_strInput);
		while (matcher.find())
		{
			matches.add(new XPMatch(matcher.group(), matcher.start()));
		}
		return matches.toArray(new XPMatch[0]);
	}
}
