/*
 * Stores a single PTURL data entry for the current community page, if there is one. DisplayTag
 * asks TaskAPIUICommunity.GetCurrentPageAsURL for the URL, using the environment's activity space
 * owner. A non-null result goes to the inherited SetPTURLDataEntry. A null result only writes an
 * info log naming the id and scope attributes, and the data is left unset.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUICommunity;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class CurrentPageDataTag extends APTURLDODataTag
{
  /**
   * Static logger under the Portal_Tags component, shared by all instances.
   */
  private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"), CurrentPageDataTag.class);

  public static final ITagMetaData TAG = new TagMetaData("currpagedata", "Sets PTURL DO data on the PORTLET REQUEST scope with URL for the current Community Page data. Nothing is set if the current page is not a Community page.<![CDATA[<p>]]>This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>. <![CDATA[<br>]]>In addition, the name of each parameter in the query string of the URL in the link is also a valid component key. So param1 could be used as a key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> you can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>");

  @Override
  public HTMLElement DisplayTag()
  {
    IEnvironment env = GetEnvironment();
    IPTURL url = TaskAPIUICommunity.GetCurrentPageAsURL(TaskAPIUICommon.GetEnvTypeObject(env));

    // The null check keeps SetPTURLDataEntry from being called when no page URL exists. Unlike the
    // community pages list tag, nothing at all is stored in that case.
    if (url != null)
    {
      SetPTURLDataEntry(url);
    }
    else
    {
      log.Info("Tag currpagedata did not find any Page data. No data to set to datavar: '{0}' in scope '{1}'", new Object[] { GetTagAttributeAsString(ATTRIB_ID), GetTagAttributeAsString(ATTRIB_SCOPE) });
    }

    // Returns null on both branches, so the only difference between them is whether an entry was
    // stored.
    return null;
  }

  /**
   * Returns a new instance of this tag class on each call.
   */
  public ATag Create()
  {
    return new CurrentPageDataTag();
  }
}
