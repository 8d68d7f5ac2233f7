package telnerex.dialog;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * A plain console dialog that lays out its own controls, with the base dialog's closing, cursor
 * and help handling.
 */
public class BasicJDialog extends telnerex.cte.component.BasicJDialog {
	private static final long serialVersionUID = 1L;

	/**
	 * Each constructor passes its arguments unchanged to the base dialog; this class adds no state
	 * of its own.
	 */
	public BasicJDialog() {
		super();
	}

	public BasicJDialog(Frame owner, boolean modal) {
		super(owner, modal);
	}

	public BasicJDialog(Dialog owner, boolean modal) {
		super(owner, modal);
	}

	public BasicJDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
	}
}
