package telnerex.schedule.admin;

import java.awt.event.ActionEvent;
import java.util.List;

import telnerex.components.BackedupDataElement;
import telnerex.components.Utilities;
import telnerex.cte.util.ThreadPoolManager;
import telnerex.databrowse.BrowseOptionDialogBeta;
import telnerex.databrowse.DataBrowserDialog;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.databrowse.Criteria;
import telnerex.net.MsgSelectiveDeletion;
import telnerex.net.SelectiveDeletionTaskItem;

import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.admin.AdminTaskAction;
import telnerex.treenode.CommNetTreeNode;

/**
 * Erases chosen backed up data of an agent or backup set, chosen in an erase browse of its data.
 */
public class EraseDataByBrowseAction extends AdminTaskAction {

	private static final long serialVersionUID = 1L;

	public EraseDataByBrowseAction(CommNetTreeNode node) {
		super(null, node, TaskOperationType.ERASE_DATA, AdminStringBank.Erase_Data_By_Browsing.getI18n());
	}

	/**
	 * Opens the erase browse of the node's data; what is selected there when it closes with OK is
	 * erased (a selective deletion of the node's client and agent).
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Needs a node: its entity gives the browse's application and the deletion's client.
		final GenericEntity entity = getEntity();
		BrowseOptionDialogBeta dialog = new BrowseOptionDialogBeta(false, false, node, true);
		dialog.setAppID(entity.getApplicationId());
		// No task dialog or task submit is used; the deletion is sent directly from what is
		// selected.
		dialog.setResultConsumer(new DataBrowserDialog.ResultConsumer() {
			public void setSelectedPaths(BackedupDataElement[] selected) {
				// The paths are gathered before leaving the event thread.
				final String[] paths = new String[selected.length];
				for (int i = 0; i < selected.length; i++) {
					paths[i] = selected[i].getPath();
				}
				// The deletion runs on a pool thread, and a failure is shown as an error message.
				ThreadPoolManager.runJobInSharedInstance(new Runnable() {
					public void run() {
						try {
							new SelectiveDeletionTaskItem(entity.getClientId(), entity.getApplicationId(), paths).selectiveDeletesubmit();
						} catch (MsgSelectiveDeletion.SelectiveDeletionFailedException ex) {
							Utilities.showErrorMessage(ex.getMessage());
						}
					}
				});
			}

			public void setBrowseContext(CommNetTreeNode browsed) {
			}

			public boolean setFilterCritieria(List<Criteria> criteria) {
				return false;
			}
		});
		// Erase mode is set before the dialog is shown.
		dialog.setEraseBackupData(true);
		dialog.setVisible(true);
	}

}
