/*
 * Looks up the URL for the community-page creation editor and stores it as a single PTURL data
 * entry. It reads no attributes. TaskAPIUICommon.GetEnvTypeObject converts the environment from
 * GetEnvironment into its activity space owner, which is passed to
 * TaskAPIUICommunity.GetURLForCreateCommunityPage. The resulting IPTURL goes straight to the
 * inherited SetPTURLDataEntry.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUICommunity;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class CreateCommPageActionDataTag extends APTURLDODataTag
{
  public static final ITagMetaData TAG = new TagMetaData("createnewcommpagedata", "Sets PTURL DO data on the PORTLET REQUEST scope with URL to Create New Community Page Editor (Page in the Community Editor to create new Community Pages. The URL is only returned for users who has access to create new Community pages). <![CDATA[<p>]]>This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>. <![CDATA[<br>]]>In addition, the name of each parameter in the query string of the URL in the link is also a valid component key. So param1 could be used as a key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> you can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>");

  @Override
  public HTMLElement DisplayTag()
  {
    IEnvironment env = GetEnvironment();
    // The community task API decides whether a URL comes back for the current user, and its result
    // is stored without inspection.
    IPTURL url = TaskAPIUICommunity.GetURLForCreateCommunityPage(TaskAPIUICommon.GetEnvTypeObject(env));
    SetPTURLDataEntry(url);
    // Returns null because the stored entry is the tag's only output.
    return null;
  }

  /**
   * Returns a fresh instance of this tag on each call.
   */
  public ATag Create()
  {
    return new CreateCommPageActionDataTag();
  }
}
