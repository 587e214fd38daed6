/*
 * Stores URL data for the community the current page belongs to, but only when the current page is
 * a community page. DisplayTag first resolves the activity space owner and checks it with
 * TaskAPIUICommunity.IsCurrentPageCommunityPage. On a non-community page it logs at info level and
 * returns without setting anything. Otherwise it fetches a URL list with GetURLForCurrentCommunity
 * and stores that list via SetPTURLDataCollection.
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
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class CurrentCommunityDataTag extends APTURLDODataTag
{
  /**
   * Static logger shared by all instances and registered under the Portal_Tags component.
   */
  private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"), CurrentCommunityDataTag.class);
  public static final ITagMetaData TAG = new TagMetaData("currcommunitydata", "Returns information about the current community, including a URL to the home page and optionally the Community Name and ID, and the Community Page Name and ID. Returns nothing if user is not on a community page.");

  /**
   * Reports every access style as supported by returning true whatever the argument.
   */
  @Override
  public boolean SupportsAccessStyle(AccessStyles style)
  {
    return true;
  }

  @Override
  public HTMLElement DisplayTag()
  {
    IEnvironment env = GetEnvironment();

    AActivitySpace owner = TaskAPIUICommon.GetEnvTypeObject(env);
    // The check comes before any URL lookup, so GetURLForCurrentCommunity is only called on
    // community pages.
    if (!TaskAPIUICommunity.IsCurrentPageCommunityPage(owner))
    {
      // The log message includes the values of the id and scope attributes so that the data
      // variable left unset can be identified.
      log.Info("Tag currcommunitydata used on a non-Community page. No data to set to datavar: '{0}' in scope '{1}'", new Object[] { GetTagAttributeAsString(ATTRIB_ID), GetTagAttributeAsString(ATTRIB_SCOPE) });
      // Returns early, before any data is set.
      return null;
    }

    XPArrayList urls = TaskAPIUICommunity.GetURLForCurrentCommunity(TaskAPIUICommon.GetEnvTypeObject(env));

    SetPTURLDataCollection(urls);
    return null;
  }

  public ATag Create()
  {
    return new CurrentCommunityDataTag();
  }
}
