/*
 * Shows a non-modal table whose model is the file node itself, so each row is a version the node
 * holds. The help button is removed and the standard button pane replaced by Restore, Restore All
 * and the cancel button relabelled Close. Restore hands the selected version's model row to the
 * node, Restore All asks the node to restore every version, and updateFromFileNode refreshes the
 * table and buttons from the node's current rows.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.treenode.BrowseFileNode;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

/**
 * The backed up versions of a file, as the file node lists them once the browse of its versions
 * ends: Restore restores the selected version, Restore All all of them.
 */
public class AllVersionsDialog extends PropertyDialog2 implements ActionListener {
	private static final long serialVersionUID = 1L;

	private final BrowseFileNode file;
	private final JTable versions;
	private final JButton restoreButton = new JButton(DialogStringBank.Restore.getI18n());
	private final JButton restoreAllButton = new JButton(DialogStringBank.Restore_All_Versions.getI18n());

	public AllVersionsDialog(BrowseFileNode file, int appTypeId) {
		super(file.getContext(), Utilities.getActiveWindow(), MessageFormat.format(DialogStringBank.All_Versions_of_0.getI18n(),
				file.toString()), false);
		this.file = file;
		removeHelpButton();
		// The default button pane is emptied; the cancel button is added again to the dialog's own
		// button row below.
		buttonPane.removeAll();
		versions = new JTable(file);
		versions.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(restoreButton);
		buttons.add(restoreAllButton);
		buttons.add(cancelButton);
		cancelButton.setText(DialogStringBank.Close.getI18n());
		restoreButton.addActionListener(this);
		restoreAllButton.addActionListener(this);
		getCenterPanel().add(new JScrollPane(versions), BorderLayout.CENTER);
		getCenterPanel().add(buttons, BorderLayout.SOUTH);
		setSize(650, 350);
		setLocationRelativeTo(getOwner());
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == restoreButton) {
			int row = versions.getSelectedRow();
			if (row < 0) {
				Utilities.showErrorMessage(this, DialogStringBank.Select_a_version.getI18n());
				return;
			}
			// The view row is converted to a model row so the right version is passed even if a
			// sorter is set on the table.
			file.restoreOneVersionAction(versions.convertRowIndexToModel(row));
		} else if (e.getSource() == restoreAllButton) {
			file.restoreAllVersionAction(false);
		} else {
			// Any other source, such as the Close button, goes to the base dialog's handling.
			super.actionPerformed(e);
		}
	}

	/** Shows the versions the file node holds now. */
	public void updateFromFileNode() {
		// A HEADER_ROW event makes the table reread the column structure as well as every row.
		// Both restore buttons stay disabled while the node has no rows.
		versions.tableChanged(new TableModelEvent(file, TableModelEvent.HEADER_ROW));
		restoreButton.setEnabled(file.getRowCount() > 0);
		restoreAllButton.setEnabled(file.getRowCount() > 0);
	}
}
