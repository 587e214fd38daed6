/*
 * Fetches the URL of the editor for creating a new MyPage and stores it as a single PTURL data
 * entry. The environment is converted to its activity space owner and passed to
 * TaskAPIUIMyPages.GetURLForCreateMyPageEditor. The result is handed to the inherited
 * SetPTURLDataEntry. The tag reads no attributes and returns no HTML element.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUIMyPages;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class CreateNewMyPageActionDataTag extends APTURLDODataTag
{
  public static final ITagMetaData TAG = new TagMetaData("createnewmypagedata", "Sets PTURL DO data on the PORTLET REQUEST scope with URL to Create New MyPage Editor (The URL is not returned if the maximum number of MyPages has been created). <![CDATA[<p>]]>This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>. <![CDATA[<br>]]>In addition, the name of each parameter in the query string of the URL in the link is also a valid component key. So param1 could be used as a key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> you can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>");

  @Override
  public HTMLElement DisplayTag()
  {
    IEnvironment env = GetEnvironment();
    // Any limit on how many MyPages a user may create is applied inside the MyPages task API, not
    // here. This code stores whatever that API returns.
    IPTURL url = TaskAPIUIMyPages.GetURLForCreateMyPageEditor(TaskAPIUICommon.GetEnvTypeObject(env));
    SetPTURLDataEntry(url);
    return null;
  }

  /**
   * Returns a fresh instance of this tag on each call.
   */
  public ATag Create()
  {
    return new CreateNewMyPageActionDataTag();
  }
}
