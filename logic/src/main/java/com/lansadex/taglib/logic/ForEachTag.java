/*
 * Repeats the tag body once per element of a list collection found in shared memory, exposing the
 * current element and its zero-based index as Tag-scope variables. DisplayTag searches Tag,
 * portlet-request and session scopes in turn for the collection and casts it to IXPList. It saves
 * any existing values of the item, index and bDisplay variables and rewrites them on each pass
 * while collecting each rendered body. After the loop it puts the saved values back, which lets
 * nested or sibling loops reuse the same variable name.
 */
package com.lansadex.taglib.logic;

import com.lansadex.openfoundation.reflect.XPIllegalAccessException;
import com.lansadex.openfoundation.util.IXPList;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.TagType;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RelatedChildTag;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLComment;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;

/**
 * This tag allows you to loop over data collections stored in memory as XPArrayLists. The data collection should
 * not be modified while looping to avoid unpredictable side effects. The index value in a foreach loop is key+index (i.e. $varindex).
 */
public class ForEachTag extends ATag
  {
    private static OpenLogger log = OpenLogService.GetLogger(OpenLogService.GetComponent("Portal_Tags"), "com.lansadex.taglib.logic.ForEachTag");
    public static final String LOOP_EXAMPLE = "<![CDATA[&lt;pt:logic.foreach pt:data=\"testcollection\" pt:var=\"co\"&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:core.html pt:tag=\"a\" href=\"$co.url\"&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:logic.value pt:value=\"$co.name\"/&gt;]]><![CDATA[<br>]]><![CDATA[&lt;/pt:core.html&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:logic.separator&gt;&lt;br&gt;-----&lt;br&gt;&lt;/pt:logic.separator&gt;]]><![CDATA[<br>]]><![CDATA[&lt;/pt:logic.foreach&gt;]]><![CDATA[<br>]]>";
    public static final ITagMetaData TAG = new TagMetaData("foreach", "This tag allows you to loop over data collections stored in memory as XPArrayLists. The data collection should not be modified while looping to avoid unpredictable side effects. The index value in a foreach loop is key+index (i.e. $varindex).", "<![CDATA[&lt;pt:logic.foreach pt:data=\"testcollection\" pt:var=\"co\"&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:core.html pt:tag=\"a\" href=\"$co.url\"&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:logic.value pt:value=\"$co.name\"/&gt;]]><![CDATA[<br>]]><![CDATA[&lt;/pt:core.html&gt;]]><![CDATA[<br>]]><![CDATA[&lt;pt:logic.separator&gt;&lt;br&gt;-----&lt;br&gt;&lt;/pt:logic.separator&gt;]]><![CDATA[<br>]]><![CDATA[&lt;/pt:logic.foreach&gt;]]><![CDATA[<br>]]>");

    public static final RequiredTagAttribute DATA = new RequiredTagAttribute("data", "The key used to retrieve the XPArrayList data collection as a shared variable from Tag, PortletRequest, or Session scope memory.");
    /**
     * Default key is foreachvar; the index key is formed by appending index to whatever this
     * attribute holds.
     */
    public static final OptionalTagAttribute VAR = new OptionalTagAttribute("var", "The key used to store the current IDataObject in Tag scope memory as an editable shared variable.  This tag will restore the original value of this variable after the tag is finished processing, meaning that multiple foreach loops can share the same variable name, although it is considered a best practice to use unique names for the variable attribute for each foreach tag.  If this variable already exists, it must be editable.", AttributeType.STRING, "foreachvar");
    /**
     * Boolean attribute defaulting to true; when true a missing collection renders nothing instead
     * of an HTML comment.
     */
    public static final OptionalTagAttribute ACCEPTNULLDATA = new OptionalTagAttribute("acceptnulldata", "Specifies whether to raise an error or not when null data is used.If not, a log message to PTSpy and an HTML comment is generated when null data is passed in to the data attribute. Default value is true. ",AttributeType.BOOLEAN, "true");
    public static final RelatedChildTag SEPARATOR = new RelatedChildTag(SeparatorTag.TAG);

    public ForEachTag()
      {
      }

    public HTMLElement DisplayTag()
      {
        String strDataKey = GetTagAttributeAsString(DATA);
        // Scopes are tried in the order Tag, portlet request, session, and the first non-null
        // value wins, so a Tag-scope variable hides a session one with the same key.
        Object oData = this.GetStateSharedVariable(strDataKey, Scope.TAG);
        if(null == oData)
          {
            oData = this.GetStateSharedVariable(strDataKey, Scope.PORTLET_REQUEST);
          }
        if(null == oData)
          {
            oData = this.GetStateSharedVariable(strDataKey, Scope.SESSION);
          }
        if(null == oData)
          {
            // This info message is logged whether or not null data is accepted.
            log.Info("Tag foreach skipping iterating over datavar: '{0}' since it was empty.", strDataKey);
            // With the default true the tag returns null and renders nothing; with false it logs a
            // warning and emits the message as an HTML comment.
            if(GetTagAttributeAsBoolean(ACCEPTNULLDATA))
              {
                return null;
              }
            String strError = "Unable to locate data collection " + strDataKey + " in " + GetName() + " tag, or data collection was null.";
            log.Warn(strError);
            return new HTMLComment(strError);
          }


        IXPList dataList = null;
        try
          {
            // A value that is not an IXPList throws ClassCastException here, which the catch turns
            // into a logged warning and an HTML comment instead of failing the page.
            dataList = (IXPList) oData;
          }
        catch(Exception e)
          {
            log.Warn(e, "Unable to cast data collection " + strDataKey + " to an XPArrayList in " + GetName() + " tag.");
            return new HTMLComment("Unable to cast data collection " + strDataKey + " to an XPArrayList in " + GetName() + " tag: " + e.getMessage());
          }

        String strVarItemKey = GetTagAttributeAsString(VAR);
        // Example: var="co" gives the index key coindex, readable in the body as $coindex.
        String strIndexVarName = strVarItemKey + "index";
        log.Debug("Tag foreach iterating over datavar: '{0}' collection with {1} entries using iterator var: '{2}'.", strDataKey, Integer.valueOf(dataList.GetSize()), strVarItemKey);
        // Existing values are read before any writes so they can be put back after the loop;
        // either may be null if the key was unset.
        Object oOriginalVarItem = this.GetStateSharedVariable(strVarItemKey, Scope.TAG);
        Object oOriginalIndexVarItem = this.GetStateSharedVariable(strIndexVarName, Scope.TAG);
        try
          {
            // Writing null to the item key first checks access: if this write raises
            // XPIllegalAccessException the tag stops with an HTML comment before the index or
            // bDisplay have been touched.
            this.SetStateSharedVariable(strVarItemKey, null, Scope.TAG, false);
          }
        catch(XPIllegalAccessException xpiae)
          {
            String strError = GetName() + " Tag needs edit access to the variable specified in the var attribute (" + strVarItemKey + ").";
            log.Warn(xpiae, strError);
            return new HTMLComment(strError);
          }
        // bDisplay is a plain state variable, not a shared one. It starts true and switches to
        // false only on the last pass, so body content that checks it can tell the final element
        // apart.
        Object oOriginalSeparatorDisplayVar = GetStateVariable("bDisplay", Scope.TAG);
        this.SetStateVariable("bDisplay", new Boolean(true), Scope.TAG);

          HTMLElementCollection result = new HTMLElementCollection();
        // GetSize is re-read on every pass, so changing the collection during the loop changes how
        // many passes run. An empty list runs no passes and returns an empty collection.
        for(int i = 0; i < dataList.GetSize(); i++)
          {
            // The index is written before the item, and both stay set while the body for this pass
            // is processed.
            this.SetStateSharedVariable(strIndexVarName, new Integer(i), Scope.TAG, false);
            Object oDataItem = dataList.GetElement(i);
            this.SetStateSharedVariable(strVarItemKey, oDataItem, Scope.TAG, false);
            // Example: with three elements bDisplay is true for i = 0 and 1 and false for i = 2;
            // with one element it is false on the only pass.
            if(i == dataList.GetSize() - 1)
              {
                this.SetStateVariable("bDisplay", new Boolean(false), Scope.TAG);
              }
            // Each pass renders the body with the variables as they stand at that moment and
            // appends the output in list order.
            result.AddInnerHTMLElement(ProcessTagBody());
          }
        // Restores all three saved values, null ones included, so an enclosing loop using the same
        // var name sees its own item and index again.
        this.SetStateSharedVariable(strVarItemKey, oOriginalVarItem, Scope.TAG, false);
        this.SetStateVariable("bDisplay", oOriginalSeparatorDisplayVar, Scope.TAG);
        this.SetStateSharedVariable(strIndexVarName, oOriginalIndexVarItem, Scope.TAG, false);
        if(result != null)
          {
            log.Debug("End of foreach tag with datavar: '{0}' and iterator var: '{1}'.", strDataKey, strVarItemKey);
          }
        return result;
      }

    public TagType GetTagType()
      {
        // Marks this as a looping tag for the framework.
        return TagType.LOOPING;
      }

    public boolean SupportsAccessStyle(AccessStyles _style)
      {
        return true;
      }

    public ATag Create()
      {
        return new ForEachTag();
      }
  }
