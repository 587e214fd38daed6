/*
 * Reads the required integer attribute commid, asks the community task API for that community's
 * pages as a list of URLs, and stores the list through the inherited SetPTURLDataCollection.
 * GetEnvironment supplies the environment, which TaskAPIUICommon.GetEnvTypeObject turns into the
 * activity space owner before the lookup. The tag returns no HTML element of its own.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUICommunity;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class CommunityPagesDataTag extends APTURLDODataTag
{
  public static final ITagMetaData TAG = new TagMetaData("communitypagesdata", "Sets PTURL DO data on the PORTLET REQUEST scope with List of URLs to Community Pages for a specified Community (Only URLs to Community Pages a user has access to will be included) <![CDATA[<p>]]>This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>. <![CDATA[<br>]]>In addition, the name of each parameter in the query string of the URL in the link is also a valid component key. So param1 could be used as a key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> you can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>The URL will also set the <![CDATA[<code>]]>currpage<![CDATA[</code>]]> DO data component on a Community Page if currently on that Community Page. ");
  /**
   * Declared as a required INT attribute, so DisplayTag reads it with GetTagAttributeAsInt. For
   * example, commid=200 makes the lookup use community ID 200.
   */
  public static final RequiredTagAttribute ATTRIB_COMMUNITYID = new RequiredTagAttribute("commid", "The Object ID of the Community to list pages from.", AttributeType.INT);

  @Override
  public HTMLElement DisplayTag()
  {
    IEnvironment env = GetEnvironment();
    int nCommunityID = GetTagAttributeAsInt(ATTRIB_COMMUNITYID);
    
    // The returned list is handed on unchanged. Which pages it contains is decided inside
    // GetCommunityPagesAsURLs, not in this tag.
    XPArrayList urls = TaskAPIUICommunity.GetCommunityPagesAsURLs(TaskAPIUICommon.GetEnvTypeObject(env), nCommunityID);
    SetPTURLDataCollection(urls);
    // Returns no HTMLElement, so the stored URL list is the tag's only output.
    return null;
  }

  /**
   * Returns a new instance of this same tag class on each call.
   */
  public ATag Create()
  {
    return new CommunityPagesDataTag();
  }
}
