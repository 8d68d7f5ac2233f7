/*
 * Sends a copyback request for a replication task and blocks the caller until the first reply has
 * been handled. doCopyback builds an instance around the task, and its synchronized sendRequest
 * registers the instance on a new message queue, sends three sub-messages and waits on its own
 * monitor. update, also synchronized, routes the reply by subtype to one of three handlers, stores
 * the handler's boolean in _result, sets _done and wakes the sender. The task supplies both the
 * request fields and the context used for the queue.
 */
package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.ReplicationCopybackTaskItem;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

/**
 * For protection to QR (Quick Recovery) - this class sends the copyback
 * request of a replication task.
 */
public class CopybackReplicaCommand implements ObserverEx, GUIMessageConstants
{
	/**
	 * _result and _done are written by update and read by sendRequest, both synchronized methods,
	 * so every access holds this object's monitor.
	 */
	private boolean _result = false;
	private boolean _done = false;
	/**
	 * Holds the failure text from a 2051 item; onResponseReturn shows a dialog only when it is
	 * non-empty.
	 */
	private String _errorMsg = "";
	private ReplicationCopybackTaskItem _replicaCopybackTask;

	public static final boolean doCopyback (ReplicationCopybackTaskItem task)
	{
		// Returns true when the first reply handled is a job id or restore reply, or a response
		// with a nonzero ID.
		return new CopybackReplicaCommand(task).sendRequest();
	}

	private CopybackReplicaCommand(ReplicationCopybackTaskItem task)
	{
		_replicaCopybackTask = task;
	}

	/**
	 * Sends the three messages, then waits until update has handled the first reply and returns
	 * its result: true for a job id, false for a failure response.
	 */
	private synchronized boolean sendRequest()
	{
		int appType = 6;
		MessageQueue queue = new MessageQueue(getContext());
		queue.addObserver(this);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		CXByteArrayOutputStream xs = new CXByteArrayOutputStream();
		UTFOuputStream ut = new UTFOuputStream(xs);
		Object o = null;
		int id = queue.getId();
		byte[] result = new byte[0];

		GUIMessage message = new GUIMessage(getContext(), 46, appType, id, result);
		Object[] curItem = { message };
		Logger.instance().println(curItem);
		message.sendSub();

		byte[] requestData = getRequestData();
		message = new GUIMessage(getContext(), 47, appType, id, requestData);
		curItem[0] = message;
		Logger.instance().println(curItem);
		message.sendSub();

		message = new GUIMessage(getContext(), 48, appType, id, result);
		curItem[0] = message;
		Logger.instance().println(curItem);
		message.sendSub();

		// wait releases the monitor so update can run. An interrupt ends the wait early and
		// reports false.
		while (!_done)
		{
			try
			{
				wait();
			}
			catch (InterruptedException e)
			{
				return false;
			}
		}
		return _result;
	}

	protected byte[] getRequestData()
	{
		ByteArrayOutputStream bas = new ByteArrayOutputStream();
		UTFOuputStream uts = new UTFOuputStream(bas);
		try
		{
			// Six items: the five writes below plus the end item.
			int items = 6;

			uts.writeInt(items);

			int recoverOption = _replicaCopybackTask.getQrRecoveryOptions();
			uts.writeIDItem(2593, recoverOption);
			String infoStr = "QR_RESTORE_OPTIONS_ITEM=2593, id=" + recoverOption;
			Object[] o1 = { infoStr };
			Logger.instance().println(o1);

			int suspendFlag = _replicaCopybackTask.startJobInSuspendedState() ? 1 : 0;
			uts.writeIDItem(2590, suspendFlag);
			infoStr = "TASK_START_SUSPENDED_ITEM=2590, id=" + suspendFlag;
			Object[] o2 = { infoStr };
			Logger.instance().println(o2);

			BrowseRequestHeaderItem item = new BrowseRequestHeaderItem();
			item.sourceClientId = _replicaCopybackTask.getSrcClientId();
			item.destClientId = _replicaCopybackTask.getDestClientId();
			item.appTypeId = _replicaCopybackTask.getQRAppId();
			item.option = _replicaCopybackTask.getOptions();
			uts.writeBrowseRequestHeaderItem(item);
			infoStr = "BrowseRequestHeaderItem=  sourceClientId=" + item.sourceClientId + ", destClientId="
					+ item.destClientId + ", appTypeId=" + item.appTypeId + ", option=" + item.option;
			Object[] o3 = { infoStr };
			Logger.instance().println(o3);

			// include the replication policy of the task
			int replicationPolicyId = _replicaCopybackTask.getReplicationPolicyId();
			// The policy is sent by id only, with an empty name.
			uts.writeIDNameItem(11642, replicationPolicyId, "");
			infoStr = "REPLICATION_POLICY_ITEM=11642, id=" + replicationPolicyId;
			Object[] o4 = { infoStr };
			Logger.instance().println(o4);

			// setting storage paths is optional
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The paths item is a byte string: "0" when the task has no paths. Otherwise it is "1"
			// followed by the source id, destination id and -1 for each pair, with byte 21 after
			// "1" and after each field. For one pair (3, 7) the bytes are
			// "1",21,"3",21,"7",21,"-1",21.
			List storagePaths = _replicaCopybackTask.getPaths();
			if (storagePaths.size() == 0)
			{
				baos.write("0".getBytes());
			}
			else
			{
				baos.write("1".getBytes());
				baos.write(21); // send int 21 i.e. alt+21, instead of \n
				Iterator itPaths = storagePaths.iterator();
				while (itPaths.hasNext())
				{
					IdIdNameItem pathItem = (IdIdNameItem) itPaths.next();
					baos.write(Integer.toString(pathItem.getFirstId()).getBytes()); // src
					baos.write(21);
					baos.write(Integer.toString(pathItem.getSecondId()).getBytes()); // dest
					baos.write(21);
					baos.write("-1".getBytes()); // new path id
					baos.write(21);
					infoStr = "source - dest pair :, id1=" + pathItem.getFirstId() + ", id2="
							+ pathItem.getSecondId();
					Object[] o5 = { infoStr };
					Logger.instance().println(o5);
				}
			}
			uts.writeNameItem(9076, baos.toByteArray());

			uts.writeEndItem();
			Object[] o6 = { "END_ITEM" };
			Logger.instance().println(o6);
		}
		catch (IOException e)
		{
			// On failure the dialog is shown and null is returned instead of the partial bytes.
			Object[] o1 = { e };
			Logger.instance().println(o1);
			Utilities.showErrorMessage(SnrconfigStringBank.Error_building_QR_Volume_Recovery_message6.getI18n());
			return null;
		}

		return bas.toByteArray();
	}

	/**
	 * @param o
	 *             message queue object
	 * @param arg
	 *             containing incoming message data to handle
	 */
	public synchronized void update(Observable o, Object arg)
	{
		GUIMessageIterator it = (GUIMessageIterator) arg;

		switch (it.getSubType())
		{
			case 1024:
				// update runs on the queue's thread and also locks this object (sendRequest's wait
				// releases it). sendRequest returns the _result of the first message handled.
				_result = onResponseReturn(it);
				break;

			case 1040:
				_result = onJobIdReturn(it);
				break;

			case 1004:
				_result = onRestoreReturn(it);
				break;

			default:

				Object[] o2 = { "Error: Unexpected message received - RecoverReplicaCommand.update: ", it };
				Logger.instance().println(o2);
				_result = false;
				break;
		}
		// _done is set after every subtype, including unexpected ones, which report false.
		_done = true;
		notifyAll();
	}

	/**
	 * Always reports true. When a 2180 item arrives, the job id is logged and this command is
	 * handed to the network thread's commandQueueCleanup; read errors are swallowed.
	 */
	private boolean onJobIdReturn(GUIMessageIterator it)
	{
		try
		{
			while (it.next())
			{
				int itemType = it.getItemType();
				switch (itemType)
				{
					case 2180: // JOB_ID_ITEM
						long id = it.readLong();
						String infoStr = "JOB_ID_ITEM=" + itemType + ", id=" + id;
						Object[] o1 = { infoStr };
						Logger.instance().println(o1);
						CommCellRuntimeContext.instance(getContext()).getNetworkThread()
								.commandQueueCleanup(CopybackReplicaCommand.this);
						break;

					default:

						Object[] o2 = { "Unknown item type =" + itemType };
						Logger.instance().println(o2);
				}
			}

		}
		catch (IOException e)
		{
		}
		return true;
	}

	/**
	 * Consumes all remaining items without reading their values and reports true, even if reading
	 * fails.
	 */
	private boolean onRestoreReturn(GUIMessageIterator iterator)
	{
		try
		{
			while (iterator.next())
			{
			}
		}
		catch (IOException e)
		{
		}
		return true;
	}

	/**
	 * Success needs a 2051 item whose response ID is nonzero; with no 2051 item, or when reading
	 * fails, the result is false.
	 */
	private boolean onResponseReturn(GUIMessageIterator it)
	{
		boolean success = false;
		try
		{
			while (it.next())
			{
				switch (it.getItemType())
				{
					case 2051:
						if (it.getResponseID() == 0)
						{
							success = false;
							_errorMsg = it.getString();
						}
						else
						{
							success = true;
						}
						break;
					default:
						break;
				}
			}
		}
		catch (IOException e)
		{
			Object[] o1 = { e };
			Logger.instance().println(o1);
		}
		// The error dialog appears only for a failure that carried error text, so a reply lacking
		// a 2051 item returns false silently.
		if (!success && !_errorMsg.equals(""))
		{
			Utilities.showErrorMessage("<html>" + _errorMsg + "</html>", SnrconfigStringBank.Quick_Recovery_Agent_Copyback.getI18n());
		}
		return success;
	}

	/**
 	 * @see telnerex.net.ObserverEx#getContext()
	 */
	public IContext getContext() {
		return _replicaCopybackTask.getContext();
	}


}
