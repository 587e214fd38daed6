/*
 * Registers the currenttime tag: its metadata name, its description and a factory. The time
 * rendering comes from ACurrentTimeTag.
 */
package com.lansadex.taglib.standard;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taglib.standard.basetags.ACurrentTimeTag;

public class CurrentTimeTag extends ACurrentTimeTag 
{
    public static final ITagMetaData TAG = 
        new TagMetaData("currenttime", 
                "This tag displays the date and time in the current user's locale. Only the full date and time can be displayed; there is no way to return just the date, just the time, or any other subset of information.");

    
    /**
     * Returns the concrete subclass, so instances made through Create are CurrentTimeTag and not
     * the base type.
     */
    @Override
    public ATag Create() {
        return new CurrentTimeTag();
    }

}
