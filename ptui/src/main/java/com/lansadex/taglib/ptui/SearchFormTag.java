package com.lansadex.taglib.ptui;

import com.lansadex.openfoundation.util.IXPList;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.portalpages.common.uiparts.NavigationModel;
import com.lansadex.portaluiinfrastructure.search.SearchFormFactory;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.data.HashtableDataObject;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RelatedChildTag;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlconstructs.PTStyleClass;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLForm;
import com.lansadex.xpshared.htmlelements.HTMLInput;
import com.lansadex.xpshared.htmlelements.HTMLInputTypes;
import com.lansadex.xpshared.htmlelements.HTMLOption;
import com.lansadex.xpshared.htmlelements.HTMLScript;
import com.lansadex.xpshared.htmlelements.HTMLSelect;
import com.lansadex.xpshared.htmlelements.HTMLSpan;

/**
* This tag outputs the basic search form, but does not display any buttons or links in the form.  All content in the body of the tag is output to the page.
*<p>
* Attributes:
*<ul><li>usespan - This attribute controls whether or not this tag wraps the output in a span with an ID of pt-search-controls for use in DHTML manipulation, or just displays the text.</li>
*<li>addtextbox - This attribute controls whether or not the search form automatically adds the text 'Search:', Scope Dropdown menu and a text box inside form. If set to false,  the user is resposible for adding the Scope Dropdown by adding the html select, setting the name of the variable: $scopename and adding options array and recursing the array that is stored in the variable: scopevalues. Also, adding the text box for Search and setting the name to the variable: $textboxname</li></ul>
*<p>
* Variables:
* <ul><li>$textboxname - Only valid if addtextbox attribute is set to false. Contains the name of the search text box. User can place custom html that outputs a text box instead.</li>
* <li>$scopename - Only valid if addtextbox attribute is set to false. Contains the name of the scope select box. User can place custom html that outputs a html select with options to display the scopes.</li>
* <li>$scopevalues - Only valid if addtextbox attribute is set to false. Contains the array of scope options: value/text</li>
*</ul>
*<p>
* Parent Tags:
*<ul><li>none</li></ul>
*<p>
* Child Tags:
*<ul><li>AdvancedSearchButtonTag</li>
*<li>BasicSearchButtonTag</li>
*<li>FederatedSearchButtonTag</li>
*<li>TopBestBetSearchButtonTag</li>
*</ul>
*<p>
*/

public class SearchFormTag extends APTUITag
{
    public static final String TEXT_BOX_NAME = "textboxname";
    public static final String SCOPE_NAME = "scopename";
    public static final String SCOPE_VALUES = "scopevalues";
    public static final String VALUE = "value";
    public static final String TEXT = "text";

	public static final ITagMetaData TAG = new TagMetaData("searchform",
		"This tag outputs the basic search form, but does not display any buttons or links in the form.");

	public static final OptionalTagAttribute USE_SPAN = new OptionalTagAttribute("usespan",
			"This attribute controls whether or not this tag wraps the output in a span with an ID of pt-search-controls for use in DHTML manipulation, or just displays the text.",
			USE_SPAN_TYPE, "true");
    
    public static final OptionalTagAttribute ADD_TEXT_BOX = new OptionalTagAttribute("addtextbox",
        "This attribute controls whether or not the search form automatically adds the text 'Search:', Scope Dropdown menu and a text box inside form. If set to false, "
            + "the user is resposible for adding the Scope Dropdown by adding the html select, setting the name of the variable: $scopename and adding options array and recursing the array that is stored in the variable: scopevalues and also adding the text box for Search and setting the name to the variable: $textboxname",
        AttributeType.BOOLEAN, "true");

	public static final RelatedChildTag BASIC_SEARCH = new RelatedChildTag(BasicSearchButtonTag.TAG);
	public static final RelatedChildTag ADVANCED_SEARCH = new RelatedChildTag(AdvancedSearchButtonTag.TAG);
	public static final RelatedChildTag FEDERATED_SEARCH = new RelatedChildTag(FederatedSearchButtonTag.TAG);
    public static final RelatedChildTag TOPBESTBET_SEARCH = new RelatedChildTag(TopBestBetSearchButtonTag.TAG);
    public static final String ON_CLICK = "onclick";
    public static final String TBB_ON_CLICK = "tbbonclick";

    // Display method
	
	public HTMLElement DisplayTag()
	{
		// No banner search form on the search result and advanced search pages
        AActivitySpace currentPage = (AActivitySpace) GetEnvironment();
		String strPageName = currentPage.GetName();
		// The banner form is suppressed on pages named SearchResult or AdvancedSearch, compared
		// case-insensitively. Returning null means the tag contributes nothing there, including
		// its body and any child buttons.
		if(XPStringUtility.CompareIgnoreCase(strPageName, "SearchResult") == 0 || XPStringUtility.CompareIgnoreCase(strPageName, "AdvancedSearch") == 0)
			return null;

		// The form name is used as both form name and id, and as a suffix on the generated
		// JavaScript function names, so it must differ per tag instance. Otherwise two forms on
		// one page would define the same functions. For example, a unique ID of 3 gives form
		// "ptbanner3" and function "setTopBestBetAndSubmitptbanner3".
		String sFormName = "ptbanner" + GetUniqueID();
		// Get form factory
		SearchFormFactory factory = new SearchFormFactory(sFormName, sFormName, (AActivitySpace)GetEnvironment());
        // A TopBestBetSearchButtonTag child switches the whole form into top-best-bet mode. Banner
        // defaults are then not forced, and the form targets TopBestBetHandlerAS.
        boolean bUseTopBestBet = HasChildTag(TopBestBetSearchButtonTag.TAG);
        if(bUseTopBestBet)
        {
            factory.ForceTopBestBet();
            SetupBannerSearchSettings(factory, false);
            factory.SetTarget("TopBestBetHandlerAS", "TopBestBetHandlerAS", null);
        }
        else
            SetupBannerSearchSettings(factory, true);

        if(currentPage.GetAccessStyle() == AccessStyles.STANDARD)
        {
            // These onclick strings are stored in tag scope only in standard access style, for
            // child button tags to read back. In other styles they are never set here.
            SetStateVariable(ON_CLICK, factory.GetAnchorOnClick(), Scope.TAG);
            // This must produce the same function name that buildTBBJavaScript defines, so both
            // are built from the same sFormName.
            SetStateVariable(TBB_ON_CLICK, getTBBOnClick(sFormName), Scope.TAG);
		}

		HTMLForm searchForm = factory.GetForm();

        // When true, the tag builds the prompt, scope pulldown and text box itself. When false, it
        // only publishes names and options as shared variables so the tag body can build them.
        if(GetTagAttributeAsBoolean(ADD_TEXT_BOX) == true)
        {
            // Add a "Search: " prompt
            searchForm.AddInnerHTMLString(GetEnvironment().GetString(566, "ptmsgs_portalcommonmsgs"));
            searchForm.AddInnerHTMLElement(CreateSpacerHTMLSpan(6));
            // Add the search option pull down
            AddSearchScopePulldownToElement(searchForm, factory);
            // Add a search field
            AddSearchTextBoxToElement(searchForm, factory);
        }else
        {
                // These shared variables are set before ProcessTagBody runs below, which is what
                // lets body markup use $textboxname and $scopename.
                GetState().SetSharedVariable(TEXT_BOX_NAME, factory.GetInputBoxName(), Scope.TAG, true);
                GetState().SetSharedVariable(ON_CLICK, factory.GetAnchorOnClick(), Scope.TAG, true);
                AddSearchScopeOptions(factory);
        }

		// add content within this button
		searchForm.AddInnerHTMLElement(ProcessTagBody());

        // The hidden in_hi_tbbsearch field is added after the body. The generated script finds it
        // by name rather than position, so its place in the form does not matter.
        if(bUseTopBestBet)
        {
            HTMLInput inTBBSearch = new HTMLInput(HTMLInputTypes.HIDDEN_TYPE, "in_hi_tbbsearch", "in_hi_tbbsearch");
            searchForm.AddInnerHTMLElement(inTBBSearch);

            if(currentPage.GetAccessStyle() == AccessStyles.STANDARD)
            {
                // The script is emitted only in standard access style, the same condition under
                // which TBB_ON_CLICK was stored.
                String sEmptyBoxErrorMessage = GetEnvironment().GetString(1864, "ptmsgs_portalbrowsingmsgs");
                HTMLScript scriptTBB = buildTBBJavaScript(sEmptyBoxErrorMessage, sFormName);
                searchForm.AddInnerHTMLElement(scriptTBB);
            }
        }
        // The form is wrapped in a span with id pt-search-controls, subject to the usespan
        // attribute.
        return AddSpanToFinalOutput(searchForm, "pt-search-controls", PTStyleClass.BAN_GREETING_TEXT);
	}

    /**
     * This emits setTopBestBetAndSubmit<form>(). It calls checkSearch<form>(), which must exist on
     * the page. On success it sets in_hi_tbbsearch to "tbb_search" and submits the form; otherwise
     * it alerts the given message.
     */
    private HTMLScript buildTBBJavaScript(String sErrorMessage, String sFormName)
    {
        // The 300 is only an initial capacity; the builder grows as text is appended.
        XPStringBuilder scriptText = new XPStringBuilder(300);

        scriptText.Append("function setTopBestBetAndSubmit" + sFormName + "()\n");
        scriptText.Append("{\n");
        scriptText.Append("    if(checkSearch" + sFormName + "())\n");
        scriptText.Append("    {\n");
        scriptText.Append("       var searchForm = document." + sFormName + ";\n");
        scriptText.Append("       for(var i = 0; i<searchForm.elements.length; i++)\n");
        scriptText.Append("       {\n");
        scriptText.Append("          if(searchForm.elements[i].name == \"in_hi_tbbsearch\")\n");
        scriptText.Append("          {\n");
        scriptText.Append("             searchForm.elements[i].value = \"tbb_search\";\n");
        scriptText.Append("          }\n");
        scriptText.Append("       }\n");
        scriptText.Append("       searchForm.submit();\n");
        scriptText.Append("    }\n");
        scriptText.Append("   else\n");
        scriptText.Append("   {\n");
        scriptText.Append("       alert('" + sErrorMessage + "');\n");
        scriptText.Append("   }\n");
        scriptText.Append("}\n");

        HTMLScript script = new HTMLScript("text/javaScript");
        script.AddInnerHTMLString(scriptText.ToString());
        return script;
    }

    private String getTBBOnClick(String sFormName)
    {
        return "setTopBestBetAndSubmit" + sFormName + "();";
    }

    /*
	 * SetupBannerSearchSettings
	 * 
	 * This function sets defaults for the banner search form
	 */
	protected void SetupBannerSearchSettings(SearchFormFactory factory, boolean bForceBannerSearchDefaults)
	{
		NavigationModel navModel = TaskAPIUICommon.GetNavigationModel((AActivitySpace)GetEnvironment());
		
        if(bForceBannerSearchDefaults)
            factory.ForceBannerSearchDefaults();
        
		// Community pages take precedence: if both flags are true, only the "comm" setting is
		// added.
		if (navModel.IsCommunityPage()) // community search
		{
			// Setting keys ("comm", "allfold", "thisfold") must match the option values used by
			// the pulldown and by AddSearchScopeOptions.
			factory.AddOptionalSetting("comm", 25, new int[]{navModel.GetCurCommunityID()});
		}
		else if (navModel.IsDirPage()) // folder and doc search 
		{
			// these settings are to set the dropdown to all folders
			factory.AddOptionalSetting("allfold", 20, new int[]{1});
			// Both folder options get two settings under their key. "allfold" passes the fixed
			// value 1, while "thisfold" passes the current folder ID.
			factory.AddOptionalSetting("allfold", 15, 1);
			
			// These settings are to set the dropdown to current folder
			factory.AddOptionalSetting("thisfold", 20, new int[]{navModel.GetCurDocDirFolderID()});			
			factory.AddOptionalSetting("thisfold", 15, 1);
		}
		// else do nothing for the default case.
	}
	
	/*
	 * AddSearchScopeOptions
	 * 
	 * Add the search options depending on the context of the page being viewed.
	 * stores in an array
	 */
	protected void AddSearchScopeOptions(SearchFormFactory factory)
	{
        NavigationModel navModel = TaskAPIUICommon.GetNavigationModel((AActivitySpace)GetEnvironment());
		
		// On pages that are neither community nor folder pages, SCOPE_NAME is stored as "" and
		// SCOPE_VALUES as an empty list. Body markup can test either one to skip the dropdown.
		boolean bIsCommPage = navModel.IsCommunityPage();
		boolean bIsDirPage = navModel.IsDirPage();
		
		 // create the array to store the select box values later
    	IXPList optionsList = new XPArrayList();
    	 
    	 // Create array of values only if we are on a community or folder only
		if (bIsCommPage || bIsDirPage)
		{			
			// set the name of the select box and store it
			GetState().SetSharedVariable(SCOPE_NAME, factory.GetNextSelectName(), Scope.TAG, true);
						
			// Global is default to all pages
			HashtableDataObject htOption = new HashtableDataObject();
			// Entries are added in the same order and with the same values as
			// AddSearchScopePulldownToElement, keyed by VALUE and TEXT. Keep the two methods in
			// sync.
			htOption.SetData(VALUE, "everything");
			htOption.SetData(TEXT, GetEnvironment().GetString(344, "ptmsgs_portalcommonmsgs"));
			optionsList.Add(htOption);

			if (bIsCommPage)
			{
				htOption = new HashtableDataObject();			
				htOption.SetData(VALUE, "comm");
				htOption.SetData(TEXT, GetEnvironment().GetString(345, "ptmsgs_portalcommonmsgs"));
				optionsList.Add(htOption);				
			}
			else if (bIsDirPage)
			{
				// 		all folders option
				htOption = new HashtableDataObject();
				htOption.SetData(VALUE, "allfold");
				htOption.SetData(TEXT, GetEnvironment().GetString(346, "ptmsgs_portalcommonmsgs"));
				optionsList.Add(htOption);
			
				// 		Current folder
				htOption = new HashtableDataObject();
				htOption.SetData(VALUE, "thisfold");
				htOption.SetData(TEXT, GetEnvironment().GetString(347, "ptmsgs_portalcommonmsgs"));
				optionsList.Add(htOption);
			}
		}
		else
		{
			// store the empty string so the user knows no variables are stored
			GetState().SetSharedVariable(SCOPE_NAME, "", Scope.TAG, true);
		}
		
		// Store the array (either empty or not) -- empty means no select options
		GetState().SetSharedVariable(SCOPE_VALUES, optionsList, Scope.TAG, true);
	}
	/*
	 * AddSearchScopePulldownToElement
	 * 
	 * Add the search pulldown options depending on the context of the page being viewed.
	 * 
	 * @param element											HTMLElement
	 * @param factory											SearchFormFactory
	 */
	protected void AddSearchScopePulldownToElement(HTMLElement element, SearchFormFactory factory)
	{
        NavigationModel navModel = TaskAPIUICommon.GetNavigationModel((AActivitySpace)GetEnvironment());
		
		boolean bIsCommPage = navModel.IsCommunityPage();
		boolean bIsDirPage = navModel.IsDirPage();
		if (bIsCommPage || bIsDirPage)
		{
			// Only one of this method and AddSearchScopeOptions runs per DisplayTag call, so the
			// select name is requested from the factory once either way.
			HTMLSelect select = new HTMLSelect(factory.GetNextSelectName(), "");
			select.SetStyleClass(PTStyleClass.FORM_PULLDOWN_TEXT);
			HTMLOption option = (HTMLOption)select.InsertInnerHTMLElement(new HTMLOption("everything"));
			option.AddInnerHTMLString(GetEnvironment().GetString(344, "ptmsgs_portalcommonmsgs"));
			
			if (bIsCommPage)
			{
				option = (HTMLOption)select.InsertInnerHTMLElement(new HTMLOption("comm"));
				option.AddInnerHTMLString(GetEnvironment().GetString(345, "ptmsgs_portalcommonmsgs"));
			}
			else if (bIsDirPage)
			{
				// 		all folders option
				option = (HTMLOption)select.InsertInnerHTMLElement(new HTMLOption("allfold"));
				option.AddInnerHTMLString(GetEnvironment().GetString(346, "ptmsgs_portalcommonmsgs"));
			
				// 		Current folder
				option = (HTMLOption)select.InsertInnerHTMLElement(new HTMLOption("thisfold"));
				option.AddInnerHTMLString(GetEnvironment().GetString(347, "ptmsgs_portalcommonmsgs"));
			}
				
			// When neither page type applies, nothing is added here, not even the leading space.
			element.AddInnerHTMLString("&nbsp;");
			element.AddInnerHTMLElement(select);
		}
	}
	
	/*
	 * AddSearchTextBoxToElement
	 * 
	 * Add the search text box
	 * 
	 * @param element											HTMLElement
	 * @param factory											SearchFormFactory
	 */
	protected void AddSearchTextBoxToElement(HTMLElement element, SearchFormFactory factory)
	{
		// Create the input element
		HTMLInput textBox = new HTMLInput(HTMLInputTypes.TEXT_TYPE, "");
        
       
        // Name validation is turned off before SetName, so it applies to the factory's input name
        // assigned next.
        boolean bUseFriendlySearch = TaskAPIUICommon.UseFriendlyURLS(-25, "");
        if(bUseFriendlySearch == true)
        {
            textBox.SetValidateName(false);
        }
        textBox.SetName(factory.GetInputBoxName());
		
		textBox.SetStyleClass(PTStyleClass.FORM_TEXTBOX_TEXT);
		
		textBox.SetSize(20);		
		// The box shows 20 characters and accepts at most 200.
		textBox.SetMaxLength(200);
		// checking for existence of onkeydown function within form factory
		if (GetEnvironment().GetAccessStyle() == AccessStyles.STANDARD)
		{
			String onKeyDown = factory.GetInputBoxOnKeyDown();
			// A null handler from the factory leaves the onkeydown attribute unset.
			if (onKeyDown != null)
				textBox.SetOnKeyDown(onKeyDown);
		}

		// Add the elements
		element.AddInnerHTMLString("&nbsp;");
		element.AddInnerHTMLElement(textBox);
		element.AddInnerHTMLString("&nbsp;");
	}
	
	/*
	 * CreateSpacerHTMLSpan
	 * 
	 * This function creates a span with padding set to a given width
	 * 
	 * @return HTMLSpan
	 */
	protected static HTMLSpan CreateSpacerHTMLSpan(int pixelWidth)
	{
		HTMLSpan span = new HTMLSpan();
		span.SetStyleClass("spacer");
		// For example, a pixelWidth of 6 gives the style "padding-left:6px;".
		span.SetStyle("padding-left:"+pixelWidth+"px;");
		return span;
	}

	public ATag Create()
	{
		return new SearchFormTag();
	}

	@Override
	public OptionalTagAttribute GetUseSpanAttribute()
	{
		return USE_SPAN;
	}
	
	/**
	 * All access styles are accepted; the methods above branch on the style themselves.
	 */
	public boolean SupportsAccessStyle(AccessStyles _style)
	{
		return true;
	}

}
