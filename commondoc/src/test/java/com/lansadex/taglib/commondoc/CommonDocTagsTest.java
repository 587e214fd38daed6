/*
 * Checks the commondoc library, whose tags are documented through the engine but never run by it.
 * GetDocumentation for the commonsource prefix lists them with their attributes, and Transform
 * leaves them in the page as written.
 */
package com.lansadex.taglib.commondoc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.lansadex.portaluiinfrastructure.tags.TagEngine;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class CommonDocTagsTest
{
	private final TagEngine m_engine = new TagEngine(new AActivitySpace(new PortalData(null)));

	public CommonDocTagsTest()
	{
		m_engine.RegisterLibrary(CommonDocTagLibraryData.class);
	}

	@Test
	public void DocumentationListsTransformerHandledTags()
	{
		String strDoc = m_engine.GetDocumentation("commonsource");
		// common.namespace is documented under the commonsource prefix and marked as handled
		// outside the engine.
		assertTrue(strDoc.contains("namespace (handled outside the tag engine)\n"), strDoc);
		assertTrue(strDoc.contains("Example: &lt;pt:common.namespace pt:token=\"$$TOKEN$$\"/&gt;<br>"), strDoc);
		assertTrue(strDoc.contains("Attribute pt:fixurl (STRING, required)"), strDoc);
		assertTrue(strDoc.contains("Attribute pt:href (STRING, required)"), strDoc);
	}

	@Test
	public void TagsNeverRunAndPassThrough()
	{
		String strPage = "<pt:common.namespace pt:token=\"$$T$$\"/><pt:commonsource.url pt:href=\"x\">y</pt:commonsource.url>";
		// Neither tag runs, so the page comes back exactly as given, token text and body included.
		assertEquals(strPage, m_engine.Transform(strPage));
	}
}
