/*
 * Variant of ClientBrowseDialog that changes only the new-folder button. After checking the
 * selection and the typed name, it adds a FolderNode to the selected tree node on the client side,
 * then collapses and re-expands the selected tree path and refreshes the node's table rows so the
 * new folder shows.
 */
package telnerex.client.clientbrowse;

import telnerex.client.ClientNode;
import telnerex.client.ClientStringBank;
import telnerex.components.SlashStringPath;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.common.ui.BrowsePath;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FolderNode;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.tree.TreePath;

public class ClientBrowseDialog4Mining extends ClientBrowseDialog {
	public ClientBrowseDialog4Mining(boolean isFromDestination,
			BrowsePath parent, ClientNode node, int refTime, int option,
			int instanceId, int backupSetId, String title, boolean folderOnly,
			int appId, boolean drivesOnly, Dialog dialog,
			BrowseInformation browseInformation, ClientNode parenNode) {

		super(isFromDestination, parent, node, refTime, option, instanceId,
				backupSetId, title, folderOnly, appId, drivesOnly, dialog,
				browseInformation, parenNode);
	}

	@Override
	public void newFolderButtonActionPerformed(ActionEvent e) {
		String folderName = null;

		StringPath fullPath = null;

		String fullPathStr = explorer.getStringPath();
		CommNetTreeNode node = explorer.getSelectedNode();

		// An empty explorer path means nothing is selected, so no prompt is shown.
		if (fullPathStr.length() == 0) {
			return;
		}

		// selected path
		fullPath = StringPath.getStringPath(appId, getSelectedPath(), false);

		// to handle the root entry in the JTable while creating a folder
		if (fullPath.getPath().equals("\\" + "MB")) {
			Utilities.showErrorMessage(ClientStringBank.Create_Mailbox_ErrorMsg
					.getI18n());
			return;
		}

		String lbl_argMsg = MessageFormat
				.format(ClientStringBank.dialog_RestoreSrcBrowseDialog_key13
						.getI18n(), fullPath.toString());
		folderName = Utilities.showInputDialog(getContext(), this, lbl_argMsg,
				ClientStringBank.Create_new_folder.getI18n(),
				-1, 0);
		// cancel create folder
		if (folderName == null) {
			return;
		}
		if (folderName.trim().length() == 0) {
			Utilities
					.showErrorMessage(ClientStringBank.Invalid_input6.getI18n());
			return;
		}

		// The folder is added to the selected node only in the local tree, with the typed name
		// used for both arguments of SlashStringPath.
		node.add(new FolderNode(getContext(), new SlashStringPath(folderName,
				folderName), 0, StringBank.FOLDER.getI18n(), 0, false));

		TreePath treePath = explorer.getTree().getTree().getSelectionPath();

		// Collapsing and then expanding the same path makes the tree display the child just added.
		explorer.getTree().getTree().collapsePath(treePath);
		explorer.getTree().getTree().expandPath(treePath);
		// Refreshes rows 0 through rowCount-1, that is, every row of the node's table.
		node.fireTableRowsUpdated(0, (node.getRowCount() - 1));

		return;
	}
}
