// Stand-in for the absent portal: one regular expression match.
package com.lansadex.openfoundation.util;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XPMatch
{
	private final Pattern _pattern;
	private final String _strInput;
	private final MatchResult _result;


	private XPMatch(Pattern pattern, String strInput, MatchResult result)
	{
		_pattern = pattern;
		_strInput = strInput;
		_result = result;
	}
	static XPMatch Find(Pattern pattern, String strInput, int nFrom)
	{
		if (strInput != null && nFrom <= strInput.length())
		{
			Matcher m = pattern.matcher(strInput);
			if (m.find(nFrom))
			{
				return new XPMatch(pattern, strInput, m.toMatchResult());
			}
		}
		return new XPMatch(pattern, strInput, null);
	}
	public boolean Success()
	{
		return _result != null;
	}
	public String GetValue()
	{
		return _result == null ? null : _result.group();
	}
	public String GetGroup(int nGroup)
	{
		return _result == null ? null : _result.group(nGroup);
	}
	public XPMatch NextMatch()
	{
		if (_result == null)
		{
			return this;
		}
		int nEnd = _result.end();
		return Find(_pattern, _strInput, _result.start() == nEnd ? nEnd + 1 : nEnd);
	}
}
