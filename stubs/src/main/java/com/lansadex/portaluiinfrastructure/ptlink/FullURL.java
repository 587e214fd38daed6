// Stand-in for the absent portal: a portal URL with its title, split into the parts that tags read.
package com.lansadex.portaluiinfrastructure.ptlink;

import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.portaluiinfrastructure.tags.data.HashtableDataObject;

public class FullURL extends HashtableDataObject implements IPTURL
{
	/** Sets title, url, uri (the URL without scheme and host), params (the query) and each query parameter under its lower-case name. */
	public FullURL(String _strTitle, String _strURL)
	{
		int nQuery = _strURL.indexOf('?');
		String strParams = nQuery < 0 ? "" : _strURL.substring(nQuery + 1);
		for (String strParam : strParams.split("&"))
		{
			int nEquals = strParam.indexOf('=');
			if (nEquals > 0)
			{
				SetData(XPStringUtility.ToLowerCase(strParam.substring(0, nEquals)), strParam.substring(nEquals + 1));
			}
		}
		int nScheme = _strURL.indexOf("//");
		int nPath = nScheme < 0 ? 0 : _strURL.indexOf('/', nScheme + 2);
		SetData("title", _strTitle);
		SetData("url", _strURL);
		SetData("uri", nPath < 0 ? "/" : _strURL.substring(nPath));
		SetData("params", strParams);
	}

	public void SetURLData(String _strKey, String _strValue)
	{
		SetData(_strKey, _strValue);
	}

	public String GetFullURL()
	{
		return GetData("url");
	}
}
