/*
 * Mutable record of one device controller path with its MAClient id and names, access settings and
 * credential, all in public fields. Identity is the controller id alone: equals and hashCode both
 * use it, while toString and getName give the path text. copy fills another item from this one.
 */
package telnerex.net;

import telnerex.cte.util.UTF8String;
import telnerex.msgs.CvEntities.CredentialEntity;

public final class DeviceControllerPathItem
{
	public int deviceControllerId;
	public int deviceControllerActive;
	public int deviceControllerEnabled;
	public int MAClientId;
	public String MAClientName;
	public String deviceControllerPath;
	public String deviceControllerUser;
	public String MADisplayName;
	public int readWriteAccess;
	public int deviceaccessible;
	public int maxWriter;
	public int servicePack;
	public CredentialEntity credential;
	
	/**
	 * Ids and counters start at 0 and strings empty, except deviceaccessible at 2 and maxWriter at
	 * -1; credential starts as a new CredentialEntity, so it is non-null after construction.
	 */
	public DeviceControllerPathItem()
	{
		deviceControllerId = 0;
		deviceControllerActive = 0;
		deviceControllerEnabled = 0;
		MAClientId = 0;
		MAClientName = UTF8String.emptyString;
		deviceControllerPath = UTF8String.emptyString;
		deviceControllerUser = UTF8String.emptyString;
		MADisplayName = UTF8String.emptyString;
		readWriteAccess = 0;
		deviceaccessible = 2;
		maxWriter = -1;
		servicePack = 0;
		credential = new CredentialEntity();
	}
	
	/**
	 * Copies into the argument, not from it, overwriting each field of path; path must be
	 * non-null.
	 */
	public void copy( final DeviceControllerPathItem path )
	{
		path.deviceControllerId = deviceControllerId;
		path.deviceControllerActive = deviceControllerActive;
		path.deviceControllerEnabled = deviceControllerEnabled;
		path.MAClientId = MAClientId;
		path.deviceaccessible = deviceaccessible;
		path.MAClientName = MAClientName;
		path.MADisplayName = MADisplayName;
		path.deviceControllerPath = deviceControllerPath;
		path.deviceControllerUser = deviceControllerUser;
		path.readWriteAccess = readWriteAccess;
		path.maxWriter = maxWriter;
		path.servicePack = servicePack;
		// The target gets its own CredentialEntity carrying only the id and name, so the two items
		// do not share a credential object and no other credential fields are carried over.
		path.credential = new CredentialEntity();
		path.credential.setCredentialId(credential.getCredentialId ());
		path.credential.setCredentialName(credential.getCredentialName ());
	}
	
	@Override
	public String toString()
	{
		return deviceControllerPath;
	}
	
	// return controller id
	public int getId()
	{
		return deviceControllerId;
	}
	
	public String getName()
	{
		return deviceControllerPath;
	}
	
    /**
     * The hash and equals both use the controller id.
     */
    @Override
    public int hashCode()
    {
        return deviceControllerId;
    }
            
	@Override
	public boolean equals( final Object object )
	{
		// Two items with the same id are equal even if their paths, users or clients differ.
		if( !( object instanceof DeviceControllerPathItem ) )
		{
			return false;
		}
		
		if( ( (DeviceControllerPathItem)object ).getId() == this.getId() )
		{
			return true;
		}
		return false;
	}

    /**
     * Leaves out MADisplayName, servicePack and credential.
     */
    public String toDebugString()
    {
	String s =  "ControllerID: " + deviceControllerId;
	s += " ControllerActive: " + deviceControllerActive;
	s += " deviceControllerEnabled: " + deviceControllerEnabled;
	s += " MAClientId: " + MAClientId;
	s += " MAClientName: " + MAClientName;
	s += " deviceControllerPath: " + deviceControllerPath;
	s += " deviceControllerUser; " + deviceControllerUser;
	s += " readWriteAccess: " + readWriteAccess;
	s += " deviceaccessible: " + deviceaccessible;
	s += " maxWriter: " + maxWriter;
	return s;
    }
}
