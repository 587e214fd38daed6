/*
 * Gathers the error codes of the current UI errors into a list and stores it as a shared variable
 * under the key attribute, in the requested scope. It then renders the tag body, so nested tags
 * such as a logic.foreach can read that list. Errors are fetched with the same arguments that
 * ErrorTag and ErrorTextTag use, so all three see the same error set. An unrecognised scope name
 * is logged and replaced by the portlet-request scope.
 */
package com.lansadex.taglib.common;

import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.server.marshalers.PTException;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.errordisplay.UIError;
import com.lansadex.uiinfrastructure.errordisplay.UIErrorHandler;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class ErrorCodeTag extends ATag
{
  private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"), ErrorCodeTag.class.getCanonicalName());
  public static final String ERROR_CODE_EXAMPLE = "<![CDATA[&lt;pt:common.error&gt;]]><![CDATA[<BR>]]><![CDATA[&lt;pt:common.errortext/&gt;]]><![CDATA[<BR>]]><![CDATA[" + 
	    "&lt;pt:common.errorcode pt:key=\"myerrorcode\"/&gt;]]><![CDATA[<BR>]]><![CDATA[&lt;/pt:common.error&gt;]]>";

	  public static final ITagMetaData TAG = new TagMetaData("errorcode", 
	    "This tag stores a collection of the current error codes in memory. If the " + ErrorTag.TAG.GetName() + " has been displayed, no error " + 
	    "codes will be available.  These error codes can be accessed using " + 
	    "the logic.foreach tag.", 
	    "<![CDATA[&lt;pt:common.error&gt;]]><![CDATA[<BR>]]><![CDATA[&lt;pt:common.errortext/&gt;]]><![CDATA[<BR>]]><![CDATA[&lt;pt:common.errorcode pt:key=\"myerrorcode\"/&gt;]]><![CDATA[<BR>]]><![CDATA[&lt;/pt:common.error&gt;]]>");
	  public static final RequiredTagAttribute KEY = new RequiredTagAttribute("key", 
	    "The key used to store the error code collection in memory.");
	  public static final OptionalTagAttribute SCOPE = new OptionalTagAttribute("scope", "The scope used to store the error code collection.  " + CommonTagLibraryData.SCOPE_REFERENCE, 
	    AttributeType.STRING, Scope.PORTLET_REQUEST.toString());

	  public HTMLElement DisplayTag()
	  {
	    // Scope.GetScope yields null for a name it cannot convert, which the null check below
	    // turns into the default scope.
	    Scope scope = Scope.GetScope(GetTagAttributeAsString(SCOPE));
	    if (null == scope) {
	      log.Info("Unable to convert scope attribute " + GetTagAttributeAsString(SCOPE) + 
	        " to a valid scope in Tag " + TAG.GetName() + ".");
	      scope = Scope.PORTLET_REQUEST;
	    }
	    // The tag environment must be an activity space, since the error handler calls below need
	    // its subsession and application; any other environment fails this cast.
	    AActivitySpace currentAS = (AActivitySpace)GetEnvironment();

	    IXPEnumerator eErrors = UIErrorHandler.GetErrors(currentAS.GetSubSession(), currentAS.GetApplication(), currentAS, true, UIErrorHandler.GetDisplayAdminErrors(currentAS));

	    XPArrayList errorCodeCollection = new XPArrayList();

	    while (eErrors.MoveNext()) {
	      Exception e = ((UIError)eErrors.GetCurrent()).GetException();
	      // Only errors wrapping a PTException contribute a code; errors with another exception
	      // type or with no exception at all are skipped, because instanceof is false for null.
	      // For example, three errors of which only one holds a PTException with code 5 give the
	      // list [5].
	      if ((e instanceof PTException)) {
	        errorCodeCollection.Add(new Integer(((PTException)e).GetErrorCode()));
	      }
	    }

	    // The list is stored even when it is empty, and before the body is processed, so that tags
	    // inside the body find the key already set.
	    SetStateSharedVariable(GetTagAttributeAsString(KEY), errorCodeCollection, scope, false);

	    // The tag emits nothing of its own; its output is only the processed body.
	    return ProcessTagBody();
	  }

	  public boolean SupportsAccessStyle(AccessStyles _style)
	  {
	    // Every access style is accepted.
	    return true;
	  }

	  public ATag Create() {
	    return new ErrorCodeTag();
	  }
}
