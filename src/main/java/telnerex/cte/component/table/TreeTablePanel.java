/*
 * Builds a tree table on the given model inside a scroll pane that fills the panel; getTable hands
 * callers the table itself for further setup.
 */
package telnerex.cte.component.table;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableModel;

import com.jidesoft.grid.TreeTable;

/**
 * A tree table in a scroll pane.
 */
public class TreeTablePanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final TreeTable table;

	public TreeTablePanel(TableModel model) {
		super(new BorderLayout());
		table = new TreeTable(model);
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	public TreeTable getTable() {
		return table;
	}
}
