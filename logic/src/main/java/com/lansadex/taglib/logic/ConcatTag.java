/*
 * Joins two tag attribute values end to end and stores the joined string as a shared variable
 * under the name given by the key attribute. The scope attribute picks where the string is stored,
 * and a scope that cannot be resolved falls back to portlet request scope. The variable is set
 * before the tag body is processed, so nested tags can read it.
 */
package com.lansadex.taglib.logic;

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

public class ConcatTag extends ATag
{
	private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"), "com.lansadex.taglib.logic.BooleanExprTag"); 
    /**
     * The example first sets somepageid, then joins the literal text pageid with that variable's
     * value under the key target, and finally prints target.
     */
    public static String CONCAT_EXAMPLE =
    	"<![CDATA[&lt;pt:logic.variable pt:key=\"somepageid\" pt:value=\"2000\"/&gt;]]>" + 
    	"<![CDATA[<br>]]>" +
    	"<![CDATA[&lt;pt:logic.concat pt:key=\"target\" pt:value1=\"pageid\" pt:value2=\"$somepageid\" /&gt;]]>" + 
    	"<![CDATA[<br>]]>" +
    	"<![CDATA[&lt;pt:logic.value pt:value=\"$target\"/&gt;]]>" + 
    	"<![CDATA[<br>]]>";    

    public static final ITagMetaData TAG =
        new TagMetaData("concat", "This tag concatenates two values into one and sets the new value " +
        					" in a variable with a specified name.",
        CONCAT_EXAMPLE);
    
    public static final RequiredTagAttribute VALUE1 =
    	    new RequiredTagAttribute("value1", "Value added to the front in the final concatenated value.");
    public static final RequiredTagAttribute VALUE2 =
	    new RequiredTagAttribute("value2", "Value added to the back in the final concatenated value.");
    public static final OptionalTagAttribute SCOPE =
        new OptionalTagAttribute("scope",
        "The scope used to store the result in memory. " + " See the Logic tag library description for details about valid scope arguments.", AttributeType.STRING,Scope.PORTLET_REQUEST.toString());
    
    public static final RequiredTagAttribute KEY =
	    new RequiredTagAttribute("key", "Name of the resulting concatenated value from value1 and value2.");
    
    public HTMLElement DisplayTag() {
    	String value1 = GetTagAttributeAsString(VALUE1);
    	String value2 = GetTagAttributeAsString(VALUE2);
    	// Plain string concatenation with no separator, so values "pageid" and "2000" give
    	// "pageid2000".
    	String result =  value1 + value2;
    	String varname = GetTagAttributeAsString(KEY);
        // An unrecognised scope string only logs a warning; the value is still stored, in portlet
        // request scope.
        Scope scope = Scope.GetScope(GetTagAttributeAsString(SCOPE));
      if (null == scope) {
          log.Warn("Unable to convert scope attribute " + GetTagAttributeAsString(SCOPE) + " to a valid scope in Tag " + TAG.GetName() + ".");
          scope = Scope.PORTLET_REQUEST;
        }
        // Stored before ProcessTagBody runs, so tags nested inside this one already see the new
        // value.
        SetStateSharedVariable(varname, result, scope, false);
    	return ProcessTagBody();
    }
    
	public boolean SupportsAccessStyle(AccessStyles style) {
		return true;
	}
	
	public ATag Create() {
		return new ConcatTag();
	}

}
