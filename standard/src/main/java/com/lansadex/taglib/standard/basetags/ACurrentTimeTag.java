/*
 * Base for bodiless tags that render the current date and time as one text element, formatted for
 * the environment's locale and time zone.
 */
package com.lansadex.taglib.standard.basetags;

import com.lansadex.openfoundation.internationalization.XPLocale;
import com.lansadex.openfoundation.internationalization.XPTimeZone;
import com.lansadex.openfoundation.util.XPDateFormat;
import com.lansadex.openfoundation.util.XPDateTime;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.TagType;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;

public abstract class ACurrentTimeTag extends ATag
{
	public final static String CURRENTTIMETAG_DESCRIPTION = "This tag displays the date and time in the current user's locale. Only the full date and time can be displayed; there is no way to return just the date, just the time, or any other subset of information.";

	public HTMLElement DisplayTag()
	{
		//constructs a string of the current date time in the user's
		//timezone and locale
		String strTZ = GetEnvironment().GetTimeZone();
		XPTimeZone xpTZ;
		// Falls back to a default XPTimeZone when the environment gives no time zone name;
		// otherwise the zone is looked up by that name.
		if( null == strTZ )
		{
			xpTZ = new XPTimeZone();
		}
		else
		{
			xpTZ = XPTimeZone.GetTimeZone(strTZ);
		}
		// The date and time style arguments are both 2, and this one call is the only formatter,
		// so the output always carries date and time together.
		XPDateFormat xpFormat = XPDateFormat.GetDateTimeInstance(
				2, 2, 
				new XPLocale(GetEnvironment().GetLocale()),
				xpTZ);
		XPDateTime xpNow = new XPDateTime();
		return new HTMLGenericElement(xpFormat.Format(xpNow));
	}

	public TagType GetTagType()
	{
		return TagType.NO_BODY;
	}

	public boolean SupportsAccessStyle(AccessStyles _style)
	{
		return true;
	}
}
