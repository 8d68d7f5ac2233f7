/*
 * The field starts with the current CommCell name from the runtime context. On OK, a trimmed,
 * non-empty name that differs from the current one causes several updates in turn. The old name is
 * stored on the parent dialog, the runtime context takes the new name, the rename is sent with the
 * parent as the receiver, and the tree root is relabelled. An unchanged name simply closes the
 * dialog.
 */
package telnerex.dialog;

import telnerex.commcell.CSParamsDialog;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Renames the CommServe (the CommCell's client name). OK keeps the old name in the CommCell
 * properties dialog and asks the CommServe to rename itself in its registry and database
 * (flag 1; the properties dialog offers a database-only rename, flag 0, if that fails).
 */
public class EditClientNameDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private static final int REGISTRY_AND_DATABASE = 1;

	private final CSParamsDialog parent;
	private final CommNetBrowserRootNode commServe;
	private final JTextField nameField = new JTextField(30);

	public EditClientNameDialog(CSParamsDialog parent, CommNetBrowserRootNode commServe, boolean modal) {
		super(parent.getContext(), parent, DialogStringBank.Edit_CommServe_Name.getI18n(), modal);
		this.parent = parent;
		this.commServe = commServe;
		removeHelpButton();
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.New_Name.getI18n()), nameField);
		getCenterPanel().add(panel, BorderLayout.CENTER);
		nameField.setText(CommCellRuntimeContext.instance(getContext()).getCommCellName());
		pack();
		setLocationRelativeTo(parent);
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		String name = nameField.getText().trim();
		String old = CommCellRuntimeContext.instance(getContext()).getCommCellName();
		// Only whitespace trims to empty and is refused, and the dialog stays open.
		if (name.length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Please_enter_a_name.getI18n());
			return;
		}
		// The comparison is exact and case-sensitive, so renaming cs1 to CS1 counts as a change
		// and is sent.
		if (!name.equals(old)) {
			// Saved before setCommCellName, because the context returns the new name afterwards.
			parent.setOldCommCellName(old);
			CommCellRuntimeContext.instance(getContext()).setCommCellName(name);
			CommCellRuntimeContext.instance(getContext()).getGUIServer().changeCommCellName(name, parent.clientId,
					REGISTRY_AND_DATABASE, parent);
			// The context name and the tree label are changed here, whatever outcome is later
			// delivered to the parent.
			commServe.setUserObject(name);
		}
		super.okButtonActionPerformed(e);
	}
}
