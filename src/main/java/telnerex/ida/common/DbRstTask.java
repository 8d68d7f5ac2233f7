package telnerex.ida.common;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.cte.util.Logger;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.IdIdItem;
import telnerex.net.IdNameItem;
import telnerex.net.MessageQueue;
import telnerex.net.UTFOuputStream;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.wizard.RestoreAdditionalField;
import telnerex.wizard.RestoreTaskItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.Vector;

/**
 * A database agent's restore task (Informix, Sybase, MySQL...): the common restore choices and their sending to the CommServe; each agent adds its own items in writeAgentItems.
 */
public abstract class DbRstTask extends RestoreTaskItem {

	/** The task details are sent with the task (a task read back from a schedule does not send them again). */
	public boolean sendTaskDetails = true;
	private ScheduleViewItem schedule;
	private RestoreAdditionalField restoreAdditionalField;
	private boolean runPostWhenFail;

	/** The request the agent's restore is sent with; by default the generic restore request. */
	protected int getRestoreOpcode() {
		// Agents with their own restore request override this; the same opcode goes on the start,
		// data and end messages.
		return GUIMessageConstants.MSG_RESTORE;
	}

	/** The agent's own items, written after the common ones. */
	protected abstract void writeAgentItems(UTFOuputStream ds) throws IOException;

	/** The paths restored (item 10130), sent in buffers of at most 100. */
	protected Vector getPathsToSend() {
		// Never null; a task without source paths sends no path buffers.
		return getSrcPaths() == null ? new Vector() : getSrcPaths();
	}

	public ScheduleViewItem getSchedule() {
		return schedule;
	}

	@Override
	public void setSchedule(ScheduleViewItem schedule) {
		this.schedule = schedule;
	}

	public RestoreAdditionalField getRestoreAdditionalField() {
		return restoreAdditionalField;
	}

	public void setRestoreAdditionalField(RestoreAdditionalField field) {
		this.restoreAdditionalField = field;
	}

	public boolean isRunPostWhenFail() {
		return runPostWhenFail;
	}

	public void setRunPostWhenFail(boolean runPostWhenFail) {
		this.runPostWhenFail = runPostWhenFail;
	}

	/** The source of the restore: client, agent, instance and backup set of the task. */
	public CvEntity getSourceEntity() {
		// Missing parts are sent as id 0, and the subclient id is always 0.
		return new CvEntity(getContext(), getSrcClient() == null ? 0 : getSrcClient().getId(), getApplication() == null ? 0 : getApplication().getId(),
				getInstance() == null ? 0 : getInstance().getId(), getBackupSet() == null ? 0 : getBackupSet().getId(), 0);
	}

	/** Sends the restore (or, with a schedule, the scheduled restore); the replies go to the observer. */
	public void submit(Observer observer) {
		// All buffers are built before anything is sent, so a write failure sends nothing at all.
		final Vector<byte[]> buffers = new Vector<>();
		try {
			CXByteArrayOutputStream bdata = new CXByteArrayOutputStream();
			UTFOuputStream ds = new UTFOuputStream(bdata);
			// The schedule is written ahead of the source entity.
			if (schedule != null) {
				schedule.writeToStream(ds);
			}
			ds.writeAppIdItem(getSourceEntity());
			ds.writeIDItem(0x0a1e, startJobInSuspendedState() ? 1 : 0);
			ds.writeNameItem(2407, getDescription() == null ? "" : getDescription());
			ds.writeTaskPriorityItem(useDefaultPriority(), getNewPriority());
			if (getDstClient() != null) {
				// A null destination name is sent as zero bytes.
				ds.writeIDNameItem(10102, getDstClient().getId(), getDstClient().getName() == null ? new byte[0] : getDstClient().getName().getBytes("UTF-8"));
			}
			if (getPreItem() != null) {
				ds.writeIDNameItem(2328, getPreItem().getId(), bytes(getPreItem().getName()));
			}
			if (getPostItem() != null) {
				ds.writeIDNameItem(2329, getPostItem().getId(), bytes(getPostItem().getName()));
				// The run-post-on-failure flag is sent only together with a post command.
				if (runPostWhenFail) {
					ds.writeIDItem(10135, 1);
				}
			}
			if (getPrePostUser() != null) {
				ds.writeSecureIDNameItem(5513, getPrePostUser().getId(), getPrePostUser().getName());
			}
			if (getPrePostPassword() != null) {
				ds.writePasswordItem(5514, getPrePostPassword());
			}
			ds.writeCopyPrecedence(0, getCopyId());
			if (getJobRetryOptions() != null) {
				ds.writeIDIDItem(2358, new IdIdItem(getJobRetryOptions().getRetryDurationMinutes(), getJobRetryOptions().getRetryNumber()));
			}
			writeAgentItems(ds);
			// Additional fields go only with an immediate restore; a scheduled one leaves them
			// out.
			if (schedule == null && restoreAdditionalField != null) {
				restoreAdditionalField.addToStream(ds);
			}
			// The item count covers everything written so far, so the agent's items must be
			// written before this point.
			ds.writeItemCount();
			buffers.add(bdata.toByteArray());
			// Works on a copy so removing paths does not empty the task's own source path list.
			List paths = new ArrayList(getPathsToSend());
			while (!paths.isEmpty()) {
				CXByteArrayOutputStream b = new CXByteArrayOutputStream();
				UTFOuputStream d = new UTFOuputStream(b);
				// Each buffer starts with its own count of at most 100 paths, so 250 paths go as
				// buffers of 100, 100 and 50.
				int n = Math.min(100, paths.size());
				d.writeInt(n);
				for (int i = 0; i < n; i++) {
					d.writeNameItem(10130, paths.remove(0).toString());
				}
				buffers.add(b.toByteArray());
			}
			CXByteArrayOutputStream end = new CXByteArrayOutputStream();
			UTFOuputStream d = new UTFOuputStream(end);
			// The last buffer holds a single item, the end item.
			d.writeInt(1);
			d.writeEndItem();
			buffers.add(end.toByteArray());
		} catch (IOException e) {
			Logger.instance().println(new Object[] { getClass().getName(), ": ", e });
			return;
		}
		// The queue is registered before the first message, so replies for its id can reach the
		// observer.
		MessageQueue queue = new MessageQueue(getContext());
		if (observer != null) {
			queue.addObserver(observer);
		}
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		int opcode = getRestoreOpcode();
		// 46 is sent once before the buffers, 47 with each buffer and 48 once after them. Start
		// and end carry only this one-byte body.
		byte[] dummy = new byte[1];
		new GUIMessage(getContext(), 46, opcode, queue.getId(), dummy).sendSub();
		for (byte[] b : buffers) {
			new GUIMessage(getContext(), 47, opcode, queue.getId(), b).sendSub();
		}
		new GUIMessage(getContext(), 48, opcode, queue.getId(), dummy).sendSub();
	}

	/**
	 * A null name is sent as an empty byte array.
	 */
	private static byte[] bytes(String s) throws IOException {
		return s == null ? new byte[0] : s.getBytes("UTF-8");
	}

	/** Starts the restore now and waits for the server's answer; true when the job was accepted. */
	@Override
	public boolean submit() {
		IdNameItem reply = new IdNameItem();
		ResponseItemObserver observer = new ResponseItemObserver(getContext(), reply);
		submit(observer);
		// Blocks on the observer; a reply id of 0 means the job was not accepted.
		Utils.waitFor(observer);
		return reply.getId() != 0;
	}
}
