/*
 * Tests the logic library on its own. The cases cover variables and encoding, collections and data
 * objects, the expression tags that store a result under pt:key, and if, foreach and sort. They
 * also show how failures become HTML comments while the rest of the page renders. LINKS builds a
 * shared collection used by two tests, and Transform simply delegates to the engine.
 */
package com.lansadex.taglib.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.lansadex.portaluiinfrastructure.tags.TagEngine;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class LogicTagsTest
{
	/**
	 * Only the first two data objects join links; the third has its own pt:key, so it is stored
	 * alone as solo. That is why links has length 2.
	 */
	private static final String LINKS = "<pt:logic.collection pt:key=\"links\"><pt:logic.data url=\"http://a.com\" name=\"A\"/>"
		+ "<pt:logic.data url=\"http://b.com\" name=\"B\"/><pt:logic.data pt:key=\"solo\" url=\"http://c.com\" name=\"C\"/></pt:logic.collection>";

	private final TagEngine m_engine = new TagEngine(new AActivitySpace(new PortalData(null)));

	public LogicTagsTest()
	{
		m_engine.RegisterLibrary(LogicTagLibraryData.class);
	}

	private String Transform(String _strPage)
	{
		return m_engine.Transform(_strPage);
	}

	@Test
	public void VariableEncodesBeforeStoring()
	{
		// With no encode, v0 stores the attribute's decoded text. Encode 1 HTML-encodes it before
		// storing, 2 URL-encodes it, and 3 puts a backslash before the quote. Reading back with
		// encode 0 prints each value exactly as stored.
		assertEquals("a&<b>|a&amp;&lt;b&gt;|a%26%3Cb%3E|a\\'b",
			Transform("<pt:logic.variable pt:key=\"v0\" pt:value=\"a&amp;&lt;b&gt;\"/><pt:logic.variable pt:key=\"v1\" pt:value=\"a&amp;&lt;b&gt;\" pt:encode=\"1\"/>"
			+ "<pt:logic.variable pt:key=\"v2\" pt:value=\"a&amp;&lt;b&gt;\" pt:encode=\"2\"/><pt:logic.variable pt:key=\"v3\" pt:value=\"a'b\" pt:encode=\"3\"/>"
			+ "<pt:logic.value pt:value=\"$v0\" pt:encode=\"0\"/>|<pt:logic.value pt:value=\"$v1\" pt:encode=\"0\"/>|"
			+ "<pt:logic.value pt:value=\"$v2\" pt:encode=\"0\"/>|<pt:logic.value pt:value=\"$v3\" pt:encode=\"0\"/>"));
	}

	@Test
	public void VariablesInCollectionAreAppended()
	{
		// Keyless variables inside a collection are appended in order, and collectionlength stores
		// 2 under n. The separator goes only between items, so there is no trailing comma.
		assertEquals("2:x,y",
			Transform("<pt:logic.collection pt:key=\"words\"><pt:logic.variable pt:value=\"x\"/><pt:logic.variable pt:value=\"y\"/></pt:logic.collection>"
			+ "<pt:logic.collectionlength pt:data=\"words\" pt:key=\"n\"/><pt:logic.value pt:value=\"$n\"/>:"
			+ "<pt:logic.foreach pt:data=\"words\" pt:var=\"w\"><pt:logic.value pt:value=\"$w\"/><pt:logic.separator>,</pt:logic.separator></pt:logic.foreach>"));
	}

	@Test
	public void DataObjectsInCollectionAndUnderKey()
	{
		// $solo.url reads a property of the keyed object, and an unknown property such as nosuch
		// prints nothing.
		assertEquals("2/http://c.com/", Transform(LINKS + "<pt:logic.collectionlength pt:data=\"links\" pt:key=\"len\"/>"
			+ "<pt:logic.value pt:value=\"$len\"/>/<pt:logic.value pt:value=\"$solo.url\"/>/<pt:logic.value pt:value=\"$solo.nosuch\"/>"));
	}

	@Test
	public void ValueEncodesHtmlByDefault()
	{
		// value HTML-encodes by default, so the stored & prints as &amp;; encode 0 prints it raw.
		assertEquals("Tom &amp; Jerry|Tom & Jerry", Transform("<pt:logic.variable pt:key=\"who\" pt:value=\"Tom &amp; Jerry\"/>"
			+ "<pt:logic.value pt:value=\"$who\"/>|<pt:logic.value pt:value=\"$who\" pt:encode=\"0\"/>"));
	}

	@Test
	public void ConcatJoinsValues()
	{
		// concat joins value1 and value2 with nothing between and stores the result under pt:key.
		assertEquals("pageid2000", Transform("<pt:logic.concat pt:key=\"target\" pt:value1=\"pageid\" pt:value2=\"2000\"/><pt:logic.value pt:value=\"$target\"/>"));
	}

	@Test
	public void CollectionLengthOfMissingCollection()
	{
		// A missing collection leaves a comment, and 0 is still stored under the key.
		assertEquals("<!--Unable to locate data collection nosuch in collectionlength tag, or data collection was null.-->0",
			Transform("<pt:logic.collectionlength pt:data=\"nosuch\" pt:key=\"n0\"/><pt:logic.value pt:value=\"$n0\"/>"));
	}

	@Test
	public void ExpressionsStoreResults()
	{
		// Trace: n=7, m=7*3=21, r=21%4=1, big=21>20 is true, and both=true&&false is false
		// (written as &amp;&amp; inside the attribute). s=7!=8 is true and has is false because
		// nosuch does not exist. c is true because d has a name property; c2 is false because d
		// has no title.
		assertEquals("21,1,true,false,true,false,true,false", Transform("<pt:logic.variable pt:key=\"n\" pt:value=\"7\"/>"
			+ "<pt:logic.intops pt:expr=\"($n) * 3\" pt:key=\"m\"/><pt:logic.intops pt:expr=\"($m) % 4\" pt:key=\"r\"/>"
			+ "<pt:logic.intexpr pt:expr=\"($m) > 20\" pt:key=\"big\"/><pt:logic.boolexpr pt:expr=\"($big) &amp;&amp; false\" pt:key=\"both\"/>"
			+ "<pt:logic.stringexpr pt:expr=\"($n) != 8\" pt:key=\"s\"/><pt:logic.existexpr pt:data=\"nosuch\" pt:key=\"has\"/>"
			+ "<pt:logic.data pt:key=\"d\" name=\"abc\"/><pt:logic.containsexpr pt:expr=\"($d) contains name\" pt:key=\"c\"/>"
			+ "<pt:logic.containsexpr pt:expr=\"($d) contains title\" pt:key=\"c2\"/>"
			+ "<pt:logic.value pt:value=\"$m\"/>,<pt:logic.value pt:value=\"$r\"/>,<pt:logic.value pt:value=\"$big\"/>,<pt:logic.value pt:value=\"$both\"/>,"
			+ "<pt:logic.value pt:value=\"$s\"/>,<pt:logic.value pt:value=\"$has\"/>,<pt:logic.value pt:value=\"$c\"/>,<pt:logic.value pt:value=\"$c2\"/>"));
	}

	@Test
	public void IntOpsTakesNegativeFirstOperand()
	{
		// A leading minus belongs to the first number, so -5 - 3 gives -8 and -5 + 3 gives -2.
		assertEquals("-8,-2", Transform("<pt:logic.intops pt:expr=\"-5 - 3\" pt:key=\"a\"/><pt:logic.intops pt:expr=\"-5 + 3\" pt:key=\"b\"/>"
			+ "<pt:logic.value pt:value=\"$a\"/>,<pt:logic.value pt:value=\"$b\"/>"));
	}

	@Test
	public void ExpressionsWithMissingVariableLeaveComment()
	{
		// Each expression that reads the unset $zz leaves a comment naming the operand and stores
		// nothing. That is why $k prints empty after the bar.
		assertEquals("<!--Empty value returned for first operand variable in expr attribute in intexpr tag.  First operand: ($zz)-->"
			+ "<!--Error encountered in the expr attribute in the containsexpr tag. Unable to find the specified collection variable name:  zz-->"
			+ "<!--Empty value returned for second operand variable in expr attribute in intops tag.  Second operand: ($zz)-->|",
			Transform("<pt:logic.intexpr pt:expr=\"($zz) > 1\" pt:key=\"k\"/><pt:logic.containsexpr pt:expr=\"($zz) contains a\" pt:key=\"k\"/>"
			+ "<pt:logic.intops pt:expr=\"2 + ($zz)\" pt:key=\"k\"/>|<pt:logic.value pt:value=\"$k\"/>"));
	}

	@Test
	public void ExpressionWithTwoOperatorsFails()
	{
		// Two operators, < and >, in one expr make intexpr fail; the message appears in a
		// failed-tag comment.
		assertEquals("<!--Tag pt:logic.intexpr failed: Invalid expression in expr attribute in intexpr tag.  Can only include one operator.-->",
			Transform("<pt:logic.intexpr pt:expr=\"1 &lt; 2 > 0\" pt:key=\"k\"/>"));
	}

	@Test
	public void IfChoosesBranchAndRestoresOuterResult()
	{
		// len 2 > 1 stores true in many, so the first if prints many. In the nested case the inner
		// false if prints B, then the outer if still uses its own true result and prints C, not D.
		assertEquals("many|BC", Transform("<pt:logic.variable pt:key=\"len\" pt:value=\"2\"/><pt:logic.intexpr pt:expr=\"($len) > 1\" pt:key=\"many\"/>"
			+ "<pt:logic.if pt:expr=\"$many\"><pt:logic.iftrue>many</pt:logic.iftrue><pt:logic.iffalse>few</pt:logic.iffalse></pt:logic.if>|"
			+ "<pt:logic.if pt:expr=\"true\"><pt:logic.if pt:expr=\"false\"><pt:logic.iftrue>A</pt:logic.iftrue><pt:logic.iffalse>B</pt:logic.iffalse></pt:logic.if>"
			+ "<pt:logic.iftrue>C</pt:logic.iftrue><pt:logic.iffalse>D</pt:logic.iffalse></pt:logic.if>"));
	}

	@Test
	public void ForEachWithSeparatorAndIndex()
	{
		// foreach exposes each item under pt:var and its zero-based position under the var name
		// plus index, here coindex. $co prints nothing after the loop.
		assertEquals("0:A | 1:B|",
			Transform(LINKS + "<pt:logic.foreach pt:data=\"links\" pt:var=\"co\"><pt:logic.value pt:value=\"$coindex\"/>:<pt:logic.value pt:value=\"$co.name\"/>"
			+ "<pt:logic.separator> | </pt:logic.separator></pt:logic.foreach>|<pt:logic.value pt:value=\"$co\"/>"));
	}

	@Test
	public void ForEachOverMissingData()
	{
		// By default a missing collection makes foreach print nothing; with acceptnulldata false
		// it leaves a comment instead.
		assertEquals("|<!--Unable to locate data collection nosuch in foreach tag, or data collection was null.-->",
			Transform("<pt:logic.foreach pt:data=\"nosuch\">x</pt:logic.foreach>|<pt:logic.foreach pt:data=\"nosuch\" pt:acceptnulldata=\"false\">x</pt:logic.foreach>"));
	}

	@Test
	public void SortOrdersByPropertyThenTitle()
	{
		// Sorting by name ignores case, so alpha (t2) comes before Beta (t1). Items without a name
		// follow, ordered by title, Aardvark before Zeta.
		assertEquals("t2,t1,Aardvark,Zeta", Transform("<pt:logic.collection pt:key=\"people\"><pt:logic.data name=\"Beta\" title=\"t1\"/>"
			+ "<pt:logic.data name=\"alpha\" title=\"t2\"/><pt:logic.data title=\"Zeta\"/><pt:logic.data title=\"Aardvark\"/></pt:logic.collection>"
			+ "<pt:logic.sort pt:data=\"people\" pt:sorteddata=\"sorted\" pt:property=\"name\"/>"
			+ "<pt:logic.foreach pt:data=\"sorted\" pt:var=\"p\"><pt:logic.value pt:value=\"$p.title\"/><pt:logic.separator>,</pt:logic.separator></pt:logic.foreach>"));
	}

	@Test
	public void FailingTagsLeaveCommentsAndPageGoesOn()
	{
		// Three failures in one paragraph: a variable with no key outside a collection, concat
		// without value2, and iftrue outside if. Each becomes a comment and the text end still
		// renders.
		String strHTML = Transform("<p><pt:logic.variable pt:value=\"nokey\"/><pt:logic.concat pt:key=\"x\" pt:value1=\"a\"/>"
			+ "<pt:logic.iftrue>orphan</pt:logic.iftrue>end</p>");
		assertEquals("<p><!--Tag pt:logic.variable failed: variable tag cannot be displayed unless it is nested inside a collection tag or has a valid key attribute value.-->"
			+ "<!--Tag pt:logic.concat is missing its required attribute pt:value2.-->"
			+ "<!--Tag pt:logic.iftrue must be inside pt:logic.if.-->end</p>", strHTML);
	}

	@Test
	public void DocumentationListsTagsWithRelatedTags()
	{
		// Documentation adds lines for related children and required parents under each tag.
		String strDoc = m_engine.GetDocumentation("logic");
		assertTrue(strDoc.contains("pt:logic.foreach\n"), strDoc);
		assertTrue(strDoc.contains("Related child: pt:logic.separator"), strDoc);
		assertTrue(strDoc.contains("Required parent: pt:logic.if"), strDoc);
	}
}
