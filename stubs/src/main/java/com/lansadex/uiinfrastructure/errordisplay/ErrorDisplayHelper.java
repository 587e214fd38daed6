// Stand-in for the absent portal: shows the errors of an enumeration in the portal's style.
package com.lansadex.uiinfrastructure.errordisplay;

import java.util.ArrayList;
import java.util.List;

import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.web.XPHttpUtility;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLGenericElement;

public class ErrorDisplayHelper
{
	private final List<UIError> m_errors = new ArrayList<UIError>();

	/** Takes the errors that _errors has not yet passed. */
	public ErrorDisplayHelper(AActivitySpace _space, IXPEnumerator _errors)
	{
		while (_errors.MoveNext())
		{
			m_errors.add((UIError) _errors.GetCurrent());
		}
	}

	/** A list of the errors, each with its extended message; null when there are none. */
	public HTMLElement DisplayErrors()
	{
		if (m_errors.isEmpty())
		{
			return null;
		}
		StringBuilder html = new StringBuilder("<div class=\"errorText\"><ul>");
		for (UIError error : m_errors)
		{
			html.append("<li>").append(XPHttpUtility.HtmlEncode(error.GetMessage()));
			if (!error.m_strExtendedMessage.isEmpty())
			{
				html.append("<br>").append(XPHttpUtility.HtmlEncode(error.m_strExtendedMessage));
			}
			html.append("</li>");
		}
		return new HTMLGenericElement(html.append("</ul></div>").toString());
	}

	/** The first error's message; "" when there are none. */
	public String GetFirstErrorText()
	{
		return m_errors.isEmpty() ? "" : m_errors.get(0).GetMessage();
	}

	/** The first error's extended message; "" when there are none. */
	public String GetFirstErrorExtendedText()
	{
		return m_errors.isEmpty() ? "" : m_errors.get(0).m_strExtendedMessage;
	}
}
