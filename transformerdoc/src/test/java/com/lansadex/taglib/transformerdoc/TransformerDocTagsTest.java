/*
 * Checks that the registered transformer tag library documents its URI constants and bare tags as
 * handled outside the engine, and that Transform leaves pages using them unchanged.
 */
package com.lansadex.taglib.transformerdoc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.lansadex.portaluiinfrastructure.tags.TagEngine;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class TransformerDocTagsTest
{
	private final TagEngine m_engine = new TagEngine(new AActivitySpace(new PortalData(null)));

	public TransformerDocTagsTest()
	{
		// JUnit Jupiter makes a new instance per test by default, so each test gets a fresh engine
		// with the library registered.
		m_engine.RegisterLibrary(TransformerDocTagLibraryData.class);
	}

	@Test
	public void DocumentationListsUriConstantsAndBareTags()
	{
		String strDoc = m_engine.GetDocumentation("transformer");
		assertTrue(strDoc.startsWith("Transformer Tags (prefix transformer, version 1.0)"), strDoc);
		for (String strName : new String[] {"images", "return", "styles", "userInfo", "userSetting", "namespace", "transformer", "url"})
		{
			// Newlines on both sides make each name match a whole line.
			assertTrue(strDoc.contains("\n" + strName + " (handled outside the tag engine)\n"), strName);
		}
		// The example appears HTML-escaped in the documentation.
		assertTrue(strDoc.contains("Example: &lt;pt:transformer pt:fixurl=\"off\"/&gt;"), strDoc);
	}

	@Test
	public void TagsNeverRunAndPassThrough()
	{
		String strPage = "<a href=\"pt://return\">Back</a><pt:transformer pt:fixurl=\"off\"/><pt:transformer.userInfo pt:name=\"FullName\"/>";
		assertEquals(strPage, m_engine.Transform(strPage));
	}
}
