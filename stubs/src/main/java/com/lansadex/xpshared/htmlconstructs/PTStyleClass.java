// Stand-in for the absent portal: the portal stylesheet's CSS classes.
package com.lansadex.xpshared.htmlconstructs;

import com.lansadex.xpshared.htmlelements.StyleClass;

public class PTStyleClass
{
	public static final StyleClass FORM_INPUT_BOX_TEXT = new StyleClass("formInputBoxText");
	public static final StyleClass FORM_BTN_TEXT = new StyleClass("formBtnText");
	public static final StyleClass FORM_CHECKBOX_TEXT = new StyleClass("formCheckboxText");
	public static final StyleClass FORM_PULLDOWN_TEXT = new StyleClass("formPulldownText");
	public static final StyleClass FORM_TEXTBOX_TEXT = new StyleClass("formTextboxText");
	public static final StyleClass BAN_HELP_TEXT = new StyleClass("banHelpText");
	public static final StyleClass BAN_GREETING_TEXT = new StyleClass("banGreetingText");
}
