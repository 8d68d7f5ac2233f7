/*
 * Shows the given credential changes as a tree in an application-modal dialog: a localised heading
 * is the root, with one child node per change, labelled by that change's own toString. A Close
 * button disposes the dialog.
 */
package telnerex.wizard;

import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.msgs.GuiServer.CredentialChange;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Preview of a user account change: the credential changes it would make, as a tree.
 */
public class UserAccPreviewTreeViewDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	public UserAccPreviewTreeViewDialog(IContext context, List<CredentialChange> changes) {
		// With no console frame created yet, the owner is null, so the dialog has no owner and is
		// centred on the screen.
		super(BaseFrame.isCreated() ? (Window) BaseFrame.instance() : null, WizardStringBank.Preview.getI18n(), ModalityType.APPLICATION_MODAL);
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(WizardStringBank.Credential_Changes.getI18n());
		for (CredentialChange change : changes) {
			root.add(new DefaultMutableTreeNode(change));
		}
		JTree tree = new JTree(root);
		// The row count is read again on each pass, so rows that appear as a row expands are still
		// visited. Here the children are leaves, so expanding the root row is what makes them
		// show.
		for (int i = 0; i < tree.getRowCount(); i++) {
			tree.expandRow(i);
		}
		JButton close = new JButton(WizardStringBank.Close.getI18n());
		close.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(close);
		getContentPane().add(new JScrollPane(tree), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setSize(450, 400);
		setLocationRelativeTo(getOwner());
	}

}
