// Stand-in for the absent portal: elements rendered in order with no markup of their own.
package com.lansadex.xpshared.htmlelements;

public class HTMLElementCollection extends HTMLElement
{
}
