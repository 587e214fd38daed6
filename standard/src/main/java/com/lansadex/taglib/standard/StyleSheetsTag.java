/*
 * Outputs stylesheet links. The metadata and factory are defined here, and AStyleSheetsTag does
 * all of the output.
 */
package com.lansadex.taglib.standard;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taglib.standard.basetags.AStyleSheetsTag;

public class StyleSheetsTag extends AStyleSheetsTag
{
  /**
   * The description says the legacy stylesheet link is returned whatever the adaptive layout
   * setting.
   */
  public static final ITagMetaData TAG = new TagMetaData("stylesheets", "This tag displays the current portal stylesheet links for display in the HEAD of any non-hosted gatewayed HTML page or layout page.It will always return the legacy stylesheet link regardless if adaptive layout mode is enabled or not.<![CDATA[<p>]]>Note: Hosted pages and portlets cannot contain <![CDATA[&lt;HEAD&gt; or &lt;BODY&gt;]]> tags. The page must be gatewayed to be transformed.");

  /**
   * Returns a fresh StyleSheetsTag on each call.
   */
  public ATag Create()
  {
    return new StyleSheetsTag();
  }
}
