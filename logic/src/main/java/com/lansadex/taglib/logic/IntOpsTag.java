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
 * Evaluates a two-operand integer arithmetic expression and stores the result as a decimal string
 * under the KEY attribute. Operands may be literals or "($name)" tag variables.
 */
public class IntOpsTag extends ATag
{
	private static OpenLogger log;

	static
	{
		log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"), "com.lansadex.taglib.logic.IntOpsTag");
	}

	/** The meta data for this tag. */
    public static final ITagMetaData TAG = new TagMetaData("intops", "This tag evaluates an integer expression and stores the result as an integer in memory.");

    /** This attribute is used to define the expression that should be evaluated.*/
    public static final RequiredTagAttribute EXPR = new RequiredTagAttribute("expr", "An integer value or a tag variable, followed by an arithmetic operator, and then another integer value or tag variable.  Spaces can be added around the comparator for legibility if desired.  The tag variables must evaluate to an integer and be in $ attribute notation surrounded by parentheses.  The following operators are allowed: <![CDATA['" + ArithmeticOperators.OP_ADD + "', '" + ArithmeticOperators.OP_SUBTRACT + "', '" + ArithmeticOperators.OP_MULTIPLY + "','" + ArithmeticOperators.OP_DIVIDE + "', and '" + ArithmeticOperators.OP_MOD + "']]>.");

    /** This attribute holds the name of the shared variable used to set the result in memory.*/
    public static final RequiredTagAttribute KEY = new RequiredTagAttribute("key", "The key used to store the result in memory.");

    /** The scope where the result is stored. */
    public static final OptionalTagAttribute SCOPE = new OptionalTagAttribute("scope", "The scope used to store the result in memory.  See the Logic tag library description for details about valid scope arguments.", AttributeType.STRING, Scope.PORTLET_REQUEST.toString());

    public IntOpsTag()
    {

    }

    /**
     * Processes the tag and displays the results back to the browser.     */
    public HTMLElement DisplayTag()
    {
        /** First, retrieve the expression and figure out what operator is being used.*/
        String strExpr = XPStringUtility.Trim(GetTagAttributeAsString(EXPR));
        // No operator, or more than one operator kind, makes FindOperator throw. No HTML comment
        // is produced in that case.
        ArithmeticOperators op = FindOperator(strExpr);

        /** Now, get the operands.*/
        int nIndex = XPStringUtility.IndexOf(strExpr, op.toString(), 1);
        // The split happens at the first occurrence of the operator symbol after the first character,
        // so a leading minus stays with the first operand, and both sides are trimmed before parsing.
        String strFirstOperand = XPStringUtility.Substring(strExpr, 0, nIndex);
        String strSecondOperand = XPStringUtility.Substring(strExpr, nIndex + op.toString().length(), strExpr.length());
        strFirstOperand = XPStringUtility.Trim(strFirstOperand);
        strSecondOperand = XPStringUtility.Trim(strSecondOperand);

        int nFirstOperand = 0;
        String strVariable = null;
        String strValue = null;
        // A variable operand must start with "($" and end with ")". For example, "($count)" reads
        // the variable "count".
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

            // A missing or empty variable is reported as an HTML comment before any conversion is
            // tried.
            if(null == strValue || strValue.length() < 1)
            {
               return new HTMLComment("Empty value returned for first operand variable in " + EXPR.GetName() + " attribute in " + TAG.GetName() + " tag.  First operand: " + strFirstOperand);
            }

            // The stored object is converted, not the string checked above. A non-integer value
            // fails inside XPConvert.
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

        /** Now, compute the result according to the found operator*/
        int nResult = 0;

        if(op == ArithmeticOperators.OP_ADD)
        {
            // Java int arithmetic wraps on overflow without an error. For example, 2147483647 + 1
            // stores -2147483648. Multiplication and subtraction wrap the same way.
            nResult = nFirstOperand + nSecondOperand;
        }
        else if(op == ArithmeticOperators.OP_SUBTRACT)
        {
            nResult = nFirstOperand - nSecondOperand;
        }
        else if(op == ArithmeticOperators.OP_MULTIPLY)
        {
            nResult = nFirstOperand * nSecondOperand;
        }
        else if(op == ArithmeticOperators.OP_DIVIDE)
        {
            // A zero divisor throws ArithmeticException out of DisplayTag. Division truncates
            // toward zero, so -7 / 2 gives -3.
            nResult = nFirstOperand / nSecondOperand;
        }
        else if(op == ArithmeticOperators.OP_MOD)
        {
            // A zero divisor also throws here. The result takes the sign of the first operand, so
            // -7 % 2 gives -1.
            nResult = nFirstOperand % nSecondOperand;
        }
        else
        {
            /** Something must be wrong with the ArithmeticOperators class, if we hit this code.*/
            return new HTMLComment("Invalid operator in " + EXPR.GetName() + " attribute in " + TAG.GetName() + " tag.  Valid operators include: " + ArithmeticOperators.OP_ADD + ", " + ArithmeticOperators.OP_SUBTRACT + ", " + ArithmeticOperators.OP_MULTIPLY + ", " + ArithmeticOperators.OP_DIVIDE + ", and " + ArithmeticOperators.OP_MOD);
        }

        /** Store the result in the requested scope, falling back to portlet request scope.*/
        Scope scope = Scope.GetScope(GetTagAttributeAsString(SCOPE));
        // An unrecognised scope name only logs a warning and falls back to portlet request scope.
        if(null == scope)
        {
            log.Warn("Unable to convert scope attribute " + GetTagAttributeAsString(SCOPE) + " to a valid scope in Tag " + TAG.GetName() + ".");
            scope = Scope.PORTLET_REQUEST;
        }
        // The integer is stored as its decimal string, and any existing variable with the same key
        // is overwritten.
        SetStateSharedVariable(GetTagAttributeAsString(KEY), XPConvert.ToString(nResult), scope, false);

        /** Now, display the tag body.*/
        return ProcessTagBody();
    }

    /**
     * Returns an ArithmeticOperators instance that represents
     * the operator found in the given expression.
     * @param _strExpr A valid int expression.
     * @return An ArithmeticOperators instance that represents
     * the operator found in the given expression.
     */
    public ArithmeticOperators FindOperator(String _strExpr)
    {
        // This value stays null unless a match is found, and it is never returned in that case
        // because the method throws instead.
        ArithmeticOperators resultOp = null;
        boolean bFoundResult = false;
        // Each operator kind is detected once anywhere after the first character of the expression,
        // which may be the first operand's sign. Two different kinds throw XPFormatException.
        for(int i = 0; i < ArithmeticOperators.ops.length; i++)
        {
           if(XPStringUtility.IndexOf(_strExpr, ArithmeticOperators.ops[i].toString(), 1) >= 0)
           {
               if(bFoundResult)
               {
                   /** Uh oh.  We've already found the operator.*/
                   throw new XPFormatException("Invalid expression in " + EXPR.GetName() + " attribute in " + TAG.GetName() + " tag.  Can only include one operator.");
               }
               resultOp = ArithmeticOperators.ops[i];
               bFoundResult = true;
           }
        }

        if(bFoundResult)
        {
            return(resultOp);
        }
        else
        {
            throw new XPIllegalArgumentException("Unable to locate valid int operator in expression: " + _strExpr);
        }
    }

    public boolean SupportsAccessStyle(AccessStyles style)
    {
        return true;
    }

    public ATag Create()
    {
        return new IntOpsTag();
    }
}
