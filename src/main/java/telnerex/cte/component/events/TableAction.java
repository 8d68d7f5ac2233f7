package telnerex.cte.component.events;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A table button's action: passes its events to a listener and, when it needs a number of
 * selected rows, is enabled only while that many rows are selected.
 */
public class TableAction extends AbstractAction implements ListSelectionListener {
	private static final long serialVersionUID = 1L;

	private final JTable table;
	private final int selectionCount;
	private final ActionListener target;

	/** An action that works without a selection (such as Add). */
	public TableAction(JTable table, String name, ActionListener target) {
		this(table, 0, name, target);
	}

	/** @param selectionCount The number of rows that must be selected (0 for any). */
	public TableAction(JTable table, int selectionCount, String name, ActionListener target) {
		super(name);
		this.table = table;
		this.selectionCount = selectionCount;
		this.target = target;
		putValue(ACTION_COMMAND_KEY, name);
		// The action listens to this table's selection model for its whole life.
		table.getSelectionModel().addListSelectionListener(this);
		// Sets the enabled state at once, before any selection event arrives.
		valueChanged(null);
	}

	public void valueChanged(ListSelectionEvent e) {
		// Enabled only for an exact count: with 1, selecting two rows disables it; 0 means always
		// enabled.
		setEnabled(selectionCount == 0 || table.getSelectedRowCount() == selectionCount);
	}

	public void actionPerformed(ActionEvent e) {
		// The target must not be null.
		target.actionPerformed(e);
	}
}
