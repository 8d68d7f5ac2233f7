package telnerex.net;

import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.sys.CommCellRuntimeContext;

/**
 * Class to abstract the Clients that are part of the link for CS or MA clients.
 * Also the Hostnames associated with the Clients.
 */
public final class PipParticipatingComputers
{
	// Client types.
	public final static int CS			 	     = 0x00000001;
	/**
	 * Single bit values; each computer is given exactly one of them by getPlatformType.
	 */
	public final static int MA			 	     = 0x00000002;
	public final static int CC			 	     = 0x00000004;
	private int	platformTypeA;
	private int	platformTypeB;
	// The client ids, passed in negative for MA.
	private int	computerAId;
	private int	computerBId;
	private String computerAName;
	private String computerBName;
	// The Hostnames for the client.
	private String computerAHostName;
	private String computerBHostName;
	private int srcGroupId;
	private int destGroupId;
	/**
	 * Constructor to abstract the Clients that are part of the link for CS or MA clients.
	 *
	 */
	public PipParticipatingComputers(int computerAId, String computerAName, int computerBId, String computerBName, int srcGroupId)
	{
		this.platformTypeA = getPlatformType(computerAId);
		this.computerAId = Math.abs(computerAId);
		this.platformTypeB = getPlatformType(computerBId);
		this.computerBId = Math.abs(computerBId);
		this.computerAName = computerAName;
		this.computerBName = computerBName;
		this.srcGroupId = srcGroupId;
	}
	// Type of the platform.
	private static int getPlatformType(int id)
	{
		// Negative is checked first, so an MA id is never taken as the default domain id.
		if (id < 0)
		{
			return MA;
		}
		else if (id == CommCellRuntimeContext.DEFAULT_DOMAIN_ID)
		{
			return CS;
		}
		else
		{
			return CC;
		}
	}
	/**
	 * Getter for the Id of the Client A.
	 * @return int.
	 */
	public int getComputerAId()
	{
		return computerAId;
	}
	/**
	 * Getter for the Id of the Client B.
	 * @return int.
	 */
	public int getComputerBId()
	{
		return computerBId;		
	}
	/**
	 * Getter for the Name of the Client A.
	 * @return String.
	 */
	public String getComputerAName()
	{
		return computerAName;
	}
	/**
	 * Getter for the Name of the Client B.
	 * @return String.
	 */
	public String getComputerBName()
	{
		return computerBName;		
	}
	/**
	 * Getter for the type of platform for Client A.
	 * @return int.
	 */
	public int getPlatformTypeForA()
	{
		return platformTypeA;		
	}
	/**
	 * Getter for the type of platform for Client B.
	 * @return int.
	 */
	public int getPlatformTypeForB()
	{
		return platformTypeB;		
	}
	/**
	 * Setter for the Hostname of Client A.
	 * @param hostname
	 */
	public void setComputerAHostName(String hostname)
	{
		this.computerAHostName = hostname;
	}
	/**
	 * Setter for the Hostname of Client B.
	 * @param hostname
	 */
	public void setComputerBHostName(String hostname)
	{
		this.computerBHostName = hostname;
	}	
	/**
	 * Getter for the Hostname of Client A.
	 * @return String.
	 */
	public String getComputerAHostName()
	{
		return computerAHostName;
	}
	/**
	 * Getter for the Hostname of Client B.
	 * @return String.
	 */
	public String getComputerBHostName()
	{
		return computerBHostName;
	}	
	/**
	 * Setter for the Groupid of Client A.
	 * @param srcGroupId
	 */
	public void setSrcGroupId(int srcGroupId)
	{
		this.srcGroupId = srcGroupId;
	}
	/**
	 * Getter for the Groupid of Client A.
	 * @return int
	 */
	public int getSrcGroupId()
	{
		return srcGroupId;
	}
	/**
	 * Setter for the Groupid of Client B.
	 * @param destGroupId
	 */
	public void setDestGroupId(int destGroupId)
	{
		this.destGroupId = destGroupId;
	}
	/**
	 * Getter for the Groupid of Client B.
	 * @return int
	 */
	public int getDestGroupId()
	{
		return destGroupId;
	}
	/**
	 * Utility method to get the Client display name for Client A.
	 * @return String.
	 */
	public String getComputerADisplayName()
	{
		// Ids are stored as absolute values, so this is false only for id 0; a nonzero group id
		// also returns the plain name.
		if (getComputerAId() > 0 && getSrcGroupId() == 0)
		{
			return Utilities.getClientDisplayName(CommCellAware.ASSIGNED, new IdNameItem(computerAId, getComputerAName()));
		}
		else
		{
			return getComputerAName();
		}
	}
	/**
	 * Utility method to get the Client display name for Client B.
	 * @return String.
	 */
	public String getComputerBDisplayName()
	{
		if (getComputerBId() > 0 && getDestGroupId() == 0)
		{
			return Utilities.getClientDisplayName(CommCellAware.ASSIGNED, new IdNameItem(computerBId, getComputerBName()));
		}
		else
		{
			return getComputerBName();
		}
	}
	/**
	 * Utility method for equality.
	 */
	public boolean equals(Object obj)
	{
		// Names and platform types are not compared, only the ids and group ids.
		if(obj instanceof PipParticipatingComputers)
		{
			PipParticipatingComputers o1 = (PipParticipatingComputers)obj;
			if((o1.computerAId == this.computerAId) && (o1.srcGroupId == this.srcGroupId) && (o1.computerBId == this.computerBId) && (o1.destGroupId == this.destGroupId))
				return true;
		}
		return false;
	}
	/**
	 * Utility method to get hashcode.
	 */
	public int hashCode()
	{
		// Uses the ids and group ids that equals compares.
		return 31 * (31 * (31 * this.computerAId + this.srcGroupId) + this.computerBId) + this.destGroupId;
	}
	
	
	
}
