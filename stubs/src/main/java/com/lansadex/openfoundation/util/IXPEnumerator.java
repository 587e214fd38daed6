// Stand-in for the absent portal: enumerator interface (starts before the first element).
package com.lansadex.openfoundation.util;

public interface IXPEnumerator
{
	boolean MoveNext();
	Object GetCurrent();
}
