package com.lansadex.taglib.logic;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.TagType;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;

/**
 * This tag displays the content of a variable.
 * References to other variables must be made using the Logic tag's $ attribute notation.
 * for example:<br>
 * <br>
 * <![CDATA[&lt;pt:logic.value pt:value="$var"/&gt;<br>]]> would display the value stored in var<br>
 * and <![CDATA[&lt;pt:logic.value pt:value="$data.var"/&gt;<br>]]>
 * would display the value stored in the IDataObject data with the key var.
 */
public class ValueTag extends AEncodeTag
{
   // tag definition
   public static final ITagMetaData TAG = new TagMetaData(
                                             "value",
                                             "This tag evaluates the attribute as a Transformer Tag "
                                               + "attribute and displays the value.",
                                             "<![CDATA[&lt;pt:logic.value pt:value=\"$var\"/&gt;]]>" +
                                             "<![CDATA[<br>]]>" +
                                             "would display the value stored in var and " +
                                             "<![CDATA[<br>]]>" +
                                             "<![CDATA[&lt;pt:logic.value pt:value=\"$data.var\"/&gt;]]>" +
                                             "<![CDATA[<br>]]>" +
                                             "would display the value stored in the IDataObject data with the key var.");

   // attribute definition
   public static final RequiredTagAttribute VALUE = new RequiredTagAttribute(
                                                     "value",
                                                     "The value to be displayed. Any displayed value " +
                                                     "is HTML encoded unless specified by the encode attribute.");
   
   // attribute definition
   public static final OptionalTagAttribute ENCODE = new OptionalTagAttribute(
                                                     "encode",
                                                     "Specify how to encode the URL title or not. " +
                                                     "0: No encoding. Not encoding user entered string is a potential security risk as users could insert javascript that gets executed on the page. " +
                                                     "1: HTML encoding for titles displayed directly on the page. " +
                                                     "2:  URL encoding for titles used in URLs. " +
                                                     "3: Javascript encoding for titles used in Javascript. ", 
                                                     AttributeType.INT,
                                                     XPConvert.ToString(ENCODE_HTML));

    /**
    * DisplayTag.
    *
    * @return HTMLElement
    */
   public HTMLElement DisplayTag()
   {
      HTMLElement result = new HTMLElementCollection();
      // The string is encoded here because it is added as raw inner HTML below. Per the encode
      // attribute, 0 leaves it unencoded, so script text in the value would reach the page as is.
      String encodedVal = EncodeString(GetTagAttributeAsString(VALUE));
      // add to internal HTML string to avoid HTMLString encoding
      result.AddInnerHTMLString(encodedVal);
      // A collection is returned even for an empty value, so this tag never yields null.
      return result;
   }
   
   /**
    * @see com.lansadex.portaluiinfrastructure.tags.ATag#GetTagType()
    */
   public TagType GetTagType() {
      // Bodiless: the only output is the encoded value.
      return TagType.NO_BODY;
   }

   /**
    * SupportsAccessStyle tag implementation.
    * @param _style       the access mode
    * @return boolean
    * @see com.lansadex.portaluiinfrastructure.tags.ATag#SupportsAccessStyle(AccessStyles)
    */
   public boolean SupportsAccessStyle(AccessStyles _style)
   {
       return true;
   }
   
   /**
    * Supplies a new instance of this tag, as the other tags in this library do.
    */
   public ATag Create() {
       return (new ValueTag());
   }


    /**
    * Returns the encoding selected by the encode attribute.
    *
    * @return int
    */
   @Override
   protected int GetEncoding() 
   {
      // Returns the attribute as given, default 1 (HTML encoding). The values 0 to 3 listed for
      // ENCODE are not range-checked here.
      return GetTagAttributeAsInt(ENCODE);
   }
}
