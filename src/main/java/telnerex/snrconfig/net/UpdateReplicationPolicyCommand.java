/*
 * Sends an update for one replication policy as sub type 11647 with operation type 3, through the
 * inherited sendRequest. The constructor picks an application type id from the policy's platform
 * flags and formats the error text that is shown if writing the request fails. getRequestData
 * writes a counted item list. Its size depends on whether the policy needs an alternate cache
 * partition. The copy manager and scratch pool items come from the policy only when its
 * replication is enabled and are zeroed otherwise.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.net.MessageLogger;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.RVScratchPool;
import telnerex.snrconfig.ReplicationPolicy;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

/** Sends an updated replication policy to the server.
 */
public class UpdateReplicationPolicyCommand extends ManageGalaxyResourceCommand
{
	private static final String _desc = StringBank.UPDATE_1.getI18n();
	/**
	 * This field is static and not final, so each constructor call replaces the text for every
	 * instance, and getRequestData shows whichever value was set last.
	 */
	private static String _CREATE_ERROR_MSG_ = SnrconfigStringBank.Error7_Cannot_create_QR_policy_request6.getI18n();
	/** @uml.property  name="_policy"
	 */
	private ReplicationPolicy _policy;
	/**
	 * Stays 0 when the policy matches none of the platform checks in the constructor.
	 */
	private int _appTypeId;

	public static final boolean updateReplicationPolicy( ReplicationPolicy policy, List requestTable )
	{
		return new UpdateReplicationPolicyCommand( policy, requestTable ).sendRequest();
	}
	
	/**
	 * @param policy The policy to update
	 */
	public UpdateReplicationPolicyCommand( ReplicationPolicy policy, List requestTable )
	{
		super( policy.getContext(), requestTable );
		_policy = policy;
		// isDotNetCompatible and isWindowsExcludeDotNetCompatible both map to 47 and
		// isSolarisCompatible maps to 50. Because this is an else-if chain, the first branch wins
		// when several flags are set.
		if( _policy.isDotNetCompatible() || _policy.isWindowsExcludeDotNetCompatible() )
		{
			_appTypeId = 47;
		}
		else if( _policy.isSolarisCompatible() )
		{
			_appTypeId = 50;
		}
		// Inserts the update text into the error pattern, replacing the static default message.
		_CREATE_ERROR_MSG_ = MessageFormat.format( SnrconfigStringBank.Error7_Cannot_create_10012_QR_policy_request6.getI18n(), new Object[]{ _desc } );
	}
	
	/* (non-Javadoc)
	 * @see telnerex.snrconfig.net.ManageGalaxyResourceCommand#getCommandSubType()
	 */
	protected int getCommandSubType()
	{
		Logger.instance().println( new Object[] { "sending REPLICATION_POLICY_COMMAND=11647" } );
		return 11647;
	}

	/* (non-Javadoc)
	 * @see telnerex.snrconfig.net.ManageGalaxyResourceCommand#getOperationDescription()
	 */
	protected String getOperationDescription()
	{
		return _desc;
	}
	
	/* (non-Javadoc)
	 * @see telnerex.snrconfig.net.ManageGalaxyResourceCommand#getOperationType()
	 */
	protected int getOperationType()
	{
		Logger.instance().println( new Object[] { "OPERATION_UPDATE=3" } );
		return 3;
	}

	/* (non-Javadoc)
	 * @see telnerex.snrconfig.net.ManageGalaxyResourceCommand#getRequestData()
	 */
	protected byte[] getRequestData()
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		UTFOuputStream buffer = new UTFOuputStream( bytes );
		try
		{
			// Twelve items are always written plus the end item, giving 13. The alternate cache
			// partition adds a client id and a name, making 15.
			int itemNumber = 13;
			
			if( _policy.isNeedToSendAlternateCachePartition() )
				itemNumber += 2;
			
			buffer.writeInt( itemNumber );
			buffer.writeIDItem( 4001, getOperationType() );
			buffer.writeIDItem( 4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
			buffer.writeIDItem( 4004, _appTypeId );
			Logger.instance().println( "APP_TYPE_SET_ITEM=4004, id=" + _appTypeId );
			buffer.writeIDNameItem( 11642, _policy.getReplicationPolicyID(), _policy.getReplicationPolicyName() );
			Logger.instance().println( "REPLICATION_POLICY_ITEM=11642, id=" + _policy.getReplicationPolicyID() + ", name=" + _policy.getReplicationPolicyName() );
			buffer.writeIDNameItem( 11643, _policy.getSnapEngineId(), "" );
			Logger.instance().println( "Sending SNAP_ENGINE_ID_ITEM=11643, id=" + _policy.getSnapEngineId() );
			buffer.writeIDItem( 11644, _policy.getRetentionSeconds() );
			buffer.writeIDItem( 11645, _policy.isGalaxyReplicationEnabled()?1:0 );
			Logger.instance().println( "ENABLE_GALAXY_REPLICATION_ITEM=11645, id=" + _policy.isGalaxyReplicationEnabled() );
			// Both branches write the same three items, so the count stays fixed. When replication
			// is off, the copy manager id, its type and the scratch pool are sent as 0, with an
			// empty pool name.
			if( _policy.isGalaxyReplicationEnabled() )
			{
				buffer.writeIDItem( 11646, _policy.getCopyManagerID() );
				Logger.instance().println( "COPY_MANAGER_ID_ITEM=11646, id=" + _policy.getCopyManagerID() );
				
				//Copy manager type
				buffer.writeIDItem( 11741, _policy.getCopyManagerType());
				
				// The scratch pool is read from the policy only in this branch.
				RVScratchPool scratchPool = _policy.getScratchPool();
				buffer.writeIDNameItem( 11625, scratchPool.getScratchPoolID(), scratchPool.getScratchPoolName() );
				Logger.instance().println( "SCRATCH_VOLUME_POOL_ITEM=11625, id=" + scratchPool.getScratchPoolID() + ", name=" + scratchPool.getScratchPoolName() );
			}
			else
			{
				buffer.writeIDItem( 11646, 0 );
				Logger.instance().println( "COPY_MANAGER_ID_ITEM=11646, id=0" );
				
				//Copy manager type is reset to 0
				buffer.writeIDItem( 11741, 0);
				
				buffer.writeIDNameItem( 11625, 0, "" );
				Logger.instance().println( "SCRATCH_VOLUME_POOL_ITEM=11625, id=0, name=<empty>" );
			}

			int allowDestinationSnaps = _policy.getAllowDestinationSnapshots() ? 1 : 0;
			buffer.writeIDItem( 11699, allowDestinationSnaps );
			Logger.instance().println( "ALLOW_SNAP_ON_DESTINATION=11699, id=" + allowDestinationSnaps );

			int nDestinationSnaps = _policy.getNumDestinationSnaps();
			buffer.writeIDItem( 11700, nDestinationSnaps );
			Logger.instance().println( "QR_POLICY_N_SNAPSHOT=11700, id=" + nDestinationSnaps );
			
			// This must test the same flag as the count above, so the two extra items are written
			// exactly when they were counted.
			if( _policy.isNeedToSendAlternateCachePartition() )
			{
				buffer.writeIDItem( 4105, _policy.getClientIdForAlternateCachePartition() );
				MessageLogger.logIdItem( "CLIENT_ID_ITEM", 4105, _policy.getClientIdForAlternateCachePartition() );
				
				buffer.writeNameItem( 11790, _policy.getAlternateCachePartion() );
				MessageLogger.logNameItem( "CLIENT_PROP_ALT_CACHE_PART_ITEM", 11790, _policy.getAlternateCachePartion() );
			}
			
			buffer.writeEndItem();
			Logger.instance().println( "END_ITEM" );
		}
		catch( IOException e )
		{
			RuntimeContext.instance();
			Logger.instance().println( e );
			Utilities.showErrorMessage( _CREATE_ERROR_MSG_ );
		}
		return bytes.toByteArray();
	}

}
