package com.lansadex.taglib.common;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLScriptCollection;

/**
 * This tag is used to include JavaScript or CSS.  Each .js or .css file is included only once.  The JavaScript or CSS will be
 * included in the HTML Head Element if an &lt;pt:common.headincludes&gt; tag is used, otherwise it will be included at the end of the head element
 */
public class IncludeInHeadTag extends ATag
{
	/** Used to generate example markup. */
	public static final String INCLUDE_IN_HEAD_EXAMPLE = "<![CDATA[&lt;pt:common.includeinhead&gt;]]>"
		+ "<![CDATA[<br>]]>"
		+ "<![CDATA[" + "&nbsp;&nbsp;"
		+ "&lt;" + "script" + " type=\"text/javascript\"&gt;"
		+ "&lt;!-- JavaScript --&gt;"
		+ "&lt;/" + "script" + "&gt;" + "]]>"
		+ "<![CDATA[<br>]]>"
		+ "<![CDATA[" + "&nbsp;&nbsp;"
		+ "&lt;" + "script" + " type=\"text/javascript\" src=\"http://test.com/test.js\"&gt;"
		+ "&lt;/" + "script" + "&gt;" + "]]>"
		+ "<![CDATA[<br>]]>"
		+ "<![CDATA[" + "&nbsp;&nbsp;"
		+ "&lt;" + "link" + " type=\"text/css\" rel=\"stylesheet\" href=\"http://test.com/test.css\"&gt;"
		+ "&lt;/" + "link" + "&gt;" + "]]>"
		+ "<![CDATA[<br>]]>" 
		+ "<![CDATA[&lt;/pt:common.includeinhead&gt;]]>";

	/** This constant defines the RequestState variable used to store the JavaScript to be included */
	public static final String JAVASCRIPT_LIST = "JavaScriptList";
	/** This constant defines the RequestState variable used to store the CSS to be included */
	public static final String CSS_LIST = "CSSList";

	/** The ITagMetaData defining this tag. */
	public static final ITagMetaData TAG = 
		new TagMetaData("includeinhead",
			"This marks JavaScript and CSS information to be included in the Head element of the HTML page by the headincludes tag.  " +
			"If no headincludes tag is present, it will be included at the bottom of the Head element, or a Head element will be inserted " +
			"if there is none.  If a .js or .css file is marked for inclusion multiple times, possibly in multiple files, it will only " +
			"be included once.  This tag will be ignored during automatic in-place refresh requests.  Custom in-place refresh solutions " +
			"will need to ensure that their JavaScript gets included correctly. ", 
			INCLUDE_IN_HEAD_EXAMPLE);
                		
	/**
	 * Default constructor.
	 */
	public IncludeInHeadTag()
	{
	}
	
	/**
	 * @see com.lansadex.portaluiinfrastructure.tags.ATag#DisplayTag()
	 */
	public HTMLElement DisplayTag()
	{
		// Filter receives the lists already displayed in this request so it can drop any .js or
		// .css file included earlier. The newly found files are then appended to these same lists.
		// Nothing here sets the lists back into request state afterwards.
		XPArrayList arrJavascript = GetDisplayedJavaScript();
		XPArrayList arrCSS = GetDisplayedCSS();
			
		// parse the script tags
		HeadFilterUtil filter = new HeadFilterUtil();
		filter.Filter(ProcessTagBody(), arrJavascript, arrCSS);
		// This runs after Filter, so duplicates inside this tag's own body are judged only by what
		// Filter reports as new.
		arrJavascript.AddRange(filter.GetNewJavaScript());
		arrCSS.AddRange(filter.GetNewCSS());
		
		// return all the JavaScript and CSS that has not displayed on the page
		HTMLScriptCollection childScriptCollection = new HTMLScriptCollection();
		// The filtered body, with repeated files removed, is wrapped in a script collection and
		// handed to AddJavascript.
		childScriptCollection.AddInnerHTMLElement(filter.GetDisplayContent());
		AddJavascript(childScriptCollection);
		
		// Nothing is rendered at the tag's own position. The content reaches the page only through
		// AddJavascript.
		return null;
	}

	/**
	 * Gets the set of JavaScript that has been marked for display
	 * @return The set of displayed JavaScript in the current HTTP Request.
	 */
	public XPArrayList GetDisplayedJavaScript()
	{
		XPArrayList arrScript;
		
		Object oList = GetStateVariable(IncludeInHeadTag.JAVASCRIPT_LIST, Scope.HTTP_REQUEST);
		// The first tag in a request creates an empty list and stores it under JAVASCRIPT_LIST.
		// Later tags in the same request reuse the stored value.
		if (oList == null)
		{
			arrScript = new XPArrayList();
			SetStateVariable(IncludeInHeadTag.JAVASCRIPT_LIST, arrScript, Scope.HTTP_REQUEST);
		}
		else
		{
			// This throws ClassCastException if something other than an XPArrayList was stored
			// under this key.
			arrScript = IncludeInHeadTag.ConvertObjectToList(oList);
		}

		return arrScript;
	}

	/**
	 * Gets the set of CSS that has been marked for display
	 * @return The set of displayed CSS in the current HTTP Request.
	 */
	public XPArrayList GetDisplayedCSS()
	{
		XPArrayList arrCSS;
		
		// This follows the same rules as GetDisplayedJavaScript, but uses CSS_LIST as the key.
		Object oList = GetStateVariable(IncludeInHeadTag.CSS_LIST, Scope.HTTP_REQUEST);
		if (oList == null)
		{
			arrCSS = new XPArrayList();
			SetStateVariable(IncludeInHeadTag.CSS_LIST, arrCSS, Scope.HTTP_REQUEST);
		}
		else
		{
			arrCSS = IncludeInHeadTag.ConvertObjectToList(oList);
		}

		return arrCSS;
	}
	
	/**
	 * Converts the Object store in the RequestState to an XPArrayList
	 * @param _oList      The object from the RequestState
	 * @return            The XPArrayList containing the set of displayed JavaScript or CSS.
	 * @throws ClassCastException
	 */
	public static XPArrayList ConvertObjectToList(Object _oList)
	{
		// A null argument is returned as null. Any non-list value throws ClassCastException.
		return (XPArrayList)_oList;
	}
	
	/**
	 * @see com.lansadex.portaluiinfrastructure.tags.ATag#Create()
	 */
	public ATag Create()
	{
		return new IncludeInHeadTag();
	}
}
