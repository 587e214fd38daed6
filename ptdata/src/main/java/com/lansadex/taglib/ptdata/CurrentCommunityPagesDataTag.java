/*
 * Stores the list of URLs for pages in the current community as a PTURL data collection.
 * DisplayTag asks TaskAPIUICommunity.GetCurrentCommunityPagesAsURLs for the list, using the
 * environment's activity space owner. A null result is logged and replaced with an empty
 * XPArrayList. As a result, SetPTURLDataCollection is called on every path, with an empty
 * collection when no pages were found.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUICommunity;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class CurrentCommunityPagesDataTag extends APTURLDODataTag
{
  /**
   * Static logger under the Portal_Tags component, used only for the no-pages case.
   */
  private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"), CurrentCommunityPagesDataTag.class);
  public static final ITagMetaData TAG = new TagMetaData("currcommunitypagesdata", "Sets PTURL DO data on the PORTLET REQUEST scope with List of URLs to current Community Pages (Community Pages a user is currently in. Only URLs to Community Pages a user has access to will be included) <![CDATA[<p>]]>This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>. <![CDATA[<br>]]>In addition, the name of each parameter in the query string of the URL in the link is also a valid component key. So param1 could be used as a key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> you can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>The URL will also set the currpage DO data component on a Community Page if currently on that Community Page. ");

  @Override
  public HTMLElement DisplayTag()
  {
    IEnvironment env = GetEnvironment();
    XPArrayList urls = TaskAPIUICommunity.GetCurrentCommunityPagesAsURLs(TaskAPIUICommon.GetEnvTypeObject(env));
    // Null is the only case treated as nothing found. An empty but non-null list is passed on as
    // it is.
    if (urls == null)
    {
      log.Info("Tag currcommunitypagesdata did not find any pages in current Community. No data to set to datavar: '{0}' in scope '{1}'", new Object[] { GetTagAttributeAsString(ATTRIB_ID), GetTagAttributeAsString(ATTRIB_SCOPE) });
      // Substituting an empty list means the data variable is still set, to a collection with 0
      // entries, rather than being skipped as in the single-URL tags.
      urls = new XPArrayList();
    }
    SetPTURLDataCollection(urls);
    return null;
  }

  /**
   * Returns a new instance of this tag class on each call.
   */
  public ATag Create()
  {
    return new CurrentCommunityPagesDataTag();
  }
}
