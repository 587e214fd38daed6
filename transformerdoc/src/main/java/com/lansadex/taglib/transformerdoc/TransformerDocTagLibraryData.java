/*
 * Describes the transformer tag library as a whole through one static TagLibraryMetaData. It holds
 * a display name, the short name "transformer", a description and the number 1.0.
 */
package com.lansadex.taglib.transformerdoc;

import com.lansadex.portaluiinfrastructure.tags.metadata.ITagLibraryMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagLibraryMetaData;

public class TransformerDocTagLibraryData implements ITagLibraryMetaData{
	
	
	/**
	 * The description escapes its sample tags with &lt; and &gt; inside CDATA, the same convention
	 * the tag classes use.
	 */
	public static final TagLibraryMetaData LIBRARY = new TagLibraryMetaData(
			"Transformer Tags", 
			"transformer", 
			"This library contains legacy PT Transformer Tags from the 5.0 portal that are not in the standard library.  " +
			"These tags are not used with the standard <![CDATA[&lt;pt:library.tag/&gt;]]> format.  They are either used as URLs, " +
			"or as 5.x style tags without the library (<![CDATA[&lt;pt:tag/&gt;]]>).  More information can be found on the Developer Center."	,
			1.0		
	);
	

}
