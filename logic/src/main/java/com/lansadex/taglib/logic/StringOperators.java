package com.lansadex.taglib.logic;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPStringUtility;

/**
 * Specifies the allowed operators for expression comparisons.
 */
public class StringOperators
{
   public static final StringOperators OP_EQUAL      = new StringOperators("==");
   public static final StringOperators OP_NOT_EQUAL  = new StringOperators("!=");

   /**
    * Search order used by FindOperator and GetStringOperator.
    */
   public static final StringOperators[] ops =
   {
      OP_EQUAL, OP_NOT_EQUAL
   };

   protected String m_strOperator;
   /**
    * Private, so OP_EQUAL and OP_NOT_EQUAL are the only instances and can be compared with ==.
    */
   private StringOperators(String _strOperator) {
      m_strOperator = _strOperator;
   }

   /**
    * Returns the operator matching the given string.
    *
    * @return StringOperators
    */
   public static StringOperators GetStringOperator(String _strOperator)
   {
      for(int i=0; i< ops.length; i++)
      {
         if(0 == XPStringUtility.Compare(ops[i].m_strOperator, _strOperator))
            return ops[i];
      }
      // Unknown operator text throws rather than returning null.
      throw new XPIllegalArgumentException("Unable to convert string operator " + _strOperator + " into a StringOperator.  Invalid value.");
   }
   
   /**
    * Returns the String value of this StringOperator.
    * 
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString()
   {
      return m_strOperator;
   }
}
