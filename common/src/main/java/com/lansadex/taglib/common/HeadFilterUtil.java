/*
 * Filters rendered HTML by dropping script tags (by src) and link tags (by href) whose URL appears
 * in the caller's removal lists. The URLs of tags that are kept are recorded. Scripts are handled
 * first, and the stylesheet pass then runs over the script-filtered text. Filter must be called
 * before the getters, and each call replaces the results of the previous one.
 */
package com.lansadex.taglib.common;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPMatch;
import com.lansadex.openfoundation.util.XPRegex;
import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;

public class HeadFilterUtil
{
  /**
   * Group 1 captures a whole script tag with a quoted src, ending either in a bare ">" or in ">"
   * followed by optional whitespace and "</script>".
   */
  public static final XPRegex JS_PATTERN = new XPRegex("(<script [^>]*src=[\"\']([^\"\']*)[\"\'][^>]*(>\\s*</script>|>))", 1);

  public static final String JS_START = "src=";

  public static final XPRegex CSS_PATTERN = new XPRegex("(<link [^>]*href=[\"\']([^\"\']*)[\"\'][^>]*(>\\s*</link>|>))", 1);

  public static final String CSS_START = "href=";

  /**
   * These fields are filled by Filter and are null before its first call.
   */
  protected XPArrayList m_newJavaScript;
  protected XPArrayList m_newCSS;
  protected HTMLElement m_displayContent;

  public boolean Filter(HTMLElement _content, XPArrayList _javaScriptForRemoval, XPArrayList _cssForRemoval)
  {
    this.m_newJavaScript = new XPArrayList();
    this.m_newCSS = new XPArrayList();
    this.m_displayContent = new HTMLElementCollection();

    // A null removal list is treated as empty, so every matching tag is kept and recorded.
    if (_javaScriptForRemoval == null)
    {
      _javaScriptForRemoval = new XPArrayList();
    }
    if (_cssForRemoval == null)
    {
      _cssForRemoval = new XPArrayList();
    }
    String strContent = _content.GetDisplayString();

    XPMatch[] jsMatches = JS_PATTERN.Matches(strContent);

    XPStringBuilder filteredContent = new XPStringBuilder();
    int nEndOfLastMatch = 0;
    for (int i = 0; i < jsMatches.length; i++)
    {
      String strMatch = jsMatches[i].GetValue();
      // The character right after "src=" is taken as the opening quote, and the URL runs up to the
      // next occurrence of that same character. For <script src="a.js">, src= is at 8, the URL
      // text starts at 13 as a.js">, and the closing " is at 4, which gives "a.js".
      int nSrcIndex = XPStringUtility.IndexOf(strMatch, "src=");
      String strURL = XPStringUtility.Substring(strMatch, nSrcIndex + "src=".length() + 1);
      int nURLEndIndex = XPStringUtility.IndexOf(strURL, XPStringUtility.Substring(strMatch, nSrcIndex + "src=".length(), nSrcIndex + "src=".length() + 1));
      // If the opening quote has no match, the single quote is tried instead.
      if (nURLEndIndex < 0)
      {
        nURLEndIndex = XPStringUtility.IndexOf(strURL, "'");
      }
      strURL = XPStringUtility.Substring(strURL, 0, nURLEndIndex);

      int nStartOfMatchIndex = jsMatches[i].GetIndex();
      // A removed tag contributes only the text between the previous match and its own start, so
      // the tag itself is dropped. A kept tag is copied through its end and its URL is recorded.
      if (_javaScriptForRemoval.Contains(strURL))
      {
        filteredContent.Append(XPStringUtility.Substring(strContent, nEndOfLastMatch, nStartOfMatchIndex));
      }
      else
      {
        filteredContent.Append(XPStringUtility.Substring(strContent, nEndOfLastMatch, nStartOfMatchIndex + strMatch.length()));

        this.m_newJavaScript.Add(strURL);
      }
      // The cursor moves past the match in both cases, so the next copy starts right after this
      // tag.
      nEndOfLastMatch = nStartOfMatchIndex + strMatch.length();
    }
    // The text after the last match is appended, and with no matches this copies the whole
    // content.
    filteredContent.Append(XPStringUtility.Substring(strContent, nEndOfLastMatch));
    strContent = filteredContent.ToString();

    // Match indices here refer to the script-filtered string, not to the original content.
    XPMatch[] cssMatches = CSS_PATTERN.Matches(strContent);

    filteredContent = new XPStringBuilder();
    nEndOfLastMatch = 0;
    for (int i = 0; i < cssMatches.length; i++)
    {
      String strMatch = cssMatches[i].GetValue();
      // The URL is extracted exactly as in the script pass, with "href=" in place of "src=".
      int nHrefIndex = XPStringUtility.IndexOf(strMatch, "href=");
      String strURL = XPStringUtility.Substring(strMatch, nHrefIndex + "href=".length() + 1);
      int nURLEndIndex = XPStringUtility.IndexOf(strURL, XPStringUtility.Substring(strMatch, nHrefIndex + "href=".length(), nHrefIndex + "href=".length() + 1));
      if (nURLEndIndex < 0)
      {
        nURLEndIndex = XPStringUtility.IndexOf(strURL, "'");
      }
      strURL = XPStringUtility.Substring(strURL, 0, nURLEndIndex);

      int nStartOfMatchIndex = cssMatches[i].GetIndex();
      if (_cssForRemoval.Contains(strURL))
      {
        filteredContent.Append(XPStringUtility.Substring(strContent, nEndOfLastMatch, nStartOfMatchIndex));
      }
      else
      {
        filteredContent.Append(XPStringUtility.Substring(strContent, nEndOfLastMatch, nStartOfMatchIndex + strMatch.length()));

        this.m_newCSS.Add(strURL);
      }
      nEndOfLastMatch = nStartOfMatchIndex + strMatch.length();
    }

    filteredContent.Append(XPStringUtility.Substring(strContent, nEndOfLastMatch));

    strContent = filteredContent.ToString();

    // The filtered text is added as an HTML string to a new collection. Filter always returns
    // true.
    this.m_displayContent.AddInnerHTMLString(strContent);
    return true;
  }

  /**
   * These getters return what the most recent Filter call produced.
   */
  public XPArrayList GetNewJavaScript()
  {
    return this.m_newJavaScript;
  }

  public XPArrayList GetNewCSS()
  {
    return this.m_newCSS;
  }

  public HTMLElement GetDisplayContent()
  {
    return this.m_displayContent;
  }
}
