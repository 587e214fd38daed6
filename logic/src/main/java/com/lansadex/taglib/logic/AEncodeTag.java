/*
 * Base for tags that escape a string before output, with the escaping mode chosen by the subclass
 * through GetEncoding. EncodeString reads that mode on each call and applies HTML, URL or
 * JavaScript escaping to the given text.
 */
package com.lansadex.taglib.logic;

import com.lansadex.openfoundation.web.XPHttpUtility;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.uiinfrastructure.statichelpers.JSHelper;

public abstract class AEncodeTag extends ATag
{
	/**
	 * Values that GetEncoding may return; ENCODE_NONE, like any value outside 1 to 3, matches no
	 * case in EncodeString, so the string comes back unchanged.
	 */
	public final static int ENCODE_NONE = 0;
	public final static int ENCODE_HTML = 1;
	public final static int ENCODE_URL = 2;
	public final static int ENCODE_JAVASCRIPT = 3;

	protected final static String ENCODE_ATTR_NAME = "encode";
	protected final static String ENCODE_ATTR_DESC =
		"Specify how to encode the URL title or not. " +
		"0: No encoding. Not encoding user entered string is a potential security risk as users " +
		"could insert javascript that gets executed on the page. " +
		"1: HTML encoding for titles displayed directly on the page. " +
		"2: " + " URL encoding for titles used in URLs. " +
		"3: Javascript encoding for titles used in Javascript. ";


	protected abstract int GetEncoding();

	protected String EncodeString(String _strString)
	{
		String strResult = _strString;
		int nOptEncoding = GetEncoding();

		// A null input skips every encoder and is returned as null, whatever the mode.
		if (_strString != null)
			{
			switch (nOptEncoding)
				{
				case ENCODE_HTML:
					strResult = XPHttpUtility.HtmlEncode(_strString);
					break;

				case ENCODE_URL:
					// URL encoding always uses UTF-8, so non-ASCII characters become their UTF-8
					// percent-escaped bytes.
					strResult = XPHttpUtility.UrlEncode(_strString, "UTF-8");
					break;

				case ENCODE_JAVASCRIPT:
					strResult = JSHelper.escapeJS(_strString);
					break;
				}
			}
		return strResult;
	}
}
