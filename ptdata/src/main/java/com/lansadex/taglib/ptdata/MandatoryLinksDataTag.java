/*
 * Publishes the current user's subportal mandatory links as a list of link data. DisplayTag
 * converts the tag's environment for TaskAPIUISubPortal. It fetches the mandatory links already
 * turned into URLs and stores them through the inherited SetPTURLDataCollection. Which links
 * appear is decided entirely by that helper.
 */
package com.lansadex.taglib.ptdata;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.taskapi.portalui.TaskAPIUICommon;
import com.lansadex.taskapi.portalui.TaskAPIUISubPortal;
import com.lansadex.uiinfrastructure.uitasks.IEnvironment;
import com.lansadex.xpshared.htmlelements.HTMLElement;

public class MandatoryLinksDataTag extends APTURLDODataTag
{
	public MandatoryLinksDataTag(){}
	
	/**
	 * Declared after the constructor, but as a static field it is initialised when the class
	 * loads, before any instance exists.
	 */
	public static final ITagMetaData TAG = new TagMetaData("mandatorylinksdata",
			"Sets PTURL DO data on the PORTLET REQUEST scope with List of URLs to current user's " +
			"Experience Definition Mandatory Links (Only URLs to objects a user has access are included)" +
			" <![CDATA[<p>]]>This URL contains the following standard URL components: <![CDATA[<code>]]>title, url, uri, img, " +
			"imgheight, imgwidth and params<![CDATA[</code>]]>. <![CDATA[<br>]]>In addition, the name of each parameter in the query " +
			"string of the URL in the link is also a valid component key. So param1 could be used as a " +
			"key to retrieve the value of the query string parameter <![CDATA[<code>]]>param1=value1<![CDATA[</code>]]>. " +
			"For instance, if the url is <![CDATA[http://...server.pt?open=518&objID=58411...]]> you " +
			"can get the objid data as a name/value pair stored under objid (all lower case).<![CDATA[<br>]]>");

	
	@Override
    public HTMLElement DisplayTag() {
	   	
		IEnvironment env = GetEnvironment();
		
		// Returns a list rather than one IPTURL, which is why this tag uses the collection setter
		// below.
		XPArrayList arURLs = TaskAPIUISubPortal.GetSubPortalMandatoryLinksAsURLs(TaskAPIUICommon.GetEnvTypeObject(env));
		
	  	// The list is passed on without any check here, so empty or null results are handled, if
	  	// at all, by SetPTURLDataCollection.
	  	SetPTURLDataCollection(arURLs);
	  	return null;
    }
	
	/**
	 * Each call yields a separate instance of this tag class.
	 */
	@Override
    public ATag Create() {return new MandatoryLinksDataTag();}
	
	
	
}
