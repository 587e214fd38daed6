/*
 * A closed set of four boolean operators, each wrapping its symbol text. The private constructor
 * makes these constants the only instances, which lets BooleanExprTag compare them with ==.
 * GetBooleanOperator maps a symbol back to its constant or throws.
 */
package com.lansadex.taglib.logic;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPStringUtility;

public class BooleanOperators
{
	public final static BooleanOperators OP_AND = new BooleanOperators("&&");	
	public final static BooleanOperators OP_OR = new BooleanOperators("||");
	public final static BooleanOperators OP_EQUAL = new BooleanOperators("==");
	public final static BooleanOperators OP_NOT_EQUAL = new BooleanOperators("!=");	
	/**
	 * The scan order for GetBooleanOperator and BooleanExprTag.FindOperator; no symbol contains
	 * another, so each expression matches at most once per operator.
	 */
	public static final BooleanOperators[] ops = {OP_AND, OP_OR, OP_EQUAL, OP_NOT_EQUAL};
	
	protected String m_strOperator;

	private BooleanOperators(String _strOperator)
	{
		m_strOperator = _strOperator;
	}
	
	public static BooleanOperators GetBooleanOperator(String _strOperator)
	{
		for(int i = 0; i < ops.length; i++)
			{
			if (0 == XPStringUtility.Compare(ops[i].m_strOperator, _strOperator))
				return ops[i];
			}
		throw new XPIllegalArgumentException("Unable to convert string operator " + 
			_strOperator + " into a BooleanOperator.  Invalid value.");
	}

	public String toString()
	{
		return m_strOperator;
	}
}
