/*
 * Renders the body of a conditional block only when the pt:test attribute matches the current
 * user, and records a satisfied test in a portlet-request state variable. DisplayTag recognises
 * two test forms by locating fixed substrings. The first is the text between stringToACLGroup('
 * and ').isMember($currentuser), which CheckAccess checks first against the session's group IDs
 * and then against the current user ID. The second is isGuest($currentuser), which is answered by
 * LoginHelper. Any other test text yields an empty collection. Syntax problems found by
 * CheckAccess go into the same result as HTML comments, so they can appear even when access is
 * denied.
 */
package com.lansadex.taglib.standard;

import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPStringTokenizer;
import com.lansadex.portaluiinfrastructure.tags.ATag;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredParentTag;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredTagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagMetaData;
import com.lansadex.server.IPTSession;
import com.lansadex.uiinfrastructure.constants.AccessStyles;
import com.lansadex.uiinfrastructure.login.LoginHelper;
import com.lansadex.xpshared.htmlelements.HTMLComment;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLElementCollection;

/**
 * Conditional content tag used inside a choose tag; displays its body when
 * the current user matches the test condition.
 */

public class WhenTag extends ATag
{
	
	/**
	 * Tag metadata holding the name when and a single concatenated help string, whose CDATA
	 * sections carry HTML markup and escaped example tags.
	 */
	public final static ITagMetaData TAG = new TagMetaData("when", "The choose, when and otherwise tags allow you to insert content on a page based on conditional statements of user and group membership. The choose tag denotes the start of a secured content section, and the when tags include a test condition that defines who has access to the enclosed content. The otherwise tags includes content that should be displayed as default.  The only valid options for the test condition are stringToAclGroup(...).isMember($currentuser) and isGuest($currentuser). The logic.if tag can also be used to create conditional content.",
			"The syntax is as follows: " +
			"<![CDATA[<p>]]>" +
			"<![CDATA[&lt;pt:standard.choose&gt;]]>" +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;pt:standard.when pt:test=\"stringToACLGroup('user=userid1,userid2,...;group=groupid1,groupid2,groupid3;').isMember($currentuser)\"&gt;]]>" +
			"<![CDATA[<br>]]>" +
			"    ... content ..." +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;/pt:standard.when&gt;]]> " +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;pt:standard.otherwise&gt;]]> " +
			"<![CDATA[<br>]]>" +
			"    ... default content ..." +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;/pt:standard.otherwise&gt;]]> " +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;/pt:standard.choose&gt;]]> " +
			"<![CDATA[<p>]]>" +
			"The value for the pt:test attribute is case-sensitive. Multiple users or groups should be separated by commas, with semi-colons separating user values from group values. " +
			"<![CDATA[<p>]]>" +
			"Example 1: " +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;pt:standard.choose&gt;]]>" +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;pt:standard.when pt:test=\"isGuest($currentuser)\"&gt;]]>" +
			"<![CDATA[<br>]]>" +
			"    ... guest user content ..." +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;/pt:standard.when&gt;]]> " +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;pt:standard.otherwise&gt;]]> " +
			"<![CDATA[<br>]]>" +
			"    ... logged in user content ..." +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;/pt:standard.otherwise&gt;]]> " +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;/pt:standard.choose&gt;]]> " +
			"<![CDATA[<p>]]>" +
			"The value for the pt:test attribute is case-sensitive. Since there can be multiple guest users in the portal, simply testing for user ID 2 (default guest user) does not work. " +
			"<![CDATA[<p>]]>" +
			"Example 2: " +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;pt:standard.choose&gt;]]> " +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;pt:standard.when pt:test=\"stringToACLGroup('user=1;').isMember($currentuser)\"&gt;]]> " +
			"<![CDATA[<br>]]>" + 
			"<![CDATA[&lt;title&gt;welcome administrator&lt;/title&gt;&lt;/head&gt;]]> " +
			"<![CDATA[<br>]]>" +
			"    ... secret administrator content ..." + 
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;/pt:standard.when&gt;]]> " +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;pt:standard.when pt:test=\"stringToACLGroup('user=200,201;group=200;').isMember($currentuser)\"&gt;]]> " +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;title&gt;the 200 club&lt;/title&gt;&lt;/head&gt;]]> " +
			"<![CDATA[<br>]]>" +
			"    ... content only group 200 or users 200 and 201 can see ..." +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;/pt:standard.when&gt;]]> " +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;pt:standard.otherwise&gt;]]> " +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;title>everyone else</title></head&gt;]]> " +
			"<![CDATA[<br>]]>" +
			"    ... content any user can see ..." +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;/pt:standard.otherwise&gt;]]> " +
			"<![CDATA[<br>]]>" +
			"<![CDATA[&lt;/pt:standard.choose&gt;]]> ");
	
	/**
	 * Declares ChooseTag as the required enclosing tag, so a when tag is expected only inside a
	 * choose block.
	 */
	public final static RequiredParentTag CHOOSE = new RequiredParentTag(ChooseTag.TAG);
	
	// required
	public final static RequiredTagAttribute TEST = new RequiredTagAttribute("test","description");
	
	// assumes the ACL group expression yields true; the expression itself is not evaluated
	private final static String ACL_GROUP_STRING_PREFIX = "stringToACLGroup('" ;
	/**
	 * Matching uses exact, case-sensitive indexOf, so spelling variants such as stringToAclGroup,
	 * or extra spaces inside either marker, fail the ACL branch.
	 */
	private final static String ACL_GROUP_STRING_SUFFIX = "').isMember($currentuser)" ; 
	/**
	 * Checked only when the ACL group prefix, or the suffix after it, is absent, so an attribute
	 * holding both forms is treated as an ACL group test.
	 */
	private final static String GUEST_STRING = "isGuest($currentuser)";
	
	public HTMLElement DisplayTag()
	{
		// Shared with CheckAccess, which may append bad-syntax HTML comments here before any body
		// content is added.
		HTMLElement result = new HTMLElementCollection();
		boolean bHasAccess = false;
		int nACLGroupIndex, nACLGroupEndIndex, nGuestIndex;		
		// check for ACL group string 		
		String strTestAttribute = GetTagAttributeAsString(TEST);
		nACLGroupIndex = strTestAttribute.indexOf(ACL_GROUP_STRING_PREFIX);
		// The suffix search starts just past the prefix, so a suffix appearing only before the
		// prefix is not found. When the prefix is missing the start becomes -1 + 18 = 17, but the
		// result is then unused because the test below also needs the prefix.
		nACLGroupEndIndex = strTestAttribute.indexOf(ACL_GROUP_STRING_SUFFIX, nACLGroupIndex + ACL_GROUP_STRING_PREFIX.length());
		nGuestIndex = strTestAttribute.indexOf(GUEST_STRING);
		
		// Example: for stringToACLGroup('user=200,201;group=200;').isMember($currentuser) the
		// prefix is at 0 and the suffix at 18 + 23 = 41, so strTestCase becomes
		// user=200,201;group=200;.
		if ( -1 != nACLGroupIndex && -1 != nACLGroupEndIndex ) 
		{
			// phew, got an ACL group!
			String strTestCase = strTestAttribute.substring(nACLGroupIndex + ACL_GROUP_STRING_PREFIX.length(), nACLGroupEndIndex); // ie. user=200,201;group=200;
			
			//check for group membership first
			bHasAccess = CheckAccess(strTestCase, (IPTSession) this.GetEnvironment().GetUserSession(), result, true);			
			// The user pass runs only after the group pass fails. Both passes write into result,
			// so a missing semicolon after group= adds a comment even if the user ID then matches.
			if ( bHasAccess == false)
			{
				//no group access, check the user IDs
				bHasAccess = CheckAccess(strTestCase, (IPTSession) this.GetEnvironment().GetUserSession(), result, false);				
			}
		}
		else if ( -1 != nGuestIndex) 
		{
			// check for guest user
			bHasAccess = LoginHelper.INSTANCE.GetIsGuestUser(this.GetEnvironment().GetUserSession());
		}
		
		
		// When neither form matched, or both checks failed, nothing is stored and the body is
		// never processed.
		if ( bHasAccess )
		{
			// indicate to parent the test has been satisfied
			this.SetStateVariable("bHasAccess", new Boolean(true), Scope.PORTLET_REQUEST);
			// process tag body
			result.AddInnerHTMLElement(this.ProcessTagBody());
		}
		
		return result;
	}
	
	/**
	 * Looks for group= or user= depending on isGroupTest and takes the text up to the next
	 * semicolon after that key. It splits that text on commas and compares each trimmed token, as
	 * an integer, with the session's group IDs or the current user ID, returning true at the first
	 * match. With no key it returns false and adds nothing; with a key but no later semicolon it
	 * adds a bad-syntax comment and returns false.
	 */
	protected static boolean CheckAccess(String testCase, IPTSession ptSession, HTMLElement result, boolean isGroupTest)
	{
		boolean hasAccess = false;
		int groupStart;
		if(isGroupTest)
		{
			groupStart = testCase.indexOf("group=");
		}
		else
		{
			groupStart = testCase.indexOf("user=");
		}
		if(groupStart != -1)
		{
			// The semicolon is searched from the key's own position, so in user=200,201;group=200;
			// the group key at 13 ends at 22, not at the user list's semicolon at 12.
			int groupEnd = testCase.indexOf(";",groupStart);
			if(groupEnd != -1)
			{				
				String groupCase;
				if(isGroupTest)
				{
					// Skips the 6 characters of group=; in the example substring(19, 22) gives
					// 200.
					groupCase = testCase.substring(groupStart+6,groupEnd); 
				}
				else
				{
					// Skips the 5 characters of user=; in the example substring(5, 12) gives
					// 200,201.
					groupCase = testCase.substring(groupStart+5,groupEnd);
				}
				
				//Tokenize the group id's
				XPStringTokenizer checkGroups = new XPStringTokenizer(groupCase,",");
				while (checkGroups.HasMoreTokens())
				{
					String strGroupToken = checkGroups.GetNextToken().trim();					
					
					if(isGroupTest)
					{
						//Get all the groupIDs which user belongs to 
						Object[] userGroupIDs = ptSession.GetSessionInfo().GetCurrentUserGroupIDs();						
						// A null group list leaves hasAccess false for this token, and the loop
						// moves on to the next token.
						if(userGroupIDs != null)
						{
							//user belongs to some group		            						
							//Loop through to check if the group id is present in the Object[]
		                    for(int j=0; j< userGroupIDs.length;j++)
							{
								// Both the stored ID and the token go through XPConvert.ToInteger,
								// so the comparison is between converted int values, not strings.
								int compGroup = XPConvert.ToInteger(userGroupIDs[j]);
								
								if(compGroup == XPConvert.ToInteger(strGroupToken))
								{
									hasAccess = true;	
									// This break leaves only the inner loop; the hasAccess check
									// just below then ends the token loop.
									break;
								}
								else
								{
									hasAccess = false;
								}
							}
		                    //get out if there is access...
		                    if(hasAccess)
		                    	break;
						}
					}
					else
					{						
						// The current user ID is read again for each token, and the first equal
						// token ends the loop.
						int currUser = ptSession.GetSessionInfo().GetCurrentUserID();
						if(currUser == XPConvert.ToInteger(strGroupToken))
						{
							hasAccess = true;						
							break;
						}
						else
						{
							hasAccess = false;
						}
					}
				}				
			}
			else
			{
				//missing ';' terminator: report the bad syntax in an HTML comment
				HTMLComment myComment = new HTMLComment("Bad syntax: Missing semi-colon in test case.");
				result.AddInnerHTMLElement(myComment);				
			}
		}
		return hasAccess;
	}

	public boolean SupportsAccessStyle(AccessStyles _style)
	{
		return true;
	}

	/**
	 * Returns a new WhenTag on each call rather than this instance.
	 */
	public ATag Create()
	{
		return new WhenTag();
	}

}
