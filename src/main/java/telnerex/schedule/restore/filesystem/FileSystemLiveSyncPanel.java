/*
 * Shows a data browser's content in a modal dialog with OK and Cancel. OK closes it and, when the
 * backup set node is a browse tree node, builds the replication task of its selection through
 * RestoreAction, shows that task's dialog and submits the task only on OK. Cancel, at either step,
 * drops everything; nothing is kept between calls.
 */
package telnerex.schedule.restore.filesystem;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.internalFrame.DataBrowser;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.TaskDialog;
import telnerex.schedule.restore.RestoreAction;
import telnerex.schedule.restore.RestoreStringBank;
import telnerex.schedule.restore.RestoreTaskUtil;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * File system live sync: shows the browsed backup data to choose the content to replicate, then
 * the replication task of that selection goes through its task dialog to the server.
 */
public class FileSystemLiveSyncPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Parent of the browse dialog and the window it is centred on.
	 */
	private final Window owner;

	public FileSystemLiveSyncPanel(Window owner) {
		this.owner = owner;
	}

	public void launchBackupBrowseDialog(final CommNetTreeNode backupsetNode, DataBrowser dataBrowser) {
		// Application modal, so setVisible at the end blocks every other window until OK or Cancel
		// disposes this dialog.
		final JDialog dialog = new JDialog(owner, dataBrowser.getTitle(), JDialog.ModalityType.APPLICATION_MODAL);
		JButton ok = new JButton(RestoreStringBank.OK.getI18n());
		JButton cancel = new JButton(RestoreStringBank.Cancel.getI18n());
		ok.addActionListener(e -> {
			// Disposed first, so the task dialog opens with the browse dialog already gone.
			dialog.dispose();
			configureLiveSync(backupsetNode);
		});
		cancel.addActionListener(e -> dialog.dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		// Adding the data browser's content pane here takes it out of the data browser's own
		// window.
		dialog.getContentPane().add(dataBrowser.getContentPane(), BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.setSize(800, 550);
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
	}

	private void configureLiveSync(CommNetTreeNode backupsetNode) {
		// Any other kind of node ends the flow silently, with no task and no message.
		if (!(backupsetNode instanceof CommNetBrowseTreeNode)) {
			return;
		}
		CVTask task = new RestoreAction((CommNetBrowseTreeNode) backupsetNode).createBlockReplicationTask();
		// Null means RestoreAction found no restore argument for the node, which is reported as
		// nothing selected.
		if (task == null) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), RestoreStringBank.Nothing_Selected.getI18n());
			return;
		}
		if (TaskDialog.showDialog(task) == TaskDialog.OK) {
			RestoreTaskUtil.submitTask(task);
		}
	}

}
