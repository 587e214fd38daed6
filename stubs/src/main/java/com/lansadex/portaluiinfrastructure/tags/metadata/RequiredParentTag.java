// Stand-in for the absent portal: a tag that must enclose the declaring tag.
package com.lansadex.portaluiinfrastructure.tags.metadata;

public class RequiredParentTag
{
	private final ITagMetaData m_tag;

	public RequiredParentTag(ITagMetaData _tag)
	{
		m_tag = _tag;
	}

	public ITagMetaData GetTag()
	{
		return m_tag;
	}
}
