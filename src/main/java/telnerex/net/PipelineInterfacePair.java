package telnerex.net;

import java.util.Vector;

/**
 * Class to deal with the interfaces line up.
 */

public final class PipelineInterfacePair extends Vector
{
    public final static int		DISABLED		= 0;
    public final static int		ENABLED			= 1;
    public final static int		DELETED			= 2;
	public int					status			= DISABLED;
    public String 			interfaceA, interfaceB;

		
	/**
	 * Setup a pairing beween interfaces
     * @param id1 First interface on first computer.
     * @param id2 Second interface on second computer.
     * @param status Current status. See class constants.
	 */
	public PipelineInterfacePair(String id1, String id2, int status)
	{
        this.interfaceA = id1;
        this.interfaceB = id2;
        this.status = status;
	}
	
	public PipelineInterfacePair()
	{
	}
	
    /**
     * Toggle the status
     */		
	public void toggleStatus()
	{
		// DELETED is left unchanged; only ENABLED and DISABLED are swapped.
		if (status == ENABLED)
		{
			status = DISABLED;
		}
		else if (status == DISABLED)
		{
			status = ENABLED;
		}
	}
	
    /**
     * Equal when both interface names match.
     * @param obj
     * @return boolean
     */	
	public boolean equals(Object obj)
	{
		if(!(obj instanceof PipelineInterfacePair))
        {
            return false;
        }
        PipelineInterfacePair rhs = (PipelineInterfacePair)obj;
        // Status is not compared. A null interfaceA or interfaceB on the other object throws
        // NullPointerException.
        if (rhs.interfaceA.equals(this.interfaceA) && (rhs.interfaceB.equals(this.interfaceB)))
        {
            return true;
        }
        return false;
	}	
	
	public String toString()
	{
		return "interfaceA=" + interfaceA + ";interfaceB=" + interfaceB;
	}	
}
