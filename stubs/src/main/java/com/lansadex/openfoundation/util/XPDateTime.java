// Stand-in for the absent portal: a point in time (java.util.Date inside).
package com.lansadex.openfoundation.util;

import java.util.Date;

public class XPDateTime
{
	private final Date _date;

	public XPDateTime()
	{
		_date = new Date();
	}
	public Date GetDate()
	{
		return _date;
	}
}
