/*
 * Asks, in a modal OK/Cancel dialog holding one check box, whether a job should start suspended,
 * and passes the answer to the listener it was given. The listener is read to seed the box and
 * written only after OK.
 */
package telnerex.components;

import telnerex.cte.component.dock.IContext;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

/**
 * The "Start in Suspended State" button's action: asks whether the job starts suspended and
 * keeps the answer in the listener.
 */
public class SuspendJobAtStartAction extends AbstractAction {
	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_TITLE = ComponentsStringBank.Start_Job_Suspended.getI18n();

	private final IContext context;
	private final Component parent;
	private final SuspendJobAtStartListener listener;

	public SuspendJobAtStartAction(IContext context, Component parent, String title, SuspendJobAtStartListener listener) {
		super(title);
		this.context = context;
		this.parent = parent;
		this.listener = listener;
	}

	public IContext getContext() {
		return context;
	}

	public void actionPerformed(ActionEvent e) {
		// The box starts from the listener's current choice, so reopening the dialog shows what
		// was last confirmed.
		JCheckBox box = new JCheckBox(DEFAULT_TITLE, listener.startJobInSuspendedState());
		// The dialog's title is the action's NAME value, first set from the constructor's title.
		// Any answer but OK, including closing the window, leaves the earlier choice unchanged.
		if (JOptionPane.showConfirmDialog(parent, box, String.valueOf(getValue(NAME)), JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
			listener.setStartJobInSuspendedState(box.isSelected());
		}
	}
}
