/*
 * Dialog that asks for a folder name; OK closes it only when the trimmed name is non-empty, and it
 * records okClicked for the caller to read after setVisible.
 */
package telnerex.treenode.folders;

import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class NewFolder extends PDialog {

	private JPanel holderPanel;

	private JTextField folderNameTxt;

	private IContext context;

	private boolean okClicked = false;

	public NewFolder(IContext context) {
		super(context);
		this.context = context;
		this.folderNameTxt = new JTextField(30);
		setTitle("Create Folder");
		holderPanel = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(holderPanel, new JLabel("Folder Name"), folderNameTxt);
		LayoutUtils.addRow(holderPanel, new JLabel(""));
		helpButton.setVisible(false);
		add(holderPanel);
		pack();
		setLocationRelativeTo(BaseFrame.getInstance());
	}

	public void okButtonActionPerformed(ActionEvent actionEvent) {
		// Whitespace counts as empty: "   " trims to length 0, so the message is shown and the
		// dialog stays open.
		if (folderNameTxt.getText().trim().length() > 0) {
			okClicked = true;
			super.okButtonActionPerformed(actionEvent);
		}
		else {
			JOptionPane.showMessageDialog(this, "Folder name cannot be empty");
		}
	}

	public String getFolderName() {
		// Trimmed the same way as the check, so a name that passed is never blank.
		return folderNameTxt.getText().trim();
	}

	public boolean isOkClicked() {
		return okClicked;
	}
}
