/*
 * Builds and sends one UPDATE_PATCHES request per submit call. submitImmediate passes no schedule
 * and submitSchedule passes one; submit makes a request with its own error list, sends it and
 * shows any errors that onResponseReturn collected. getRequestData writes the operation, the
 * CommCell, client and group ids, the reboot flag and the description. It then writes the schedule
 * flag and, only when there is a schedule, the schedule and its name.
 */
package telnerex.net;

import telnerex.cte.util.Logger;
import telnerex.oldschedule.InstallPatchesTaskItem;
import telnerex.oldschedule.ScheduleViewItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Submits a software download or update job (UPDATE_PATCHES) for the CommCell, clients or client
 * groups of an InstallPatchesTaskItem, at once or on a schedule.
 */
public class InstallPatchesMessage extends AbstractMsgSendData {

	private final InstallPatchesTaskItem item;

	private final ScheduleViewItem schedule;

	private InstallPatchesMessage(InstallPatchesTaskItem item, ScheduleViewItem schedule, List errors) {
		super(item.getContext(), errors);
		this.item = item;
		this.schedule = schedule;
		setMessageId(GUIMessageConstants.UPDATE_PATCHES);
		setMessageName("UPDATE_PATCHES");
	}

	public static void submitImmediate(InstallPatchesTaskItem item) {
		submit(item, null);
	}

	public static void submitSchedule(InstallPatchesTaskItem item, ScheduleViewItem schedule) {
		submit(item, schedule);
	}

	private static void submit(InstallPatchesTaskItem item, ScheduleViewItem schedule) {
		List<String> errors = new ArrayList<String>();
		new InstallPatchesMessage(item, schedule, errors).sendRequest();
		// Errors are checked once sendRequest returns and are shown in one message with no parent
		// window.
		if (!errors.isEmpty())
			telnerex.components.Utilities.showErrorMessage(null, errors);
	}

	@Override
	protected byte[] getRequestData() {
		CXByteArrayOutputStream bytes = new CXByteArrayOutputStream(); // the item count goes in front
		UTFOuputStream out = new UTFOuputStream(bytes);
		try {
			out.writeIDItem(GUIMessageConstants.OPERATION_ITEM, item.getOperation());
			out.writeIDItem(GUIMessageConstants.REMPATCHUPDATE_COMMCELLID_ITEM, item.getCommcellId());
			// The client list is iterated without a null check, so it must not be null; the group
			// list may be.
			for (Integer clientId : item.getClientList())
				out.writeIDItem(GUIMessageConstants.REMPATCHUPDATE_CLIENTID_ITEM, clientId);
			if (item.getGroupList() != null) {
				for (Integer groupId : item.getGroupList())
					out.writeIDItem(GUIMessageConstants.REMPATCHUPDATE_GROUPID_ITEM, groupId);
			}
			out.writeIDItem(GUIMessageConstants.REMPATCHUPDATE_REBOOT_ITEM, item.needReboot() ? 1 : 0);
			out.writeNameItem(2012, item.getDescription());
			// The flag tells whether schedule items follow: 0 for an immediate job, or 1 followed
			// by the schedule and its name.
			out.writeIDItem(GUIMessageConstants.SCHEDULE_FLAG_ITEM, schedule == null ? 0 : 1);
			if (schedule != null) {
				out.writeScheduleViewItem(schedule);
				out.writeNameItem(GUIMessageConstants.TASK_DESCRIPTION_ITEM, item.getName()); // the schedule's name
			}
			out.writeEndItem();
			// The count depends on how many clients and groups there are; with two clients, no
			// groups and no schedule, seven items come before the end item.
			out.writeItemCount();
		} catch (IOException e) {
			Logger.instance().println(e);
		}
		return bytes.toByteArray();
	}

	@Override
	protected void onResponseReturn(GUIMessageIterator msg) {
		try {
			while (msg.next()) {
				if (msg.getItemType() == 2051) {
					int code = msg.getResponseID();
					String text = msg.getString();
					if (code == 0) // 0 is a refusal, as for every response item
						errors.add(text);
					else if (schedule != null)
						schedule.notifyAllUpdateListeners(); // the schedules' list (View Schedules' Edit) shows it as saved
				}
			}
		} catch (IOException e) {
			Logger.instance().println(e);
		}
		notifyResponseReceieved();
	}
}
