/*
 * Tests the core library, with logic registered for its variable and value tags. The cases cover a
 * comment tag whose body is never run, debug-mode markers, raw element output with attribute
 * replacement, localized strings, and how a failing tag is reported inside the page. The last test
 * reads the library's documentation through GetDocumentation.
 */
package com.lansadex.taglib.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.lansadex.portaluiinfrastructure.tags.TagEngine;
import com.lansadex.taglib.logic.LogicTagLibraryData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class CoreTagsTest
{
	private final TagEngine m_engine = new TagEngine(new AActivitySpace(new PortalData(null)));

	public CoreTagsTest()
	{
		m_engine.RegisterLibrary(CoreTagLibraryData.class);
		m_engine.RegisterLibrary(LogicTagLibraryData.class);
	}

	@Test
	public void CommentBodyNeverRuns()
	{
		// The variable tag inside the comment never runs, so $x stays unset and the value tag
		// after b| prints nothing.
		assertEquals("a|b|", m_engine.Transform("a|<pt:core.comment>hidden <pt:logic.variable pt:key=\"x\" pt:value=\"1\"/></pt:core.comment>b|"
			+ "<pt:logic.value pt:value=\"$x\"/>"));
	}

	@Test
	public void DebugModeCommentsAroundEachTag()
	{
		// Once on, debug mode wraps each later tag in Begin and End comments, including the tag
		// that turns it off. A second off, with debug already off, prints nothing, and the last
		// value prints bare.
		assertEquals("<!--Turning Debug Mode On.-->"
			+ "<!--Begin tag pt:logic.value-->1<!--End tag pt:logic.value-->"
			+ "<!--Begin tag pt:core.debugmode--><!--Turning Debug Mode Off.--><!--End tag pt:core.debugmode-->"
			+ "1",
			m_engine.Transform("<pt:core.debugmode/><pt:logic.value pt:value=\"1\"/><pt:core.debugmode pt:mode=\"false\"/>"
			+ "<pt:core.debugmode pt:mode=\"false\"/><pt:logic.value pt:value=\"1\"/>"));
	}

	@Test
	public void HtmlWritesElementWithReplacedAttributes()
	{
		assertEquals("<a href=\"http://a.com/\" title=\"T\">Go</a><img src=\"http://localhost:8080/imageserver/icons/x.gif\"></img><br></br>",
			m_engine.Transform("<pt:logic.variable pt:key=\"url\" pt:value=\"http://a.com/\"/>"
			+ "<pt:core.html pt:tag=\"a\" href=\"$url\" title=\"T\">Go</pt:core.html>"
			+ "<pt:core.html pt:tag=\"img\" src=\"pt://images/icons/x.gif\"/><pt:core.html pt:tag=\"br\"/>"));
	}

	@Test
	public void LocalizeReplacesTokens()
	{
		// replace0 and replace1 fill the message's tokens, giving Hello Bob! for message 42 of
		// mymsgs.
		assertEquals("Hello Bob!", m_engine.Transform("<pt:core.localize pt:id=\"42\" pt:file=\"mymsgs\" pt:replace0=\"Bob\" pt:replace1=\"!\"/>"));
	}

	@Test
	public void FailingTagLeavesCommentAndPageGoesOn()
	{
		// A missing required attribute drops the whole tag, body included, and leaves an HTML
		// comment; the surrounding p still renders.
		assertEquals("<p><!--Tag pt:core.html is missing its required attribute pt:tag.--></p>",
			m_engine.Transform("<p><pt:core.html href=\"x\">y</pt:core.html></p>"));
	}

	@Test
	public void DocumentationListsTagsAndAttributes()
	{
		String strDoc = m_engine.GetDocumentation("core");
		// Documentation starts with the library name, prefix and version on one line.
		assertTrue(strDoc.startsWith("Core Tags (prefix core, version 1.0)"), strDoc);
		assertTrue(strDoc.contains("pt:core.localize\n"), strDoc);
		assertTrue(strDoc.contains("Attribute pt:replace0 (STRING, optional, default \"\"): The string that will be used to replace the token: {0}."), strDoc);
		assertTrue(strDoc.contains("Attribute pt:mode (BOOLEAN, optional, default \"true\")"), strDoc);
	}
}
