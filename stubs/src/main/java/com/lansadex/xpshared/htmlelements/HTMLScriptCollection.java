// Stand-in for the absent portal: scripts and links meant for the head of a page.
package com.lansadex.xpshared.htmlelements;

public class HTMLScriptCollection extends HTMLElementCollection
{
}
