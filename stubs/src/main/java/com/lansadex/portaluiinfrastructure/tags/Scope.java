// Stand-in for the absent portal: how long a tag variable lives.
package com.lansadex.portaluiinfrastructure.tags;

public enum Scope
{
	TAG("tag"),
	PORTLET_REQUEST("portlet request"),
	HTTP_REQUEST("http request"),
	SESSION("session"),
	PERSISTENT_SESSION("persistent session"),
	APPLICATION("application");

	private final String m_strName;

	Scope(String _strName)
	{
		m_strName = _strName;
	}

	public String toString()
	{
		return m_strName;
	}

	/** The scope with this name, in any case; null for an unknown name. */
	public static Scope GetScope(String _strName)
	{
		for (Scope scope : values())
		{
			if (scope.m_strName.equalsIgnoreCase(_strName))
			{
				return scope;
			}
		}
		return null;
	}
}
