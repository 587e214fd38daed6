/*
 * Outputs the current page name. It only supplies its metadata and a factory; the rendering is
 * inherited unchanged from APageNameTag.
 */
package com.lansadex.taglib.standard;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taglib.standard.basetags.APageNameTag;

public class PageNameTag extends APageNameTag
{
  public static final ITagMetaData TAG = new TagMetaData("pagename", "This tag outputs the name of the current portal page (My Page or Community) or nothing if the current page is not a My Page or Community. The localized name is used if one is available. This value can also be controlled through the displaymode tag when on a gateway page.");

  /**
   * Returns a new PageNameTag instance on each call.
   */
  public ATag Create()
  {
    return new PageNameTag();
  }
}
