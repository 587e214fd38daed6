/*
 * Tests the ptui library, which renders portal UI pieces as HTML: the login form, user links, the
 * search form, errors, includes and rules debug. Core and logic are registered for cases that nest
 * core.html or read values ptui tags expose. Expected strings are assembled from the shared
 * constants. m_data.Set switches portal state between transforms: guest or signed-in user, 508
 * accessibility style, login settings, location and preview flags. Child tags such as
 * loginusername and basicsearchbutton render inside their parent form and use its name.
 */
package com.lansadex.taglib.ptui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.lansadex.portaluiinfrastructure.tags.TagEngine;
import com.lansadex.taglib.core.CoreTagLibraryData;
import com.lansadex.taglib.logic.LogicTagLibraryData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class PTUITagsTest
{
	/**
	 * Server URL that every generated portal link starts with.
	 */
	private static final String BASE = "http://localhost:8080/portal/server.pt?";
	/**
	 * Image folder on the image server used for icons and buttons.
	 */
	private static final String IMG = "http://localhost:8080/imageserver/portal/public/img/";
	/**
	 * Query suffix added to space links, before any control parameter.
	 */
	private static final String PARENT = "&parentname=MyPage&parentid=9&in_hi_userid=200";
	/**
	 * Script the login form puts in a head element that starts the output: doLogin sets
	 * in_hi_dologin to true and submits, and executeViaEnter calls it on the Enter key.
	 */
	private static final String LOGIN_SCRIPT = "<head><script type=\"text/javascript\">function doLogin() { var f = document.forms['LoginPortletForm']; "
		+ "f.in_hi_dologin.value = 'true'; f.submit(); }\nfunction executeViaEnter(e) { if ((e.keyCode || e.which) == 13) { doLogin(); return false; } return true; }\n</script></head>";
	/**
	 * Opening form tag, posting to the Login space.
	 */
	private static final String LOGIN_FORM = "<form id=\"loginFormID\" action=\"" + BASE + "space=Login\" method=\"post\" name=\"LoginPortletForm\">";
	/**
	 * Hidden fields written after the optional redirect field and before the visible controls.
	 */
	private static final String LOGIN_FIELDS = "<input type=\"hidden\" name=\"in_hi_space\" id=\"in_hi_space\" alt=\"This is an input\" value=\"Login\">"
		+ "<input type=\"hidden\" name=\"in_hi_spaceID\" id=\"in_hi_spaceID\" alt=\"This is an input\" value=\"\">"
		+ "<input type=\"hidden\" name=\"in_hi_control\" id=\"in_hi_control\" alt=\"This is an input\" value=\"Login\">"
		+ "<input type=\"hidden\" name=\"in_hi_dologin\" id=\"in_hi_dologin\" alt=\"This is an input\" value=\"false\">";
	/**
	 * Create-account link, rendered without a span when usespan is false.
	 */
	private static final String CREATE_ACCOUNT = "<a href=\"" + BASE + "space=CreateAccountAS" + PARENT + "&control=CreateAccountControl\" title=\"Create a new user account\">Create an Account</a>";

	/**
	 * Kept as a field so tests can Set portal values between transforms.
	 */
	private final PortalData m_data = new PortalData(null);
	private final TagEngine m_engine = new TagEngine(new AActivitySpace(m_data));

	public PTUITagsTest()
	{
		m_engine.RegisterLibrary(CoreTagLibraryData.class);
		m_engine.RegisterLibrary(LogicTagLibraryData.class);
		m_engine.RegisterLibrary(PTUITagLibraryData.class);
	}

	private String Transform(String _strPage)
	{
		return m_engine.Transform(_strPage);
	}

	@Test
	public void LoginFormWithEveryPart()
	{
		// A redirect stored in the session adds the in_hi_redirect hidden field ahead of the fixed
		// hidden fields.
		m_data.Set("session.PT_redirect", "/x");
		// Username and password bind Enter to executeViaEnter, and the password takes size 20 from
		// pt:size. authsource selects DB unless defaultselection says LDAP, and becomes a hidden
		// field when pt:hidden is true. rememberme with pt:key exposes its field name as $rm for
		// core.html. loginoptionsenabled prints its body for enabled options; remembermypassword
		// prints, but the mixed-case RememberMyPassword is rejected with a comment.
		assertEquals(LOGIN_SCRIPT + LOGIN_FORM + "<input type=\"hidden\" name=\"in_hi_redirect\" id=\"in_hi_redirect\" alt=\"This is an input\" value=\"/x\">" + LOGIN_FIELDS
			+ "<input type=\"text\" name=\"in_tx_username\" id=\"pt-login-username-textbox\" alt=\"User Name\" size=\"30\" class=\"formInputBoxText\" onkeypress=\"return executeViaEnter(event);\">"
			+ "<input type=\"password\" name=\"in_pw_userpass\" id=\"pt-login-password-textbox\" alt=\"Password\" size=\"20\" class=\"formInputBoxText\" onkeypress=\"return executeViaEnter(event);\">|"
			+ "<select name=\"in_ddl_authsource\" id=\"pt-login-authsource\" class=\"formPulldownText\"><option value=\"LDAP\">Corporate</option><option value=\"DB\" selected>Local</option></select>|"
			+ "<select name=\"in_ddl_authsource\" id=\"pt-login-authsource\" class=\"formPulldownText\"><option value=\"LDAP\" selected>Corporate</option><option value=\"DB\">Local</option></select>|"
			+ "<input type=\"hidden\" name=\"in_hi_authsource\" alt=\"\" value=\"DB\">|"
			+ "<input type=\"checkbox\" name=\"in_cb_remember\" alt=\"Remember My Password\" id=\"pt-login-remember-checkbox\" class=\"formCheckboxText\">|<input type=\"checkbox\" name=\"in_cb_remember\"></input>|"
			+ "<input type=\"button\" name=\"in_bu_Login\" alt=\"Log In\" class=\"formBtnText\" onclick=\"doLogin(); return false;\" title=\"Log In\" value=\"Log In\">|"
			+ CREATE_ACCOUNT + "|ra|<!--RememberMyPassword is an invalid value for the loginoptionsenabled tag option attribute.--></form>",
			Transform("<pt:ptui.loginform><pt:ptui.loginusername/><pt:ptui.loginpassword pt:size=\"20\"/>|<pt:ptui.loginauthsource/>|"
			+ "<pt:ptui.loginauthsource pt:defaultselection=\"LDAP\"/>|<pt:ptui.loginauthsource pt:hidden=\"true\"/>|<pt:ptui.loginrememberme/>|"
			+ "<pt:ptui.loginrememberme pt:key=\"rm\"><pt:core.html pt:tag=\"input\" type=\"checkbox\" name=\"$rm\"/></pt:ptui.loginrememberme>|<pt:ptui.loginbutton/>|"
			+ "<pt:ptui.loginoptionsenabled pt:option=\"createaccount\"><pt:ptui.createaccount pt:usespan=\"false\"/></pt:ptui.loginoptionsenabled>|"
			+ "<pt:ptui.loginoptionsenabled pt:option=\"remembermypassword\">r</pt:ptui.loginoptionsenabled><pt:ptui.loginoptionsenabled pt:option=\"authsource\">a</pt:ptui.loginoptionsenabled>|"
			+ "<pt:ptui.loginoptionsenabled pt:option=\"RememberMyPassword\">x</pt:ptui.loginoptionsenabled></pt:ptui.loginform>"));
	}

	@Test
	public void LoginFormIn508WithOptionsOff()
	{
		// 508 style, with auto-connect and user creation turned off.
		m_data.Set("access.style", "SECTION_508");
		m_data.Set("login.dropdownmode", "3");
		m_data.Set("login.allowautoconnect", "false");
		m_data.Set("login.allowusercreation", "false");
		// Here the username box has no Enter handler and the plain authsource select is not
		// written. Only the forced hidden field appears, valued LDAP. Both rememberme tags print
		// nothing, body included. loginbutton becomes a submit named in_su_dologin508 with value
		// Go, and pt:onclick is not used. No loginoptionsenabled body prints, and createaccount
		// outside the form leaves an empty span.
		assertEquals(LOGIN_SCRIPT + LOGIN_FORM + LOGIN_FIELDS
			+ "<input type=\"text\" name=\"in_tx_username\" id=\"pt-login-username-textbox\" alt=\"User Name\" size=\"30\" class=\"formInputBoxText\">|"
			+ "|<input type=\"hidden\" name=\"in_hi_authsource\" alt=\"\" value=\"LDAP\">||"
			+ "<input type=\"submit\" name=\"in_su_dologin508\" alt=\"Go\" class=\"formBtnText\" value=\"Go\">|</form><span id=\"pt-login-create-account\"></span>",
			Transform("<pt:ptui.loginform><pt:ptui.loginusername/>|<pt:ptui.loginauthsource/>|"
			+ "<pt:ptui.loginauthsource pt:forcedisplay=\"true\" pt:hidden=\"true\" pt:defaultselection=\"LDAP\"/>|"
			+ "<pt:ptui.loginrememberme/><pt:ptui.loginrememberme pt:key=\"rm\">b</pt:ptui.loginrememberme>|<pt:ptui.loginbutton pt:value=\"Go\" pt:onclick=\"x()\"/>|"
			+ "<pt:ptui.loginoptionsenabled pt:option=\"createaccount\">c</pt:ptui.loginoptionsenabled><pt:ptui.loginoptionsenabled pt:option=\"remembermypassword\">r</pt:ptui.loginoptionsenabled>"
			+ "<pt:ptui.loginoptionsenabled pt:option=\"authsource\">a</pt:ptui.loginoptionsenabled></pt:ptui.loginform><pt:ptui.createaccount/>"));
	}

	@Test
	public void UserLinksForGuest()
	{
		// The following user links are rendered for a guest.
		m_data.Set("user.guest", "true");
		String strPage = "<pt:ptui.login pt:redirect=\"open=space&amp;x=1\"/>|<pt:ptui.login pt:redirect=\"/r\" pt:usebaseurl=\"false\" pt:usespan=\"false\">In</pt:ptui.login>|"
			+ "<pt:ptui.welcome/>|<pt:ptui.myhome pt:showimage=\"false\"/>|<pt:ptui.myaccount/>|<pt:ptui.help pt:usespan=\"false\"/>|<pt:ptui.createaccount/>";
		// login appends pt:redirect to the server URL and URL-encodes the result, so
		// open=space&amp;x=1 ends as ...server.pt%3Fopen%3Dspace%26x%3D1. With usebaseurl false
		// only /r is encoded, and the body replaces the link text. myaccount prints nothing for a
		// guest. Help opens a popup window, and createaccount sits in its span.
		assertEquals("<span id=\"pt-login-link\"><a href=\"" + BASE + "open=login&redirect=http%3A%2F%2Flocalhost%3A8080%2Fportal%2Fserver.pt%3Fopen%3Dspace%26x%3D1\" title=\"Log In\">Log In</a></span>|"
			+ "<a href=\"" + BASE + "open=login&redirect=%2Fr\" title=\"Log In\">In</a>|<span id=\"pt-welcome-text\">Welcome, Jane Doe</span>|"
			+ "<span id=\"pt-my-home-link\" class=\"banHelpText\"><a href=\"" + BASE + "open=mypage&objID=200\" title=\"My Home\">My Home</a></span>||"
			+ "<a href=\"#\" onclick=\"window.open('http://localhost:8080/imageserver/help/MyPage.html', 'help', 'width=800,height=600,resizable=yes,scrollbars=yes'); return false;\" title=\"Help for this page\">Help</a>|"
			+ "<span id=\"pt-login-create-account\">" + CREATE_ACCOUNT + "</span>", Transform(strPage));
		// In 508 style help is a plain link with a _help target instead of a scripted popup.
		m_data.Set("access.style", "SECTION_508");
		assertEquals("<a href=\"http://localhost:8080/imageserver/help/MyPage.html\" target=\"_help\" title=\"Help for this page\">Help</a>", Transform("<pt:ptui.help pt:usespan=\"false\"/>"));
	}

	@Test
	public void UserLinksForSignedInUser()
	{
		// myaccountdata stores one entry per account page with name, url and description, which
		// core.html turns into links.
		String strPage = "<pt:ptui.login pt:redirect=\"/r\"/>|<pt:ptui.myhome/>|<pt:ptui.myaccount>Acct</pt:ptui.myaccount>|<pt:ptui.myaccountdata pt:id=\"acct\"/>"
			+ "<pt:logic.foreach pt:data=\"acct\" pt:var=\"s\"><pt:core.html pt:tag=\"a\" href=\"$s.url\" title=\"$s.description\"><pt:logic.value pt:value=\"$s.name\"/></pt:core.html></pt:logic.foreach>";
		String strSettings = BASE + "space=PortalSettings" + PARENT;
		// For a signed-in user login becomes Log Off, myhome shows its icon, and myaccount uses
		// its body as the link text.
		assertEquals("<span id=\"pt-logoff-link\"><a href=\"" + BASE + "open=logoff\" title=\"Log Off\">Log Off</a></span>|"
			+ "<span id=\"pt-my-home-link\" class=\"banHelpText\"><a href=\"" + BASE + "open=mypage&objID=200\" title=\"My Home\"><img src=\"" + IMG + "icon_home.gif\" alt=\"My Home\" align=\"absmiddle\">My Home</a></span>|"
			+ "<span id=\"pt-my-account-link\"><a href=\"" + strSettings + "\" title=\"My Account\">Acct</a></span>|"
			+ "<a href=\"" + strSettings + "&control=profile\" title=\"Your name and e-mail address\">Edit Profile</a><a href=\"" + strSettings + "&control=password\" title=\"\">Change Password</a>",
			Transform(strPage));
		// On a preview page nothing; the site map's answer wins over My Portal's.
		m_data.Set("space.models", "MyPortal,SiteMap");
		m_data.Set("sitemap.preview", "true");
		assertEquals("", Transform("<pt:ptui.myaccount/>"));
		// With My Portal in preview and the site map not, the link returns.
		m_data.Set("myportal.preview", "true");
		m_data.Set("sitemap.preview", "false");
		assertEquals("<span id=\"pt-my-account-link\"><a href=\"" + strSettings + "\" title=\"My Account\">My Account</a></span>", Transform("<pt:ptui.myaccount/>"));
	}

	@Test
	public void SearchFormWithButtons()
	{
		// The directory location adds the folder scopes and their hidden fields to the form.
		m_data.Set("location", "directory");
		// Shared form opening: the form is named ptbanner1, and checkSearchptbanner1 allows a
		// submit only when the trimmed query is not empty.
		String strForm = "<form id=\"ptbanner1\" name=\"ptbanner1\" action=\"" + BASE + "space=SearchResult" + PARENT + "&control=SearchResultControl\" method=\"post\">"
			+ "<input type=\"hidden\" name=\"in_hi_searchmode\" value=\"banner\"><input type=\"hidden\" name=\"in_hi_opt_allfold_20\" value=\"1\"><input type=\"hidden\" name=\"in_hi_opt_allfold_15\" value=\"1\">"
			+ "<input type=\"hidden\" name=\"in_hi_opt_thisfold_20\" value=\"42\"><input type=\"hidden\" name=\"in_hi_opt_thisfold_15\" value=\"1\">"
			+ "<script type=\"text/javascript\">function checkSearchptbanner1() { return document.forms['ptbanner1'].elements['in_tx_query'].value.replace(/^\\s+|\\s+$/g, '') != ''; }</script>";
		// Default text box part: label, a scope select named in_ddl_scope1, and a query input
		// whose Enter key runs the check.
		String strBox = "Search:<span class=\"spacer\" style=\"padding-left:6px;\"></span>&nbsp;<select name=\"in_ddl_scope1\" id=\"\" class=\"formPulldownText\">"
			+ "<option value=\"everything\">Everything</option><option value=\"allfold\">All Folders</option><option value=\"thisfold\">This Folder</option></select>&nbsp;"
			+ "<input type=\"text\" name=\"in_tx_query\" class=\"formTextboxText\" size=\"20\" maxlength=\"200\" onkeydown=\"if (event.keyCode == 13) { return checkSearchptbanner1(); }\">&nbsp;";
		// basicsearchbutton submits through a link only after the check passes.
		// advancedsearchbutton with showimage false uses its body as the text.
		// federatedsearchbutton with usespan false leaves out its span.
		assertEquals("<span id=\"pt-search-controls\" class=\"banGreetingText\">" + strForm + strBox
			+ "<span id=\"pt-search-submit-button\"><a href=\"#\" onclick=\"if (checkSearchptbanner1()) { document.forms['ptbanner1'].submit(); } return false;\" title=\"Search\">"
			+ "<img src=\"" + IMG + "btn_search.gif\" alt=\"Search\" align=\"absmiddle\" border=\"0\"></a></span>"
			+ "<span id=\"pt-advanced-search-button\"><a href=\"" + BASE + "space=AdvancedSearch" + PARENT + "&control=EditorStart&editorType=10\" title=\"Advanced Search\">Advanced</a></span>"
			+ "<a href=\"" + BASE + "space=NetworkSearch" + PARENT + "&control=NetworkSearch\" title=\"Federated Search\"><img src=\"" + IMG + "btn_search_network.gif\" alt=\"Federated Search\" align=\"absmiddle\" border=\"0\"></a>"
			+ "</form></span>", Transform("<pt:ptui.searchform><pt:ptui.basicsearchbutton/><pt:ptui.advancedsearchbutton pt:showimage=\"false\">Advanced</pt:ptui.advancedsearchbutton>"
			+ "<pt:ptui.federatedsearchbutton pt:usespan=\"false\"/></pt:ptui.searchform>"));
		// Top best bet changes the action to TopBestBetHandlerAS and the search mode to
		// topbestbet. It adds a hidden in_hi_tbbsearch field and a script that alerts on an empty
		// term; only the start and end of that script are checked.
		String strTBB = Transform("<pt:ptui.searchform pt:usespan=\"false\"><pt:ptui.topbestbetsearchbutton/></pt:ptui.searchform>");
		assertTrue(strTBB.startsWith(strForm.replace("SearchResult" + PARENT + "&control=SearchResultControl", "TopBestBetHandlerAS" + PARENT + "&control=TopBestBetHandlerAS")
			.replace("banner\">", "topbestbet\">") + strBox + "<span id=\"pt-search-submit-button\"><a href=\"#\" onclick=\"setTopBestBetAndSubmitptbanner1();\" title=\"Top Best Bet\">"
			+ "<img src=\"" + IMG + "btn_topbestbet.gif\" alt=\"Top Best Bet\" align=\"absmiddle\" border=\"0\"></a></span><input type=\"hidden\" name=\"in_hi_tbbsearch\" alt=\"in_hi_tbbsearch\">"
			+ "<script type=\"text/javaScript\">function setTopBestBetAndSubmitptbanner1()"), strTBB);
		assertTrue(strTBB.endsWith("alert('Please enter a search term.');\n   }\n}\n</script></form>"), strTBB);
	}

	@Test
	public void SearchFormScopesOnCommunityPageAnd508()
	{
		// A community location gives a community scope in place of the folder scopes.
		m_data.Set("location", "community");
		// With addtextbox false the page writes its own box through core.html. The form exposes
		// textboxname, scopename and scopevalues to nested tags.
		String strPage = "<pt:ptui.searchform pt:usespan=\"false\" pt:addtextbox=\"false\"><pt:core.html pt:tag=\"input\" type=\"text\" name=\"$textboxname\"/>"
			+ "<pt:logic.value pt:value=\"$scopename\"/>:<pt:logic.foreach pt:data=\"scopevalues\" pt:var=\"o\"><pt:logic.value pt:value=\"$o.value\"/>=<pt:logic.value pt:value=\"$o.text\"/>;</pt:logic.foreach>"
			+ "<pt:ptui.basicsearchbutton/></pt:ptui.searchform>";
		// The hidden field carries the community id, and the scopes are Everything and This
		// Community.
		String strForm = "<form id=\"ptbanner1\" name=\"ptbanner1\" action=\"" + BASE + "space=SearchResult" + PARENT + "&control=SearchResultControl\" method=\"post\">"
			+ "<input type=\"hidden\" name=\"in_hi_searchmode\" value=\"banner\"><input type=\"hidden\" name=\"in_hi_opt_comm_25\" value=\"300\">"
			+ "<script type=\"text/javascript\">function checkSearchptbanner1() { return document.forms['ptbanner1'].elements['in_tx_query'].value.replace(/^\\s+|\\s+$/g, '') != ''; }</script>"
			+ "<input type=\"text\" name=\"in_tx_query\"></input>in_ddl_scope1:everything=Everything;comm=This Community;";
		assertEquals(strForm + "<span id=\"pt-search-submit-button\"><a href=\"#\" onclick=\"if (checkSearchptbanner1()) { document.forms['ptbanner1'].submit(); } return false;\" title=\"Search\">"
			+ "<img src=\"" + IMG + "btn_search.gif\" alt=\"Search\" align=\"absmiddle\" border=\"0\"></a></span></form>", Transform(strPage));
		// 508 replaces the image link with a submit input that has an access key.
		m_data.Set("access.style", "SECTION_508");
		assertEquals(strForm + "<span id=\"pt-search-submit-button\"><input type=\"submit\" name=\"in_su_ptbanner\" alt=\"Search\" value=\"Search\" class=\"formBtnText\" accesskey=\"S\"></span></form>",
			Transform(strPage));
		// On the searchresult space the whole search form prints nothing.
		m_data.Set("space.name", "searchresult");
		assertEquals("", Transform(strPage));
	}

	@Test
	public void ErrorsPlacedThenCleared()
	{
		// The self-closing error writes the box but leaves the errors for the next tag. The body
		// form then prints the first text and its extended message and uses them up. After that,
		// both error tags print nothing, while errortext with pt:text still prints its own text.
		assertEquals("<div class=\"errorText\"><ul><li>Bad &lt;password&gt;<br>Check the Caps Lock key.</li><li>Too many attempts</li></ul></div>|"
			+ "<div>Bad &lt;password&gt; / Check the Caps Lock key.</div>|||Login failed",
			Transform("<pt:ptui.error/>|<pt:ptui.error><div><pt:ptui.errortext/> / <pt:ptui.errorextendedmessage/></div></pt:ptui.error>|"
			+ "<pt:ptui.error><pt:ptui.errortext/></pt:ptui.error>|<pt:ptui.error/>|<pt:ptui.errortext pt:text=\"Login failed\"/>"));
	}

	@Test
	public void IncludeAndRulesDebug()
	{
		// Folder of the menu include on the image server.
		String strJS = "http://localhost:8080/imageserver/portal/public/js/menu/";
		// Rules debug page address, shared by the popup and the 508 link.
		String strRulesDebug = BASE + "space=RulesDebugMSGAS&parentname=MyPage&parentid=9&page=RulesDebugMSGDP&in_hi_userid=200";
		// include writes an empty pt-includer script into a head it creates. In place it writes
		// the debug script, the locale strings with de-DE turned into de_DE, and the stylesheet. A
		// blank name prints nothing. rulesdebug prints nothing while disabled, but forcedisplay
		// shows a popup link with its body as text.
		assertEquals("<head><script type=\"text/javascript\" id=\"pt-includer\"></script></head><script type=\"text/javascript\" src=\"" + strJS + "menu-debug.js\"></script>"
			+ "<script type=\"text/javascript\" src=\"" + strJS + "strings/menu-de_DE.js\"></script><link rel=\"stylesheet\" type=\"text/css\" href=\"" + strJS + "menu.css\">||"
			+ "|<span id=\"pt-rules-debug\" class=\"banHelpText\"><a href=\"#\" onclick=\"window.open( '" + strRulesDebug + "', 'rulesDebugWindow', "
			+ "'status=no,toolbar=yes,menubar=no,resizable=yes,scrollbars=yes,location=no,width=1000,height=600'); return false;\" title=\"Rules Debug\">RD</a></span>",
			Transform("<pt:ptui.include pt:name=\"menu\" pt:debug=\"true\" pt:locale=\"de-DE\"/>|<pt:ptui.include pt:name=\"  \"/>|"
			+ "<pt:ptui.rulesdebug/>|<pt:ptui.rulesdebug pt:forcedisplay=\"true\" pt:showimage=\"false\">RD</pt:ptui.rulesdebug>"));
		// With rules debug enabled and 508 style, the include prints nothing and rulesdebug
		// becomes a plain link with a _rulesdebug target and its icon.
		m_data.Set("rulesdebug.enabled", "true");
		m_data.Set("access.style", "SECTION_508");
		assertEquals("|<a href=\"" + strRulesDebug + "\" target=\"_rulesdebug\" title=\"Rules Debug\"><img src=\"" + IMG + "icon_subportal_rule.gif\" alt=\"Rules Debug\" "
			+ "width=\"16\" height=\"16\" align=\"absmiddle\" border=\"0\">Rules Debug</a>", Transform("<pt:ptui.include pt:name=\"menu\"/>|<pt:ptui.rulesdebug pt:usespan=\"false\"/>"));
	}

	@Test
	public void DocumentationListsTheLibrary()
	{
		// Documentation gives the library heading and description, then each tag with its text and
		// required parent.
		String strDoc = m_engine.GetDocumentation("ptui");
		assertTrue(strDoc.startsWith("ALI UI Tags (prefix ptui, version 1.0)\nThis library provides ALI specific UI tags.\n"), strDoc);
		assertTrue(strDoc.contains("\npt:ptui.loginusername\n  This tag displays the username text box for a loginform.\n  Required parent: pt:ptui.loginform\n"), strDoc);
	}
}
