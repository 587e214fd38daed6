// Stand-in for the absent portal: documents a tag that is used inside another.
package com.lansadex.portaluiinfrastructure.tags.metadata;

public class RelatedChildTag
{
	private final ITagMetaData m_tag;

	public RelatedChildTag(ITagMetaData _tag)
	{
		m_tag = _tag;
	}

	public ITagMetaData GetTag()
	{
		return m_tag;
	}
}
