package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Observable;

/** Sends an update command for a replica volume to the server and 
 * waits for the reply.
 */ 
public class UpdateReplicaCommand implements ObserverEx, GUIMessageConstants
{
	/** @uml.property  name="_result"
	 */
	private boolean _result = false;
	
	/** @uml.property  name="_errorMsg"
	 */
	private String _errorMsg = "";
		
	/** @uml.property  name="_replica"
	 */
	private SNRVolume _replica;
	
	/**
	 * Updates a replica. Blocks until the server replies with success or failure.
	 * It shows an error dialog in case of failure.
	 * @param replica the replica to update
	 * @return true if successful, false on error.
	 */
	public static final boolean doUpdate( SNRVolume replica )
	{
		// Each call uses a new command object, so each one has its own _result and its own wait
		// monitor.
		return new UpdateReplicaCommand( replica ).sendRequest();
	}
	
	/** Constructor should be private so objects are created from
	 * the static methods only
	 */
	private UpdateReplicaCommand( SNRVolume volume )
	{
		_replica = volume;
	}
	
	/** Sends the request to the server.
	 * @return true if the server responds with success, false otherwise.
	 */
	private synchronized boolean sendRequest()
	{
		// Create a new message queue and add this command
		// as observer to it
		MessageQueue queue = new MessageQueue( getContext() );
		// The observer is registered, and the queue handed to the network thread, before anything
		// is sent, so the reply has somewhere to go.
		queue.addObserver( this );
		// And add the queue to the net thread so we can
		// receive the reply.
		CommCellRuntimeContext.instance( getContext() ).getNetworkThread().addMessageQueue( queue );

		CXByteArrayOutputStream cxbytes = new CXByteArrayOutputStream();
		// This stream is never written to. Only the outgoing messages below carry data.
		new UTFOuputStream( cxbytes );

		// Get the tag associated with the request
		int tag = queue.getId();
		
		// *****************************************************
		// Send the start data tag and message start to the server
		// *****************************************************

		byte[] data = null;
		byte[] empty = new byte[ 0 ];

		// The message types 46, 47 and 48 share sub type 11669 and the queue tag. They form the
		// start, data and end of a single request, and must be sent in that order.
		GUIMessage msg = new GUIMessage( getContext(), 46, 11669, tag, empty );
		RuntimeContext.instance();
		Logger.instance().println( msg );
		msg.sendSub();

		// *****************************************************
		// Send Volume data
		// *****************************************************

		msg = new GUIMessage( getContext(), 47, 11669, tag, getRequestData() );
		RuntimeContext.instance();
		Logger.instance().println( msg );
		msg.sendSub();

		// *****************************************************
		// Send the end data tag to the server
		// *****************************************************

		msg = new GUIMessage( getContext(), 48, 11669, tag, empty );
		RuntimeContext.instance();
		Logger.instance().println( msg );
		msg.sendSub();

		// Wait for the network thread to send our reply back
		// Note: This is a blocking call.
		try
		{
			// Note: The network thread will change the value of _result when
			// it receives the reply.
			wait();
		}
		catch( InterruptedException e )
		{
			RuntimeContext.instance();
			Logger.instance().println( new Object[] { "Error: Blocking call interrupted." } );
			RuntimeContext.instance();
			Logger.instance().println( e );
			// An interrupt gives up on the reply and returns false. The queue is still registered.
			return false;
		}
		return _result;
	}

	/** This method is called by sendRequest to marshall up all the data
	 * necessary for the update command
	 * @return the update command arguments in the telnerex message format
	 */
	protected byte[] getRequestData()
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		UTFOuputStream buffer = new UTFOuputStream( bytes );
		try
		{
			// The count is 11 data items plus the end item, which gives 12. Unlike the other
			// commands, there is no 4001 operation item.
			buffer.writeInt( 12 );
			buffer.writeIDItem( 4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
			// Note: We don't want to write the replica id the way we
			// may get it normally. The id could currently be a primary volume
			// or a replica volume. If it is a replica volume, the id will point
			// to the replica, which could be a different record in older
			// snapshots. So in order to make sure we always point to the right
			// thing we grab the replica volume id from the replica.
			buffer.writeIDItem( 11626, _replica.getReplicationVolumeID() );
			// Times are sent in whole seconds, because milliseconds are divided by 1000 and then
			// cast to int. For example, 1500 ms is sent as 1.
			buffer.writeIDItem( 11627, (int)( _replica.getPointInTime().getTime()/1000 ) );
			buffer.writeIDItem( 11629, (int)( _replica.getModificationTime().getTime()/1000 ) );
			buffer.writeIDItem( 11628, (int)( _replica.getCreationTime().getTime()/1000 ) );
			buffer.writeIDItem( 11631, _replica.getRole().getOrdinal() );
			buffer.writeIDItem( 11688, _replica.isRecoveryVolume() ? 1 : 0 );
			buffer.writeIDItem( 11618, _replica.getVolumeID() );
			buffer.writeIDItem( 11632, _replica.getPrimaryVolumeID() );
			//A scratch volume id of -1 is sent as 0
			int scVolId = _replica.getScratchVolumeID();
			buffer.writeIDItem( 11624, scVolId == -1 ? 0 : scVolId );
			buffer.writeIDNameItem( 11642, _replica.getReplicationPolicyID() );
			buffer.writeEndItem();
		}
		catch( IOException e )
		{
			RuntimeContext.instance();
			Logger.instance().println( e );
			Utilities.showErrorMessage( SnrconfigStringBank.Error_building_QR_Volume_Recovery_message6.getI18n() );
		}
		return bytes.toByteArray();
	}

	/** Method will be called when message queue receives some data to be sent to client.
	 */
	public synchronized void update( Observable origin, Object obj )
	{
		GUIMessageIterator iter = (GUIMessageIterator)obj;
		// Sub type 1024 is the only reply that can give true. Any other sub type is logged and
		// gives false.
		switch( iter.getSubType() )
		{
			case 1024:
				_result = onResponseReturn( iter );
				break;
			default:
				RuntimeContext.instance();
				Logger.instance().println( new Object[] { "Error: Unexpected message received - RecoverReplicaCommand.update: ", iter } );
				_result = false;
				break;
		}
		// This is necessary to un-block sendRequest().
		notifyAll();
	}
	
	/** Called when a reply is received. 
	 */
	private boolean onResponseReturn( GUIMessageIterator iter )
	{
		// A reply with no 2051 item leaves the result false. If there are several such items, the
		// last one decides.
		boolean result = false;
		try
		{
			// Loop, getting items from the server's reply as we go
			while( iter.next() )
			{
				switch( iter.getItemType() )
				{
					case 2051:
					{
						int id = iter.getResponseID(); // Id of the reply id/name
						if( id == 0 ) // 0 indicates failure
						{
							result = false; // Return false on error
							_errorMsg = iter.getString(); // Error message in the name part
							Utilities.showErrorMessage( Utilities.getHtmlWrappedString( _errorMsg ) );
						}
						else
						{
							// non-zero id indicates success
							result = true;
						}
						break;
					}
				}				
			}
		}
		catch( IOException e )
		{
			// A read error ends the loop and keeps whatever result was set before the error.
			Logger.instance().println( e );
		}
		return result;
	}
	
	/**
	 * @see telnerex.net.ObserverEx#getContext()
	 */
	public IContext getContext()
	{
		return _replica.getContext();
	}
}
