// Stand-in for the absent portal: parts of the login page, from the portal data (login.*).
package com.lansadex.portalpages.common.login;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.PortalData;
import com.lansadex.xpshared.htmlconstructs.PTStyleClass;
import com.lansadex.xpshared.htmlelements.HTMLOption;
import com.lansadex.xpshared.htmlelements.HTMLScript;
import com.lansadex.xpshared.htmlelements.HTMLSelect;

public class LoginHTML
{
	/**
	 * Defines doLogin{uniquifier}() (submits the form with in_hi_dologin true) and
	 * executeViaEnter{uniquifier}(event) (logs in on Enter); with _bFocus also puts the cursor in
	 * the username box when the page loads.
	 */
	public static HTMLScript GetLoginJScript(boolean _bFocus, String _strFormName, String _strUniquifier)
	{
		String strForm = "document.forms['" + _strFormName + "']";
		HTMLScript script = new HTMLScript("text/javascript");
		script.AddInnerHTMLString("function doLogin" + _strUniquifier + "() { var f = " + strForm + "; f.in_hi_dologin.value = 'true'; f.submit(); }\n"
			+ "function executeViaEnter" + _strUniquifier + "(e) { if ((e.keyCode || e.which) == 13) { doLogin" + _strUniquifier + "(); return false; } return true; }\n"
			+ (_bFocus ? "window.onload = function() { " + strForm + ".in_tx_username.focus(); };\n" : ""));
		return script;
	}

	/** One option per auth source (login.authsources, each login.authsource.<prefix>), the default (login.authsource.default) selected; unstyled outside the standard style. */
	public static HTMLSelect GetAuthSourceSelect(AActivitySpace _space, PortalData _app, boolean _bNonStandard, String _strUniquifier)
	{
		HTMLSelect select = new HTMLSelect("in_ddl_authsource", "pt-login-authsource" + _strUniquifier);
		if (!_bNonStandard)
		{
			select.SetStyleClass(PTStyleClass.FORM_PULLDOWN_TEXT);
		}
		for (String strPrefix : _app.GetList("login.authsources"))
		{
			HTMLOption option = new HTMLOption(strPrefix, _app.Get("login.authsource." + strPrefix));
			option.SetSelected(strPrefix.equals(_app.Get("login.authsource.default")));
			select.AddInnerHTMLElement(option);
		}
		return select;
	}
}
