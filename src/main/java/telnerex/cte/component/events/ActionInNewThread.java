package telnerex.cte.component.events;

import telnerex.cte.util.Logger;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action whose work (actionPerformedInNewThread) runs on its own thread, so the event thread
 * stays free during server round trips.
 */
public abstract class ActionInNewThread extends AbstractAction {
	private static final long serialVersionUID = 1L;

	public ActionInNewThread() {
		super();
	}

	public ActionInNewThread(String name) {
		super(name);
	}

	/** The work of the action, off the event thread. */
	public abstract void actionPerformedInNewThread(ActionEvent e);

	public void actionPerformed(final ActionEvent e) {
		// Each call starts a new daemon thread named after the action, so runs may overlap; only
		// RuntimeExceptions are caught and logged.
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					actionPerformedInNewThread(e);
				} catch (RuntimeException ex) {
					Logger.instance().println(ex);
				}
			}
		}, String.valueOf(getValue(NAME)));
		t.setDaemon(true);
		t.start();
	}
}
