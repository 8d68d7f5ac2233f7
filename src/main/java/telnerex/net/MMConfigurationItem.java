/*
 * Holds one configuration parameter as public fields and lets callers read or write its numeric
 * fields by a selector code (CONFIG_VALUE, CONFIG_TYPE, CONFIG_MIN, CONFIG_MAX) instead of by
 * field name. getValueAsObject builds on getValue: it adds the name and description selectors and
 * boxes the integers.
 */
package telnerex.net;

import telnerex.cte.util.UTF8String;

public final class MMConfigurationItem
{

	public String paramIDString = UTF8String.emptyString;

	public String paramName = UTF8String.emptyString;

	public int paramValue = 0;
	
	public int paramType = 0;

	public int paramMin = 0;
	
	public int paramMax = 0;
	
	public String paramDescription = UTF8String.emptyString;


	public int sysId = 0;
	
	
	/**
	 * Selector codes taken by getValueAsObject, getValue and setValue; only VALUE, TYPE, MIN and
	 * MAX map to int fields.
	 */
	public static final int CONFIG_PARAMETER=1;
	public static final int CONFIG_VALUE=2;	
	public static final int CONFIG_DESCRIPTION=3;	
	public static final int CONFIG_TYPE=4;
	public static final int CONFIG_MIN=5;
	public static final int CONFIG_MAX=6;
	

    public String toString()
	{
		String sRet = paramName;
		
		// A null paramName is shown as the empty string instead of null.
		if (sRet == null) { sRet = UTF8String.emptyString; }
		
		return(sRet);
	}
	
    public Object getValueAsObject(int type)
	{
		Object oRet = null;

		switch(type)
		{
			case CONFIG_PARAMETER:
				oRet = paramName;
				break;
				
			case CONFIG_VALUE:
			case CONFIG_TYPE:
			case CONFIG_MIN:
			case CONFIG_MAX:
				Integer intObj = new Integer(getValue(type));
				oRet = intObj;
				break;
								
			case CONFIG_DESCRIPTION:
			// Any selector not listed above, including an unknown code, falls through to the
			// description, so a bad code yields text rather than an error.
			default:
				oRet = paramDescription;
				break;
				
		}
		
		return(oRet);
	}
	
	public int getValue(int type)
	{
		// Selectors without an int field, such as CONFIG_PARAMETER or CONFIG_DESCRIPTION, return
		// this 0.
		int nRet = 0;

		switch(type)
		{
			case CONFIG_VALUE:
				nRet = paramValue;
				break;

			case CONFIG_TYPE:
				nRet = paramType;
				break;

			case CONFIG_MIN:
				nRet = paramMin;
				break;

			case CONFIG_MAX:
				nRet = paramMax;
				break;


		}
		
		return (nRet);
	}
	
	public void setValue(int value, int type)
	{
		// An unknown or non-numeric selector matches no case, and the call changes nothing.
		switch(type)
		{
			case CONFIG_VALUE:
				paramValue = value;
				break;

			case CONFIG_TYPE:
				paramType = value;
				break;

			case CONFIG_MIN:
				paramMin = value;
				break;

			case CONFIG_MAX:
				paramMax = value;
				break;


		}
		
	}

	
	public String getDescription ()
	{
		return paramDescription ;
	}

}
