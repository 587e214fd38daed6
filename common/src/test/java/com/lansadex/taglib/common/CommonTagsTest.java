/*
 * Tests the common tag library by running page text through a TagEngine built over a PortalData
 * made with no data file. The logic and standard libraries are registered too, so logic tags can
 * read what common tags store. Each test compares the HTML from Transform with expected text. Some
 * tests call m_data.Set between transforms to change portal state. JUnit makes a new instance for
 * each test, so each starts from the same starting data. The error tags use up the errors they
 * print, so a second transform of the same page gives nothing.
 */
package com.lansadex.taglib.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.lansadex.portaluiinfrastructure.tags.TagEngine;
import com.lansadex.taglib.logic.LogicTagLibraryData;
import com.lansadex.taglib.standard.StandardTagLibraryData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class CommonTagsTest
{
	/**
	 * Start of the HTML comment written after the first error's text. It holds the message
	 * unencoded, with its exception name. Tests match only this prefix, so the rest of that
	 * comment is not checked.
	 */
	private static final String FIRST_COMMENT = "<!--Bad <password> com.lansadex.server.marshalers.PTException: Bad <password>";
	/**
	 * Comment written for the second error; it ends the error output, so tests check it as a
	 * suffix.
	 */
	private static final String SECOND_COMMENT = "<!--Too many attempts -->";
	/**
	 * Two includeinhead blocks that repeat a.js and a.css; only the second adds b.js.
	 */
	private static final String INCLUDES = "<pt:common.includeinhead><script type=\"text/javascript\" src=\"/js/a.js\"></script>"
		+ "<link type=\"text/css\" rel=\"stylesheet\" href=\"/css/a.css\"></pt:common.includeinhead>"
		+ "<pt:common.includeinhead><script type=\"text/javascript\" src=\"/js/a.js\"></script><script type=\"text/javascript\" src=\"/js/b.js\"></script>"
		+ "<link type=\"text/css\" rel=\"stylesheet\" href=\"/css/a.css\"></pt:common.includeinhead>";
	/**
	 * Expected head content: each file once, in first-seen order, so a.js, a.css, then b.js.
	 */
	private static final String HEAD = "<script type=\"text/javascript\" src=\"/js/a.js\"></script><link type=\"text/css\" rel=\"stylesheet\" href=\"/css/a.css\">"
		+ "<script type=\"text/javascript\" src=\"/js/b.js\"></script>";

	/**
	 * Kept as a field so tests can Set portal values after the engine exists; later transforms see
	 * the change.
	 */
	private final PortalData m_data = new PortalData(null);
	private final TagEngine m_engine = new TagEngine(new AActivitySpace(m_data));

	public CommonTagsTest()
	{
		m_engine.RegisterLibrary(CommonTagLibraryData.class);
		m_engine.RegisterLibrary(LogicTagLibraryData.class);
		m_engine.RegisterLibrary(StandardTagLibraryData.class);
	}

	private String Transform(String _strPage)
	{
		return m_engine.Transform(_strPage);
	}

	@Test
	public void ErrorWithErrorTextShowsErrorsOnceThenClears()
	{
		// errortext nested in error prints each error's text, so the one paragraph wraps both
		// errors.
		String strPage = "<pt:common.error><p><pt:common.errortext/></p></pt:common.error>";
		String strHTML = Transform(strPage);
		// The text is HTML-encoded, and the comment with the raw message follows straight after
		// it.
		assertTrue(strHTML.startsWith("<p>Bad &lt;password&gt;" + FIRST_COMMENT), strHTML);
		assertTrue(strHTML.endsWith(SECOND_COMMENT + "</p>"), strHTML);
		// The first transform used up the errors, so the same page now gives an empty string:
		// error with no errors drops its body.
		assertEquals("", Transform(strPage));
	}

	@Test
	public void ErrorAloneShowsThePortalErrorBox()
	{
		String strHTML = Transform("<pt:common.error/>");
		// Self-closing error writes the errorText box with one list item per error; the first item
		// adds its extended message after a br.
		assertTrue(strHTML.startsWith("<div class=\"errorText\"><ul><li>Bad &lt;password&gt;<br>Check the Caps Lock key.</li><li>Too many attempts</li></ul></div>"
			+ FIRST_COMMENT), strHTML);
		assertTrue(strHTML.endsWith(SECOND_COMMENT), strHTML);
	}

	@Test
	public void ErrorTextWithOwnTextAndWithoutErrors()
	{
		// pt:text replaces the message, and its already-encoded value comes out unchanged rather
		// than encoded twice; the error's comment still follows.
		String strHTML = Transform("<pt:common.errortext pt:text=\"Wrong &lt;password&gt;\"/>");
		assertTrue(strHTML.startsWith("Wrong &lt;password&gt;" + FIRST_COMMENT), strHTML);
		// An empty errors value removes them, so errortext alone and error with a body both print
		// nothing and only the brackets remain.
		m_data.Set("errors", "");
		assertEquals("[][]", Transform("[<pt:common.errortext/>][<pt:common.error><pt:common.errortext/></pt:common.error>]"));
	}

	@Test
	public void ErrorCodesAreReadByForEach()
	{
		// Only the second code is set here; 1001 comes from the starting data. errorcode stores
		// the codes as a collection under pt:key, and foreach walks it in order.
		m_data.Set("error.2.code", "1002");
		assertEquals("[1001][1002]", Transform("<pt:common.errorcode pt:key=\"codes\"/>"
			+ "<pt:logic.foreach pt:data=\"codes\" pt:var=\"c\">[<pt:logic.value pt:value=\"$c\"/>]</pt:logic.foreach>"));
	}

	@Test
	public void IncludeInHeadGivesEachFileOnce()
	{
		// With headincludes in the head, the files are written where that tag sits, and the
		// includeinhead blocks leave nothing in the body.
		assertEquals("<html><head><title>T</title>" + HEAD + "</head><body></body></html>",
			Transform("<html><head><title>T</title><pt:common.headincludes/></head><body>" + INCLUDES + "</body></html>"));
		// Without headincludes the same files still go into the head, after the title and before
		// </head>.
		assertEquals("<html><head><title>T</title>" + HEAD + "</head><body></body></html>",
			Transform("<html><head><title>T</title></head><body>" + INCLUDES + "</body></html>"));
	}

	@Test
	public void JSTransformPlacesCachedConstructorsOnce()
	{
		// autojstransform prints nothing and records a PTPortlet constructor built from objectid,
		// portletuuid and portletname. The first jstransform writes the script holding it; the
		// second, in brackets, writes nothing, so the constructor is placed once.
		assertEquals("<head></head><p><script type=\"text/javascript\" >\r\npt_201 = new PTPortlet('201', 'u1', 'News', '', '', '', '', '', '', '');</script>\r\n</p>[]",
			Transform("<head><pt:common.headincludes/></head><pt:autojstransform pt:objectid=\"201\" pt:portletuuid=\"u1\" pt:portletname=\"News\"/>"
			+ "<p><pt:common.jstransform/></p>[<pt:common.jstransform/>]"));
	}

	@Test
	public void UserInfoIsEncodedAndUnknownGivesNothing()
	{
		// userinfo HTML-encodes the stored value, and an info name with no entry gives an empty
		// string rather than a comment.
		m_data.Set("user.info.e-mail", "jo<x>@ex.com");
		assertEquals("jo&lt;x&gt;@ex.com|", Transform("<pt:common.userinfo pt:info=\"e-mail\"/>|<pt:common.userinfo pt:info=\"nosuch\"/>"));
	}
}
