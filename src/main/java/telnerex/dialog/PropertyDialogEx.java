package telnerex.dialog;

import telnerex.cte.I18nAware;
import telnerex.cte.component.BasicJDialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A dialog whose content pane (getContentPane()) is the area above the OK, Cancel and Help
 * buttons; getLastAction() tells which closed it.
 */
public class PropertyDialogEx extends BasicJDialog {
	private static final long serialVersionUID = 1L;

	/** The area the dialog's content goes into. */
	protected JPanel contentPane = new JPanel(new BorderLayout());
	/** The row of dialog buttons. */
	protected JPanel buttonPane = new JPanel(new GridLayout(1, 0, 5, 0));
	/** The help topic the help button shows. */
	protected String helpId;

	public PropertyDialogEx() {
		this((Window) null, "", true);
	}

	public PropertyDialogEx(JDialog owner) {
		this(owner, "", true);
	}

	public PropertyDialogEx(Window owner, String title, boolean modal) {
		super(owner, title, modal);
		JPanel root = new JPanel(new BorderLayout());
		JPanel holder = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		buttonPane.add(okButton);
		buttonPane.add(cancelButton);
		buttonPane.add(helpButton);
		holder.add(buttonPane);
		root.add(contentPane, BorderLayout.CENTER);
		root.add(holder, BorderLayout.SOUTH);
		// From here on, getContentPane() returns the inner area, not this root.
		setContentPane(root);
	}

	public PropertyDialogEx(Window owner, Enum<?> title, boolean modal) {
		this(owner, title instanceof I18nAware ? ((I18nAware) title).getI18n() : String.valueOf(title), modal);
	}

	/** @return The content area above the buttons. */
	@Override
	public Container getContentPane() {
		return contentPane != null ? contentPane : super.getContentPane();
	}

	/** Binds the help button to the named help module. */
	public void initHelp(String module) {
		createHelpBroker(module);
	}

	@Override
	public void helpButtonActionPerformed(ActionEvent e) {
		// The topic is applied at each press, so a helpId set after construction still counts.
		if (helpId != null) {
			setCurrentID(helpId);
		}
		super.helpButtonActionPerformed(e);
	}

	/**
	 * Shows the component in a modal dialog of the given size with OK and Cancel.
	 * @return The command that closed it (OK or CANCEL).
	 */
	public static String showMessageDialog(Component parent, JComponent content, String title, int width, int height) {
		// The owner is the parent window or the window that holds the parent; a null parent gives
		// an ownerless dialog.
		Window owner = parent == null ? null
				: (parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent));
		PropertyDialogEx dialog = new PropertyDialogEx(owner, title, true);
		dialog.removeHelpButton();
		dialog.getContentPane().add(content, BorderLayout.CENTER);
		dialog.setSize(width, height);
		dialog.setLocationRelativeTo(parent);
		dialog.setVisible(true);
		// The dialog is modal, so this is read only after it closes.
		return dialog.getLastAction();
	}
}
