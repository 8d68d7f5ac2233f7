/*
 * Builds a read-only two-column table with one row per loaded cell context, showing the cell name
 * and the user name reported by each context's runtime, and places it in the dialog's center
 * panel.
 */
package telnerex.dialog;

import telnerex.commcell.CommCellFactory;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Lists the CommCells this console monitors (those it is logged in to), with the user of each;
 * opening it needs the administrator capability.
 */
public class MonitorCommcellsDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	public MonitorCommcellsDialog(IContext context) {
		super(context, Utilities.getActiveWindow(), DialogStringBank.Monitored_CommCells.getI18n(), true);
		removeHelpButton();
		Vector<String> columns = new Vector<String>();
		columns.add(DialogStringBank.CommCell.getI18n());
		columns.add(DialogStringBank.User_Name.getI18n());
		// The anonymous model subclass makes every cell non-editable; rows are added only here in
		// the constructor and are never refreshed while the dialog is open.
		DefaultTableModel model = new DefaultTableModel(columns, 0) {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		for (IContext cell : CommCellFactory.getAllLoadedCommcells()) {
			CommCellRuntimeContext runtime = CommCellRuntimeContext.instance(cell);
			model.addRow(new Object[] { runtime.getCommCellName(), runtime.getUserName() });
		}
		getCenterPanel().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
		// A fixed size rather than pack(), so a long list scrolls inside the pane instead of
		// growing the dialog.
		setSize(450, 300);
	}
}
