// Stand-in for the absent portal: the tag variables of one page transform, and its head collection.
package com.lansadex.portaluiinfrastructure.tags.helper;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import com.lansadex.openfoundation.reflect.XPIllegalAccessException;
import com.lansadex.portaluiinfrastructure.tags.Scope;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;
import com.lansadex.uiinfrastructure.web.ISessionManager;
import com.lansadex.xpshared.htmlelements.HTMLElement;
import com.lansadex.xpshared.htmlelements.HTMLScriptCollection;

public class TagState
{
	private static final Map<AActivitySpace, TagState> s_current = Collections.synchronizedMap(new WeakHashMap<AActivitySpace, TagState>());

	private static class SharedVariable
	{
		final Object m_oValue;
		final boolean m_bReadOnly;

		SharedVariable(Object _oValue, boolean _bReadOnly)
		{
			m_oValue = _oValue;
			m_bReadOnly = _bReadOnly;
		}
	}

	private final Map<Scope, Map<String, Object>> m_variables = new EnumMap<Scope, Map<String, Object>>(Scope.class);
	private final Map<Scope, Map<String, SharedVariable>> m_shared = new EnumMap<Scope, Map<String, SharedVariable>>(Scope.class);
	private final HTMLScriptCollection m_javascript = new HTMLScriptCollection();
	private boolean m_bJavascriptPlaced;
	private final AActivitySpace m_space;

	/**
	 * State for one transform of a page in the space. The session, persistent session and
	 * application scopes are taken from _run, which lasts for the whole run; null starts them empty.
	 */
	public TagState(AActivitySpace _space, TagState _run)
	{
		m_space = _space;
		for (Scope scope : Scope.values())
		{
			boolean bPerRun = _run != null && scope.compareTo(Scope.SESSION) >= 0;
			m_variables.put(scope, bPerRun ? _run.m_variables.get(scope) : new HashMap<String, Object>());
			m_shared.put(scope, bPerRun ? _run.m_shared.get(scope) : new HashMap<String, SharedVariable>());
		}
		if (_space != null)
		{
			s_current.put(_space, this);
		}
	}

	/** The live collection of scripts and links for the head of the page being transformed in the space. */
	public static HTMLElement GetSharedJavascriptCollection(AActivitySpace _space)
	{
		TagState state = s_current.get(_space);
		state.m_bJavascriptPlaced = true;
		return state.m_javascript;
	}

	/** The web session of the space being transformed; null for the state of a whole run. */
	public ISessionManager GetSubSession()
	{
		return m_space == null ? null : m_space.GetSubSession();
	}

	public HTMLScriptCollection GetJavascriptCollection()
	{
		return m_javascript;
	}

	/** True once a tag has placed the head collection on the page. */
	public boolean IsJavascriptPlaced()
	{
		return m_bJavascriptPlaced;
	}

	public Object GetVariable(String _strKey, Scope _scope)
	{
		return m_variables.get(Default(_scope)).get(_strKey);
	}

	public void SetVariable(String _strKey, Object _oValue, Scope _scope)
	{
		m_variables.get(Default(_scope)).put(_strKey, _oValue);
	}

	public Object GetSharedVariable(String _strKey, Scope _scope)
	{
		SharedVariable variable = m_shared.get(Default(_scope)).get(_strKey);
		return variable == null ? null : variable.m_oValue;
	}

	/**
	 * Stores a variable that every tag library can read; null removes it. A read-only variable
	 * cannot be written over.
	 */
	public void SetSharedVariable(String _strKey, Object _oValue, Scope _scope, boolean _bReadOnly)
	{
		Map<String, SharedVariable> variables = m_shared.get(Default(_scope));
		SharedVariable old = variables.get(_strKey);
		if (old != null && old.m_bReadOnly)
		{
			throw new XPIllegalAccessException("The shared variable " + _strKey + " is read-only.");
		}
		if (_oValue == null)
		{
			variables.remove(_strKey);
		}
		else
		{
			variables.put(_strKey, new SharedVariable(_oValue, _bReadOnly));
		}
	}

	/** The first shared variable of that name, searching from the tag scope out to the application. */
	public Object GetAnySharedVariable(String _strKey)
	{
		for (Scope scope : Scope.values())
		{
			Object oValue = GetSharedVariable(_strKey, scope);
			if (oValue != null)
			{
				return oValue;
			}
		}
		return null;
	}

	private static Scope Default(Scope _scope)
	{
		return _scope == null ? Scope.PORTLET_REQUEST : _scope;
	}
}
