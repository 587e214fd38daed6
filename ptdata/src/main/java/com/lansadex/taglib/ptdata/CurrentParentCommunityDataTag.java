/*
 * Stores a single PTURL data entry for the parent of the current community. DisplayTag converts
 * the environment to its activity space owner and asks
 * TaskAPIUICommunity.GetCurrentParentCommunityAsURL for the parent's URL. It passes the result
 * straight to the inherited SetPTURLDataEntry. It reads no attributes and returns no HTML element.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.data.TagDataSetterPTURLDOData;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUICommunity;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class CurrentParentCommunityDataTag extends APTURLDODataTag
{
  public static final ITagMetaData TAG = new TagMetaData("currparentcommunitydata", "Sets PTURL DO data on the PORTLET REQUEST scope with URL to Parent Community of the current Community (The Community above the current Community in the administrative hierarchy. No URL is set if the user does not have access to the Parent Community). <![CDATA[<p>]]>This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>. <![CDATA[<br>]]>In addition, the name of each parameter in the query string of the URL in the link is also a valid component key. So param1 could be used as a key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> you can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>The URL will also set the currpage DO data component on a Community URL if currently in that Community. ");
  TagDataSetterPTURLDOData m_URLSetter = new TagDataSetterPTURLDOData();

  @Override
  public HTMLElement DisplayTag()
  {
    IEnvironment env = GetEnvironment();
    // Whether a parent exists, and whether the user can see it, is settled inside the community
    // task API. This method passes on that API's result unchanged.
    IPTURL url = TaskAPIUICommunity.GetCurrentParentCommunityAsURL(TaskAPIUICommon.GetEnvTypeObject(env));

    SetPTURLDataEntry(url);
    // Returns null because the stored entry is the tag's only output.
    return null;
  }

  /**
   * Returns a new instance of this tag class on each call.
   */
  public ATag Create()
  {
    return new CurrentParentCommunityDataTag();
  }
}
