/*
 * Outputs the realm or community name. The class adds only the "realmname" metadata and a factory,
 * and inherits all rendering from ARealmNameTag.
 */
package com.lansadex.taglib.standard;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taglib.standard.basetags.ARealmNameTag;

public class RealmNameTag extends ARealmNameTag
{
  public static final ITagMetaData TAG = new TagMetaData("realmname", "The tag outputs either the name of the current Communityor portal page type (\"My Pages,\" \"Documents,\" \"Administration,\" or \"Gateway\"). This value can also be controlled through the displaymode tag when on a gateway page.");

  /**
   * Returns a fresh RealmNameTag on each call.
   */
  public ATag Create()
  {
    return new RealmNameTag();
  }
}
