// Stand-in for the absent portal: what every tag's metadata answers.
package com.lansadex.portaluiinfrastructure.tags.metadata;

public interface ITagMetaData
{
	String GetName();
	String GetDescription();
	String GetExample();
}
