/*
 * Holds the text for the namespace, transformer and url tag classes: each tag name, description,
 * example, attribute name and attribute description. Nothing here is computed, and every value is
 * a compile-time constant. Several texts are split into _1 and _2 halves that the tag classes join
 * with +. Either half on its own is an incomplete fragment, so the pieces must stay together and
 * in order.
 */
package com.lansadex.taglib.transformerdoc;

/**
 * Text for the namespace, transformer and url tags, shared by their tag classes. Markup meant to
 * show literally is escaped as &lt; and &gt; inside CDATA sections, and line breaks are CDATA <br>
 * elements.
 */
public class CommonTransformerTagConstants {

	
	//namespace tag
	public static final String NAMESPACE_TAG_NAME = "namespace";
	/**
	 * Ends mid-sentence with "A second pt:". NamespaceTag appends NAMESPACE_DESCRIPTION_2
	 * directly, giving "A second pt:namespace tag with a different token...". No space may be
	 * added at either side of the join.
	 */
	public static final String NAMESPACE_DESCRIPTION_1 = "This tag allows you to define your own token (in the pt:token attribute), which is replaced with the portlet ID. Note: Valid values for the token must be in the ASCII range 0x21 to 0x7E, excluding \"<![CDATA[&lt;]]>\". The scope of the token runs from the tag defining it to the end of the file; you cannot use a token prior to defining it. A second pt:";
	public static final String NAMESPACE_DESCRIPTION_2 = "namespace tag with a different token redefines it; two tokens cannot be defined at the same time.";					
	/**
	 * Opens a CDATA section and stops after "&lt;pt:". NAMESPACE_EXAMPLE_2 supplies the tag name
	 * and the closing ]]>, so the joined text starts "<![CDATA[&lt;pt:namespace
	 * pt:token="$$TOKEN$$"/&gt;]]>". Either half used alone leaves the CDATA unbalanced.
	 */
	public static final String NAMESPACE_EXAMPLE_1 = "<![CDATA[&lt;pt:";
	/**
	 * $$TOKEN$$ appears in the onclick call and in the function name, matching the token declared
	 * in the first element. The function body sits between CDATA sections as plain text and
	 * contains no angle brackets.
	 */
	public static final String NAMESPACE_EXAMPLE_2 = "namespace pt:token=\"$$TOKEN$$\"/&gt;]]><![CDATA[<br>]]><![CDATA[&lt;a onclick=\"doStuff$$TOKEN$$();\" href=\"#\"&gt;do stuff&lt;/a&gt;]]><![CDATA[<br>]]><![CDATA[&lt;script&gt;]]><![CDATA[<br>]]>function doStuff$$TOKEN$$() {<![CDATA[<br>]]>alert(\"hello\");<![CDATA[<br>]]>}<![CDATA[<br>]]><![CDATA[&lt;/script&gt;]]>";		
	
	
	//namespace attributes
	public static final String NAMESPACE_TOKEN_ATTR_NAME = "token";
	public static final String NAMESPACE_TOKEN_ATTR_DESCRIPTION = "Token to be replaced with the portlet ID.";
	

	//transformer tag
	public static final String TRANSFORMER_TAG_NAME = "transformer";
	public static final String TRANSFORMER_DESCRIPTION = "This tag turns off transformation on a gatewayed page. To disable transformation, set the pt:fixurl attribute to \"off\" as shown below. The transformer will not insert calls to the \"FixURLForLansadex\" function for the rest of the file, unless you switch the feature back on in a subsequent directive with a pt:fixurl attribute of \"on\".";
	/**
	 * Split the same way as the namespace example. Joined with TRANSFORMER_EXAMPLE_2, it reads
	 * "<![CDATA[&lt;pt:transformer pt:fixurl="off"/&gt;]]>".
	 */
	public static final String TRANSFORMER_EXAMPLE_1 = "<![CDATA[&lt;pt:";
	public static final String TRANSFORMER_EXAMPLE_2 = "transformer pt:fixurl=\"off\"/&gt;]]>";							
	
	//transformer attributes
	public static final String TRANSFORMER_FIXURL_ATTR_NAME = "fixurl";
	/**
	 * "Shown above" refers to the joined transformer example, which sets fixurl to "off".
	 */
	public static final String TRANSFORMER_FIXURL_ATTR_DESCRIPTION = "Determines if URLs should be transformed. To disable transformation, set to \"off\" as shown above. URL transformation is enabled by default.";
	
	//url tag
	public static final String URL_TAG_NAME = "url";
	/**
	 * Unlike the escaped examples, the <br/><b>Note:</b> CDATA holds raw markup, the same form
	 * this class uses for line breaks.
	 */
	public static final String URL_DESCRIPTION = "This tag transforms URLs that should be gatewayed. If the URL in the pt:href attribute is outside the gateway, it will be transformed to an absolute URL. <![CDATA[<br/><b>Note:</b>]]> This feature does not draw a link in HTML; it obtains the URL as a string and passes it to a client-side function, as shown in the following example.";
	/**
	 * The CDATA opened after document.write(" is closed only in URL_EXAMPLE_2. Joined, the call
	 * reads document.write("<![CDATA[&lt;pt:url pt:href="myURL"/&gt;]]>");, which places the tag
	 * inside a JavaScript string argument.
	 */
	public static final String URL_EXAMPLE_1 = "<![CDATA[&lt;script&gt;]]><![CDATA[<br>]]>function myFunction() {<![CDATA[<br>]]>document.write(\"<![CDATA[&lt;pt:";
	public static final String URL_EXAMPLE_2 = "url pt:href=\"myURL\"/&gt;]]>\");<![CDATA[<br>]]>}<![CDATA[<br>]]><![CDATA[&lt;/script&gt;]]>";
	
	//url attributes
	public static final String URL_HREF_ATTR_NAME = "href";
	public static final String URL_HREF_ATTR_DESCRIPTION = "URL that should be gatewayed. If the URL is outside the gateway, it will be transformed to an absolute URL.";
	
	//trasformer class notes
	public static final String JAVA_SCRIPT_NOTES = "This tag only works with javascript code, and does not function with HTML code. For example, if you have an HTML hyperlink, adding this tag will not disable transformation."; 
	
	
}
