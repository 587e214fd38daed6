// Stand-in for the absent portal: the errors of the request, from the portal data (errors, error.<id>.*).
package com.lansadex.uiinfrastructure.errordisplay;

import java.util.ArrayList;
import java.util.List;

import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.XPEnumerator;
import com.lansadex.server.marshalers.PTException;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.PortalData;
import com.lansadex.uiinfrastructure.web.ISessionManager;

public class UIErrorHandler
{
	/**
	 * The UIErrors, in the order of the errors list; admin errors (error.<id>.admin) only with
	 * _bShowAdmin. An error with a code carries a PTException. The stand-in has no default error
	 * area, so _bShownByTag changes nothing. The errors stay until ClearErrors.
	 */
	public static IXPEnumerator GetErrors(ISessionManager _session, PortalData _app, AActivitySpace _space, boolean _bShownByTag, boolean _bShowAdmin)
	{
		List<UIError> errors = new ArrayList<UIError>();
		for (String strID : _app.GetList("errors"))
		{
			String strKey = "error." + strID + ".";
			if (_bShowAdmin || !Boolean.parseBoolean(_app.Get(strKey + "admin")))
			{
				String strMessage = _app.Get(strKey + "message");
				String strCode = _app.Get(strKey + "code");
				errors.add(new UIError(strMessage, _app.Get(strKey + "extended", ""), strCode == null ? null : new PTException(strMessage, Integer.parseInt(strCode))));
			}
		}
		return new XPEnumerator(errors.iterator());
	}

	/** Administrators see admin errors too. */
	public static boolean GetDisplayAdminErrors(AActivitySpace _space)
	{
		return Boolean.parseBoolean(_space.GetPortalData().Get("user.admin"));
	}

	/** Removes the errors for the rest of the run. */
	public static void ClearErrors(ISessionManager _session, PortalData _app)
	{
		_app.Set("errors", "");
	}
}
