/*
 * A closed set of five arithmetic operators, each wrapping its symbol text. The constructor is
 * private, so these constants are the only instances and callers can compare them with ==.
 */
package com.lansadex.taglib.logic;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPStringUtility;

public class ArithmeticOperators
{
	public final static ArithmeticOperators OP_ADD = new ArithmeticOperators("+");	
	public final static ArithmeticOperators OP_SUBTRACT = new ArithmeticOperators("-");
	public final static ArithmeticOperators OP_MULTIPLY = new ArithmeticOperators("*");
	public final static ArithmeticOperators OP_DIVIDE = new ArithmeticOperators("/");	
	public final static ArithmeticOperators OP_MOD = new ArithmeticOperators("%");	
	/**
	 * Lookup order for GetArithmeticOperator; each symbol appears once, so the order does not
	 * change which operator is found.
	 */
	public static final ArithmeticOperators ops[] =
		{OP_ADD, OP_SUBTRACT, OP_MULTIPLY, OP_DIVIDE, OP_MOD};
		
	protected String m_strOperator;

	private ArithmeticOperators(String _strOperator)
	{
		m_strOperator = _strOperator;
	}
	
	public static ArithmeticOperators GetArithmeticOperator(String _strOperator)
	{
		for(int i = 0; i < ops.length; i++)
			{
			// Matches the whole symbol text exactly; after all five are tried without a match, an
			// exception is thrown instead of returning null.
			if (0 == XPStringUtility.Compare(ops[i].m_strOperator, _strOperator))
				return ops[i];
			}
		throw new XPIllegalArgumentException("Unable to convert string operator " + 
			_strOperator + " into an IntOperator.  Invalid value.");
	}

	public String toString()
	{
		return m_strOperator;
	}
}
