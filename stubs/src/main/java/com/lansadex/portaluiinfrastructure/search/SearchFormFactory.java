// Stand-in for the absent portal: builds a search form that posts to a search space.
package com.lansadex.portaluiinfrastructure.search;

import java.util.LinkedHashMap;
import java.util.Map;

import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.activityspace.ASURL;
import com.lansadex.xpshared.htmlelements.HTMLForm;
import com.lansadex.xpshared.htmlelements.HTMLInput;
import com.lansadex.xpshared.htmlelements.HTMLInputTypes;
import com.lansadex.xpshared.htmlelements.HTMLScript;

public class SearchFormFactory
{
	private final String m_strFormName;
	private final String m_strFormID;
	private final AActivitySpace m_space;
	private String m_strMode;
	private String m_strTargetSpace = "SearchResult";
	private String m_strTargetControl = "SearchResultControl";
	private String m_strTargetPage;
	/** Hidden field name in_hi_opt_{scope}_{setting} to its comma-separated values. */
	private final Map<String, String> m_settings = new LinkedHashMap<String, String>();
	private int m_nSelects;

	public SearchFormFactory(String _strFormName, String _strFormID, AActivitySpace _space)
	{
		m_strFormName = _strFormName;
		m_strFormID = _strFormID;
		m_space = _space;
	}

	public void ForceTopBestBet()
	{
		m_strMode = "topbestbet";
	}

	public void ForceBannerSearchDefaults()
	{
		m_strMode = "banner";
	}

	/** The space, control and display page (null: the space's own) that receive the search. */
	public void SetTarget(String _strSpace, String _strControl, String _strPage)
	{
		m_strTargetSpace = _strSpace;
		m_strTargetControl = _strControl;
		m_strTargetPage = _strPage;
	}

	/** A setting sent when the scope _strScope is chosen. */
	public void AddOptionalSetting(String _strScope, int _nSetting, int[] _values)
	{
		StringBuilder values = new StringBuilder();
		for (int nValue : _values)
		{
			values.append(values.length() > 0 ? "," : "").append(nValue);
		}
		m_settings.put("in_hi_opt_" + _strScope + "_" + _nSetting, values.toString());
	}

	public void AddOptionalSetting(String _strScope, int _nSetting, int _nValue)
	{
		AddOptionalSetting(_strScope, _nSetting, new int[] { _nValue });
	}

	public String GetInputBoxName()
	{
		return "in_tx_query";
	}

	/** A new name for each scope select of the form. */
	public String GetNextSelectName()
	{
		return "in_ddl_scope" + (++m_nSelects);
	}

	public String GetInputBoxOnKeyDown()
	{
		return "if (event.keyCode == 13) { return checkSearch" + m_strFormName + "(); }";
	}

	public String GetAnchorOnClick()
	{
		return "if (checkSearch" + m_strFormName + "()) { document.forms['" + m_strFormName + "'].submit(); } return false;";
	}

	/** The form with its hidden fields and checkSearch{form name}(), which is false for an empty query. */
	public HTMLForm GetForm()
	{
		HTMLForm form = new HTMLForm(m_strFormID);
		form.SetName(m_strFormName);
		ASURL action = new ASURL(m_space);
		action.SetLinkCreateNewSpace(m_strTargetSpace, m_space);
		action.SetControl(m_strTargetControl);
		action.SetDisplayPage(m_strTargetPage);
		form.SetAction(action.GetURLAsString());
		form.SetMethod("post");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("in_hi_searchmode", m_strMode);
		fields.putAll(m_settings);
		for (Map.Entry<String, String> field : fields.entrySet())
		{
			HTMLInput input = new HTMLInput(HTMLInputTypes.HIDDEN_TYPE, field.getKey());
			input.SetValue(field.getValue());
			form.AddInnerHTMLElement(input);
		}
		HTMLScript script = new HTMLScript("text/javascript");
		script.AddInnerHTMLString("function checkSearch" + m_strFormName + "() { return document.forms['" + m_strFormName + "'].elements['"
			+ GetInputBoxName() + "'].value.replace(/^\\s+|\\s+$/g, '') != ''; }");
		form.AddInnerHTMLElement(script);
		return form;
	}
}
