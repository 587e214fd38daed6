package com.lansadex.taglib.logic;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPFormatException;
import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPStringUtility;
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
import com.lansadex.xpshared.htmlelements.HTMLComment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/**
 * Evaluates a two-operand integer comparison such as "($length) > 1" and stores the string "true"
 * or "false" under the KEY attribute. The logic.if tag can then test it.
 */
public class IntExprTag extends ATag
{
	private static OpenLogger log;

	static
	{
		log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"), "com.lansadex.taglib.logic.IntExprTag");
	}

	/** The meta data for this tag. */
    public static final ITagMetaData TAG = new TagMetaData("intexpr", "This tag evaluates an integer expression and stores the result as a boolean in memory.  It is designed to work with the logic.if tag.", "<![CDATA[&lt;pt:logic.collectionlength pt:data=\"testcollection\" pt:key=\"length\"/&gt;]]>" + "<![CDATA[<br>]]>" + "<![CDATA[&lt;pt:logic.intexpr pt:expr=\"($length) > 1\" pt:key=\"boolvalue\"/&gt;]]>" + "<![CDATA[<br>]]>" + "<![CDATA[&lt;pt:logic.if pt:expr=\"$boolvalue\"&gt;]]>" + "<![CDATA[<br>]]>" + "<![CDATA[&nbsp;]]>" + "<![CDATA[&lt;pt:logic.iftrue&gt;]]>" + "<![CDATA[<br>]]>" + "<![CDATA[&nbsp;&nbsp;]]>" + "<![CDATA[This is displayed if expr evaluates to true. ]]>" + "<![CDATA[<br>]]>" + "<![CDATA[&nbsp;]]>" + "<![CDATA[&lt;/pt:logic.iftrue&gt;]]>" + "<![CDATA[<br>]]>" + "<![CDATA[&nbsp;]]>" + "<![CDATA[&lt;pt:logic.iffalse&gt;]]>" + "<![CDATA[<br>]]>" + "<![CDATA[&nbsp;&nbsp;]]>" + "<![CDATA[ This is displayed if expr evaluates to false. ]]>" + "<![CDATA[<br>]]>" + "<![CDATA[&nbsp;]]>" + "<![CDATA[&lt;/pt:logic.iffalse&gt;]]>" + "<![CDATA[<br>]]>" + "<![CDATA[&lt;/pt:logic.if&gt;]]>" + "<![CDATA[<br>]]>");

    /** This attribute is used to define the expression that should be evaluated.*/
    public static final RequiredTagAttribute EXPR = new RequiredTagAttribute("expr", "An integer value or a tag variable, followed by an integer comparator, and then another integer value or tag variable.  Spaces can be added around the comparator for legibility if desired.  The tag variables must evaluate to an integer and be in $ attribute notation surrounded by parentheses.  The following operators are allowed: <![CDATA['" + IntOperators.OP_EQUAL + "', '" + IntOperators.OP_NOT_EQUAL + "', '" + IntOperators.OP_LESS_THAN + "', and '" + IntOperators.OP_GREATER_THAN + "']]>.");

    /** This attribute holds the name of the shared variable used to set the result in memory.*/
    public static final RequiredTagAttribute KEY = new RequiredTagAttribute("key", "The key used to store the result in memory.");

    /** The scope where the result is stored. */
    public static final OptionalTagAttribute SCOPE = new OptionalTagAttribute("scope", "The scope used to store the result in memory.  See the Logic tag library description for details about valid scope arguments.", AttributeType.STRING, Scope.PORTLET_REQUEST.toString());

    public IntExprTag()
    {

    }

    /**
     * Processes the tag and displays the results back to the browser.     */
    public HTMLElement DisplayTag()
    {
        /** First, retrieve the expression and figure out what operator is being used.*/
        String strExpr = GetTagAttributeAsString(EXPR);
        // FindOperator throws, rather than returning an HTML comment, when the expression has no
        // operator or more than one operator kind. Those exceptions leave DisplayTag uncaught.
        IntOperators op = FindOperator(strExpr);

        /** Now, get the operands.*/
        int nIndex = XPStringUtility.IndexOf(strExpr, op.toString());
        // The split happens at the first occurrence of the operator. For example, "($length) > 1"
        // gives "($length)" and "1" after trimming. A repeated operator such as "1 < 2 < 3" passes
        // FindOperator but leaves "2 < 3" as the second operand, which then has to convert as an
        // integer.
        String strFirstOperand = XPStringUtility.Substring(strExpr, 0, nIndex);
        String strSecondOperand = XPStringUtility.Substring(strExpr, nIndex + op.toString().length(), strExpr.length());
        strFirstOperand = XPStringUtility.Trim(strFirstOperand);
        strSecondOperand = XPStringUtility.Trim(strSecondOperand);

        int nFirstOperand = 0;
        String strVariable = null;
        String strValue = null;
        // A variable operand must start with "($" and end with ")". The name is the text between
        // them, so "($length)" gives "length". Because the operand starts with two characters, the
        // last-character check never indexes a negative position.
        if(XPStringUtility.StartsWith(strFirstOperand, "($"))
        {
            /** It's a tag variable.  It needs to be in the standard notation, that is, ($Tagvariable)*/
            if(')' != XPStringUtility.CharAt(strFirstOperand, strFirstOperand.length() - 1))
            {
                return new HTMLComment("Invalid first operand in " + EXPR.GetName() + " attribute in " + TAG.GetName() + " tag.  Variable operands must be " + "enclosed in parentheses and start with a '$': " + strFirstOperand);
            }

            /** Okay, looks right.  Strip off the identifiers.*/
            strVariable = XPStringUtility.Substring(strFirstOperand, 2, strFirstOperand.length() - 1);

            /** Now, retrieve the shared variable associated with the name.*/
            strValue = XPConvert.ToString(GetAnyStateVariable(strVariable));

            // A missing or empty variable is reported as an HTML comment before any integer
            // conversion is tried.
            if(null == strValue || strValue.length() < 1)
            {
               return new HTMLComment("Empty value returned for first operand variable in " + EXPR.GetName() + " attribute in " + TAG.GetName() + " tag.  First operand: " + strFirstOperand);
            }

            // The variable is looked up again and converted from its stored object. A value that
            // is present but not an integer fails inside XPConvert, not here.
            nFirstOperand = XPConvert.ToInteger(GetAnyStateVariable(strVariable));
        }
        else
        {
            /** just an integer.*/
            nFirstOperand = XPConvert.ToInteger(strFirstOperand);
        }

        int nSecondOperand = 0;
        // The same rules as for the first operand apply. strVariable and strValue are reused, so
        // they hold only the second operand's values from here on.
        if(XPStringUtility.StartsWith(strSecondOperand, "($"))
        {
            /** It's a tag variable.  It needs to be in the standard notation, that is, ($Tagvariable)*/
            if(')' != XPStringUtility.CharAt(strSecondOperand, strSecondOperand.length() - 1))
            {
                return new HTMLComment("Invalid second operand in " + EXPR.GetName() + " attribute in " + TAG.GetName() + " tag.  Variable operands must be " + "enclosed in parentheses and start with a '$': " + strSecondOperand);
            }

            /** Okay, looks right.  Strip off the identifiers.*/
            strVariable = XPStringUtility.Substring(strSecondOperand, 2, strSecondOperand.length() - 1);

            /** Now, retrieve the shared variable associated with the name.*/
            strValue = XPConvert.ToString(GetAnyStateVariable(strVariable));

            if(null == strValue || strValue.length() < 1)
            {
               return new HTMLComment("Empty value returned for second operand variable in " + EXPR.GetName() + " attribute in " + TAG.GetName() + " tag.  Second operand: " + strSecondOperand);
            }

            nSecondOperand = XPConvert.ToInteger(GetAnyStateVariable(strVariable));
        }
        else
        {
            /** just an integer.*/
            nSecondOperand = XPConvert.ToInteger(strSecondOperand);
        }

        /** Now, compare everything according to the found operator*/
        boolean bResult = false;

        // Identity comparison is enough because IntOperators has a private constructor. The four
        // constants are therefore its only instances.
        if(op == IntOperators.OP_EQUAL)
        {
            bResult = nFirstOperand == nSecondOperand;
        }
        else if(op == IntOperators.OP_NOT_EQUAL)
        {
            bResult = nFirstOperand != nSecondOperand;
        }
        else if(op == IntOperators.OP_LESS_THAN)
        {
            bResult = nFirstOperand < nSecondOperand;
        }
        else if(op == IntOperators.OP_GREATER_THAN)
        {
            bResult = nFirstOperand > nSecondOperand;
        }
        else
        {
            /** Something must be wrong with the IntOperators class, if we hit this code.*/
            return new HTMLComment("Invalid operator in " + EXPR.GetName() + " attribute in " + TAG.GetName() + " tag.  Valid operators include: " + IntOperators.OP_EQUAL + ", " + IntOperators.OP_NOT_EQUAL + ", " + IntOperators.OP_LESS_THAN + ", and " + IntOperators.OP_GREATER_THAN);
        }

        /** Store the result in the requested scope, falling back to portlet request scope.*/
        Scope scope = Scope.GetScope(GetTagAttributeAsString(SCOPE));
        // Scope.GetScope gives null for an unrecognised scope name. That case only logs a warning
        // and falls back to portlet request scope instead of failing the tag.
        if(null == scope)
        {
            log.Warn("Unable to convert scope attribute " + GetTagAttributeAsString(SCOPE) + " to a valid scope in Tag " + TAG.GetName() + ".");
            scope = Scope.PORTLET_REQUEST;
        }
        // The boolean is stored as a string, and any existing variable with the same key is
        // overwritten.
        SetStateSharedVariable(GetTagAttributeAsString(KEY), XPConvert.ToString(bResult), scope, false);

        /** Now, display the tag body.*/
        return ProcessTagBody();
    }

    /**
     * Returns an IntOperators instance that represents
     * the operator found in the given expression.
     * @param _strExpr A valid int expression.
     * @return An IntOperators instance that represents
     * the operator found in the given expression.
     */
    public IntOperators FindOperator(String _strExpr)
    {
        // This starting value is only a placeholder. It is returned only after a match has set
        // bFoundResult.
        IntOperators resultOp = IntOperators.OP_EQUAL;
        boolean bFoundResult = false;
        // Every operator kind is checked against the whole expression. Finding two different kinds
        // throws XPFormatException, while the same kind appearing twice counts only once. No
        // operator symbol contains another, so each symbol is detected on its own.
        for(int i = 0; i < IntOperators.ops.length; i++)
        {
           if(XPStringUtility.IndexOf(_strExpr, IntOperators.ops[i].toString()) >= 0)
           {
               if(bFoundResult)
               {
                   /** Uh oh.  We've already found the operator.*/
                   throw new XPFormatException("Invalid expression in " + EXPR.GetName() + " attribute in " + TAG.GetName() + " tag.  Can only include one operator.");
               }
               resultOp = IntOperators.ops[i];
               bFoundResult = true;
           }
        }

        if(bFoundResult)
        {
            return(resultOp);
        }
        else
        {
            // No operator at all throws a different exception type from having too many operators.
            throw new XPIllegalArgumentException("Unable to locate valid int operator in expression: " + _strExpr);
        }
    }

    public boolean SupportsAccessStyle(AccessStyles style)
    {
        return true;
    }

    public ATag Create()
    {
        return new IntExprTag();
    }
}
