/*
 * Renders its body only when the enclosing logic.if has stored a false result. It reads the
 * bIfResult portlet-request variable that IfTag sets around its body and converts it with
 * XPConvert.ToBoolean. Depending on that result it returns the body, nothing, or an HTML comment
 * describing why the result could not be used.
 */
package com.lansadex.taglib.logic;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPFormatException;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredParentTag;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLComment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/**
 * This tag is displayed if the surrounding logic.if tag evaluates to false.
 */
public class IfFalseTag extends ATag
  {
    private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"), "com.lansadex.taglib.logic.IfFalseTag");
    public static final ITagMetaData TAG = new TagMetaData("iffalse", "This tag is displayed if the surrounding logic.if tag evaluates to false.", "<![CDATA[&lt;pt:logic.collectionlength pt:data=\"testcollection\" pt:key=\"length\"/&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:logic.intexpr pt:expr=\"($length) > 1\" pt:key=\"boolvalue\"/&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:logic.if pt:expr=\"$boolvalue\"&gt;]]><![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;pt:logic.iftrue&gt;]]><![CDATA[<br>]]><![CDATA[&nbsp;&nbsp;]]><![CDATA[This is displayed if expr evaluates to true. ]]><![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;/pt:logic.iftrue&gt;]]><![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;pt:logic.iffalse&gt;]]><![CDATA[<br>]]><![CDATA[&nbsp;&nbsp;]]><![CDATA[ This is displayed if expr evaluates to false. ]]><![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;/pt:logic.iffalse&gt;]]><![CDATA[<br>]]><![CDATA[&lt;/pt:logic.if&gt;]]><![CDATA[<br>]]>");

    /**
     * Declares IfTag as the required parent; the variable read below is set by IfTag just before
     * it processes its body.
     */
    public static final RequiredParentTag IF = new RequiredParentTag(IfTag.TAG);

    public IfFalseTag()
      {
      }

    public HTMLElement DisplayTag()
      {
        // Read from portlet-request scope, the same scope IfTag writes to; null means no if result
        // was found.
        Object oIfResult = GetStateVariable(IfTag.IF_RESULT_VARIABLE, Scope.PORTLET_REQUEST);
        if(null != oIfResult)
          {
            boolean bIfResult = false;
            try
              {
                // The stored value is normally a Boolean from IfTag. Any value XPConvert cannot
                // turn into a boolean yields a logged error and an HTML comment.
                bIfResult = XPConvert.ToBoolean(oIfResult);
              }
            catch(XPFormatException xpfe)
              {
                String strError = "Unable to convert " + IfTag.TAG.GetName() + " tag result to a boolean value in " + IfFalseTag.TAG.GetName() + " : " + oIfResult;
                log.Error(xpfe, strError);
                return new HTMLComment(strError);
              }
            // Only a false result renders the body; true returns null so this branch contributes
            // no output.
            if(!bIfResult)
              {
                return ProcessTagBody();
              }
            return null;
          }
        // Reached when the variable is missing, for example when the tag is used outside a
        // logic.if body.
        String strError = "Missing " + IfTag.TAG.GetName() + " tag result in " + IfFalseTag.TAG.GetName() + ".";
        log.Error(strError);
        return new HTMLComment(strError);
      }

    public boolean SupportsAccessStyle(AccessStyles style)
      {
        return true;
      }

    public ATag Create()
      {
        return new IfFalseTag();
      }
  }
