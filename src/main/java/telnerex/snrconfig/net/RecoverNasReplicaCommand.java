/*
 * Submits a NAS replica volume recovery described by a ReplicationNasVolumeRecoveryTaskItem and
 * handles the server's replies. doRecovery creates an instance, registers it on a new MessageQueue
 * with the network thread, and sends sub-messages 46, 47 and 48 under the queue id, with the
 * recovery payload in the middle one. Replies reach update, which dispatches on sub type: 1040
 * carries the job id and detaches the command from the network thread, 1024 carries status and may
 * show an error dialog, and 1004 is read through without use. Each handler's outcome is stored in
 * _result.
 */
package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.ReplicationNasVolumeRecoveryTaskItem;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Observable;

public class RecoverNasReplicaCommand
    implements ObserverEx, GUIMessageConstants {

	private RecoverNasReplicaCommand(ReplicationNasVolumeRecoveryTaskItem task) {
		this._task = task;
	}

	/**
	 * The returned value is always true; it shows that the request was sent, not that recovery
	 * worked.
	 */
	public static final boolean doRecovery(ReplicationNasVolumeRecoveryTaskItem task){
		RecoverNasReplicaCommand command = new RecoverNasReplicaCommand(task);
		return command.sendRequest();
	}
	
	/**
	 * update is synchronized on the same instance, so a reply cannot be handled while the messages
	 * are still being sent.
	 */
	private synchronized boolean sendRequest() {

		MessageQueue mq = new MessageQueue(this.getContext());
		mq.addObserver(this);
	    CommCellRuntimeContext.instance(getContext()).getNetworkThread().
	        addMessageQueue(mq);

		UTFOuputStream stream = null;
		GUIMessage message = null;
		int job_id = mq.getId();

		// start & request header
		stream = new UTFOuputStream(new CXByteArrayOutputStream());

		// START, DATA and COMMIT share job_id and must be sent in this order.
		message = new GUIMessage(this.getContext(), 46, 6, job_id, 
		                         new byte[0]);
		Logger.instance().println(message);
		message.sendSub();

		// data
		byte[] data = getRequestData();

		// data is null when getRequestData hit an IOException.
		message = new GUIMessage(this.getContext(), 47, 6, job_id, data);
		Logger.instance().println(message);
		message.sendSub();

		// commit
		message = new GUIMessage(this.getContext(), 48, 6, job_id,
		                         new byte[0]);
		Logger.instance().println(message);
		message.sendSub();

		return true;
	}
	
	/**
	 * Payload is the int 8, then QR options, proxy host, browse header, policy, volume pair, snap
	 * id and replication volume id items, closed by an end item. After an IOException it shows an
	 * error and returns null.
	 */
	protected byte[] getRequestData() {

		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		UTFOuputStream stream = new UTFOuputStream(byteStream);

		try {

			stream.writeInt(8);

			// QR Recovery options 
			int qrOptions = _task.getQrRecoveryOptions();
			stream.writeIDItem(2593, qrOptions);
			Logger.instance().println("QR_RESTORE_OPTIONS_ITEM=2593" +
					", id=" + qrOptions);
		
			// QR Nas proxy host id. 
			stream.writeIDItem(11748, _task.getExecutionHostId());
			Logger.instance().println("QR_NAS_PROXY_HOST_ITEM=11748" +
					", id=" + _task.getExecutionHostId());
			
			// Browse requst header item itself. 
			BrowseRequestHeaderItem browseRequest = new BrowseRequestHeaderItem();
			// Only these four header fields are set; the rest keep the values
			// BrowseRequestHeaderItem gives them.
			browseRequest.sourceClientId = _task.getSourceClientId();
			browseRequest.destClientId = _task.getDestClientId();
			browseRequest.appTypeId = _task.getQrAppId();
			browseRequest.option = _task.getOptions();
			stream.writeBrowseRequestHeaderItem(browseRequest);
			Logger.instance().println("BrowseRequestHeaderItem=" +
					"  sourceClientId=" + browseRequest.sourceClientId +
					", destClientId=" + browseRequest.destClientId +
					", appTypeId=" + browseRequest.appTypeId +
					", option=" + browseRequest.option );
			
			// Replication pair Id item 
			int replPairId = _task.getQrPolicyId();
			// The policy id is sent with an empty name.
			stream.writeIDNameItem(11642,
					replPairId, "");
			Logger.instance().println("REPLICATION_POLICY_ITEM=11642" +
						", id=" + replPairId);
			// Source-Dest volume pair name item.
			IdNameItem volIdNameItem = _task.getSourceDestVolumesItem();
			
			// Builds four fields, each ended by byte 0x15: "1", the pair id in decimal, the pair
			// name, and "-1". For id 12 and name "vol" this gives 1, 0x15, 12, 0x15, vol, 0x15,
			// -1, 0x15. The strings use the platform's default charset.
			ByteArrayOutputStream sourceDestVolStream = new ByteArrayOutputStream();
			sourceDestVolStream.write("1".getBytes());
			sourceDestVolStream.write(0x15);
			sourceDestVolStream.write(Integer.toString(volIdNameItem.getId()).getBytes());
			sourceDestVolStream.write(0x15);
			sourceDestVolStream.write(volIdNameItem.getName().getBytes());
			sourceDestVolStream.write(0x15);
			sourceDestVolStream.write("-1".getBytes());
			sourceDestVolStream.write(0x15);
			
			Logger.instance().println("source - dest pair :" +
							", id=" + volIdNameItem.getId() +
							", name=" + volIdNameItem.getName());
			// Written as raw bytes, so the 0x15 separators reach the server unchanged.
			stream.writeNameItem(9076, sourceDestVolStream.toByteArray());

			// Snap ID item.
			String snapId = _task.getSnapId();
			stream.writeNameItem(11749, snapId); 
			Logger.instance().println("QR_NAS_SNAP_ID_ITEM=11749" +
					", name=" + snapId);
			
			// Replication Volume ID item. 
			int id = _task.getReplicationVolumeId();
			stream.writeIDItem(11626, id);
			Logger.instance().println("REPLICATION_VOLUME_ID_ITEM=11626"
						+ ", id=" + id);

			//
			// all done end item!
			//
			stream.writeEndItem();
			Logger.instance().println("END_ITEM");
			return byteStream.toByteArray();

		} catch (IOException e) {
			Logger.instance().println(e);
			Utilities.showErrorMessage(SnrconfigStringBank.
                                       Error_building_QR_Volume_Recovery_message6.getI18n());
		}

		return null;
	}

	/**
	 * Sub types other than the three below are logged and set _result to false.
	 */
	public synchronized void update(Observable o, Object arg) {
		GUIMessageIterator response = (GUIMessageIterator) arg;

		int subType = response.getSubType();

		switch (subType) {
		case 1040:
			_result = onJobIdReturn(response);
			break;
		case 1024:
			_result = onResponseReturn(response);
			break;
		case 1004:
			_result = onRestoreReturn(response);
			break;
		default:
			Logger.instance().println("Error: Unexpected message received - RecoverReplicaCommand.update: ", response);
			_result = false;
		}
	}	
	
	private boolean onJobIdReturn(GUIMessageIterator response) {
		try {
			while (response.next()) {
				int itemType = response.getItemType();
				switch (itemType) {
				// JOB_ID_ITEM
				case 2180:
					// Once the job id has arrived, this command is removed from the network
					// thread's command queue.
					long jobId = response.readLong();
					Logger.instance().println("JOB_ID_ITEM=2180" +
								", id=" + jobId);
					CommCellRuntimeContext.instance(getContext()).getNetworkThread().
                    commandQueueCleanup(this);
					break;
				default:
					Logger.instance().println("Unknown item type =" + itemType);
				}
			}
		} catch (IOException ioe) {
		}
		// An IOException is ignored, so this always reports true.
		return true;
	}

	/**
	 * Reads through the items without using any of them and always reports true.
	 */
	private boolean onRestoreReturn(GUIMessageIterator response) {
		try {
			// items are only drained
			while (response.next()) {
			}
		} catch (IOException ioe) {
		}
		return true;
	}

	/**
	 * The last progress item decides the result. A message without one returns false, and it shows
	 * no dialog unless an earlier reply left text in _errorMsg.
	 */
	private boolean onResponseReturn(GUIMessageIterator response) {
		boolean result = false;
		try {
			while (response.next()) {
				int itemType = response.getItemType();
				switch (itemType) {
				// PROGRESS_INFO_ITEM
				case 2051:
					int id = response.getResponseID();
					if (id == 0) {
						String errMsg = response.getString();
						result = false;
						_errorMsg = errMsg;
					} else {
						result = true;
					}
					break;
				default:
				}
			}
		} catch (IOException ioe) {
			Logger.instance().println(ioe);
		}
		// _errorMsg persists across replies on this instance, so a stored message can be shown
		// again by a later failing reply.
		if(!result && !_errorMsg.equals(""))
        {
            Utilities.showErrorMessage(Utilities.
                getHtmlWrappedString(_errorMsg), SnrconfigStringBank.NAS_Replica_Recovery.getI18n());
        }
		return result;
	}
	
	public IContext getContext(){
		return _task.getContext();
	}
	
	/**
	 * Holds the outcome of the latest reply handled by update.
	 */
	private boolean _result = false;
	/**
	 * Empty until a progress item reports status 0.
	 */
	private String _errorMsg = "";
	private ReplicationNasVolumeRecoveryTaskItem _task;
}
