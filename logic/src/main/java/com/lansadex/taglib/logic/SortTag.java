package com.lansadex.taglib.logic;

import com.lansadex.openfoundation.util.IXPList;
import com.lansadex.openfoundation.util.XPArray;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPClassCastException;
import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.TagType;
import com.lansadex.portaluiinfrastructure.tags.data.IDataObject;
import com.lansadex.portaluiinfrastructure.tags.metadata.AttributeType;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.OptionalTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.xpshared.htmlelements.HTMLComment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

/**
 * This tag allows you sort data collections stored in memory as XPArrayLists.
 * The property attribute will be used to construct the sorted list.
 * If the property does not exist for certain entries in the list,
 * those entries will then be ordered at the end of the list in alphabetical order
 * based on their names.
 */
public class SortTag extends ATag
{
   //The logger
   private static OpenLogger log = OpenLogService.GetLogger(
      OpenLogService.GetComponent("Portal_Tags"), "com.lansadex.taglib.logic.SortTag");

   // tag definition
   public static final ITagMetaData   TAG          = new TagMetaData("sort",
                                                              "This tag allows you sort data collections stored in memory as XPArrayLists. " +
                                                              "The property attribute will be used to construct the sorted list." +
                                                              "  If the property doesn't exist for certain entries in the list," +
                                                              " those entries will then be ordered at the end of the list in alphabetical order " +
                                                              "based on their name.");
   
   // attribute definition
   public static final RequiredTagAttribute DATA = new RequiredTagAttribute("data",
                                                                     "The key used to retrieve the XPArrayList " +
                                                                     "data collection as a shared variable from Tag or PortletRequest scope memory.");
   /**
    * The sorted result is a new list stored under this key in sortedscope; the source collection
    * is not reordered.
    */
   public static final RequiredTagAttribute SORTEDDATA = new RequiredTagAttribute("sorteddata", 
                                                                    "The key used to store the sorted XPArrayList " +
                                                                    "data collection as a shared variable from PortletRequest scope memory. " +
                                                                    "If the data tag passed in is null, " +
                                                                    "the tag will return a copy of the original data tag.");
   public static final OptionalTagAttribute PROPERTY = new OptionalTagAttribute("property",
                                                                                 "The attribute used to sort the list items. The default is set to \"title\"." +
                                                                                   "NOTE:  For collections defined by logic.collection, you must ensure "+
                                                                                   "that the property you are sorting by exists." +
                                                                                   "A logic.collection containing only a string value is not supported.",
                                                                                AttributeType.STRING,
                                                                                "title");
   public static final OptionalTagAttribute SCOPE = new OptionalTagAttribute("scope",
                                                                                "The scope used to store the variable.  "+
                                                                                "See the Logic tag library description for details about valid scope arguments.",
                                                                                AttributeType.STRING,
                                                                                Scope.PORTLET_REQUEST.toString());

   public static final OptionalTagAttribute SORTEDSCOPE = new OptionalTagAttribute("sortedscope",
                                                                                "The scope used to store the variable.  "+
                                                                                "See the Logic tag library description for details about valid scope arguments.",
                                                                                AttributeType.STRING,
                                                                                Scope.PORTLET_REQUEST.toString());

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
      String dataKey = GetTagAttributeAsString(DATA);
      String sorteddataKey = GetTagAttributeAsString(SORTEDDATA);
      // Source and target scopes are parsed separately, so a collection can be read from one scope
      // and its sorted copy stored in another.
      Scope scope = Scope.GetScope(GetTagAttributeAsString(SCOPE));
      Scope sortedscope = Scope.GetScope(GetTagAttributeAsString(SORTEDSCOPE));
      Object oData = GetStateSharedVariable(dataKey, scope);

      // A missing collection still writes the target key, with null, so sorteddata is always set
      // before the tag returns.
      if(oData==null){
         XPArrayList nullData = (XPArrayList) oData;         
         SetStateSharedVariable(sorteddataKey, nullData, sortedscope, false);
         return null;
      }
      
      XPArrayList dataList;

      // validate that we got back a collection
      try
      {
         // A value that is not an XPArrayList is reported as an HTML comment in the page instead
         // of throwing.
         dataList = (XPArrayList) oData;
      }
      catch(Exception ex)
      {
         log.Error(ex, "Unable to cast data collection " + dataKey + " to an XPArrayList in " + GetName() + " tag.");
         return new HTMLComment("Unable to cast data collection " + dataKey + " to an XPArrayList in " + GetName() + " tag: " + ex.getMessage());
      }  

      
      // An empty property attribute falls back to "title", the same as the declared default.
      String propertyString = GetTagAttributeAsString(PROPERTY);
      if(propertyString.equals("")||propertyString.equals(null)){
         //must be set as title, because it's the default
         propertyString="title";
      }
      
      // Each item is filed in tmp_hash under its lower-cased property value, and equal keys share
      // one list in source order. tempstrArray holds one key per item, duplicates included, so
      // sorting it gives the output order. Values "Beta", "alpha", "Alpha" give keys "beta",
      // "alpha", "alpha", sorted to "alpha", "alpha", "beta", which emits items 2, 3, 1.
      int length = dataList.GetSize();
      IDataObject temp = null;
      boolean nopropflag = false;
      int amount = 0;
      //hash used to store arraylists which then store the pertinent collection entries
      XPHashtable tmp_hash = new XPHashtable();
      String[] tempstrArray= new String[length];
      String noprop = "noprop";
      IXPList tmp_list = null;

      for(int i=0;i< length ;i++){         
         //cast the item in the dataList to one of our IDataObjects (for the Hash table)
         try{
         // Every element must be an IDataObject; a single bad element aborts the whole sort with
         // an exception rather than a comment.
         temp = (IDataObject) dataList.GetElement(i);
         }catch (XPClassCastException e) {
            throw new XPIllegalArgumentException("Tag collection with id '" + dataKey +
               "' does not contain valid IDataObject objects." +
               " Verify that the datavar attribute refers to a variable set by a portlet data tag.");
         }
         //temp string for comparison case insensitive
         String tmp="";
         //checking to see if the property attribute is set properly otherwise the sort will sort on the title entries
         //thus providing a default sort  
         if(temp.GetData(propertyString)==null || temp.GetData(propertyString).equals("")){
                      
            //no title or property
            nopropflag = true;
            try{
               // Items lacking the property are keyed by their lower-cased title instead.
               tmp = XPStringUtility.ToLowerCase(temp.GetData("title"));              
            }catch (XPClassCastException ex) {
               throw new XPClassCastException("There was an error retrieving the property in the datalist item.\n");
            }
            //adding noprop- because if a property was specified that matches the title
            //need this so it is sorted by default anyway
            String tag = noprop+tmp;
           
            if(tmp_hash.ContainsKey(tag)){
               tmp_list = (IXPList)tmp_hash.GetElement(tag);
            }else{
               tmp_list = new XPArrayList();
               tmp_hash.PutElement(tag,tmp_list);
            }
            tmp_list.Add(dataList.GetElement(i));
            tempstrArray[i] = tag;            
            // Counts fallback items; this sizes npstrArray below.
            amount++;            
         }else{
            
            if(!(temp.GetData(propertyString).equals(""))){
               tmp = XPStringUtility.ToLowerCase(temp.GetData(propertyString));
               
               if(tmp_hash.ContainsKey(tmp)){
               tmp_list = (IXPList)tmp_hash.GetElement(tmp);
               }
               else{
                  tmp_list = new XPArrayList();
                  tmp_hash.PutElement(tmp,tmp_list);
               }
               tmp_list.Add(dataList.GetElement(i));            
               tempstrArray[i] = tmp;

            }
         }//if there is a property

      }//for loop

      try{
         // Lower-casing the keys before this sort is what makes the ordering case-insensitive.
         XPArray.Sort(tempstrArray);
      }catch(Exception ex) {
            throw new XPClassCastException("There was an error sorting the data entries.\n");
      }

      String[] npstrArray = new String[amount];
      //storing list of sorted pertinent stuff + the noproperty stuff
      XPArrayList sortedArrayList = new XPArrayList(length);
      String searchvalue="";
      int counter = 0;

      // The first pass emits only property-keyed items. RemoveAt(0) takes the earliest remaining
      // source item for a repeated key, so ties keep their original relative order.
      for(int i=0, size=tempstrArray.length;i< size ;i++){
        try{
            searchvalue = tempstrArray[i];
            boolean defaultsort=searchvalue.startsWith(noprop);
            tmp_list = (IXPList)tmp_hash.GetElement(searchvalue);
            //just putting into one pile
            if(defaultsort){

               // Fallback keys are set aside so they are appended after every property-keyed item,
               // whatever their position among the other keys.
               npstrArray[counter]=searchvalue;
               counter++;
            }else{
               sortedArrayList.Add(tmp_list.RemoveAt(0));
            }
         }catch(Exception ex) {
            throw new XPClassCastException("There was an error grabbing the sorted data values\n");
         }

      }

      //sorting the noproperty stuff
      if(nopropflag){
         // npstrArray is filled from the already sorted array, so this sort keeps its order;
         // RemoveAt(0) again keeps equal titles in source order.
         XPArray.Sort(npstrArray);
         for(int j=0;j<amount;j++){
            searchvalue = npstrArray[j];
            tmp_list = (IXPList)tmp_hash.GetElement(searchvalue);
            sortedArrayList.Add(tmp_list.RemoveAt(0));
         }
      }

      // Written even when the source is empty, in which case the stored list is empty.
      SetStateSharedVariable(sorteddataKey, sortedArrayList, sortedscope, false);

      return null;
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
	 * @see com.lansadex.portaluiinfrastructure.tags.ATag#GetTagType()
	 */
	public TagType GetTagType() {
		// Declared bodiless; the tag only stores the sorted list and renders nothing on success.
		return TagType.NO_BODY;
	}

	   /**
		 * This function is necessary to support the creation of different
		 * instances of the same class, while using the inherited values
		 * of the base class.
		 */
   public ATag Create() {
       return (new SortTag());
   }
}
