package com.lansadex.taglib.logic;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPFormatException;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredParentTag;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/**
 * This tag allows the separation of content in a loop using
 * a pt:logic.foreach close.  Traditionally, separate elements
 * in a list are displayed with a character like a comma(,).  However,
 * the last item in the list shouldn't have a the character appended.
 * The content of this tag will be displayed for every iteration of the list
 * except for the last one.
 */
public class SeparatorTag extends ATag
{
   //The logger
   private static OpenLogger log = OpenLogService.GetLogger(
      OpenLogService.GetComponent("Portal_Tags"), "com.lansadex.taglib.logic.SeparatorTag");

   //This is the expression that indicates whether the expression has matched
   public static final String DISPLAY            = "bDisplay";

   // tag definition
   public static final ITagMetaData   TAG        = new TagMetaData("separator", 
                                                              "This tag allows you to display a separator in between elements of a foreach loop without displaying an extra one at the end.  Content in this tag will be displayed for every iteration of the loop except the last.", 
                                                              "<![CDATA[&lt;pt:logic.foreach pt:data=\"testcollection\" pt:var=\"co\"&gt;]]>" +
                                                              "<![CDATA[<br>]]>" +
                                                              "<![CDATA[&lt;pt:core.html pt:tag=\"a\" href=\"$co.url\"&gt;]]>" +
                                                              "<![CDATA[<br>]]>" +
                                                              "<![CDATA[&lt;pt:logic.value pt:value=\"$co.name\"/&gt;]]>" +
                                                              "<![CDATA[<br>]]>" +
                                                              "<![CDATA[&lt;/pt:core.html&gt;]]>" +
                                                              "<![CDATA[<br>]]>" +
                                                              "<![CDATA[&lt;pt:logic.separator&gt;&lt;br&gt;-----&lt;br&gt;&lt;/pt:logic.separator&gt;]]>" +
                                                              "<![CDATA[<br>]]>" +
                                                              "<![CDATA[&lt;/pt:logic.foreach&gt;]]>" +
                                                              "<![CDATA[<br>]]>");
   /**
    * Nesting under logic.foreach is required, since that parent sets the DISPLAY variable this tag
    * reads.
    */
   public static final RequiredParentTag   PARENT = new RequiredParentTag(ForEachTag.TAG);



   /**
    * DisplayTag.
    *
    * @see com.lansadex.portaluiinfrastructure.tags.ATag#DisplayTag()
    *
    * @return HTMLElement
    *
    */
   public HTMLElement DisplayTag()
   {
      //Get display variable from parent tag
      boolean bDisplay = false;
      // Read from Tag scope only; when the parent leaves the variable unset the result is null and
      // the tag renders nothing.
      Object oDisplay = GetStateVariable(DISPLAY, Scope.TAG);

      if(null != oDisplay)
      {
         try
         {
            bDisplay = XPConvert.ToBoolean(oDisplay);
         }
         catch(XPFormatException xpfe)
         {
            // An unconvertible value only logs a warning; the separator is suppressed rather than
            // failing the page.
            log.Warn("Unable to convert display variable from foreach tag.", xpfe);
            bDisplay = false;
         }
      }

      //If it is true, return the content for processing and displaying
      if(bDisplay)
      {
         // The body is processed only while the parent's flag is true, so the separator content is
         // evaluated per iteration, not once for the loop.
         return ProcessTagBody();
      }
      else
      {
         // Returning null emits nothing for this iteration, which is how the trailing separator
         // after the last item is left out.
         return null;
      }
   }

   /**
    * SupportsAccessStyle tag implementation.
    * @param _style       the access mode
    * @return boolean
    * @see com.lansadex.portaluiinfrastructure.tags.ATag#SupportsAccessStyle(AccessStyles)
    */
   public boolean SupportsAccessStyle(AccessStyles _style)
   {
       // Allowed under every access style.
       return true;
   }

   /**
    * This function is necessary to support the creation of different
    * instances of the same class, while using the inherited values
    * of the base class.
    */
   public ATag Create() {
       return (new SeparatorTag());
   }
}
