/*
 * Modal dialog with one path field, filled from a default, whose OK is refused while the trimmed
 * text is empty. showDialog blocks until the dialog closes and returns the trimmed path, or null
 * on cancel.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for a path on the CommServe computer, starting from a default one.
 */
public class CommServePathDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final JTextField pathField = new JTextField(35);

	public CommServePathDialog(IContext context, String title, String defaultPath) {
		// The owner is whichever window is active when the dialog is created.
		this(context, Utilities.getActiveWindow(), title, defaultPath);
	}

	public CommServePathDialog(IContext context, Window owner, String title, String defaultPath) {
		super(context, owner, title, true);
		removeHelpButton();
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Path_on_CommServe.getI18n()), pathField);
		getCenterPanel().add(panel, BorderLayout.CENTER);
		// A null default shows an empty field, so OK is refused until a path is typed.
		pathField.setText(defaultPath == null ? "" : defaultPath);
		// Enter in the path field presses OK.
		getRootPane().setDefaultButton(okButton);
		pack();
		setLocationRelativeTo(owner);
	}

	@Override
	public boolean validateUserInput() {
		// Trimming first also rejects a path of spaces only, such as "   ".
		if (pathField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Please_enter_a_path.getI18n());
			return false;
		}
		return true;
	}

	/** Shows the dialog. @return The path entered, null when cancelled. */
	public String showDialog() {
		setVisible(true);
		// The trimmed text is returned, so " /opt/x " comes back as "/opt/x".
		return isOkButtonClicked() ? pathField.getText().trim() : null;
	}
}
