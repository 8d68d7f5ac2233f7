/*
 * Holds media usage and expiration limits for one media type, shown by the type name.
 */
package telnerex.net;

import telnerex.cte.util.UTF8String;

public final class MediaExpirationItem 
{
	public int nMounts = 0;
	public int nSoftErrors = 0; 
	public int nYears = 0;
	public int nHardErrors = 0;
	public int nReUse = 0;
	public int nWrites = 0;
	public int nReads = 0;
	public int shortLengthDurability = 0;
	public int mediaTypeId = 0;	
	public String mediaTypeName = UTF8String.emptyString;


	/**
	 * Reads five values in this order: soft errors, years, reuse, hard errors, durability. Fewer
	 * elements or a null element throw.
	 */
	public void setValues(Integer[] vals)
	{
		int idx = 0; 
		nSoftErrors = vals[idx++];
		nYears = vals[idx++];
		nReUse = vals[idx++];
		nHardErrors = vals[idx++];
		shortLengthDurability = vals[idx++];
	}
	

    public String toString()
	{
		return(mediaTypeName);
	}

}
