// Stand-in for the absent portal: string tokenizer (empty tokens skipped).
package com.lansadex.openfoundation.util;

import java.util.StringTokenizer;

public class XPStringTokenizer
{
	private final StringTokenizer _tokenizer;

	public XPStringTokenizer(String strText, String strDelims)
	{
		_tokenizer = new StringTokenizer(strText, strDelims);
	}
	public int GetTokenCount()
	{
		return _tokenizer.countTokens();
	}
	public String GetNextToken()
	{
		return _tokenizer.nextToken();
	}
	public boolean HasMoreTokens()
	{
		return _tokenizer.hasMoreTokens();
	}
}
