/*
 * Tests the ptdata library, whose tags store portal links and objects as data; nothing shows until
 * logic tags such as foreach or value print it. Several tags given the same pt:id append to one
 * collection in call order. List and Tags build pages that print those collections compactly, and
 * Transform shortens the server URL to B? so expectations stay readable. Tests call m_data.Set
 * between transforms to show which entries each portal state adds, drops or marks.
 */
package com.lansadex.taglib.ptdata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.lansadex.portaluiinfrastructure.tags.TagEngine;
import com.lansadex.taglib.logic.LogicTagLibraryData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.PortalData;

public class PTDataTagsTest
{
	/**
	 * Server URL base, query mark included, that Transform shortens in every result.
	 */
	private static final String B = "http://localhost:8080/portal/server.pt?";

	private final PortalData m_data = new PortalData(null);
	private final TagEngine m_engine = new TagEngine(new AActivitySpace(m_data));

	public PTDataTagsTest()
	{
		m_engine.RegisterLibrary(PTDataTagLibraryData.class);
		m_engine.RegisterLibrary(LogicTagLibraryData.class);
	}

	private String Transform(String _strPage)
	{
		// Because B ends with ? and the replacement is B?, a link still prints as B?open=... with
		// its query intact.
		return m_engine.Transform(_strPage).replace(B, "B?");
	}

	/** Each entry under the id as title=url, or title* when it has the marker; separated by |. */
	private static String List(String _strID, String _strMarker)
	{
		// containsexpr stores in m whether the entry has the property named by the marker. The if
		// then prints * for a marked entry, or = and the url unencoded so & stays literal.
		return "<pt:logic.foreach pt:data=\"" + _strID + "\" pt:var=\"x\"><pt:logic.containsexpr pt:expr=\"($x) contains " + _strMarker + "\" pt:key=\"m\"/>"
			+ "<pt:logic.value pt:value=\"$x.title\"/><pt:logic.if pt:expr=\"$m\"><pt:logic.iftrue>*</pt:logic.iftrue><pt:logic.iffalse>=<pt:logic.value pt:value=\"$x.url\" pt:encode=\"0\"/></pt:logic.iffalse></pt:logic.if>"
			+ "<pt:logic.separator>|</pt:logic.separator></pt:logic.foreach>";
	}

	/**
	 * Writes one self-closing ptdata tag per name, all with the same pt:id, so their entries
	 * collect in that collection in the order given.
	 */
	private static String Tags(String _strID, String... _names)
	{
		StringBuilder page = new StringBuilder();
		for (String strName : _names)
		{
			page.append("<pt:ptdata.").append(strName).append(" pt:id=\"").append(_strID).append("\"/>");
		}
		return page.toString();
	}

	@Test
	public void UserLinksShareOneIdInOrder()
	{
		// Six link tags fill u. Help carries jsaction, so it prints as Help*. The rules debug
		// object and the current profile are printed field by field after the list.
		String strPage = Tags("u", "myhomedata", "myaccountdata", "myprofiledata", "loginlogoffdata", "administrationdata", "helppagedata")
			+ List("u", "jsaction") + "/<pt:ptdata.rulesdebugdata pt:id=\"rd\"/><pt:logic.value pt:value=\"$rd.title\"/>:<pt:logic.value pt:value=\"$rd.space\"/>:"
			+ "<pt:logic.value pt:value=\"$rd.page\"/>/<pt:ptdata.currprofiledata pt:key=\"p\"/>"
			+ "<pt:logic.value pt:value=\"$p.id\"/>:<pt:logic.value pt:value=\"$p.fullname\"/>:<pt:logic.value pt:value=\"$p.e-mail\"/>:<pt:logic.value pt:value=\"$p.title\"/>";
		// As admin, Administration is listed and loginlogoffdata gives Log Off. The rd and p
		// fields all print empty.
		m_data.Set("user.admin", "true");
		assertEquals("My Home=B?open=mypage&objID=200|My Account=B?open=myaccount|My Profile=B?open=profile&objID=200|Log Off=B?open=logoff|"
			+ "Administration=B?open=admin|Help*/::/:::", Transform(strPage));
		// As a guest, My Account and Administration drop out and Log In replaces Log Off. Help
		// becomes a plain url built from space.name Profile. Enabled rules debug fills rd, and the
		// profile location with id 77 fills p, whose title stays empty.
		m_data.Set("user.guest", "true");
		m_data.Set("user.admin", "false");
		m_data.Set("rulesdebug.enabled", "true");
		m_data.Set("access.style", "SECTION_508");
		m_data.Set("location", "profile");
		m_data.Set("location.profile", "77");
		m_data.Set("space.name", "Profile");
		assertEquals("My Home=B?open=mypage&objID=200|My Profile=B?open=profile&objID=200|Log In=B?open=login|Help=http://localhost:8080/imageserver/help/Profile.html"
			+ "/Rules Debug:RulesDebugMSGAS:RulesDebugMSGDP/77:Sam Lee:sam.lee@example.com:", Transform(strPage));
	}

	@Test
	public void MyPagesMarkTheCurrentOne()
	{
		// currurl marks the page being shown, so Home prints as Home*. mypageactionsdata with
		// includeoneclick stores 6 actions, and the six action tags list them again in s.
		String strPage = "<pt:ptdata.mypagesdata pt:id=\"p\"/>" + List("p", "currurl") + "/<pt:ptdata.mypageactionsdata pt:id=\"a\" pt:includeoneclick=\"true\"/>"
			+ "<pt:logic.collectionlength pt:data=\"a\" pt:key=\"n\"/><pt:logic.value pt:value=\"$n\"/>/"
			+ Tags("s", "createnewmypagedata", "createnewmypageoneclickdata", "editmypageactionsdata", "editmypageportletprefsdata", "deletemypagedata", "addmypageportletsdata")
			+ List("s", "currurl");
		assertEquals("Home*|News=B?open=mypage&objID=201/6/Create New MyPage=B?open=createmypage|Create MyPage (one click)=B?open=createmypageoneclick|"
			+ "Edit Page=B?open=editmypage&objID=200|Edit Portlet Preferences=B?open=mypageprefs&objID=200|Delete Page=B?open=deletemypage&objID=200|"
			+ "Add Portlets=B?open=mypageportlets&objID=200", Transform(strPage));
		// After these two Sets no page is marked current, so Home gets a url, and both action
		// lists are empty: the length prints 0 and s prints nothing.
		m_data.Set("mypages.max", "2");
		m_data.Set("location", "community");
		assertEquals("Home=B?open=mypage&objID=200|News=B?open=mypage&objID=201/0/", Transform(strPage));
	}

	@Test
	public void CommunitiesOfTheCurrentPageAndOfAGivenOne()
	{
		// mycommunitiesdata and mandtabcommsdata share c, so Sales appears twice in that list. The
		// relation tags without commid use the current community; with commid they use the one
		// given.
		String strPage = "<pt:ptdata.mycommunitiesdata pt:id=\"c\"/><pt:ptdata.mandtabcommsdata pt:id=\"c\"/>" + List("c", "currpage")
			+ "/<pt:ptdata.currcommunitydata pt:id=\"cc\"/><pt:logic.value pt:value=\"$cc.communityname\"/>,<pt:logic.value pt:value=\"$cc.communityid\"/>,"
			+ "<pt:logic.value pt:value=\"$cc.pagename\"/>,<pt:logic.value pt:value=\"$cc.pageid\"/>,<pt:logic.value pt:value=\"$cc.currpage\"/>"
			+ "/<pt:ptdata.currpagedata pt:id=\"cp\"/><pt:logic.value pt:value=\"$cp.pageid\"/>"
			+ "/<pt:ptdata.currcommunitypagesdata pt:id=\"pg\"/>" + List("pg", "currpage")
			+ "/<pt:ptdata.communitypagesdata pt:id=\"pg302\" pt:commid=\"302\"/>" + List("pg302", "currpage")
			+ "/" + Tags("r", "currparentcommunitydata", "currsubcommunitiesdata", "currrelatedcommunitiesdata") + List("r", "currpage")
			+ "/<pt:ptdata.parentcommunitydata pt:id=\"r2\" pt:commid=\"302\"/><pt:ptdata.subcommunitiesdata pt:id=\"r2\" pt:commid=\"301\"/>"
			+ "<pt:ptdata.relatedcommunitiesdata pt:id=\"r2\" pt:commid=\"301\"/>" + List("r2", "currpage")
			+ "/<pt:ptdata.communitykddata pt:id=\"kd\"/>" + List("kd", "currpage");
		// On a community location Engineering (300) is current and its Overview page (3001) is the
		// current page. So Overview is marked, Projects gets a pageID link, and the knowledge
		// directory gets a url.
		m_data.Set("location", "community");
		assertEquals("Sales=B?open=community&objID=301|Engineering*|Tools=B?open=community&objID=302|Sales=B?open=community&objID=301"
			+ "/Engineering,300,Overview,3001,true/3001/Overview*|Projects=B?open=community&objID=300&pageID=3002"
			+ "/Tools Home=B?open=community&objID=302&pageID=3021/Tools=B?open=community&objID=302|Sales=B?open=community&objID=301"
			+ "/Engineering*|Engineering*/Community Knowledge Directory=B?open=communitykd&objID=300", Transform(strPage));
		// On communitykd the directory entry is marked instead and currpagedata prints nothing.
		// Overview then gets a link. With access to 302 removed, Tools leaves c and r, and pg302
		// is empty.
		m_data.Set("location", "communitykd");
		m_data.Set("community.302.access", "false");
		assertEquals("Sales=B?open=community&objID=301|Engineering*|Sales=B?open=community&objID=301/Engineering,300,Overview,3001,true//Overview=B?open=community&objID=300&pageID=3001|"
			+ "Projects=B?open=community&objID=300&pageID=3002//Sales=B?open=community&objID=301/Engineering*|Engineering*/Community Knowledge Directory*", Transform(strPage));
	}

	@Test
	public void CommunityActionsFollowMembershipAndRights()
	{
		// The first createcommpageoneclickdata uses defaults; the second sets inherit and
		// template, and foreach prints both pairs.
		String strPage = "<pt:ptdata.communityactionsdata pt:id=\"a\" pt:includeoneclick=\"true\"/>" + List("a", "currpage")
			+ "/<pt:ptdata.createcommpageoneclickdata pt:id=\"o\"/><pt:ptdata.createcommpageoneclickdata pt:id=\"o\" pt:inherittemplate=\"true\" pt:pagetemplate=\"4\"/>"
			+ "<pt:logic.foreach pt:data=\"o\" pt:var=\"x\"><pt:logic.value pt:value=\"$x.inherit\"/>:<pt:logic.value pt:value=\"$x.template\"/> </pt:logic.foreach>/"
			+ Tags("s", "joincommunitiesdata", "joincurrcommunitydata", "unsubscribecommunitiesdata", "unsubscribecurrcommunitydata", "editcommunitydata",
				"createnewcommpagedata", "addcommunityportletsdata") + List("s", "currpage");
		m_data.Set("location", "community");
		// As a member, the actions include Unsubscribe and Edit for 300. The one-click entry's url
		// carries inherit true and template 1. The o entries show the defaults false and -1, then
		// the given true and 4.
		assertEquals("Join Communities=B?open=joincommunities|Unsubscribe Community=B?open=unsubscribecommunity&objID=300|"
			+ "Unsubscribe Communities=B?open=unsubscribecommunities|Edit Community=B?open=editcommunity&objID=300|Create Community Page=B?open=createcommpage&objID=300|"
			+ "Create Community Page (one click)=B?open=createcommpageoneclick&inherit=true&template=1&objID=300|Add Community Portlets=B?open=communityportlets&objID=300"
			+ "/false:-1 true:4 /Join Communities=B?open=joincommunities|Unsubscribe Communities=B?open=unsubscribecommunities|"
			+ "Unsubscribe Community=B?open=unsubscribecommunity&objID=300|Edit Community=B?open=editcommunity&objID=300|Create Community Page=B?open=createcommpage&objID=300|"
			+ "Add Community Portlets=B?open=communityportlets&objID=300", Transform(strPage));
		// On community 302 as a non-member, Join Community replaces Unsubscribe Community and the
		// edit, create and add actions drop. o is empty, so nothing prints between the slashes.
		m_data.Set("location.community", "302");
		m_data.Set("community.302.member", "false");
		assertEquals("Join Communities=B?open=joincommunities|Join Community=B?open=joincommunity&objID=302|Unsubscribe Communities=B?open=unsubscribecommunities"
			+ "//Join Communities=B?open=joincommunities|Join Community=B?open=joincommunity&objID=302|Unsubscribe Communities=B?open=unsubscribecommunities",
			Transform(strPage));
	}

	@Test
	public void SubportalSearchAndDirectory()
	{
		// mandatorylinknamedata stores the link folder's name under pt:key, which is printed
		// before the links.
		String strPage = "<pt:ptdata.mandatorylinknamedata pt:key=\"name\"/><pt:ptdata.mandatorylinksdata pt:id=\"l\"/><pt:logic.value pt:value=\"$name\"/>: " + List("l", "currpage")
			+ "/" + Tags("s", "advancedsearchdata", "federatedsearchdata") + "<pt:ptdata.directorybrowsedata pt:id=\"s\" pt:folderid=\"5\"/><pt:ptdata.directoryeditdata pt:id=\"s\"/>"
			+ List("s", "currpage");
		// Without kdedit the directory edit entry is left out.
		m_data.Set("user.kdedit", "false");
		assertEquals("Quick Links: Intranet=http://localhost:8080/intranet/"
			+ "/Advanced Search=B?open=advsearch|Federated Search=B?open=fedsearch|Directory=B?open=kdbrowse&folderID=5", Transform(strPage));
		// With kdedit on, Edit Directory is added with folder 1 even though browse used folder 5.
		// The empty linksfolder empties the printed name, but the Intranet link remains.
		m_data.Set("user.kdedit", "true");
		m_data.Set("subportal.linksfolder", "");
		assertEquals(": Intranet=http://localhost:8080/intranet//Advanced Search=B?open=advsearch|Federated Search=B?open=fedsearch|Directory=B?open=kdbrowse&folderID=5|"
			+ "Edit Directory=B?open=kdedit&folderID=1", Transform(strPage));
	}

	@Test
	public void GenericUrlAndPageLink()
	{
		// objid is read from the url's ObjID parameter (7) and is empty without it. ptimage
		// resolves under the image server's img path; img is used over image. Unset width and
		// height print empty. pagelink stores under pagelink by default; usebaseurl drops the
		// query, and entrypoint replaces the path.
		assertEquals("Report:7:http://localhost:8080/imageserver/portal/public/img/icon.gif:16:12|Logo::http://x/small.gif::|"
			+ "B?open=mypage&objID=200|http://localhost:8080/portal/server.pt|http://localhost:8080/portal/test.pt?open=mypage&objID=200|http://localhost:8080/portal/test.pt",
			Transform("<pt:ptdata.genericurl pt:id=\"g\" pt:text=\"Report\" pt:url=\"http://localhost:8080/r?ObjID=7\" pt:ptimage=\"icon.gif\" pt:imagewidth=\"16\" pt:imageheight=\"12\"/>"
			+ "<pt:ptdata.genericurl pt:id=\"g\" pt:text=\"Logo\" pt:url=\"http://localhost:8080/about\" pt:image=\"http://x/logo.gif\" pt:img=\"http://x/small.gif\"/>"
			+ "<pt:logic.foreach pt:data=\"g\" pt:var=\"e\"><pt:logic.value pt:value=\"$e.title\"/>:<pt:logic.value pt:value=\"$e.objid\"/>:<pt:logic.value pt:value=\"$e.img\"/>:"
			+ "<pt:logic.value pt:value=\"$e.imgwidth\"/>:<pt:logic.value pt:value=\"$e.imgheight\"/>|</pt:logic.foreach>"
			+ "<pt:ptdata.pagelink/><pt:ptdata.pagelink pt:key=\"b\" pt:usebaseurl=\"true\"/><pt:ptdata.pagelink pt:key=\"e\" pt:entrypoint=\"/portal/test.pt\"/>"
			+ "<pt:ptdata.pagelink pt:key=\"eb\" pt:entrypoint=\"/portal/test.pt\" pt:usebaseurl=\"true\"/><pt:logic.value pt:value=\"$pagelink\" pt:encode=\"0\"/>|"
			+ "<pt:logic.value pt:value=\"$b\"/>|<pt:logic.value pt:value=\"$e\" pt:encode=\"0\"/>|<pt:logic.value pt:value=\"$eb\"/>"));
	}

	@Test
	public void DocumentationListsEveryTag()
	{
		String strDoc = m_engine.GetDocumentation("ptdata");
		assertTrue(strDoc.startsWith("ALI Data Tags (prefix ptdata, version 1.0)"), strDoc);
		// Splitting on a newline before pt:ptdata. counts one section per tag, so 46 tags are
		// documented.
		assertEquals(46, strDoc.split("\npt:ptdata\\.").length - 1);
		assertTrue(strDoc.contains("Attribute pt:imageheight (INT, optional, default \"-1\")"), strDoc);
	}
}
