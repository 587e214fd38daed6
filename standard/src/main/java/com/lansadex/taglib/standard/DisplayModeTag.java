/*
 * Binds the displaymode name and description to the behavior inherited from ADisplayModeTag. The
 * class adds only this metadata and a factory method returning a new instance of itself.
 */
package com.lansadex.taglib.standard;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taglib.standard.basetags.ADisplayModeTag;

public class DisplayModeTag extends ADisplayModeTag {
    
    public static final ITagMetaData TAG = new 
            TagMetaData("displaymode",
                "This tag is used in a gateway page (as opposed to a MyPage or Community page) to set whether or not the page should be displayed in Hosted Mode.  If the page is displayed in Hosted Mode, it will be surrounded by the Portal banner (header and footer).  It can also be used to set the page title and subtitle, as well as the values returned by the pagename and realmname tags on a gateway page.");

    /**
     * Returns a DisplayModeTag, so every instance built through Create is of this concrete class.
     */
    @Override
    public ATag Create()
    {
        return new DisplayModeTag();
    }

}
