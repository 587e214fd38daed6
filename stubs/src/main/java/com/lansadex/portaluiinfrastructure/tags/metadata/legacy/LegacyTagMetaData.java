// Stand-in for the absent portal: metadata of a 5.x tag, written with its bare name (pt:currentTime).
package com.lansadex.portaluiinfrastructure.tags.metadata.legacy;

import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;

public class LegacyTagMetaData extends TagMetaData
{
	public LegacyTagMetaData(String _strName, String _strDescription)
	{
		super(_strName, _strDescription);
	}

	public LegacyTagMetaData(String _strName, String _strDescription, String _strExample)
	{
		super(_strName, _strDescription, _strExample);
	}
}
