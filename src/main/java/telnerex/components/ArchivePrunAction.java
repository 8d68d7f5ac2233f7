package telnerex.components;

import java.text.MessageFormat;

import javax.swing.JOptionPane;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.AlertEntity;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.TaskItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;

/**
 * Erase data (archive pruning) of a backup set or subclient, the old scheduler's way: after the
 * user confirms, a pruning task of the entity is sent to the CommServe.
 */
public class ArchivePrunAction {

	private final IContext context;

	private final AlertEntity alert = new AlertEntity();

	public ArchivePrunAction(IContext context) {
		this.context = context;
	}

	public IContext getContext() {
		return context;
	}

	/** @return The alert raised by the pruning job (none by default: id 0). */
	public AlertEntity getAlert() {
		return alert;
	}

	public void performAction(SubClientNode node) {
		perform(node);
	}

	public void performAction(BackupSetNode node) {
		perform(node);
	}

	private void perform(CommNetTreeNode node) {
		// A null node asks nothing and sends nothing.
		if (node == null) {
			return;
		}
		int ans = JOptionPane.showConfirmDialog(Utilities.getActiveWindow(),
				MessageFormat.format(ComponentsStringBank.Confirm_Erase_Data.getI18n(), node.toString()),
				StringBank.ERASE_DATA.getI18n(), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
		// Any answer but Yes, including closing the dialog, sends no task.
		if (ans != JOptionPane.YES_OPTION) {
			return;
		}
		ExArchivePrunTask task = new ExArchivePrunTask(node.getEntity());
		task.setName(StringBank.ERASE_DATA.getI18n());
		// The alert is read when the task is built, so it must be set up before performAction.
		task.setAlertId(alert.getAlertId());
		// The reply goes to a ResponseReceiver titled with the erase data text.
		CommCellRuntimeContext.instance(context).getGUIServer().prunExchangeArchiveData(task, new ResponseReceiver(context,
				StringBank.ERASE_DATA.getI18n()));
	}

	/** The pruning (erase data) task of a backup set or subclient. */
	public static class ExArchivePrunTask extends TaskItem {

		private final CvEntity entity;

		public ExArchivePrunTask(CvEntity entity) {
			// The entity is kept, not copied, so the setters below change it for every holder.
			this.entity = entity;
		}

		public CvEntity getEntity() {
			return entity;
		}

		public void setClient(IdNameItem client) {
			entity.setClientIdNameItem(client);
		}

		public void setAppId(IdNameItem appType) {
			entity.setAppTypeIdNameItem(appType);
		}

		public void setBackupSet(IdNameItem backupSet) {
			entity.setBackupSetIdNameItem(backupSet);
		}

		public void setSubClient(IdNameItem subClient) {
			entity.setSubclientIdNameItem(subClient);
		}

		public IdNameItem getClient() {
			return entity.getClientIdNameItem();
		}

		public IdNameItem getAppId() {
			return entity.getAppTypeIdNameItem();
		}

		public IdNameItem getBackupSet() {
			return entity.getBackupSetIdNameItem();
		}

		public IdNameItem getSubClient() {
			return entity.getSubclientIdNameItem();
		}
	}
}
