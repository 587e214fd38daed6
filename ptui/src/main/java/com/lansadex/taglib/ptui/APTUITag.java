package com.lansadex.taglib.ptui;

import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLSpan;
import com.lansadex.xpshared.htmlelements.StyleClass;

// This class has methods used throughout the tags for the user interface.

public abstract class APTUITag extends ATag {
  /**
   * Every subclass's USE_SPAN attribute uses this same name. Only the description differs, naming
   * each tag's span ID.
   */
  public static final String USE_SPAN_NAME ="usespan";

  /**
   * Subclasses put their span ID between this text and COMMON_POST_USE_SPAN_DESC.
   */
  public static final String COMMON_PRE_USE_SPAN_DESC =
    "This attribute controls whether or not this tag wraps the output in a span with an ID ";
  public static final String COMMON_POST_USE_SPAN_DESC =
    "for use in DHTML manipulation, or just displays the text.";

  public static final AttributeType USE_SPAN_TYPE =
    AttributeType.BOOLEAN;

  /**
   * With this default, output is wrapped in a span unless a page sets usespan to false.
   */
  public static final String USE_SPAN_DEFAULT = "true";

  /**
   * Each subclass returns its own attribute so the description names its own span ID.
   */
  public abstract OptionalTagAttribute GetUseSpanAttribute();

  // See AddSpanToFinalOutput(HTMLElement, String, StyleClass) comments, but passes in null
  //  for style class property
  protected HTMLElement AddSpanToFinalOutput(HTMLElement _tagOutput, String _strStyleID) {
    return AddSpanToFinalOutput(_tagOutput, _strStyleID, null);
  }

  // Wraps the tag output passed in within a span when the use span attribute is true
  //  (default).  The span ID and style class are only set if they are not null.
  //
  // _tagOutput - the output from the tag that all other logic has already been performed on
  // _strStyleID - string to use as the ID for the span, if it is being used/wrapped around tag output
  protected HTMLElement AddSpanToFinalOutput(HTMLElement _tagOutput, String _strStyleID, StyleClass _styleClass) {
    HTMLElement result;
    // If the user wants the span around the tag output, then wrap the elements
    if (GetTagAttributeAsBoolean(GetUseSpanAttribute())) {
      HTMLSpan tagSpan = new HTMLSpan();
      // Only if the implementing tag has a span ID for its tags should we add the ID to the span,
      //   and then wrap the spans content in the tag span
      if (null != _strStyleID) {
        tagSpan.SetID(_strStyleID);
      }
      if (null != _styleClass) {
        tagSpan.SetStyleClass(_styleClass);
      }
      tagSpan.AddInnerHTMLElement(_tagOutput);
      result = tagSpan;
    }
    else {
      result = _tagOutput;
    }
    return result;
  }
}
