/*
 * Asks the server to make a snapshot volume active or inactive with a single message of type 139,
 * then waits for the answer. execute first checks that the volume's role is SNAPSHOT. It then
 * looks up the snap parameters through the primary volume id to get the snapshot client id,
 * showing an error and returning false if either step fails. sendRequest is synchronized and sends
 * four bare ints before waiting. update is also synchronized, so it can only run once wait
 * releases the monitor. It stores the result, sets the flag and notifies the sender.
 */
package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageIterator;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.RVRole;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.snrconfig.VolumeSnapParams;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.util.Observable;

/**
 * This message moves a snapshot volume to an active volume.
 */
public class MakeSnapshotActiveCommand implements ObserverEx
{
	/**
	 * Set by update; false both for an explicit failure and for an unexpected reply subtype.
	 */
	private boolean m_result = false;
	private boolean m_responseReceived = false;
	
	/**
	 * Snapshot client id taken from VolumeSnapParams, not from the volume itself.
	 */
	private int m_clientId;
	private SNRVolume m_volume;
	private boolean m_makeActive;

	/**
	 * 
	 * @param volume -- the snapshot driver-specific parameters for this volume must be defined on the server. 
	 * @param active -- whether the snapshot is to be made active
	 * @return true if the server reported success
	 */
	public static final boolean execute(SNRVolume volume, boolean active)
	{
		if(!volume.getRole().equals(RVRole.SNAPSHOT))
		{
			Utilities.showErrorMessage(SnrconfigStringBank.snrconfig_net_MakeSnapshotActiveCommand_key1.getI18n());
			return false;
		}
		VolumeSnapParams params = new VolumeSnapParams();
		// getPrimaryVolumeID must be non-null, since intValue is called on it; the lookup fills
		// params in place and returns false if it could not.
		if(!GetVolumeSnapParams.getSnapParams(volume.getPrimaryVolumeID().intValue(), params))
		{
			Utilities.showErrorMessage(SnrconfigStringBank.snrconfig_net_MakeSnapshotActiveCommand_key2.getI18n());
			return false;
		}
		
		return new MakeSnapshotActiveCommand(params.getSnapCliendId(), volume, active).sendRequest();
	}
	
	private MakeSnapshotActiveCommand(int clientId, SNRVolume volume, boolean active)
	{
		m_clientId = clientId;
		m_volume = volume;
		m_makeActive = active;
	}
	
	/**
	 * Holding the monitor while registering the queue and sending means a fast reply cannot run
	 * update before this method is waiting.
	 */
	private synchronized boolean sendRequest()
	{
		// first, taking care of response
		MessageQueue mq = new MessageQueue(getContext());
		mq.addObserver(this);
		CommCellRuntimeContext commCellContext = CommCellRuntimeContext.instance(getContext());
		commCellContext.getNetworkThread().addMessageQueue(mq);

		// send request
		final int st = 139;			//MSG_MAKE_SNAPSHOT_ACTIVE
		final int ti = mq.getId();
		CXByteArrayOutputStream entity = new CXByteArrayOutputStream();
		UTFOuputStream ao = new UTFOuputStream(entity);
		Logger.instance().println(new Object[]{"Sending message MSG_MAKE_SNAPSHOT_ACTIVE=" + st});
		try 
		{
			// The body is four untagged ints in a fixed order: domain id, client id, destination
			// volume id and the active flag as 1 or 0.
			ao.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			Logger.instance().println(new Object[]{"domain id=" + CommCellRuntimeContext.DEFAULT_DOMAIN_ID});
			
			ao.writeInt(m_clientId);
			Logger.instance().println(new Object[]{"client id=" + m_clientId});
				
			int destVolID = m_volume.getVolumeID();
			ao.writeInt(destVolID);
			Logger.instance().println(new Object[]{"dest vol id=" + destVolID});

			int active = (m_makeActive ? 1 : 0);
			ao.writeInt(active);
			Logger.instance().println(new Object[]{"active=" + active});
			
			// The message is built after the whole entity is written and sent in one piece with
			// send, unlike the three-part sendSub exchange.
			GUIMessage msg = new GUIMessage(getContext(), st, ti, entity);
			msg.send();
			Logger.instance().println(new Object[]{"Finished sending MSG_MAKE_SNAPSHOT_ACTIVE=" + st});
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		while( !m_responseReceived )
		{
			try {
				wait();
			} catch (InterruptedException e) {
				// Unlike the other commands here, an interrupt ends the wait and the call reports
				// failure.
				Logger.instance().println(new Object[]{"Error: Blocking call interrupted."});
				Logger.instance().println(new Object[]{e});
				return false;
			}
		}

		return m_result;
	}

	/**
	 * Any subtype other than 1024 forces a false result, but it still releases the sender.
	 */
	public synchronized void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		switch( it.getSubType() )
		{
			case 1024: m_result = onResponseReturn(it); break;
			default:
				RuntimeContext.instance();
				Logger.instance().println(new Object[]{"Error: Unexpected message received - MakeSnapshotActiveCommand.update: ", it});
				m_result = false;
		}

		m_responseReceived = true;
		notifyAll();
	}


	/**
	 * Only item 2051 is read. A response id of 0 fails and shows the server's text, and any other
	 * id succeeds. A reply without item 2051, or a read error before it, yields false.
	 */
	private boolean onResponseReturn(GUIMessageIterator it) {
		// hard-wired ids for success/failure
		boolean result = false;
		int responseId = 1;
		String responseName = "";
		
		try
		{
			while( it.next() )
			{
				switch( it.getItemType() )
				{
					case 2051: 
						responseId = it.getResponseID(); 
						responseName = it.getString(); 
						if (responseId == 0 )
						{
							result = false;
							// The error dialog is shown from the receiving thread with no explicit
							// owner.
							Utilities.showErrorMessage(Utilities.getHtmlWrappedString(responseName));
						}
						else
						{
							result = true;
						}
						break;
						
					// other items not expected or used
				}
			}
		}
		catch (IOException e)
		{
			Logger.instance().println(new Object[]{e});
		}
		
		return result;
	}
	
	/**
	 * The context comes from the volume, so the queue and message use the same context as the
	 * volume.
	 */
	public IContext getContext() {return m_volume.getContext(); }
}
