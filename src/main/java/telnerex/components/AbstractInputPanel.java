package telnerex.components;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;

import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.PropertyDialog;

/**
 * A panel of input fields shown in its own OK/Cancel dialog: OK is accepted only when
 * {@link #isUserInputValid()}, and then {@link #commit()} writes the input into the object the
 * panel edits.
 */
public abstract class AbstractInputPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private String title = "";

	private String helpId;

	private Dimension defaultPreferredSize;

	protected AbstractInputPanel() {
		super(new java.awt.GridBagLayout());
	}

	public void setTitle(String title) {
		// A null title is stored as empty, so the dialog always gets a string.
		this.title = title == null ? "" : title;
	}

	public String getTitle() {
		return title;
	}

	public void setHelpId(String helpId) {
		this.helpId = helpId;
	}

	public String getHelpId() {
		return helpId;
	}

	/** The size the dialog's panel asks for. */
	public void setDefaultPreferedSize(Dimension size) {
		this.defaultPreferredSize = size;
		// A null size keeps the size the layout computes.
		if (size != null) {
			setPreferredSize(size);
		}
	}

	public Dimension getDefaultPreferedSize() {
		return defaultPreferredSize;
	}

	/** @return Whether the input may be accepted (it tells the user what is wrong when not). */
	public abstract boolean isUserInputValid();

	/** Writes the input into the edited object. */
	protected abstract void commit();

	/**
	 * @return The dialog of the panel (not shown): OK validates and commits.
	 * @param parent The component the dialog is centred on (null for the screen).
	 * @param mode Unused: kept for the callers giving the dialog kind.
	 */
	public PropertyDialog getUserDialog(Component parent, int mode) {
		// Validation runs first, so commit never sees input that isUserInputValid rejected.
		PropertyDialog dialog = PropertyDialog.createDialog(parent, this, title, () -> {
			if (!isUserInputValid()) {
				return false;
			}
			commit();
			return true;
		}, null);
		// Without a help id, the help button is removed.
		if (helpId == null) {
			dialog.removeHelpButton();
		} else {
			dialog.setCurrentID(helpId);
		}
		return dialog;
	}

	/** Shows the panel in its dialog; @return Whether it was closed with OK. */
	public boolean showInDialog(Component parent) {
		PropertyDialog dialog = getUserDialog(parent, -1);
		dialog.setVisible(true);
		// Any close but OK, such as Cancel or the window's close box, gives false.
		return BasicJDialog.OK.equals(dialog.getLastAction());
	}

	/** As {@link #showInDialog(Component)}; mode is the dialog kind (unused). */
	public boolean showInDialog(Component parent, int mode) {
		return showInDialog(parent);
	}
}
