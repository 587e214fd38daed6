/*
 * Records whether a named shared variable is present, as the text form of a boolean, under another
 * key so that a later logic.if can test it. DisplayTag looks up the data key and treats any
 * non-null value as present. It then picks the storage scope from the scope attribute, falling
 * back to portlet-request scope. Finally it stores the converted text and renders the tag body.
 */
package com.lansadex.taglib.logic;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/**
 * This tag evaluates whether a shared variable exists and stores the result as a boolean in memory.  It is designed to work with the logic.if tag.
 */
public class ExistExprTag extends ATag
  {
    /**
     * Logger for this tag, used here only to warn about an unusable scope attribute.
     */
    private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"),"com.lansadex.taglib.logic.ExistExprTag");
    public static final ITagMetaData TAG = new TagMetaData("existexpr", "This tag evaluates whether a shared variable exists and stores the result as a boolean in memory.  It is designed to work with the logic.if tag.", "<![CDATA[&lt;pt:logic.collectionlength pt:data=\"testcollection\" pt:key=\"length\"/&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:logic.existexpr pt:data=\"testdata\" pt:key=\"boolvalue\"/&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:logic.if pt:expr=\"$boolvalue\"&gt;]]><![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;pt:logic.iftrue&gt;]]><![CDATA[<br>]]><![CDATA[&nbsp;&nbsp;]]><![CDATA[This is displayed if expr evaluates to true. ]]><![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;/pt:logic.iftrue&gt;]]><![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;pt:logic.iffalse&gt;]]><![CDATA[<br>]]><![CDATA[&nbsp;&nbsp;]]><![CDATA[ This is displayed if expr evaluates to false. ]]><![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;/pt:logic.iffalse&gt;]]><![CDATA[<br>]]><![CDATA[&lt;/pt:logic.if&gt;]]><![CDATA[<br>]]>");

    public static final RequiredTagAttribute DATA = new RequiredTagAttribute("data", "The key used to retrieve the shared variable from memory.");
    public static final RequiredTagAttribute KEY = new RequiredTagAttribute("key", "The key used to store the result in memory.");
    /**
     * Defaults to the string form of PORTLET_REQUEST, so omitting the attribute gives the same
     * scope as the fallback in DisplayTag.
     */
    public static final OptionalTagAttribute SCOPE = new OptionalTagAttribute("scope", "The scope used to store the result in memory.  See the Logic tag library description for details about valid scope arguments.", AttributeType.STRING, Scope.PORTLET_REQUEST.toString());

    public ExistExprTag()
      {
      }

    public HTMLElement DisplayTag()
      {
        String strDataKey = this.GetTagAttributeAsString(ExistExprTag.DATA);
        // Any non-null value counts as present, whatever its type; a variable stored with a null
        // value reads the same as a missing one.
        Object oData = this.GetAnyStateVariable(strDataKey);
        boolean bResult = true;
        if(null == oData)
          {
            bResult = false;
          }
        // An unrecognised scope name makes GetScope return null, which leads to a warning and the
        // portlet-request default rather than a failure, so rendering continues.
        Scope scope = Scope.GetScope(GetTagAttributeAsString(SCOPE));
        if(null == scope)
          {
            log.Warn("Unable to convert scope attribute " + this.GetTagAttributeAsString(SCOPE) + " to a valid scope in Tag " + ExistExprTag.TAG.GetName() + ".");
            scope = Scope.PORTLET_REQUEST;
          }
        // The result is stored as text made by XPConvert.ToString, not as a Boolean object, so
        // pt:expr="$boolvalue" on logic.if receives the converted string.
        this.SetStateSharedVariable(this.GetTagAttributeAsString(KEY), XPConvert.ToString(bResult), scope, false);
        // The result variable is set before the body is processed, so nested content can already
        // read it.
        return ProcessTagBody();
      }

    /**
     * Every access style is accepted.
     */
    public boolean SupportsAccessStyle(AccessStyles style)
      {
        return true;
      }

    /**
     * Returns a new instance on each call.
     */
    public ATag Create()
      {
        return new ExistExprTag();
      }
  }
