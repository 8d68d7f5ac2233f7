/*
 * Identifies one application by client, instance, app type, backup set and subclient ids, with a
 * field-by-field copy, equality over all five ids and a hash built from the same ids.
 */
package telnerex.net;

public final class MiningApplicationInfoItem
{

	public int clientId = 0;
	public int instanceId = 0;
	public int appTypeId = 0;
	public int backupSetId = 0;
	public int subClientId = 0;

	   
	public MiningApplicationInfoItem()
    {
	}

	public void copy(MiningApplicationInfoItem obj_src)
	{
	    this.clientId = obj_src.clientId;
	    this.instanceId = obj_src.instanceId;
	    this.appTypeId = obj_src.appTypeId;
	    this.backupSetId = obj_src.backupSetId;
	    this.subClientId = obj_src.subClientId;
	} 

    public String toString()
	{
    	return(toDebugString());		
	}

	
    /**
     * Hashes the same fields that equals compares.
     */
    public int hashCode()
	{
		// Each step multiplies by 31 and adds the next id: ids 1,0,0,0,0 give 31^4 = 923521;
		// overflow wraps silently.
		int h = this.clientId;
		h = 31 * h + this.instanceId;
		h = 31 * h + this.appTypeId;
		h = 31 * h + this.backupSetId;
		h = 31 * h + this.subClientId;
		return h;
	}
		
    public boolean equals(Object obj)
	{
		boolean bRet = false;
		if (obj instanceof MiningApplicationInfoItem)	{
			MiningApplicationInfoItem other = (MiningApplicationInfoItem)obj;
			
			if(this.clientId == other.clientId &&
			   this.instanceId == other.instanceId &&
			   this.appTypeId == other.appTypeId &&
			   this.backupSetId == other.backupSetId &&
			   this.subClientId == other.subClientId) {
				bRet = true;
			} 
		}
		return bRet;
	}

    public String toDebugString()
    {
    	// Labels follow the previous number with no space, e.g. "ClientId: 2AppTypeId: 3"; the app
    	// type comes before the instance here.
    	return ("ClientId: " + this.clientId + "AppTypeId: "+ this.appTypeId+"InstanceId: "+ this.instanceId + "BackupSetId: "+this.backupSetId+"subClientId: "+this.subClientId);	
    }
    
}
