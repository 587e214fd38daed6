/*
 * Runs the standard tag library through a tag engine built over an activity space and a portal
 * data map, and checks the markup each tag is expected to render. Each test writes settings such
 * as user, location and access style into the shared m_data before calling Transform, so an
 * assertion depends on what was set earlier in the same test. JUnit Jupiter creates a new instance
 * for each test method by default, so settings do not carry over between tests. The constructor
 * registers the library before any Transform or GetDocumentation call.
 */
package com.lansadex.taglib.standard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import com.lansadex.portaluiinfrastructure.tags.TagEngine;
import com.lansadex.taglib.standard.basetags.ATreeLinkTag;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class StandardTagsTest
{
	/**
	 * Base server URL that the expected links start with; the tests build their expected strings
	 * from it rather than asking the engine.
	 */
	private static final String PORTAL = "http://localhost:8080/portal/server.pt";
	/**
	 * Three-way choice: the first branch tests membership in an ACL group of users 200 and 201 and
	 * group 200, the second tests the guest flag, and the otherwise branch yields OTHER.
	 */
	private static final String CHOOSE = "<pt:standard.choose><pt:standard.when pt:test=\"stringToACLGroup('user=200,201;group=200;').isMember($currentuser)\">CLUB</pt:standard.when>"
		+ "<pt:standard.when pt:test=\"isGuest($currentuser)\">GUEST</pt:standard.when><pt:standard.otherwise>OTHER</pt:standard.otherwise></pt:standard.choose>";

	/**
	 * The engine sees the data only through the space that wraps m_data, so a later m_data.Set
	 * still changes what the next Transform renders.
	 */
	private final PortalData m_data = new PortalData(null);
	private final AActivitySpace m_space = new AActivitySpace(m_data);
	private final TagEngine m_engine = new TagEngine(m_space);

	public StandardTagsTest()
	{
		// Runs after the field initialisers have built the engine, and must come before any
		// Transform.
		m_engine.RegisterLibrary(StandardTagLibraryData.class);
	}

	private String Transform(String _strPage)
	{
		return m_engine.Transform(_strPage);
	}

	/**
	 * Sets all three user entries together, so each call fully replaces the previous user: groups
	 * are a comma-separated list and the guest flag is "true" or "false".
	 */
	private void SetUser(String _strID, String _strGroups, String _strGuest)
	{
		m_data.Set("user.id", _strID);
		m_data.Set("user.groups", _strGroups);
		m_data.Set("user.guest", _strGuest);
	}

	/**
	 * Moves the space to a location outside My Pages and communities and names Gateway as its
	 * model. The tests below expect this to switch realm name, page name and stylesheet lookup to
	 * the gateway values.
	 */
	private void OnGatewayPage()
	{
		m_data.Set("location", "other");
		m_data.Set("space.models", "Gateway");
	}

	@Test
	public void ChooseDecidesOnUserGroupsAndGuest()
	{
		// No SetUser has run yet, so the default data is expected to give a current user who is in
		// the ACL group.
		assertEquals("CLUB", Transform(CHOOSE));
		SetUser("201", "", "false");
		assertEquals("CLUB", Transform(CHOOSE));
		// User 5 in groups 1 and 51 matches neither user 200 or 201 nor group 200, and is not a
		// guest, so only otherwise applies.
		SetUser("5", "1,51", "false");
		assertEquals("OTHER", Transform(CHOOSE));
		// Guest user 2 is not in the group either, so the second branch decides.
		SetUser("2", "", "true");
		assertEquals("GUEST", Transform(CHOOSE));
		SetUser("1", "", "false");
		// An ACL string without its closing semicolon is expected to make the engine emit an HTML
		// comment with the error and then fall through to otherwise.
		assertEquals("<!--Bad syntax: Missing semi-colon in test case.-->OTHER", Transform("<pt:standard.choose><pt:standard.when "
			+ "pt:test=\"stringToACLGroup('user=1').isMember($currentuser)\">ADMIN</pt:standard.when><pt:standard.otherwise>OTHER</pt:standard.otherwise></pt:standard.choose>"));
		// With the semicolon present and spaces around $currentuser, the expression is expected to
		// parse without an error comment.
		assertEquals("OTHER", Transform("<pt:standard.choose><pt:standard.when "
			+ "pt:test=\"stringToACLGroup('user=1;').isMember( $currentuser )\">ADMIN</pt:standard.when><pt:standard.otherwise>OTHER</pt:standard.otherwise></pt:standard.choose>"));
	}

	@Test
	public void CurrentTimeInUserLocaleAndTimeZone() throws ParseException
	{
		m_data.Set("user.locale", "de_DE");
		m_data.Set("user.timezone", "Asia/Tokyo");
		// The expected format is built separately with the same German locale and Tokyo zone, so
		// parsing works only if the tag applied both user settings.
		DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.GERMANY);
		format.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
		// The new and the legacy tag name render in one page and are split on the pipe, so both go
		// through the same checks.
		for (String strTime : Transform("<pt:standard.currenttime/>|<pt:currentTime/>").split("\\|"))
		{
			// German MEDIUM date and time shape dd.MM.yyyy, HH:mm:ss.
			assertTrue(strTime.matches("\\d\\d\\.\\d\\d\\.\\d{4}, \\d\\d:\\d\\d:\\d\\d"), strTime);
			// The parsed time must lie within a minute of now; a wrong time zone would shift it by
			// whole hours and fail here.
			assertTrue(Math.abs(format.parse(strTime).getTime() - System.currentTimeMillis()) < 60000, strTime);
		}
	}

	@Test
	public void PageAndRealmNameOnEachKindOfSpace()
	{
		// Each tag appears in its new and its legacy spelling, so both names are checked against
		// the same expected pair.
		String strPage = "<pt:standard.realmname/>|<pt:standard.pagename/>|<pt:realmName/>|<pt:pageName/>";
		assertEquals("My Pages|Home|My Pages|Home", Transform(strPage));
		m_data.Set("location", "community");
		assertEquals("Engineering|Overview|Engineering|Overview", Transform(strPage));
		OnGatewayPage();
		// The gateway realm name is expected to be HTML-escaped, with & becoming &amp;.
		assertEquals("Reports &amp; Charts|Summary|Reports &amp; Charts|Summary", Transform(strPage));
	}

	@Test
	public void DisplayModeSetsGatewayModeTitleAndSubtitle()
	{
		OnGatewayPage();
		// The mode value is padded with spaces, so the tag is expected to trim it; title and
		// subtitle then replace the gateway realm and page names.
		assertEquals("Sales|Q3", Transform("<pt:standard.displaymode pt:mode=\" hosted \" pt:title=\"Sales\" pt:subtitle=\"Q3\"/><pt:standard.realmname/>|<pt:standard.pagename/>"));
		// Only the subtitle is given here, yet the title Sales remains, so display mode settings
		// are expected to last across Transform calls on one engine.
		assertEquals("Sales|Q4", Transform("<pt:displayMode pt:subtitle=\"Q4\"/><pt:realmName/>|<pt:pageName/>"));
	}

	@Test
	public void StyleSheetsLinkTheCurrentCommunitysSheet()
	{
		String strLink = "<link rel=\"stylesheet\" type=\"text/css\" href=\"http://localhost:8080/imageserver/css/";
		// The default location links the English main stylesheet, and the surrounding head element
		// is kept as written.
		assertEquals("<head>" + strLink + "mainstyle-en.css\"></head>", Transform("<head><pt:standard.stylesheets/></head>"));
		m_data.Set("location", "community");
		assertEquals(strLink + "engineering.css\">", Transform("<pt:styleSheets/>"));
		OnGatewayPage();
		// A gateway page finds its community through gateway.community and then reads that
		// community's stylesheet entry; css/sales.css resolves under the image server root.
		m_data.Set("gateway.community", "301");
		m_data.Set("community.301.stylesheet", "css/sales.css");
		assertEquals(strLink + "sales.css\">", Transform("<pt:standard.stylesheets/>"));
	}

	@Test
	public void GatewayLinkCarriesObjectAndPopupFlag()
	{
		// Object ID 201 is expected in the third PTARGS field and class 43 in the last when no
		// pt:classid is given; plain attributes such as class pass through to the anchor.
		assertEquals("<a href=\"" + PORTAL + "/gateway/PTARGS_0_0_201_0_0_43/doStuff.aspx?ID=5\" class=\"myStyle\">Click here</a>",
			Transform("<pt:standard.gatewaylink class=\"myStyle\" pt:objectid=\"201\" pt:href=\"doStuff.aspx?ID=5\">Click here</pt:standard.gatewaylink>"));
		// A request URL that is already a gateway URL with 1 in the first PTARGS field is expected
		// to carry that 1 into the new link. The absolute href is expected to become
		// http/remote/test.jsp under the gateway path.
		m_data.Set("request.url", PORTAL + "/gateway/PTARGS_1_0_5_0_0_43/x");
		assertEquals("<a href=\"" + PORTAL + "/gateway/PTARGS_1_0_200_301_0_47/http/remote/test.jsp\" >x</a>",
			Transform("<pt:gatewayLink pt:objectID=\"200\" pt:classID=\"47\" pt:communityID=\"301\" pt:href=\"http://remote/test.jsp\">x</pt:gatewayLink>"));
	}

	@Test
	public void OpenerLinkAsHrefOrOnClick()
	{
		// Both spellings target class 514, object 219, mode=2, whatever their pt:mode value.
		String strURL = PORTAL + "?open=514&objID=219&mode=2";
		String strPage = "<pt:standard.openerlink pt:objectid=\"219\" pt:classid=\"514\" pt:mode=\"2\" target=\"w\">view</pt:standard.openerlink>|"
			+ "<pt:openerLink pt:objectID=\"219\" pt:classID=\"514\" pt:mode=\"102\">view</pt:openerLink>";
		// The first tag renders a plain href that keeps target; the second, with mode 102, renders
		// an onclick that loads the URL in the opener window or else in the current document, with
		// quotes written as &quot;.
		assertEquals("<a href=\"" + strURL + "\" target=\"w\">view</a>|<a href=\"#\" onclick=\"if (window.opener) { window.opener.location=&quot;" + strURL
			+ "&quot;;window.opener.focus();} else { document.location=&quot;" + strURL + "&quot;;}\" >view</a>", Transform(strPage));
		// Under the SECTION_508 access style the script-based second link is dropped, while the
		// plain link stays.
		m_data.Set("access.style", "SECTION_508");
		assertEquals("<a href=\"" + strURL + "\" target=\"w\">view</a>|", Transform(strPage));
	}

	@Test
	public void LoginLinkOpensLoginSpace()
	{
		// The default data is expected to give parent MyPage 9 and user 200, both placed in the
		// login URL.
		String strLink = "<a href=\"" + PORTAL + "?space=Login&parentname=MyPage&parentid=9&in_hi_userid=200&control=Login&login=\" >Log in</a>";
		assertEquals(strLink + strLink, Transform("<pt:standard.loginlink>Log in</pt:standard.loginlink><pt:loginLink>Log in</pt:loginLink>"));
	}

	@Test
	public void TreeURLLinkAndButton()
	{
		String strTree = PORTAL + "?space=Tree&parentname=MyPage&parentid=9&subspace=GatewayTree&in_hi_userid=200";
		String strFeatures = ATreeLinkTag.WINDOW_FEATURES_DEFAULT;
		// The title is form-encoded, with a space becoming +; in these cases control=StartTree is
		// added unless pt:spaceID is given.
		assertEquals(strTree + "&control=StartTree&RootID=1&Class=1|" + strTree + "&spaceID=12&Title=Pick+a+user",
			Transform("<pt:standard.treeurl pt:RootID=\"1\" pt:Class=\"1\"/>|<pt:treeURL pt:spaceID=\"12\" pt:Title=\"Pick a user\"/>"));
		// A tree link without a window name is expected to open window _blank1; a named one also
		// puts windowname into the URL.
		assertEquals("<a href=\"#\" onclick=\"window.open(&quot;" + strTree + "&control=StartTree&windowname=pick&RootID=1&quot;, &quot;pick&quot;, &quot;"
			+ strFeatures + "&quot;);\" >Pick</a>|<a href=\"#\" onclick=\"window.open(&quot;" + strTree + "&control=StartTree&quot;, &quot;_blank1&quot;, &quot;"
			+ strFeatures + "&quot;);\" >Pick</a>", Transform("<pt:standard.treelink pt:windowname=\"pick\" pt:RootID=\"1\">Pick</pt:standard.treelink>|<pt:treeLink>Pick</pt:treeLink>"));
		// pt:windowName keeps its camel case as windowName in the URL, and the plain value
		// attribute goes onto the button input.
		assertEquals("<input type=\"button\" onclick=\"window.open(&quot;" + strTree + "&windowName=w2&spaceID=12&quot;, &quot;w2&quot;, &quot;" + strFeatures
			+ "&quot;);\" value=\"Choose\"></input>", Transform("<pt:standard.tree value=\"Choose\" pt:windowName=\"w2\" pt:spaceID=\"12\"/>"));
	}

	@Test
	public void AutoJSTransformPlacesConstructor()
	{
		String strTag = "<pt:autojstransform pt:objectid=\"201\" pt:portletuuid=\"u1\" pt:portletname=\"Jo's News\" pt:portletcontainer=\"c201\" pt:sourceurl=\"http://r/n\" "
			+ "pt:gatewayuri=\"/gw\" pt:securegatewayuri=\"/sgw\" pt:collapsed=\"false\" pt:refreshurl=\"/rf\"";
		// The apostrophe in the portlet name is expected to be escaped as \' inside the JavaScript
		// string; the fifth argument is empty because no attribute supplies it.
		String strScript = "<script type=\"text/javascript\" >\r\npt_201 = new PTPortlet('201', 'u1', 'Jo\\'s News', 'c201', '', 'http://r/n', '/gw', '/sgw', 'false', '/rf');</script>\r\n";
		// Without pt:mainpage the script is expected at the end of the head, and the tag leaves
		// nothing where it stood.
		assertEquals("<html><head><title>T</title>" + strScript + "</head><body>|</body></html>", Transform("<html><head><title>T</title></head><body>" + strTag + "/>|</body></html>"));
		// With pt:mainpage true the script stays where the tag was.
		assertEquals("<html><head><title>T</title></head><body>" + strScript + "|</body></html>",
			Transform("<html><head><title>T</title></head><body>" + strTag + " pt:mainpage=\"true\"/>|</body></html>"));
		// The SECTION_508 access style is expected to suppress the script entirely.
		m_data.Set("access.style", "SECTION_508");
		assertEquals("<html><head><title>T</title></head><body>|</body></html>", Transform("<html><head><title>T</title></head><body>" + strTag + "/>|</body></html>"));
	}

	@Test
	public void DocumentationListsNewAndLegacyTags()
	{
		// Fetches the documentation of the library registered under the prefix standard, then
		// checks its header line, a new-style tag, a required parent, a legacy tag name and an
		// attribute description.
		String strDoc = m_engine.GetDocumentation("standard");
		assertTrue(strDoc.startsWith("Standard Tags (prefix standard, version 1.0)"), strDoc);
		assertTrue(strDoc.contains("\npt:standard.otherwise\n"), strDoc);
		assertTrue(strDoc.contains("Required parent: pt:standard.choose"), strDoc);
		assertTrue(strDoc.contains("\npt:gatewayLink\n"), strDoc);
		assertTrue(strDoc.contains("Attribute pt:href (STRING, required)"), strDoc);
	}
}
