/*
 * Carries one copy record as public fields: copy and archive group ids and names, plus int flags.
 * It offers a field-by-field copy and identifies records by copyId alone.
 */
package telnerex.net;

import telnerex.cte.util.UTF8String;

public final class MediaAgentAssociatedAGCItem
{

	public int copyId = 0;
	public String copyName = UTF8String.emptyString;
	public int archGroupId = 0;
	public String archGroupName = UTF8String.emptyString;
	public int isPrimaryCopy = 0;
	public int isMADefaultDatapathInCopy = 0;    
	public int isMAProxyMAinCopy = 0;
	public int isMADedupeStoreHost = 0;
	   
	public MediaAgentAssociatedAGCItem()
    {
	}

	/**
	 * Assigns every field from obj_src to this object; the two strings are shared references, and
	 * a null obj_src throws NullPointerException.
	 */
	public void copy(MediaAgentAssociatedAGCItem obj_src)
	{
	    this.copyId = obj_src.copyId;
	    this.copyName = obj_src.copyName;
	    this.archGroupId = obj_src.archGroupId;
	    this.archGroupName = obj_src.archGroupName;
	    this.isPrimaryCopy = obj_src.isPrimaryCopy;
	    this.isMADefaultDatapathInCopy = obj_src.isMADefaultDatapathInCopy;
	    this.isMAProxyMAinCopy = obj_src.isMAProxyMAinCopy;
	    this.isMADedupeStoreHost = obj_src.isMADedupeStoreHost;
	} 

    /**
     * Shows only the copy name, which is null if copyName was set to null.
     */
    public String toString()
	{
		return(copyName);
	}

	
    public int getId()
	{
		return(copyId);
	}

    public String getName()
	{
		return(copyName);
	}
	
    /**
     * The hash and equals both use copyId.
     */
    public int hashCode()
	{
		return(copyId);
	}
		
    /**
     * Items with the same copyId are equal even when names or flags differ; hashCode also returns
     * copyId, so equal items hash alike, e.g. copyId 5 gives hash 5.
     */
    public boolean equals(Object obj)
	{
		if (!(obj instanceof MediaAgentAssociatedAGCItem)) 
			return false;

		if (((MediaAgentAssociatedAGCItem)obj).getId() == getId()) 
			return true;

		return false;
	}

    public String toDebugString()
    {
    	// Puts all eight fields on one line for logs.
    	return (
    			"CopyId: " + this.copyId + 
    			" CopyName: " + this.copyName + 
    			" archGroupId: " + this.archGroupId + 
    			" archGroupName: " + this.archGroupName + 
    			" isPrimaryCopy: " + this.isPrimaryCopy + 
    			" isMADefaultDatapathInCopy: " + this.isMADefaultDatapathInCopy +
    			" isMAProxyMAinCopy; " + this.isMAProxyMAinCopy +
    			" isMADedupeStoreHost; " + this.isMADedupeStoreHost);
    }

}
