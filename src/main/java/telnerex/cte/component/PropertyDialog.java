package telnerex.cte.component;

import telnerex.cte.I18nAware;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A dialog showing one content area (getContentPane()) above OK, Cancel and Help; listeners may
 * veto OK and Cancel. The static helpers show a component in such a dialog.
 */
public class PropertyDialog extends BasicJDialog {
	private static final long serialVersionUID = 1L;

	/** Asked when OK is pressed; false keeps the dialog open. */
	public interface OkListener {
		boolean okClicked();
	}

	/** Asked when Cancel is pressed; false keeps the dialog open. */
	public interface CancelListener {
		boolean cancelClicked();
	}

	/**
	 * Field initializers run after the superclass constructor, so content is still null during it.
	 * getContentPane checks for that.
	 */
	private final JPanel content = new JPanel(new BorderLayout());
	private OkListener okListener;
	private CancelListener cancelListener;

	public PropertyDialog(Window owner, String title, boolean modal) {
		super(owner, title, modal);
		JPanel root = new JPanel(new BorderLayout());
		// A one-row grid keeps the buttons equal in width. The right-aligned flow keeps them at
		// that size.
		JPanel buttons = new JPanel(new GridLayout(1, 0, 5, 0));
		buttons.add(okButton);
		buttons.add(cancelButton);
		buttons.add(helpButton);
		JPanel holder = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		holder.add(buttons);
		root.add(content, BorderLayout.CENTER);
		root.add(holder, BorderLayout.SOUTH);
		// getContentPane returns content, not root, so components added to the content pane land
		// above the buttons.
		setContentPane(root);
	}

	public PropertyDialog(Window owner, Enum<?> title, boolean modal) {
		// Without I18nAware, the title is the constant's text, or "null" for a null title.
		this(owner, title instanceof I18nAware ? ((I18nAware) title).getI18n() : String.valueOf(title), modal);
	}

	/** @return The content area above the buttons. */
	@Override
	public Container getContentPane() {
		return content != null ? content : super.getContentPane();
	}

	public void setOkListener(OkListener listener) {
		okListener = listener;
	}

	public void setCancleListener(CancelListener listener) {
		cancelListener = listener;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// A listener returning false keeps the dialog open. Without a listener, OK proceeds.
		if (okListener != null && !okListener.okClicked()) {
			return;
		}
		super.okButtonActionPerformed(e);
	}

	@Override
	public void cancelButtonActionPerformed(ActionEvent e) {
		if (cancelListener != null && !cancelListener.cancelClicked()) {
			return;
		}
		super.cancelButtonActionPerformed(e);
	}

	/** @return A dialog holding the component; the listeners may be null. */
	public static PropertyDialog createDialog(Component parent, JComponent component, String title,
			OkListener okListener, CancelListener cancelListener) {
		// The owner is the parent itself when it is a window, otherwise its window ancestor, which
		// may be null.
		Window owner = parent == null ? null
				: (parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent));
		PropertyDialog dialog = new PropertyDialog(owner, title, true);
		dialog.getContentPane().add(component, BorderLayout.CENTER);
		dialog.setOkListener(okListener);
		dialog.setCancleListener(cancelListener);
		// The dialog is packed before it is placed, so it is centred at its final size.
		dialog.pack();
		dialog.setLocationRelativeTo(parent);
		return dialog;
	}

	/**
	 * Shows the component in a modal dialog.
	 * @return OK or CANCEL, the command that closed it.
	 */
	public static String showInDialog(Component parent, JComponent component, String title) {
		return showInDialog(parent, component, title, null);
	}

	/** Same, with the help topic the help button shows (no help button when null). */
	public static String showInDialog(Component parent, JComponent component, String title, String helpId) {
		// No listeners are set, so nothing vetoes OK or Cancel.
		PropertyDialog dialog = createDialog(parent, component, title, null, null);
		if (helpId == null) {
			dialog.removeHelpButton();
		} else {
			dialog.setCurrentID(helpId);
		}
		// The dialog is modal, so this blocks until it is closed.
		dialog.setVisible(true);
		return dialog.getLastAction();
	}
}
