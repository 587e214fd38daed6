/*
 * A tag that evaluates an expr attribute of the form "operand operator operand" and stores the
 * boolean result as a string under the key attribute in the chosen scope, then renders its body.
 * FindOperator picks the single operator, and the expression is split around it. Each operand is
 * either a literal read by XPConvert.ToBoolean or a state variable written as ($name). Operand
 * errors come back as an HTML comment and nothing is stored. An expression with no operator or
 * more than one throws instead. Values usually come from earlier tags, such as the intexpr results
 * in the example.
 */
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

public class BooleanExprTag extends ATag
{
	/**
	 * A single logger shared by all instances; used only for the scope fallback warning.
	 */
	private static OpenLogger log = OpenLogService.GetLogger(
		OpenLogService.GetComponent("Portal_Tags"),
		"com.lansadex.taglib.logic.BooleanExprTag"
		);
	/**
	 * Escaped markup of the collectionlength, intexpr and boolexpr chain that prepares a boolean
	 * value; it matches the opening of the TAG example.
	 */
	public final static String BOOL_EXAMPLE_SETUP = 
		"<![CDATA[&lt;pt:logic.collectionlength pt:data=\"testcollection\" pt:key=" +
		"\"length\"/&gt;]]><![CDATA[<br>]]>" +
		"<![CDATA[&lt;pt:logic.intexpr pt:expr=\"($length) > 5\" pt:key=\"greater5\"/&gt;]]>" +
		"<![CDATA[<br>]]><![CDATA[&lt;pt:logic.intexpr pt:expr=\"($length) < 10\" pt:key=\"" +
		"less10\"/&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:logic.boolexpr pt:expr=\"($greater5)" +
		" && ($less10)\" pt:key=\"boolvalue\"/&gt;]]><![CDATA[<br>]]>";	
	/**
	 * The example markup is wrapped in CDATA with &lt; and &gt;, so the tags show as text in the
	 * generated documentation.
	 */
	public final static ITagMetaData TAG = new TagMetaData(
		"boolexpr",
		"This tag evaluates a boolean expression and stores the result as a boolean in memory.  " +
		"It is designed to work with the logic.if tag.",
		"<![CDATA[&lt;pt:logic.collectionlength pt:data=\"testcollection\" pt:key=\"length\"/" +
		"&gt;]]><![CDATA[<br>]]>" +
		"<![CDATA[&lt;pt:logic.intexpr pt:expr=\"($length) > 5\" pt:key=\"greater5\"/&gt;]]>" +
		"<![CDATA[<br>]]><![CDATA[&lt;pt:logic.intexpr pt:expr=\"($length) < 10\" pt:key=" + 
		"\"less10\"/&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:logic.boolexpr" +
		" pt:expr=\"($greater5) && ($less10)\" pt:key=\"boolvalue\"/&gt;]]><![CDATA[<br>]]>" +
		"<![CDATA[&lt;pt:logic.if pt:expr=\"$boolvalue\"&gt;]]><![CDATA[<br>]]>" +
		"<![CDATA[&nbsp;]]><![CDATA[&lt;pt:logic.iftrue&gt;]]><![CDATA[<br>]]>" +
		"<![CDATA[&nbsp;&nbsp;]]><![CDATA[This is displayed if expr evaluates to true. ]]>" +
		"<![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;/pt:logic.iftrue&gt;]]>" +
		"<![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;pt:logic.iffalse&gt;]]>" +
		"<![CDATA[<br>]]><![CDATA[&nbsp;&nbsp;]]><![CDATA[ This is displayed if expr evaluates" +
		" to false. ]]><![CDATA[<br>]]><![CDATA[&nbsp;]]><![CDATA[&lt;/pt:logic.iffalse&gt;]]>" +
		"<![CDATA[<br>]]><![CDATA[&lt;/pt:logic.if&gt;]]><![CDATA[<br>]]>"	
		);
	/**
	 * The description builds its operator list from BooleanOperators.toString, so it names &&, ||,
	 * == and != without repeating the symbols.
	 */
	public final static RequiredTagAttribute EXPR = new RequiredTagAttribute(
		"expr",
		"A boolean value or a tag variable, followed by a boolean comparator, and then another boolean " +
		"value or tag variable.  Spaces can be added around the comparator for legibility if desired.  " +
		"The tag variables must evaluate to an boolean and be in $ attribute notation surrounded by parentheses.  " +
		"The following operators are allowed: <![CDATA['"
		+ BooleanOperators.OP_AND + "', '" + BooleanOperators.OP_OR +
		"', '" + BooleanOperators.OP_EQUAL + "', and '" + BooleanOperators.OP_NOT_EQUAL + "']]>."
		);
	public final static RequiredTagAttribute KEY = new RequiredTagAttribute(
		"key",
		"The key used to store the result in memory."
		);
	/**
	 * When the attribute is omitted, the default is the portlet request scope name, the same scope
	 * used as the fallback for an unrecognised value.
	 */
	public final static OptionalTagAttribute SCOPE = new OptionalTagAttribute(
		"scope",
		"The scope used to store the result in memory.  See the Logic tag library " + 
			"description for details about valid scope arguments.",
		AttributeType.STRING, Scope.PORTLET_REQUEST.toString()
		);

	public HTMLElement DisplayTag()
	{
		boolean bFirstOperand;
		boolean bSecondOperand;
		String strExpr = GetTagAttributeAsString(EXPR);
		//determine the operator used
		BooleanOperators op = FindOperator(strExpr);
		//determine the left and right operands
		int nIndex = XPStringUtility.IndexOf(strExpr, op.toString());
		String strFirstOperand = XPStringUtility.Substring(strExpr, 0, nIndex);
		String strSecondOperand = 
			XPStringUtility.Substring(strExpr, nIndex + op.toString().length(), strExpr.length());
		strFirstOperand = XPStringUtility.Trim(strFirstOperand);
		strSecondOperand = XPStringUtility.Trim(strSecondOperand);
		
		//evaluate the left and right operands
		if (XPStringUtility.StartsWith(strFirstOperand, "($"))
			{
			//confirm that it ends with a parenthesis
			if (')' != XPStringUtility.CharAt(strFirstOperand, strFirstOperand.length() - 1))
				{
				// Returning here skips the body and stores nothing under key; the same holds for
				// every comment returned below.
				return new HTMLComment("Invalid first operand in " + 
					EXPR.GetName() + " attribute in " + TAG.GetName() + 
					" tag.  Variable operands must be " +
					"enclosed in parentheses and start with a '$': " + strFirstOperand);
				}
			//get the variable name and retrieve it
			String strVariable = XPStringUtility.Substring(strFirstOperand, "($".length(), strFirstOperand.length() - 1);
			// The value is converted to a string only to detect null or empty; such a value is
			// reported instead of being turned into a boolean.
			String strValue = XPConvert.ToString(GetAnyStateVariable(strVariable));
			if (null == strValue || strValue.length() < 1)
				{
				return new HTMLComment("Empty value returned" +
					" for first operand variable in " + 
					EXPR.GetName() + " attribute in " + TAG.GetName() + 
					" tag.  First operand: " + strFirstOperand);
				}
			// The variable is read a second time, and that object is converted to a boolean.
			bFirstOperand = XPConvert.ToBoolean(GetAnyStateVariable(strVariable));
			}
		else
			{
			bFirstOperand = XPConvert.ToBoolean(strFirstOperand);
			}
		if (XPStringUtility.StartsWith(strSecondOperand, "($"))
			{
			//confirm that it ends with a parenthesis
			if (')' != XPStringUtility.CharAt(strSecondOperand, strSecondOperand.length() - 1))
				{
				return new HTMLComment("Invalid second operand in " + 
					EXPR.GetName() + " attribute in " + TAG.GetName() + 
					" tag.  Variable operands must be " +
					"enclosed in parentheses and start with a '$': " + strSecondOperand);
				}
			//get the variable name and retrieve it
			String strVariable = XPStringUtility.Substring(strSecondOperand, 2, strSecondOperand.length() - 1);
			String strValue = XPConvert.ToString(GetAnyStateVariable(strVariable));
			if (null == strValue || strValue.length() < 1)
				{
				return new HTMLComment("Empty value returned" +
					" for second operand variable in " + 
					EXPR.GetName() + " attribute in " + TAG.GetName() + 
					" tag.  Second operand: " + strSecondOperand);
				}
			bSecondOperand = XPConvert.ToBoolean(GetAnyStateVariable(strVariable));
			}
		else
			{
			bSecondOperand = XPConvert.ToBoolean(strSecondOperand);
			}
		
		//perform the correct operation using the operator
		boolean bResult;
		// Reference comparison works because BooleanOperators has only its fixed constants. Both
		// operands are already evaluated, so && and || do not skip any variable lookup or error
		// check.
		if (op == BooleanOperators.OP_AND)
			{
			bResult = bFirstOperand && bSecondOperand;
			}
		else if (op == BooleanOperators.OP_OR)
			{
			bResult = bFirstOperand || bSecondOperand;
			}
		else if (op == BooleanOperators.OP_EQUAL)
			{
			bResult =  bFirstOperand == bSecondOperand;
			}
		else if (op == BooleanOperators.OP_NOT_EQUAL)
			{
			bResult =  bFirstOperand != bSecondOperand;
			}
		else
			{
			return new HTMLComment("Invalid operator in " + 
				EXPR.GetName() + " attribute in " + TAG.GetName() + 
				" tag.  Valid operators include: " + BooleanOperators.OP_EQUAL + ", " +
				BooleanOperators.OP_NOT_EQUAL + ", " +
				BooleanOperators.OP_AND + ", and " + BooleanOperators.OP_OR);
			}

		// An unrecognised scope name logs a warning and falls back to portlet request scope
		// instead of failing the tag.
		Scope scope = Scope.GetScope(GetTagAttributeAsString(SCOPE));
		if (null == scope)
			{
			log.Warn("Unable to convert scope attribute " + GetTagAttributeAsString(SCOPE) +
				" to a valid scope in Tag " + TAG.GetName() + ".");
			scope = Scope.PORTLET_REQUEST;
			}
		// The result is stored as its string form, for example "true", under the key attribute.
		SetStateSharedVariable(GetTagAttributeAsString(KEY), XPConvert.ToString(bResult), scope, false);
		// The body is processed only after the result is stored.
		return ProcessTagBody();
	}
    
    /**
     * Tests every operator in BooleanOperators.ops for a substring match. Two matches throw
     * XPFormatException; for example, "a && b || c" finds both && and ||. No match throws
     * XPIllegalArgumentException. With exactly one match, that operator is returned, so "true ==
     * false" yields OP_EQUAL.
     */
    public BooleanOperators FindOperator(String _strExpr)
	{
		// This initial value is never returned by itself, because the method returns only after a
		// match has set bFoundResult.
		BooleanOperators resultOp = BooleanOperators.OP_AND;
		boolean bFoundResult = false;
		
		//check for operators
		for (BooleanOperators op : BooleanOperators.ops)
			{
			if (XPStringUtility.IndexOf(_strExpr, op.toString()) >= 0)
				{
				if (bFoundResult)
					{
					throw new XPFormatException("Invalid expression in " +
						EXPR.GetName() + " attribute in " + TAG.GetName() + " tag.  " +
						"Can only include one operator.");
					}
				resultOp = op;
				bFoundResult = true;
				}
			}
		if (bFoundResult)
			{
			return resultOp;
			}
		throw new XPIllegalArgumentException("Unable to locate valid boolean operator in expression: " + _strExpr);
	}

	/**
	 * Accepts every access style.
	 */
	public boolean SupportsAccessStyle(AccessStyles style)
	{
		return true;
	}
	
	/**
	 * Returns a fresh instance, so each use of the tag gets its own object.
	 */
	public ATag Create()
	{
		return new BooleanExprTag();
	}

}
