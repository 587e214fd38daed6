/*
 * Evaluates an expression of the form "($var) contains element" against a shared variable and
 * stores the outcome, as a string, under the key attribute. DisplayTag calls
 * EvaluateExpressionString, which splits the expr attribute on spaces, checks the three parts,
 * reduces the reference to a variable name, looks that variable up and tests it. A data object
 * counts as containing the element when it has a non-null value for that name, and a list when it
 * holds the name itself. A malformed expression, or a missing or unsupported variable, raises an
 * XPException, which DisplayTag turns into an HTML comment instead of storing a result.
 */
package com.lansadex.taglib.logic;

import com.lansadex.openfoundation.util.IXPList;
import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPStringTokenizer;
import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.data.IDataObject;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLComment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class ContainsExprTag extends ATag {
    private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"), "com.lansadex.taglib.logic.ContainsExprTag");

    //operator keywords    
    public static final String OPERATOR_CONTAINS = "contains";

	public static final String CONTAINSEXPR_EXAMPLE_SETUP1A =
		 "<![CDATA[&lt;pt:ptdata.mycommunitiesdata pt:id=\"comms\"/&gt;]]>" + 
		 "<![CDATA[<br>]]>" +
		 "<![CDATA[&lt;pt:logic.foreach pt:data=\"comms\" pt:var=\"curr\"&gt;]]>" + 
		 "<![CDATA[<br>]]>" + 
		 "<![CDATA[&nbsp;&lt;pt:logic.containsexpr pt:expr=\"($curr) contains currpage\" pt:key=\"boolvalue\"/&gt;]]>" + 
		 "<![CDATA[<br><br>]]>";  
	public static final String CONTAINSEXPR_EXAMPLE_SETUP1B =
		 "<![CDATA[<br><br>]]>" + 
		 "<![CDATA[&lt;/pt:logic.foreach&gt;]]>" + 
		 "<![CDATA[<br>]]>"; 
	public static final String CONTAINSEXPR_EXAMPLE_SETUP2 =
		"<![CDATA[&lt;pt:logic.data pt:key=\"data\" name=\"abc\"/&gt;]]>" + 
		"<![CDATA[<br>]]>" + 
		"<![CDATA[&lt;pt:logic.containsexpr pt:expr=\"($data) contains name\" pt:key=\"boolvalue\" /&gt;]]>" +
		"<![CDATA[<br><br>]]>";

	
   public static final ITagMetaData TAG = new TagMetaData(
        "containsexpr",
        "This tag checks if an collection contains a specific data element and sets a specified variable to true or false. It is designed to work with the logic.if tag.",
         CONTAINSEXPR_EXAMPLE_SETUP1A +
         "<![CDATA[&lt;pt:logic.if pt:expr=\"$boolvalue\"&gt;]]>" + "<![CDATA[<br>]]>" + 
         "<![CDATA[&nbsp;]]>" + "<![CDATA[&lt;pt:logic.iftrue&gt;]]>" + "<![CDATA[<br>]]>" + 
         "<![CDATA[&nbsp;&nbsp;]]>" + "<![CDATA[This is displayed if expr evaluates to true. ]]>" + "<![CDATA[<br>]]>" +
         "<![CDATA[&nbsp;]]>" + "<![CDATA[&lt;/pt:logic.iftrue&gt;]]>" + "<![CDATA[<br>]]>" + 
         "<![CDATA[&nbsp;]]>" + "<![CDATA[&lt;pt:logic.iffalse&gt;]]>" + "<![CDATA[<br>]]>" + 
         "<![CDATA[&nbsp;&nbsp;]]>" + "<![CDATA[ This is displayed if expr evaluates to false. ]]>" + "<![CDATA[<br>]]>" + 
         "<![CDATA[&nbsp;]]>" + "<![CDATA[&lt;/pt:logic.iffalse&gt;]]>" + "<![CDATA[<br>]]>" + 
         "<![CDATA[&lt;/pt:logic.if&gt;]]>" + "<![CDATA[<br>]]>" + 
         CONTAINSEXPR_EXAMPLE_SETUP1B +  
         "<![CDATA[<br><br>]]>" + "or ..." + "<![CDATA[<br><br>]]>" +
         CONTAINSEXPR_EXAMPLE_SETUP2 + 
         "<![CDATA[&lt;pt:logic.if pt:expr=\"$boolvalue\"&gt;]]>" + "<![CDATA[<br>]]>" + 
         "<![CDATA[&nbsp;]]>" + "<![CDATA[&lt;pt:logic.iftrue&gt;]]>" + "<![CDATA[<br>]]>" + 
         "<![CDATA[&nbsp;&nbsp;]]>" + "<![CDATA[This is displayed if expr evaluates to true. ]]>" + "<![CDATA[<br>]]>" +
         "<![CDATA[&nbsp;]]>" + "<![CDATA[&lt;/pt:logic.iftrue&gt;]]>" + "<![CDATA[<br>]]>" + 
         "<![CDATA[&nbsp;]]>" + "<![CDATA[&lt;pt:logic.iffalse&gt;]]>" + "<![CDATA[<br>]]>" + 
         "<![CDATA[&nbsp;&nbsp;]]>" + "<![CDATA[ This is displayed if expr evaluates to false. ]]>" + "<![CDATA[<br>]]>" + 
         "<![CDATA[&nbsp;]]>" + "<![CDATA[&lt;/pt:logic.iffalse&gt;]]>" + "<![CDATA[<br>]]>" + 
         "<![CDATA[&lt;/pt:logic.if&gt;]]>" + "<![CDATA[<br>]]>"
    );
   public static final RequiredTagAttribute KEY =
	        new RequiredTagAttribute("key", "The key used to store the result in memory." );
   public static final OptionalTagAttribute SCOPE =
        new OptionalTagAttribute("scope",
               "The scope used to store the result in memory. " +
               " See the Logic tag library description for details about valid scope arguments.", AttributeType.STRING,Scope.PORTLET_REQUEST.toString());
   /**
    * The expression is split on single spaces, so no part may contain a space; "($mydata) contains
    * myelement" gives the three tokens "($mydata)", "contains" and "myelement".
    */
   public static final RequiredTagAttribute EXPR =
       new RequiredTagAttribute("expr", "A string expression that requires three components separated by a space: " +
			"1. A variable reference for a data object in parentheses (entry in a pt:data list, or a variable created from the logic.data tag)" + 
			" 2. The word \"contains\" " +
			"3. The key of an element in the data to check for. " +
			"Example: " +
			"  expr=\"($mydata) contains myelement\" " );
    
    public ContainsExprTag()	{ super(); }

    public HTMLElement DisplayTag() 
    {    	
    	boolean bResult = false;
    	
    	// On failure the method returns at once with the error text in an HTML comment, so no
    	// variable is stored and the tag body is not processed.
    	try {
    		bResult = EvaluateExpressionString();
    	}
    	catch (XPException e) {
    		return new HTMLComment ("Error encountered in the " + EXPR.GetName() + " attribute in the " + TAG.GetName() + " tag. " + e.GetMessage());
    	}
    	    	
        // Scope is resolved only after a successful evaluation; an unknown value logs a warning
        // and falls back to portlet request scope.
        Scope scope = Scope.GetScope(this.GetTagAttributeAsString(SCOPE));
        if (null == scope) 
        {
            log.Warn("Unable to convert scope attribute " + this.GetTagAttributeAsString(SCOPE) + " to a valid scope in Tag " + TAG.GetName() + ".");
            scope = Scope.PORTLET_REQUEST;
        }
        
        // The boolean goes through XPConvert.ToString, so readers of the key get a string rather
        // than a Boolean object.
        SetStateSharedVariable(this.GetTagAttributeAsString(KEY), XPConvert.ToString(bResult), scope, false);
        
        // Body processing follows the store, so nested content can read the result.
        return ProcessTagBody();
    }
    
    /**
     * Returns the evaluation result or throws XPException; it reads only the expr attribute and
     * shared state and stores nothing itself.
     */
    protected boolean EvaluateExpressionString() throws XPException
    {
    	String expr = GetTagAttributeAsString(EXPR);
    	XPStringTokenizer tok = new XPStringTokenizer(expr, " ");
    	// Exactly three tokens are required; "($a) contains" with two tokens, or any extra word,
    	// throws.
    	if (tok == null || tok.GetTokenCount() != 3) 
    		//bad expression format
    		throw new XPException("Expression malformed. Needs to be of the format \"($[collection variable name]) contains  [collection element]\" " +
    				"Found expression: " + expr);
    	
    	String collectionRef = tok.GetNextToken();
    	String conoperator = tok.GetNextToken();
    	String elemName = tok.GetNextToken();
    	 
    	//check the operator word
    	if (XPStringUtility.IndexOf(conoperator, OPERATOR_CONTAINS) == -1) 
    		throw new XPException("Expression is missing the contains word. Found expression: " + expr);    	

    	//check the reference to the collection variable
    	String varName = collectionRef;
    	// The reference must start with "($" and end with ")"; the name is taken from after the
    	// two-character prefix up to the last character, so "($data)" yields "data".
    	if (!XPStringUtility.StartsWith(varName, "($") || ')' != XPStringUtility.CharAt(varName, varName.length()-1))
    		throw new XPException("Malformed collection variable name. Needs to be in the following format: \"$(collvarname)\" " +
    				" Found expression: " + expr);    	
    	varName = XPStringUtility.Substring(varName, "($".length(), varName.length() - 1);

        //lookup the specified collection variable
        Object coll = GetAnyStateVariable(varName);

        // A failed lookup throws, so a variable that was never set is reported as an error rather
        // than evaluating to false.
        if (null == coll)
        	throw new XPException("Unable to find the specified collection variable name: " + " " +  varName);            

    	//check the found collection to make sure it is a supported object

        if (coll instanceof IDataObject) 
        {
        	// For a data object the element name is a key, and the test is true only when GetData
        	// returns a value; with data created as name="abc", the name "name" is found and "url"
        	// is not.
        	String val = ((IDataObject) coll).GetData(elemName);
        	return (val != null);
        } 
        else if (coll instanceof IXPList) 
        {
        	// For a list, the element name itself is looked for as an item of the list, so this
        	// suits collections built from string variables.
        	return ((IXPList) coll).Contains(elemName);
        } 
        else 
            throw new XPException("Found collection variable is not of the expected types IDataObject or IXPList: " + " " + 
            		collectionRef.toString());                
        		
    }    
    
    public boolean SupportsAccessStyle(AccessStyles style) {
        return true;
    }

    public ATag Create() {
        return new ContainsExprTag();
    }

}
