/*
 * Builds the one-click URL for creating a community page and stores it as a single PTURL data
 * entry. DisplayTag first reads two optional attributes, inherittemplate and pagetemplate. It
 * forwards them, with the environment's activity space owner, to
 * TaskAPIUICommunity.GetURLForCreateCommunityPageOneClick. The IPTURL that call returns goes to
 * the inherited SetPTURLDataEntry, and no HTML element is returned.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.portaluiinfrastructure.ptlink.IPTURL;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUICommunity;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class CreateCommPageOneClickActionDataTag extends APTURLDODataTag
{
  public static final ITagMetaData TAG = new TagMetaData("createcommpageoneclickdata", "Sets PTURL DO data on the PORTLET REQUEST scope with URL to Create New Community Page with one click, using (and inheriting) the default blank template. Template and page inheritance rule can be overriden with the optional pagetemplate and inherittemplate attributes. The URL is only returned for users who has access to create new Community pages. <![CDATA[<p>]]>This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri, img, imgheight, imgwidth and params<![CDATA[</code>]]>. <![CDATA[<br>]]>In addition, the name of each parameter in the query string of the URL in the link is also a valid component key. So param1 could be used as a key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> you can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>");
  /**
   * Boolean attribute whose default is the string form of false, so a tag that omits it reads
   * false in DisplayTag.
   */
  public static final OptionalTagAttribute TAG_INHERIT_TEMPLATE = new OptionalTagAttribute("inherittemplate", "Indicates whether new page should inherit page template", AttributeType.BOOLEAN, XPConvert.ToString(false));
  /**
   * Integer attribute whose default is the string form of -1. When the attribute is omitted,
   * DisplayTag passes -1 through unchanged as nPageTemplate.
   */
  public static final OptionalTagAttribute TAG_PAGE_TEMPLATE = new OptionalTagAttribute("pagetemplate", "Page template to use for new page", AttributeType.INT, XPConvert.ToString(-1));

  @Override
  public HTMLElement DisplayTag()
  {
    IEnvironment env = GetEnvironment();

    // Both attributes are read before the URL is built because they are arguments of that call.
    // The order of the two reads does not matter.
    boolean bInheritTemplate = GetTagAttributeAsBoolean(TAG_INHERIT_TEMPLATE);
    int nPageTemplate = GetTagAttributeAsInt(TAG_PAGE_TEMPLATE);

    // The template choice and the inheritance flag are applied inside the community task API. This
    // tag only forwards them.
    IPTURL url = TaskAPIUICommunity.GetURLForCreateCommunityPageOneClick(TaskAPIUICommon.GetEnvTypeObject(env), bInheritTemplate, nPageTemplate);
    SetPTURLDataEntry(url);
    return null;
  }

  /**
   * Returns a new instance of this tag class each time it is called.
   */
  public ATag Create()
  {
    return new CreateCommPageOneClickActionDataTag();
  }
}
