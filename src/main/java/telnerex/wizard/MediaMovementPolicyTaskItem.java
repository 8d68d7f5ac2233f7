package telnerex.wizard;

import telnerex.components.MediaMovementPolicyData;
import telnerex.components.RefreshListener;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.oldschedule.TaskItem;
import telnerex.sys.CommCellRuntimeContext;

import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

/**
 * The schedule of a VaultTracker media movement policy. Submitting saves the policy with its
 * schedule; the reply refreshes the policy node that opened it.
 */
public class MediaMovementPolicyTaskItem extends TaskItem implements Observer {

	private MediaMovementPolicyData policyData;
	/** True when the policy exists already and its schedule is edited. */
	private final boolean editTask;
	private ScheduleViewItem schedule;
	/**
	 * Starts true, so unless changed only the schedule goes with the policy.
	 */
	private boolean sendWithoutDetails = true;
	private Observer observer;
	private RefreshListener refreshListener;

	public MediaMovementPolicyTaskItem(MediaMovementPolicyData policyData, boolean editTask) {
		this.policyData = policyData;
		this.editTask = editTask;
	}

	public MediaMovementPolicyData getPolicyData() {
		return policyData;
	}

	/** The policy the schedule read from the server belongs to. */
	public void setTaskData(MediaMovementPolicyData policyData) {
		this.policyData = policyData;
	}

	public ScheduleViewItem getSchedule() {
		return schedule;
	}

	public void setSchedule(ScheduleViewItem schedule) {
		this.schedule = schedule;
	}

	/** Whether the policy goes without its task details (only its schedule). */
	public boolean isSendWithoutDetails() {
		return sendWithoutDetails;
	}

	public void setSendWithoutDetails(boolean sendWithoutDetails) {
		this.sendWithoutDetails = sendWithoutDetails;
	}

	public void setObserver(Observer observer) {
		this.observer = observer;
	}

	public void setRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/** The task is complete when it has the policy and the schedule to save. */
	public boolean makeMin() {
		return policyData != null && schedule != null;
	}

	public boolean submit() {
		// An incomplete task sends nothing and reports false.
		if (!makeMin()) {
			return false;
		}
		// The reply goes to the given observer, or to this object's update when none is set.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().scheduleMediaMovementPolicy(this, observer != null ? observer : this,
				editTask);
		// True only means the request was handed on; the outcome of the save arrives later in
		// update.
		return true;
	}

	/** Reply to the save: an id of 0 carries the error text; otherwise the policy node refreshes. */
	public void update(Observable observable, Object object) {
		// Anything other than a message iterator is ignored.
		if (!(object instanceof GUIMessageIterator)) {
			return;
		}
		GUIMessageIterator iterator = (GUIMessageIterator) object;
		try {
			while (iterator.next()) {
				// Only items of this type are treated as the reply; every other item is discarded.
				if (iterator.getItemType() == 2051) {
					IdNameItem reply = iterator.getIdNameItem();
					if (reply.getId() == 0) {
						Utilities.showErrorMessage(reply.getName(), StringBank.SAVE_ERROR_1.getI18n());
					} else if (refreshListener != null) {
						refreshListener.refresh();
					}
				} else {
					iterator.discard();
				}
			}
		} catch (IOException e) {
			Logger.instance().println(new Object[] { "MediaMovementPolicyTaskItem reply: " + e });
		}
	}

}
