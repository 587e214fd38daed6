package com.lansadex.taglib.logic;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPStringUtility;

/**
 * A fixed set of integer comparison operators. The private constructor means only the four
 * constants exist, so callers compare them with ==.
 */
public class IntOperators
{
    public static final IntOperators OP_GREATER_THAN = new IntOperators(">");

    public static final IntOperators OP_LESS_THAN = new IntOperators("<");

    public static final IntOperators OP_EQUAL = new IntOperators("==");

    public static final IntOperators OP_NOT_EQUAL = new IntOperators("!=");

    /** This is an array containing all the valid operators for this expression.*/
    public static final IntOperators[] ops = {OP_GREATER_THAN, OP_LESS_THAN, OP_EQUAL, OP_NOT_EQUAL};

    /** The string representation for the operator.*/
    protected String m_strOperator;

     /**
     * Basic constructor.
     * @param _strOperator The string version of the operator.
     */
    private IntOperators(String _strOperator)
    {
        m_strOperator = _strOperator;
    }

    /**
     * Returns the IntOperators value corresponding to the passed
     * in string representation.
     * @param _strOperator The string version of an operator.
     * @return The IntOperators value corresponding to the passed in string
     * representation.
     * @exception XPIllegalArgumentException Thrown if the argument passed in
     * can't be converted to a valid IntOperators.
     */
    public static IntOperators GetIntOperator(String _strOperator)
    {
        // Matches the symbol exactly through XPStringUtility.Compare. An unknown symbol throws
        // instead of returning null.
        for(int i = 0; i < ops.length; i++)
        {
           if(0 == XPStringUtility.Compare(ops[i].m_strOperator, _strOperator))
           {
               return ops[i];
           }
        }

        /** Unable to convert string.*/
        throw new XPIllegalArgumentException("Unable to convert string operator " + _strOperator + " into an IntOperator.  Invalid value.");
    }

    /**
     * Returns the string representation for this int op.
     * @return The string representation for this int op.
     */
    @Override
    public String toString()
    {
        // This symbol is used both to search expressions and to build error and attribute
        // descriptions. Changing it changes the expression syntax.
        return m_strOperator;
    }
}
