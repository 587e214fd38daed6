// Stand-in for the absent portal: marks a tag library's data class.
package com.lansadex.portaluiinfrastructure.tags.metadata;

public interface ITagLibraryMetaData
{
}
