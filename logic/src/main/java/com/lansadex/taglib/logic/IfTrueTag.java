/*
 * Renders the tag body only when the boolean stored under the key bIfResult in portlet-request
 * scope is true. DisplayTag reads that variable and converts it with XPConvert.ToBoolean. On true
 * it returns ProcessTagBody(), and on false it returns null. A missing or unconvertible value is
 * logged and returned as an HTML comment. The IF rule requires an IfTag parent, and Create
 * supplies fresh instances.
 */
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
import com.lansadex.xpshared.htmlelements.HTMLComment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class IfTrueTag extends ATag
{
	/**
	 * Shared by all instances and set once in the static block, so that DisplayTag's two error
	 * paths can log.
	 */
	private static OpenLogger log;

	static
	{
		log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"), "com.lansadex.taglib.logic.IfTrueTag");
	}

	/** The meta data for this tag. */
    public static final ITagMetaData TAG = new TagMetaData("iftrue", "This tag is displayed if the surrounding logic.if tag evaluates to true.", "<![CDATA[&lt;pt:logic.collectionlength pt:data=\"testcollection\" pt:key=\"length\"/&gt;]]>" + "<![CDATA[<br>]]>" + "<![CDATA[&lt;pt:logic.intexpr pt:expr=\"($length) > 1\" pt:key=\"boolvalue\"/&gt;]]>" + "<![CDATA[<br>]]>" + "<![CDATA[&lt;pt:logic.if pt:expr=\"$boolvalue\"&gt;]]>" + "<![CDATA[<br>]]>" + "<![CDATA[&nbsp;]]>" + "<![CDATA[&lt;pt:logic.iftrue&gt;]]>" + "<![CDATA[<br>]]>" + "<![CDATA[&nbsp;&nbsp;]]>" + "<![CDATA[This is displayed if expr evaluates to true. ]]>" + "<![CDATA[<br>]]>" + "<![CDATA[&nbsp;]]>" + "<![CDATA[&lt;/pt:logic.iftrue&gt;]]>" + "<![CDATA[<br>]]>" + "<![CDATA[&nbsp;]]>" + "<![CDATA[&lt;pt:logic.iffalse&gt;]]>" + "<![CDATA[<br>]]>" + "<![CDATA[&nbsp;&nbsp;]]>" + "<![CDATA[ This is displayed if expr evaluates to false. ]]>" + "<![CDATA[<br>]]>" + "<![CDATA[&nbsp;]]>" + "<![CDATA[&lt;/pt:logic.iffalse&gt;]]>" + "<![CDATA[<br>]]>" + "<![CDATA[&lt;/pt:logic.if&gt;]]>" + "<![CDATA[<br>]]>");

    /** Per tag rule that tells you the mandatory relationship of the tag to its parent. */
    public static final RequiredParentTag IF = new RequiredParentTag(IfTag.TAG);

    public IfTrueTag()
    {

    }

    /**
     * Processes the tag and displays the results back to the browser.     */
    public HTMLElement DisplayTag()
    {
        /** This is a Boolean returned by a containing if tag, i.e.
         * <pt:logic.if>
         *       <pt:logic.iftrue>
         *           true..
         *       </pt:logic.iftrue>
         *       <pt:logic.iffalse></pt:logic.iffalse>
         * </pt:logic.if>*/
        Object oIfResult = GetStateVariable("bIfResult", Scope.PORTLET_REQUEST);
        // Null means nothing is stored under bIfResult in portlet-request scope, so the else
        // branch reports a missing result instead of treating it as false.
        if(null != oIfResult)
        {
            boolean bIfResult = false;
            try
            {
                // A value that XPConvert cannot read as a boolean throws XPFormatException, which
                // is caught below and turned into an error comment.
                bIfResult = XPConvert.ToBoolean(oIfResult);
            }
            catch(XPFormatException xpfe)
            {
                String strError = "Unable to convert " + IfTag.TAG.GetName() + " tag result to a boolean value in " + TAG.GetName() + " : " + oIfResult;
                log.Error(xpfe, strError);
                // Returning the message as an HTML comment lets the page keep rendering while the
                // error stays visible in the markup.
                return new HTMLComment(strError);
            }

            if(bIfResult)
            {
                return ProcessTagBody();
            }
            else
            {
                // A false result yields null instead of the body, so none of this tag's content is
                // emitted.
                return null;
            }
        }
        else
        {
            String strError = "Missing " + IfTag.TAG.GetName() + " tag result in " + TAG.GetName() + ".";
            log.Error(strError);
            // As in the conversion failure, the error is both logged and placed in the output
            // rather than thrown.
            return new HTMLComment(strError);
        }
    }

    public boolean SupportsAccessStyle(AccessStyles style)
    {
        // Every access style is accepted, because the output depends only on the stored condition.
        return true;
    }

    public ATag Create()
    {
        // A new instance is returned on each call.
        return new IfTrueTag();
    }
}
