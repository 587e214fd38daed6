/*
 * Holds the library-level metadata for the logic tags: a display name, the short prefix, an HTML
 * description listing the accepted scope names, and a version number.
 */
package com.lansadex.taglib.logic;

import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagLibraryMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagLibraryMetaData;

public class LogicTagLibraryData implements ITagLibraryMetaData
{
    /**
     * The scope names are built from the Scope constants, so the description follows their string
     * forms. CDATA wraps the paragraph markup so it is kept as literal text.
     */
    public static final TagLibraryMetaData LIBRARY = new TagLibraryMetaData("Logic Tags", "logic", "This library provides a basic set of logic tags." + "<![CDATA[<p>]]>" + "Many of these tags have a scope argument.  The valid values for " + "the scope argument are \"" + Scope.TAG + "\", \"" + Scope.PORTLET_REQUEST + "\", \"" + Scope.HTTP_REQUEST + "\", \"" + Scope.SESSION + "\", \"" + Scope.PERSISTENT_SESSION + "\", \"" + Scope.APPLICATION + "\".  NOTE: These values are not case-sensitive, " + "but it is considered a best practice to use all lower case." + "<![CDATA[<p>]]>" + "Various tags also set editable shared variables as part of their " + "execution.  If a variable with the same name already exists, it will " + "be overwritten.  If the pre-existing variable is not editable, then " + "the tag will fail.  Variable names cannot contain the reserved " + "character '.'." , 1.1);

    /**
     * A reusable sentence that points attribute descriptions back to this library text.
     */
    public static final String SCOPE_REFERENCE = "See the Logic tag library description for details about valid scope arguments.";
}
