package telnerex.snrconfig;

import telnerex.net.IdNameItem;
import telnerex.oldschedule.TaskItem;
import telnerex.snrconfig.net.RollbackReplicaCommand;

/**
 * Holds the parameters for a replica rollback and submits them through RollbackReplicaCommand; no
 * confirmation is shown here.
 */
public class ReplicationRollbackTaskItem extends TaskItem
{
	private int sourceClientId;
	private int destClientId;
	private int appTypeId;
    /**
     * No setter exists, so this stays 0 for every rollback submitted through this class.
     */
    private long option = 0;
    /**
     * Fixed at 0x10; unlike the recovery task nothing here changes these bits.
     */
    private int _qrRecoveryOptions = 0x10;
    private IdNameItem sourceVolItem;
    private IdNameItem destVolItem;
    private String echoviewApplianceName;
    private boolean diffMode;
    private boolean keepOnline;
    private boolean pitMount;
    /**
     * Stored as a 32-bit int, so only second values up to Integer.MAX_VALUE fit.
     */
    private int unixTime;
	
	public static final int FAILURE = 0;
	public static final int SUCCESS = 1;

	/**
	 * @return Returns the sourceClientId.
	 */
	public int getSourceClientId()
	{
		return sourceClientId;
	}

	/**
	 * @param sourceClientId
	 *            The sourceClientId to set.
	 */
	public void setSourceClientId(int sourceClientId)
	{
		this.sourceClientId = sourceClientId;
	}

	/**
	 * @return Returns the destClientId.
	 */
	public int getDestClientId()
	{
		return destClientId;
	}

	/**
	 * @param destClientId
	 *            The destClientId to set.
	 */
	public void setDestClientId(int destClientId)
	{
		this.destClientId = destClientId;
	}
	
	/**
	 * @return Returns the appTypeId.
	 */
	public int getAppTypeId()
	{
		return appTypeId;
	}

	/**
	 * @param appTypeId
	 *            The appTypeId to set.
	 */
	public void setAppTypeId(int appTypeId)
	{
		this.appTypeId = appTypeId;
	}

	public long getOption()
	{
		return option;
	}
	
    public int getQrRecoveryOptions()
    {
        return _qrRecoveryOptions;
    }

	/**
	 * @return Returns the sourceVolItem.
	 */
	public IdNameItem getSourceVolItem()
	{
		return sourceVolItem;
	}

	/**
	 * @param sourceVolItem
	 *            The sourceVolItem to set.
	 */
	public void setSourceVolItem(IdNameItem sourceVolItem)
	{
		this.sourceVolItem = sourceVolItem;
	}
	
	/**
	 * @return Returns the destVolItem.
	 */
	public IdNameItem getDestVolItem()
	{
		return destVolItem;
	}
	
	public void setDestVolItem(IdNameItem destVolItem)
	{
		this.destVolItem = destVolItem;
	}
	
	public String getEchoviewApplianceName() {
		return echoviewApplianceName;
	}
	
	public void setEchoviewApplianceName(String echoviewApplianceName) {
		this.echoviewApplianceName = echoviewApplianceName;
	}

	/**
	 * @return Returns the diffMode.
	 */
	public boolean isDiffMode()
	{
		return diffMode;
	}

	/**
	 * @param diffMode
	 *            The diffMode to set.
	 */
	public void setDiffMode(boolean diffMode)
	{
		this.diffMode = diffMode;
	}

    /**
     * @return Returns the keepOnline.
     */
    public boolean isKeepOnline()
    {
        return keepOnline;
    }

    /**
     * @param keepOnline
     *            The keepOnline to set.
     */
    public void setKeepOnline(boolean keepOnline)
    {
        this.keepOnline = keepOnline;
    }
    
    /**
     * @return Returns the pitMount.
     */
    public boolean isPitMount() {
        return pitMount;
    }

    public void setPitMount(boolean pitMount) {
        this.pitMount = pitMount;
    }
    
    /**
     * @return Returns the unixTime.
     */
    public int getUnixTime()
    {
        return unixTime;
    }

    /**
     * @param unixTime
     *            The unixTime to set.
     */
    public void setUnixTime(int unixTime)
    {
        this.unixTime = unixTime;
    }
    
    /**
     * Returns SUCCESS only when doRollback reports true; every other outcome is FAILURE, with no
     * cancel result.
     */
    public int submitTask()
    {
        if (RollbackReplicaCommand.doRollback(this))
        {
            return SUCCESS;
        } else
            return FAILURE;
    }
}
