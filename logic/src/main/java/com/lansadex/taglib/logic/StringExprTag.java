/*
 * Evaluates a string comparison written as "($var) op value" and stores the outcome for later tags
 * such as logic.if. FindOperator picks the operator token between the first two spaces and matches
 * it against StringOperators.ops. DisplayTag then splits the expression at that operator's text.
 * It resolves the left side as a state variable and the right side either as another variable or
 * as literal text. It compares the two and saves the result under the key attribute in the chosen
 * scope before rendering the body. Bad operands come back as HTML comments, while a malformed or
 * unknown operator throws out of FindOperator.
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

/**
 * This tag evaluates whether or not two strings are equal or not and stores the
 * result in a boolean variable.  It is designed to be used with the logic.if tag.
 */
public class StringExprTag extends ATag
{
   //The logger
   private static OpenLogger log = OpenLogService.GetLogger(
      OpenLogService.GetComponent("Portal_Tags"), "com.lansadex.taglib.logic.StringExprTag");

   // tag definition
   public static final String         STRING_EXAMPLE_SETUP =
                                                      "<![CDATA[&lt;pt:logic.variable pt:key=\"title\" pt:value=\"Administrator\"/&gt;]]>" +
                                                      "<![CDATA[<br>]]>" +
                                                      "<![CDATA[&lt;pt:logic.stringexpr pt:expr=\"($title) == Administrator\" pt:key=\"boolvalue\"/&gt;]]>" +
                                                      "<![CDATA[<br>]]>";

   /**
    * The example text joins STRING_EXAMPLE_SETUP, which sets a variable and evaluates it, with a
    * logic.if block that reads the stored key, so the setup can be reused on its own.
    */
   public static final ITagMetaData   TAG          = new TagMetaData("stringexpr",
                                                              "This tag evaluates whether or not two strings are equal and stores the result as a boolean in memory.  Case must match.  " +
                                                              "It is designed to work with the logic.if tag.",

                                                              STRING_EXAMPLE_SETUP +
                                                              "<![CDATA[&lt;pt:logic.if pt:expr=\"$boolvalue\"&gt;]]>" +
                                                              "<![CDATA[<br>]]>" +
                                                              "<![CDATA[&nbsp;]]>" +
                                                              "<![CDATA[&lt;pt:logic.iftrue&gt;]]>" +
                                                              "<![CDATA[<br>]]>" +
                                                              "<![CDATA[&nbsp;&nbsp;]]>" +
                                                              "<![CDATA[This is displayed if expr evaluates to true. ]]>" +
                                                              "<![CDATA[<br>]]>" +
                                                              "<![CDATA[&nbsp;]]>" +
                                                              "<![CDATA[&lt;/pt:logic.iftrue&gt;]]>" +
                                                              "<![CDATA[<br>]]>" +
                                                              "<![CDATA[&nbsp;]]>" +
                                                              "<![CDATA[&lt;pt:logic.iffalse&gt;]]>" +
                                                              "<![CDATA[<br>]]>" +
                                                              "<![CDATA[&nbsp;&nbsp;]]>" +
                                                              "<![CDATA[ This is displayed if expr evaluates to false. ]]>" +
                                                              "<![CDATA[<br>]]>" +
                                                              "<![CDATA[&nbsp;]]>" +
                                                              "<![CDATA[&lt;/pt:logic.iffalse&gt;]]>" +
                                                              "<![CDATA[<br>]]>" +
                                                              "<![CDATA[&lt;/pt:logic.if&gt;]]>" +
                                                              "<![CDATA[<br>]]>");
   
   // attribute definition
   public static final RequiredTagAttribute EXPR = new RequiredTagAttribute("expr", 
                                                                    "A tag variable, followed by a space " +
                                                                    "and a string comparator, and then another space " +
                                                                    "and a string value or another tag variable.  The tag variable must "+
                                                                    "be in $ attribute notation surrounded by parentheses.  "+
                                                                    "The following operators are allowed: <![CDATA['" +
                                                                    StringOperators.OP_EQUAL + "' and '" +
                                                                    StringOperators.OP_NOT_EQUAL + "']]>.");
   
   public static final RequiredTagAttribute KEY = new RequiredTagAttribute("key",
                                                                 "The key used to store the result in memory.");
   
   /**
    * The default is the PORTLET_REQUEST scope, which is also the fallback DisplayTag uses when the
    * given scope name cannot be resolved.
    */
   public static final OptionalTagAttribute SCOPE = new OptionalTagAttribute("scope",
                                                                             "The scope used to store the result in memory.  "+
                                                                             "See the Logic tag library description for details about valid scope arguments.",
                                                                             AttributeType.STRING,
                                                                             Scope.PORTLET_REQUEST.toString());

   /**
    * DisplayTag.
    *
    * @see com.lansadex.portaluiinfrastructure.tags.ATag#DisplayTag()
    *
    * @return HTMLElement
    */
   public HTMLElement DisplayTag()
   {
      // With "($title) == Administrator", the steps below yield the variable name "title" and the
      // literal "Administrator".
      String strExpr = GetTagAttributeAsString(EXPR);

      // FindOperator runs before any operand parsing, so an expression without a valid spaced
      // operator throws here instead of producing an HTML comment.
      StringOperators op = FindOperator(strExpr);

      // This is the first occurrence of the operator text in the whole expression; for the example
      // it is index 9, just after "($title) ".
      int nIndex = XPStringUtility.IndexOf(strExpr, op.toString());
      String strFirstOperand = XPStringUtility.Substring(strExpr, 0, nIndex);
      // The second operand starts past the operator's length, so for the example it is "
      // Administrator" with its leading space still present.
      String strSecondOperand = XPStringUtility.Substring(strExpr, nIndex + op.toString().length(), strExpr.length());

      //strip leading and trailing spaces off of the first operand
      strFirstOperand = XPStringUtility.Trim(strFirstOperand);
      //strip leading spaces off of the second operand
      int nWhitespace = 0;

      // Only ' ' characters count as leading whitespace here; tabs or other blanks stay part of
      // the operand.
      for(nWhitespace=0; nWhitespace<strSecondOperand.length(); nWhitespace++)
      {
         if(' ' != XPStringUtility.CharAt(strSecondOperand, nWhitespace))
            break;
      }

      // Trailing spaces are kept, so a literal second operand such as "Administrator " keeps its
      // trailing space in the compared value.
      strSecondOperand = XPStringUtility.Substring(strSecondOperand, nWhitespace, strSecondOperand.length());

      //grab first variable name
      //make sure the variable starts with a $ and is enclosed in parentheses
      if(!XPStringUtility.StartsWith(strFirstOperand, "($") || ')' != XPStringUtility.CharAt(strFirstOperand, strFirstOperand.length()-1))
      {
         //Invalid first operand
         return new HTMLComment("Invalid first operand in " + EXPR.GetName() + " attribute in " + TAG.GetName() + " tag.  First " +
            "operand must be a variable and be enclosed in parentheses and start with a '$': " + strFirstOperand);
      }

      // Dropping the "($" prefix and the closing ")" leaves the bare variable name, for example
      // "($title)" becomes "title".
      String strVariable = XPStringUtility.Substring(strFirstOperand, 2, strFirstOperand.length() - 1);

      // GetAnyStateVariable takes only the name, not a scope, and the value is turned into a
      // string before it is compared.
      String strFirstValue = XPConvert.ToString(GetAnyStateVariable(strVariable));

      // A null string here means the variable gave no usable value, so the tag renders a comment
      // and stores nothing under the key.
      if(null == strFirstValue)
         return new HTMLComment("Empty value returned for first operand variable in " + EXPR.GetName() + " attribute in " + TAG.GetName() +
            " tag.  First operand: " + strFirstOperand);

      String strSecondValue;

      //grab second variable name
      //make sure the variable starts with a $ and is enclosed in parentheses
      if(XPStringUtility.StartsWith(strSecondOperand, "($"))
      {
         // Trim is applied only in the variable branch, so trailing spaces after ")" are allowed,
         // while a literal keeps its trailing spaces.
         strSecondOperand = XPStringUtility.Trim(strSecondOperand);

         // A second operand that starts with "($" but lacks a final ")" is reported as an error
         // rather than falling back to literal text.
         if(')' != XPStringUtility.CharAt(strSecondOperand, strSecondOperand.length()-1))
         {
            //Invalid second operand
            return new HTMLComment("Invalid second operand in " + EXPR.GetName() + " attribute in " + TAG.GetName() + " tag.  Variable operands must be " +
               "enclosed in parentheses and start with a '$': " + strSecondOperand);
         }

         strVariable = XPStringUtility.Substring(strSecondOperand, 2, strSecondOperand.length() - 1);

         // The right-hand variable is resolved the same way as the left, so two variables can be
         // compared, for example "($a) != ($b)".
         strSecondValue = XPConvert.ToString(GetAnyStateVariable(strVariable));

         if(null == strSecondValue)
            return new HTMLComment("Empty value returned for second operand variable in " + EXPR.GetName() + " attribute in " + TAG.GetName() +
               " tag.  Second operand: " + strSecondOperand);
      }
      else
         strSecondValue = strSecondOperand;

      boolean bResult;

      // The operator is matched by identity against the shared constants, which works because
      // FindOperator returns elements of StringOperators.ops.
      if(op == StringOperators.OP_EQUAL)
         bResult = 0 == XPStringUtility.Compare(strFirstValue, strSecondValue);
      else if(op == StringOperators.OP_NOT_EQUAL)
         bResult = 0 != XPStringUtility.Compare(strFirstValue, strSecondValue);
      else
         return new HTMLComment("Invalid operator in " + EXPR.GetName() + " attribute in " + TAG.GetName() + " tag.  Valid operators " +
            "include: " + StringOperators.OP_EQUAL + " and " + StringOperators.OP_NOT_EQUAL);

       //Get the scope variable
      Scope scope = Scope.GetScope(GetTagAttributeAsString(SCOPE));
      
      // When the scope name cannot be resolved, the result is still stored, only in the default
      // request scope, and a warning is logged.
      if(null == scope)
      {
         log.Warn("Unable to convert scope attribute " + GetTagAttributeAsString(SCOPE) + " to a valid scope in Tag " + TAG.GetName() + ".");
         scope = Scope.PORTLET_REQUEST;
      }

      // The result is stored as the string form of the boolean, not as a Boolean object, so
      // readers see the converted text value.
      SetStateSharedVariable(GetTagAttributeAsString(KEY), XPConvert.ToString(bResult), scope, false);

      // The body is processed only after the key is stored, so nested content can already read the
      // result.
      return ProcessTagBody();
   }

   /**
    * Returns the operator used within this string expression; throws if the
    * expression is malformed or contains no valid string operator.
    */
   public StringOperators FindOperator(String _strExpr)
   {
      // The operator is expected between the first and second spaces, so the first operand itself
      // must contain no space.
      int nFirstSpace = XPStringUtility.IndexOf(_strExpr, ' ');

      // The bound of 4 is the length of the shortest legal first operand "($x)", so a first space
      // at an index below 4 means the operand is too short or missing.
      if(nFirstSpace < "($".length() + 2)
      {
         throw new XPFormatException("Invalid expression '" + _strExpr + "' in " + EXPR.GetName() + " attribute in " +
            TAG.GetName() + " tag.  Operator must be surrounded by spaces.");
      }

      // Everything after the first space is kept, and trimming then removes any extra spaces
      // before the operator.
      String strOperator = XPStringUtility.Substring(_strExpr, nFirstSpace + 1, _strExpr.length());

      strOperator = XPStringUtility.Trim(strOperator);

      // For "== Administrator" the second space is at index 2, which gives the operator "==". A
      // value of 0 or less means no right operand follows a spaced operator.
      int nSecondSpace = XPStringUtility.IndexOf(strOperator, ' ');

      if(nSecondSpace < 1)
      {
         throw new XPFormatException("Invalid expression '" + _strExpr + "' in " + EXPR.GetName() + " attribute in " +
            TAG.GetName() + " tag.  Operator must be surrounded by spaces.");
      }

      // Only the text up to the second space is kept, so extra characters, as in "===", make the
      // lookup below fail.
      strOperator = XPStringUtility.Substring(strOperator, 0, nSecondSpace);

      StringOperators[] ops = StringOperators.ops;

      // The loop checks the operators in array order and returns the first exact match, so at most
      // two comparisons run.
      for(int i=0; i< ops.length; i++)
      {
         if(0 == XPStringUtility.Compare(strOperator, ops[i].toString()))
            return ops[i];
      }

      // The error is thrown rather than returned as a comment, so it leaves DisplayTag before any
      // value is stored.
      throw new XPIllegalArgumentException("Unable to locate valid string operator in expression: " + _strExpr);
   }

   /**
    * SupportsAccessStyle tag implementation.
    * @param style       the access mode
    * @return boolean
    * @see com.lansadex.portaluiinfrastructure.tags.ATag#SupportsAccessStyle(AccessStyles)
    */
   public boolean SupportsAccessStyle(AccessStyles style)
   {
      // The style argument is ignored, so the answer is the same for every access style.
      return true;
   }

   /**
    * This function is necessary to support the creation of different
    * instances of the same class, while using the inherited values
    * of the base class.
    */
   public ATag Create() {
       return (new StringExprTag());
   }
}
