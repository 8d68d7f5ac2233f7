package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.component.StatusBar;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.ReplicationPolicy;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Observable;

/**
 * 
 * QR Wizard needs to retrieve a list of available replication policies.  This class
 * is used by QR wizard to execute those operations.
 *
 */
public final class EnumReplicationPolicies implements ObserverEx, GUIMessageConstants
{
	/**
	 * Stays false unless the end packet (type 8) is handled or parsing succeeds. Both sendRequest
	 * error paths return false directly.
	 */
	private boolean _result = false;
	private List _policies;

	private IContext context;
	 
    /**
     * Static method to get the available replication policies
     * 
     * @param context
	 * @param policies
	 * 
	 * @return true if request was successful; false otherwise
	 */
    public static final boolean getReplicationPolicies( IContext context, List policies )
    {
        return (new EnumReplicationPolicies( context, policies )).sendRequest();
    }

	/**
	 * constructor
	 * 
	 * @param context the IContext object in which to operate
	 * @param policies a List object that will hold our policies
	 */
	private EnumReplicationPolicies( IContext context, List policies )
	{
		this.context = context;
		_policies = policies;
		this.context = context;
	}
	
	/**
	 * Helper method to perform the actual request
	 * 
	 * @return true if the request was sent successfully; false otherwise
	 */
	private synchronized boolean sendRequest()
	{			
        MessageQueue messageQueue = new MessageQueue( getContext() );
        messageQueue.addObserver( this );
        CommCellRuntimeContext.instance( getContext() ).getNetworkThread().addMessageQueue( messageQueue );
                        
        CXByteArrayOutputStream bytes = new CXByteArrayOutputStream();
        UTFOuputStream output = new UTFOuputStream(bytes);

		try
        {
			output.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
            // The request body carries only the domain id. The reply is expected as subtype 11641.
            GUIMessage guiMessage = new GUIMessage( getContext(), 11640, messageQueue.getId(), bytes );
            guiMessage.send();
        }
		catch (IOException e)
        {
            Logger.instance().println( new Object[] { e } );
			Utilities.showErrorMessage(SnrconfigStringBank.Error7_Cannot_retrieve_the_QR_policy_list6.getI18n());
			return false;
		}
		
		//Block until the policies return is received.
		try 
		{
			// Waits once, not in a loop, so any notifyAll on this object ends the wait. That
			// includes the one for an unexpected message.
			this.wait();
		}
		catch (InterruptedException e)
		{
			Logger.instance().println(new Object[] {"Error: Blocking call interrupted."});
			Logger.instance().println(new Object[] {e});
			return false;
		}				
		return _result;
	}

	/**
	 * Called when a message is received from the CommCell server.
	 * 
	 * @param iterator GUIMessageIterator from the context.getMessageQueue
	 */
	@Override
	public synchronized void update(Observable observable, Object message) 
	{
	   	GUIMessageIterator iterator = (GUIMessageIterator) message;
		switch (iterator.getSubType()) 
		{
			case 11641:
				onReplicationPolicyReturn(iterator);
				break;

			default:
				// Wakes the caller on an unexpected subtype. sendRequest then returns the current
				// _result, which is false unless an end packet was seen.
				this.notifyAll();	// don't block the waiting thread
				Logger.instance().println(new Object[] {new String("Error: Unexpected message received - EnumReplicationPolicies.update: "), iterator});
		}
	}

	/**
	 * Handles the begin, end and data packets of the policies return message.
	 * @param iterator GUIMessageIterator from the context.getMessageQueue
	 */
	private synchronized void onReplicationPolicyReturn(GUIMessageIterator iterator)
	{
		StatusBar statusBar = RuntimeContext.instance().getStatusBar();

		switch (iterator.getType()) {
			case 7:
				if (statusBar != null) {
					statusBar.setStatusMessage(SnrconfigStringBank.Beginning_QR_Policy_retrieval6.getI18n());
				}
				break;
			case 8:
				// Counts every policy in the caller's list, including entries it held before this
				// call.
				String statusMessage = MessageFormat.format(SnrconfigStringBank.Successfully_retrieved_10012_QR_Policies6.getI18n(), new Integer(_policies.size()));
				if (statusBar != null) {
					statusBar.setStatusMessage(statusMessage);
				}
				_result = true;
				this.notifyAll();
				break;
			case 9:
				processReplicationPolicyData( iterator );
				break;
			default:
				break;
		}
	}

	/**
	 * method to handle policy data.  This method is implemented to avoid the 
	 * duplication of code inside the onReplicationPolicyReturn() method
	 * 
	 * @param iterator GUIMessageIterator from the context.getMessageQueue
	 */
	private void processReplicationPolicyData( GUIMessageIterator iterator )
	{
		// Per-policy accumulators. They are filled by item type and consumed when END_ITEM
		// arrives.
		IdNameItem scratchPool = null;
		int  copyManagerId = 0;
		int  enableGalaxy = -1;
		int  retentionSeconds = -1;
		int  snapEngineId = -1;
		IdNameItem policy = null;
		int destinationSnaps = 0;
		int numSnapshots = 0;

		try 
		{
			int itemType;
			while( iterator.next() ) 
			{
				itemType = iterator.getItemType();
				switch( itemType ) 
				{
					case 2052:
					{
						Logger.instance().println(new Object[] {"Received END_ITEM" });
						ReplicationPolicy replicationPolicy = new ReplicationPolicy(getContext());
						// Requires a REPLICATION_POLICY_ITEM (11642) before each END_ITEM.
						// Otherwise policy is null here and getId() throws.
						replicationPolicy.setReplicationPolicyID( policy.getId() );
						replicationPolicy.setReplicationPolicyName( policy.getName() );
						replicationPolicy.setRetentionSeconds( retentionSeconds );
						// Both flags become true only when the received int is exactly 1. The
						// defaults (-1 and 0) map to false.
						replicationPolicy.setEnableGalaxyReplication( enableGalaxy == 1);
						replicationPolicy.setCopyManagerID( copyManagerId );
						
						// The scratch pool is optional. When none arrived, setScratchPool is not
						// called and the policy keeps its default.
						if( scratchPool != null )
							replicationPolicy.setScratchPool( scratchPool.getId() );
						
						replicationPolicy.setSnapEngineId( snapEngineId );
						// Every policy built here gets the same fixed app id, regardless of what
						// the server sent.
						replicationPolicy.setQRAppId( 47 );
						replicationPolicy.setAllowDestinationSnapshots( destinationSnaps == 1);
						replicationPolicy.setNumDestinationSnaps( numSnapshots );

						_policies.add( replicationPolicy );
						
						// Resets the accumulators so values from one policy do not carry into the
						// next. copyManagerId resets to -1, not its initial 0.
						scratchPool = null;
						copyManagerId = -1;
						enableGalaxy = -1;
						retentionSeconds = -1;
						snapEngineId = -1;
						policy = null;
						destinationSnaps = 0;
						numSnapshots = 0;
			
						break;
					}
					case 11625:
					{
						scratchPool = iterator.getIdNameItem();
						Logger.instance().println(new Object[] {"SCRATCH_VOLUME_POOL_ITEM=11625, name=" + scratchPool + ", id=" + scratchPool.getId() });
						break;
					}
					case 11646:
					{
						copyManagerId = iterator.readInt();
						Logger.instance().println(new Object[]{ "COPY_MANAGER_ID_ITEM=11646, id=" + copyManagerId });
						break;
					}
					case 11741:
					{
						// The copy manager type is read to advance past the item, but it is not
						// stored on the policy.
						int copyManagerType = iterator.readInt();
						Logger.instance().println(new Object[] { "COPY_MANAGER_TYPE_ITEM=11741, id=" + copyManagerType });
						break;
					}
					case 11645:
					{
						enableGalaxy = iterator.readInt();
						Logger.instance().println(new Object[] { "ENABLE_GALAXY_REPLICATION_ITEM=11645, id=" + enableGalaxy });
						break;
					}
					case 11642:
					{
						policy = iterator.getIdNameItem();
						Logger.instance().println(new Object[] {"REPLICATION_POLICY_ITEM=11642, id=" + policy.getId()  + ", name=" + policy.getName()});
						break;
					}
					case 11644:
					{
						retentionSeconds = iterator.readInt();
						break;
					}
					case 11643:
					{
						// Only the id of the snap engine IdNameItem is kept. Its name is dropped.
						snapEngineId = iterator.getIdNameItem().getId();
						Logger.instance().println(new Object[] { "Received SNAP_ENGINE_ID_ITEM=11643, id=" + snapEngineId });
						break;
					}
					case 11699:
					{
						destinationSnaps = iterator.readInt();
						//enable/disable destination snapshot
						Logger.instance().println(new Object[] { "ALLOW_SNAP_ON_DESTINATION=11699, id=" + destinationSnaps });
						break;
					}
					case 11700:
					{
						numSnapshots = iterator.readInt();
						Logger.instance().println(new Object[] { "QR_POLICY_N_SNAPSHOT=11700, id=" + numSnapshots });
						break;
					}	
					default:
						Logger.instance().println(new Object[] {"Unknown Item. " + iterator});
						// An unknown item marks the result false, but a later end packet (type 8)
						// sets it to true again.
						_result = false;
				} // <- end switch
			}
		} 
		catch ( IOException e ) 
		{
			Logger.instance().println(new Object[] { "Error parsing REPLICATION_POLICY_RETURN."});
			Logger.instance().println(new Object[] {e});
			_result = false;
		}
	}
	
	@Override
    public IContext getContext()
    {
        return context;
    }
}
