package telnerex.cte.component.events;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

/**
 * A named action that passes its events to a listener (or does its own work when subclassed).
 */
public class CTEAction extends AbstractAction {
	private static final long serialVersionUID = 1L;

	private final ActionListener target;

	public CTEAction(String name) {
		this(name, null);
	}

	public CTEAction(String name, ActionListener target) {
		super(name);
		this.target = target;
		// The command is the name, so a shared target can tell actions apart; without a target the
		// action does nothing.
		putValue(ACTION_COMMAND_KEY, name);
	}

	public void actionPerformed(ActionEvent e) {
		if (target != null) {
			target.actionPerformed(e);
		}
	}
}
