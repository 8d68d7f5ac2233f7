/*
 * Edits the output columns of a query as an ordered list copied from the query, shown in a
 * read-only table through an inner model. Every button goes through actionPerformed, which changes
 * the list, refreshes the model, restores the selection and re-enables the buttons; Add and Edit
 * open the column dialog. Selected rows are read with getUnsortedSelectedRow so they index the
 * list. The query's own list is replaced only by updateUserInput.
 */
package telnerex.controlpanel.customquery;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.CteStringBank;
import telnerex.cte.component.VerticalFlowLayout;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.WizardDialog;
import telnerex.features.logMonitoring.LMStringBank;
import telnerex.msgs.App.QueryDetail;
import telnerex.msgs.App.QueryOuputColumn;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The output columns of a custom query (alert rule): their names, friendly names and data types,
 * in the order shown. Edits go to a copy, written to the query by updateUserInput.
 */
public class OutputColumnsDefinitionPanel extends JPanel implements ActionListener {
	private static final long serialVersionUID = 1L;

	private final IContext context;
	private final WizardDialog wizard;
	private final QueryDetail queryDetail;
	private final List<QueryOuputColumn> columns = new ArrayList<QueryOuputColumn>();
	private final ColumnsTableModel model;
	private final NTable table;
	private final JButton addBtn = new JButton(StringBank.ADD.getI18n());
	private final JButton editBtn = new JButton(StringBank.EDIT.getI18n());
	private final JButton deleteBtn = new JButton(StringBank.DELETE.getI18n());
	private final JButton upButton = new Utilities.NonDefaultButton(CteStringBank.Up.getI18n());
	private final JButton downButton = new Utilities.NonDefaultButton(CteStringBank.Down.getI18n());

	public OutputColumnsDefinitionPanel(IContext context, WizardDialog wizard, QueryDetail queryDetail) {
		super(new BorderLayout(5, 5));
		this.context = context;
		this.wizard = wizard;
		this.queryDetail = queryDetail;
		columns.addAll(queryDetail.getQueryOutputColumns());
		List<String> headers = new ArrayList<String>();
		headers.add(LMStringBank.Column.getI18n());
		headers.add(ControlpanelStringBank.Column_friendly_name.getI18n());
		headers.add(LMStringBank.Data_Type.getI18n());
		model = new ColumnsTableModel(headers, columns);
		table = new NTable(model);
		JPanel buttons = new JPanel(new VerticalFlowLayout(0, 10, 10, true, false));
		for (JButton button : new JButton[] { addBtn, editBtn, deleteBtn, upButton, downButton }) {
			buttons.add(button);
			button.addActionListener(this);
		}
		table.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				enableButtons();
			}
		});
		add(table, BorderLayout.CENTER);
		add(buttons, BorderLayout.EAST);
		enableButtons();
	}

	private void enableButtons() {
		// Edit and Delete need a selection, Up needs one below the first row and Down one above
		// the last: with 3 columns and row 2 selected, Down is off since 2 < 2 fails.
		int row = table.getSelectedRow() < 0 ? -1 : table.getUnsortedSelectedRow();
		editBtn.setEnabled(row >= 0);
		deleteBtn.setEnabled(row >= 0);
		upButton.setEnabled(row > 0);
		downButton.setEnabled(row >= 0 && row < columns.size() - 1);
	}

	public void actionPerformed(ActionEvent e) {
		// Add ignores the selection; the other buttons return here when nothing is selected.
		int row = table.getSelectedRow() < 0 ? -1 : table.getUnsortedSelectedRow();
		if (e.getSource() == addBtn) {
			QueryOuputColumn column = new QueryOuputColumn();
			// The new column joins the list only on OK; the whole list goes in as the columns
			// whose names it may not repeat.
			if (edit(ControlpanelStringBank.Add_Column_Query, column, columns))
				columns.add(column);
		} else if (row < 0) {
			return;
		} else if (e.getSource() == editBtn) {
			// The edited column is left out of the others so its unchanged name does not count as
			// a repeat.
			List<QueryOuputColumn> others = new ArrayList<QueryOuputColumn>(columns);
			others.remove(row);
			edit(ControlpanelStringBank.Edit_Column_Query, columns.get(row), others);
		} else if (e.getSource() == deleteBtn) {
			columns.remove(row);
		} else if (e.getSource() == upButton && row > 0) {
			// Moving up from row 2: the column is removed and reinserted at 1, and row becomes 1
			// so the moved column stays selected.
			columns.add(row - 1, columns.remove(row));
			row--;
		} else if (e.getSource() == downButton && row < columns.size() - 1) {
			columns.add(row + 1, columns.remove(row));
			row++;
		}
		model.refresh();
		// After deleting the last row, row equals the new size and nothing is reselected.
		if (row >= 0 && row < columns.size())
			table.setSelectedRow(row);
		enableButtons();
	}

	/** Edits the column in the column dialog; others are the columns its names may not repeat. */
	private boolean edit(Enum title, QueryOuputColumn column, List<QueryOuputColumn> others) {
		boolean recipientSet = false;
		for (QueryOuputColumn other : others) {
			// Only another column with details carrying the recipient flag sets this; the column
			// being edited is not among the others.
			if (other.getColumnAdditionalDetails(false) != null && other.getColumnAdditionalDetails().getIsAlertRecipient())
				recipientSet = true;
		}
		QueryOutputDialog dialog = new QueryOutputDialog(context, wizard, title, column, others, false, recipientSet);
		dialog.setVisible(true);
		// Whether the dialog ended with OK; for Edit the result is not used and the table is
		// refreshed anyway.
		return dialog.isOkButtonClicked();
	}

	/** Writes the columns into the query. */
	public void updateUserInput() {
		// Clearing and refilling the query's list makes its order follow the table.
		queryDetail.getQueryOutputColumns().clear();
		queryDetail.getQueryOutputColumns().addAll(columns);
	}

	/** A query needs at least one output column. */
	public boolean isUserInputValid() {
		if (columns.isEmpty()) {
			Utilities.showErrorMessage(this, ControlpanelStringBank.Define_columns_for_query.getI18n());
			return false;
		}
		return true;
	}

	public void dispose() {
		table.clearup();
	}

	/** One row per column: its name, friendly name and data type. */
	private static class ColumnsTableModel extends AbstractQueryTableModel {
		private static final long serialVersionUID = 1L;

		ColumnsTableModel(List<String> headers, List<QueryOuputColumn> columns) {
			super(headers, columns);
		}

		public Object getValueAt(int row, int column) {
			QueryOuputColumn c = (QueryOuputColumn) rows.get(row);
			switch (column) {
			case 0:
				return c.getColumnName();
			case 1:
				return c.getColumnFriendlyName();
			default:
				// Any column index from 2 up shows the data type, blank when none is set.
				return c.getLmDataType() == null ? "" : c.getLmDataType().toString();
			}
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	}
}
