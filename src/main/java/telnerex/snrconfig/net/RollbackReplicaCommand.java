/*
 * Sends a replication rollback as three sub messages on a private queue and blocks the caller
 * until the first answer arrives. sendRequest builds the data, registers this object as the
 * queue's observer and waits. update runs for each message on the queue, records result and
 * errorMsg, sets done and wakes the waiter. Both methods are synchronized on the instance, so the
 * notifyAll in update pairs with the wait in sendRequest.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.ReplicationRollbackTaskItem;
import telnerex.sys.CommCellRuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Observable;

/**
 * Rolls a volume back to a replica: sent like a replica recovery (messages 46, 47 with the data,
 * 48, sub type 6) with the source and destination volumes and the rollback options, then waits
 * for the job id (success) or a response (failure, its text is shown).
 */
public class RollbackReplicaCommand implements ObserverEx, GUIMessageConstants {

	private final ReplicationRollbackTaskItem task;
	/**
	 * Stays false unless update sees a job id, or a response with no failure item.
	 */
	private boolean result;
	private boolean done;
	/**
	 * Holds the text of a response item whose response id is 0; while it is empty, no dialog is
	 * shown.
	 */
	private String errorMsg = "";

	public static boolean doRollback(ReplicationRollbackTaskItem task) {
		return new RollbackReplicaCommand(task).sendRequest();
	}

	private RollbackReplicaCommand(ReplicationRollbackTaskItem task) {
		this.task = task;
	}

	private synchronized boolean sendRequest() {
		byte[] data = getRequestData();
		// A payload that failed to encode ends the call before any queue is registered or any
		// message is sent.
		if (data == null)
			return false;
		MessageQueue queue = new MessageQueue(getContext());
		queue.addObserver(this);
		// The queue is added to the network thread before the messages go out, and its id routes
		// the answers to this observer.
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		int queueId = queue.getId();
		// Messages 46 and 48 carry empty bodies around message 47, which carries the payload; all
		// three use sub type 6 and the same queue id.
		new GUIMessage(getContext(), 46, 6, queueId, new byte[0]).sendSub();
		new GUIMessage(getContext(), 47, 6, queueId, data).sendSub();
		new GUIMessage(getContext(), 48, 6, queueId, new byte[0]).sendSub();
		// The loop re-checks done after every wakeup. An interrupt returns false without showing
		// the error dialog.
		while (!done) {
			try {
				wait();
			} catch (InterruptedException e) {
				Logger.instance().println("Error: Blocking call interrupted.");
				return false;
			}
		}
		if (!result && errorMsg.length() > 0)
			Utilities.showErrorMessage(Utilities.getHtmlWrappedString(errorMsg), StringBank.QR_RECOVERY_1.getI18n());
		return result;
	}

	private byte[] getRequestData() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(bytes);
		try {
			boolean appliance = task.getEchoviewApplianceName() != null && task.getEchoviewApplianceName().length() > 0;
			// Nine items plus the end item make 10, and an appliance name adds one. A non-empty
			// name gives 11 and writes ECHOVIEW_SERVER_NAME_ITEM before the end item; a null or
			// empty name gives 10 and omits that item.
			out.writeInt(10 + (appliance ? 1 : 0));
			out.writeIDItem(2593, task.getQrRecoveryOptions());
			// Flags are sent as id items of 1 or 0, here and for the diff-mode, online,
			// point-in-time items below.
			out.writeIDItem(2590, task.startJobInSuspendedState() ? 1 : 0);
			BrowseRequestHeaderItem header = new BrowseRequestHeaderItem();
			header.sourceClientId = task.getSourceClientId();
			header.destClientId = task.getDestClientId();
			header.appTypeId = task.getAppTypeId();
			header.option = task.getOption();
			out.writeBrowseRequestHeaderItem(header);
			out.writeIDNameItem(RV_PRIMARY_VOLUME_ITEM, task.getSourceVolItem().getId(), task.getSourceVolItem().getName());
			out.writeIDNameItem(REPLICATION_VOLUME_ID_ITEM, task.getDestVolItem().getId(), task.getDestVolItem().getName());
			out.writeIDItem(EV_VOL_ROLLBACK_DIFF_MODE_ITEM, task.isDiffMode() ? 1 : 0);
			out.writeIDItem(EV_VOL_ROLLBACK_ONLINE_STATE_ITEM, task.isKeepOnline() ? 1 : 0);
			out.writeIDItem(RV_POINT_IN_TIME_ITEM, task.isPitMount() ? 1 : 0);
			out.writeIDItem(QR_TIMESTAMP_ITEM, task.getUnixTime());
			if (appliance)
				out.writeNameItem(ECHOVIEW_SERVER_NAME_ITEM, task.getEchoviewApplianceName());
			out.writeEndItem();
		} catch (IOException e) {
			Logger.instance().println(e);
			return null;
		}
		return bytes.toByteArray();
	}

	@Override
	public synchronized void update(Observable observable, Object obj) {
		GUIMessageIterator iter = (GUIMessageIterator) obj;
		try {
			switch (iter.getSubType()) {
			// Only this answer calls commandQueueCleanup. The job id in item 2180 is just logged,
			// and all other items are skipped.
			case 1040: // job id returned
				while (iter.next()) {
					if (iter.getItemType() == 2180)
						Logger.instance().println("JOB_ID_ITEM=2180, id=" + iter.readLong());
					else
						iter.skip(iter.getItemSize());
				}
				result = true;
				CommCellRuntimeContext.instance(getContext()).getNetworkThread().commandQueueCleanup(this);
				break;
			case 1024: // response
				// A response counts as success unless one of its 2051 items has response id 0.
				// That item's text becomes errorMsg, and a later failure item overwrites an
				// earlier one.
				result = true;
				while (iter.next()) {
					if (iter.getItemType() == 2051 && iter.getResponseID() == 0) {
						result = false;
						errorMsg = iter.getString();
					} else if (iter.getItemType() != 2051) {
						iter.skip(iter.getItemSize());
					}
				}
				break;
			// Any other sub type fails with errorMsg left empty, so sendRequest returns false
			// without a dialog.
			default:
				Logger.instance().println("Error: Unexpected message received - RollbackReplicaCommand.update: ", iter);
				result = false;
			}
		} catch (IOException e) {
			Logger.instance().println(e);
			result = false;
		}
		// Every message ends the wait, whatever its kind, so the first answer decides the result.
		done = true;
		notifyAll();
	}

	@Override
	public IContext getContext() {
		return task.getContext();
	}
}
