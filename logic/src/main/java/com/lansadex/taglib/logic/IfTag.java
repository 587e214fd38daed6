/*
 * Evaluates the boolean expr attribute and publishes it as the bIfResult portlet-request variable
 * while its body is processed, so the iftrue and iffalse child tags can each decide whether to
 * render. The previous value is saved first and put back afterwards. This keeps a nested if tag's
 * result from remaining visible to the outer tag's later children.
 */
package com.lansadex.taglib.logic;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RelatedChildTag;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/**
 * This tag evaluates an expression and then displays either the logic.iftrue or logic.iffalse tag contents.
 */
public class IfTag extends ATag
  {
    /**
     * Portlet-request key for the current result; IfFalseTag reads the value through this
     * constant.
     */
    public static final String IF_RESULT_VARIABLE = "bIfResult";
    /**
     * Together with OPERAND_VARIABLE_SUFFIX, marks a variable operand written as ($name), as in
     * the ($length) > 1 example.
     */
    public static final String OPERAND_VARIABLE_PREFIX = "($";
    public static final char OPERAND_VARIABLE_SUFFIX = ')';
    public static final String IF_EXAMPLE_SETUP = "<![CDATA[&lt;pt:logic.collectionlength pt:data=\"testcollection\" pt:key=\"length\"/&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:logic.intexpr pt:expr=\"($length) > 1\" pt:key=\"boolvalue\"/&gt;]]><![CDATA[<br>]]>";
    public static final String IF_EXAMPLE_IF = "<![CDATA[&lt;pt:logic.if pt:expr=\"$boolvalue\"&gt;]]><![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;pt:logic.iftrue&gt;]]><![CDATA[<br>]]><![CDATA[&nbsp;&nbsp;]]><![CDATA[This is displayed if expr evaluates to true. ]]><![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;/pt:logic.iftrue&gt;]]><![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;pt:logic.iffalse&gt;]]><![CDATA[<br>]]><![CDATA[&nbsp;&nbsp;]]><![CDATA[ This is displayed if expr evaluates to false. ]]><![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;/pt:logic.iffalse&gt;]]><![CDATA[<br>]]><![CDATA[&lt;/pt:logic.if&gt;]]><![CDATA[<br>]]>";
    public static final ITagMetaData TAG = new TagMetaData("if", "This tag evaluates an expression and then displays either the logic.iftrue or logic.iffalse tag contents.", "<![CDATA[&lt;pt:logic.collectionlength pt:data=\"testcollection\" pt:key=\"length\"/&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:logic.intexpr pt:expr=\"($length) > 1\" pt:key=\"boolvalue\"/&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:logic.if pt:expr=\"$boolvalue\"&gt;]]><![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;pt:logic.iftrue&gt;]]><![CDATA[<br>]]><![CDATA[&nbsp;&nbsp;]]><![CDATA[This is displayed if expr evaluates to true. ]]><![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;/pt:logic.iftrue&gt;]]><![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;pt:logic.iffalse&gt;]]><![CDATA[<br>]]><![CDATA[&nbsp;&nbsp;]]><![CDATA[ This is displayed if expr evaluates to false. ]]><![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;/pt:logic.iffalse&gt;]]><![CDATA[<br>]]><![CDATA[&lt;/pt:logic.if&gt;]]><![CDATA[<br>]]>");

    /**
     * Declared as a BOOLEAN attribute and read with GetTagAttributeAsBoolean; a $name reference
     * can supply a stored value such as the text written by logic.existexpr.
     */
    public static final RequiredTagAttribute EXPR = new RequiredTagAttribute("expr", "A boolean value (i.e. true or false).  This can be input as an tag variable using the $ attribute notation (i.e. pt:expr=\"$myboolean\").", AttributeType.BOOLEAN);

    public static final RelatedChildTag IF_TRUE = new RelatedChildTag(IfTrueTag.TAG);
    public static final RelatedChildTag IF_FALSE = new RelatedChildTag(IfFalseTag.TAG);

    public IfTag()
      {
      }

    public HTMLElement DisplayTag()
      {
        // The saved value may be null at top level or a Boolean left by an enclosing if tag.
        Object oPrevValue = GetStateVariable(IF_RESULT_VARIABLE, Scope.PORTLET_REQUEST);
        this.SetStateVariable(IF_RESULT_VARIABLE, new Boolean(this.GetTagAttributeAsBoolean(EXPR)), Scope.PORTLET_REQUEST);
        // Children are processed while the new result is in place and read it from portlet-request
        // scope.
        HTMLElement result = ProcessTagBody();
        // Example: outer expr true, inner expr false. The inner tag sets false, renders its
        // children, then restores true, so a later iffalse of the outer tag still sees true and
        // stays hidden.
        this.SetStateVariable(IF_RESULT_VARIABLE, oPrevValue, Scope.PORTLET_REQUEST);
        return result;
      }

    public boolean SupportsAccessStyle(AccessStyles style)
      {
        return true;
      }

    public ATag Create()
      {
        return new IfTag();
      }
  }
