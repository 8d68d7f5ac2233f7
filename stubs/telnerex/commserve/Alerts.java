package telnerex.commserve;

import java.io.IOException;
import java.util.List;

import telnerex.alert.AlertUtils;
import telnerex.cte.alert.model.Alert;
import telnerex.cte.net.IdNameItem;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.TaskInfo;
import telnerex.net.LongIdNameItem;
import telnerex.net.UTFOuputStream;

/**
 * CommServe stand-in (not the real CommServe): the alerts the console adds, modifies and deletes
 * (SetAlertReq, from Control panel > Alerts, an event's, a schedule policy's and a scheduled job's
 * Add alert), kept with the CommCell under an id of their own and a name no other alert has; an
 * event's alert keeps its event code, which CommCellLists lists it for. A schedule policy's alert
 * (OldScheduler) is kept as its task's, by the alert's name; a scheduled job's as its schedule's.
 * Both follow the alert's Modify and Delete, and their Delete alert deletes it.
 */
class Alerts {

	/** The item of an alert's id and name (a schedule policy's, a schedule's). */
	static final int ALERT_ID_ITEM = 19001;

	private final CommCellData commCell;

	Alerts(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The response to the request, or null when this class does not serve it. */
	Object serve(Object request) {
		if (!(request instanceof AlertUtils.SetAlertReq))
			return null;
		AlertUtils.SetAlertReq set = (AlertUtils.SetAlertReq) request;
		IdNameItem name = set.getAlert().getAlertDetails().getAlertName();
		Alert kept = null;
		int id = 0;
		for (Alert alert : commCell.getAlerts()) {
			int keptId = alert.getAlertDetails().getAlertName().getId();
			id = Math.max(id, keptId);
			if (keptId == name.getId())
				kept = alert;
			else if (set.getOperation() != AlertUtils.DELETE && alert.getAlertDetails().getAlertName().getName().equalsIgnoreCase(name.getName()))
				return response(0, "An alert named " + name.getName() + " already exists.");
		}
		if (set.getOperation() == AlertUtils.ADD) {
			set.getAlert().getAlertDetails().setAlertName(new IdNameItem(id + 1, name.getName()));
			commCell.getAlerts().add(set.getAlert());
			if (set.getEventCode() != null && set.getEventCode().length() > 0)
				commCell.getAlertEventCodes().put(id + 1, set.getEventCode());
			return response(id + 1, null);
		}
		if (kept == null || (set.getOperation() != AlertUtils.MODIFY && set.getOperation() != AlertUtils.DELETE))
			return response(0, "No such alert: " + name.getName() + ".");
		if (set.getOperation() == AlertUtils.MODIFY)
			commCell.getAlerts().set(commCell.getAlerts().indexOf(kept), set.getAlert());
		else {
			commCell.getAlerts().remove(kept);
			commCell.getAlertEventCodes().remove(name.getId());
		}
		boolean deleted = set.getOperation() == AlertUtils.DELETE;
		for (TaskInfo task : commCell.getTasks())
			if (task.getTask().getAlert(false) != null && kept.toString().equals(task.getTask().getAlert().getDisplayName()))
				task.getTask().setAlert(deleted ? null : entity(name.getName()));
		for (telnerex.oldschedule.ScheduleViewItem schedule : commCell.getOldSchedules())
			if (schedule.getAlertName() != null && schedule.getAlertName().getId() == name.getId())
				schedule.setAlert(deleted ? null : new LongIdNameItem(name.getId(), name.getName()));
		return response(name.getId(), null);
	}

	/** Sets a schedule policy's alert (the alert item's id, one of the CommCell's), or with no items deletes it; the error, if any. */
	String setPolicyAlert(TaskInfo policy, List<Operations.Param> items) {
		if (items == null) {
			delete(policy.getTask().getAlert(false) == null ? null : policy.getTask().getAlert().getDisplayName());
			policy.getTask().setAlert(null);
			return null;
		}
		for (Operations.Param item : items)
			for (Alert alert : item.type == ALERT_ID_ITEM && item.data.length >= 8 ? commCell.getAlerts() : List.<Alert>of())
				if (alert.getAlertDetails().getAlertName().getId() == java.nio.ByteBuffer.wrap(item.data).getLong()) {
					policy.getTask().setAlert(entity(alert.toString()));
					return null;
				}
		return "No such alert.";
	}

	/** Deletes the alert of the name (a schedule policy's or a schedule's, at its Delete alert) as SetAlertReq's delete does. */
	void delete(String alertName) {
		for (Alert alert : commCell.getAlerts())
			if (alert.toString().equals(alertName)) {
				AlertUtils.SetAlertReq set = new AlertUtils.SetAlertReq();
				set.setOperation(AlertUtils.DELETE);
				set.setAlert(alert);
				serve(set);
				return;
			}
	}

	/** The policy's alert as the policy list gives it, ahead of the policy (id 0: none). */
	void writePolicyAlert(TaskInfo policy, UTFOuputStream out) throws IOException {
		LongIdNameItem item = new LongIdNameItem(0, "");
		for (Alert alert : commCell.getAlerts())
			if (policy.getTask().getAlert(false) != null && alert.toString().equals(policy.getTask().getAlert().getDisplayName()))
				item = new LongIdNameItem(alert.getAlertDetails().getAlertName().getId(), alert.toString());
		out.writeLongIDNameItem(ALERT_ID_ITEM, item);
	}

	private static GenericEntity entity(String alertName) {
		GenericEntity entity = new GenericEntity();
		entity.setDisplayName(alertName);
		return entity;
	}

	private static AlertUtils.SetAlertResp response(int alertId, String error) {
		AlertUtils.SetAlertResp response = new AlertUtils.SetAlertResp();
		response.setAlertId(alertId);
		if (error != null) {
			response.setErrorCode(1);
			response.setErrorMessage(error);
		}
		return response;
	}
}
