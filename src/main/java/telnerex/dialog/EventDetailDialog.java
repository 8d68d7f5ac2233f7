/*
 * Shows every column of one event-table row in read-only fields, with the description column in a
 * wrapping text area instead. The constructor builds one field per model column, then fills them
 * from the row selected in the table. Previous and Next call move, which changes the table's own
 * selection, scrolls to it, and refills the fields through showRow. The dialog and the table
 * therefore share the selection as their single cursor. The dialog is not modal, so the table can
 * still be used while it is open.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

/**
 * The details of the event selected in an event table: every column of the row, the description
 * in full. Previous and Next move the table's selection and show that event.
 */
public class EventDetailDialog extends BasicJDialog {
	private static final long serialVersionUID = 1L;

	private final NTable table;
	private final IContext context;
	/**
	 * Indexed by model column, so the field for column c is fields[c]; the slot of the description
	 * column stays null because that value goes to the text area.
	 */
	private final JTextField[] fields;
	private final JTextArea description = new JTextArea(6, 40);
	private final JButton previousButton = new JButton(DialogStringBank.Previous.getI18n());
	private final JButton nextButton = new JButton(DialogStringBank.Next.getI18n());
	/**
	 * Stays -1 when no column carries the description name, in which case every column gets a text
	 * field and the text area stays empty.
	 */
	private int descriptionColumn = -1;

	public EventDetailDialog(NTable table, IContext context) {
		super(Utilities.getActiveWindow(), DialogStringBank.Event_Details.getI18n(), false);
		this.table = table;
		this.context = context;
		TableModel model = table.getModel();
		JPanel info = new JPanel();
		info.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		fields = new JTextField[model.getColumnCount()];
		for (int c = 0; c < model.getColumnCount(); c++) {
			// The description column is found by its column name, not by position, so it is
			// matched wherever the model places it.
			if (model.getColumnName(c).equals(telnerex.table.EventTableModel.DESCRIPTION)) {
				descriptionColumn = c;
				continue;
			}
			fields[c] = new JTextField(30);
			fields[c].setEditable(false);
			GridbagHelper.addLabelTextField(info, new JLabel(model.getColumnName(c)), fields[c]);
		}
		description.setEditable(false);
		description.setLineWrap(true);
		description.setWrapStyleWord(true);
		GridbagHelper.addPanelStretched(info, new JScrollPane(description));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(previousButton);
		buttons.add(nextButton);
		buttons.add(okButton);
		okButton.setText(DialogStringBank.Close.getI18n());
		// One listener serves both buttons: a click on Next steps by +1, and any other source
		// steps by -1.
		ActionListener move = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				move(e.getSource() == nextButton ? 1 : -1);
			}
		};
		previousButton.addActionListener(move);
		nextButton.addActionListener(move);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(info, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// The first row shown is the table's current selection at the time the dialog opens.
		showRow(table.getSelectedRowIndexFromView());
		pack();
		setLocationRelativeTo(getOwner());
	}

	public IContext getContext() {
		return context;
	}

	private void move(int step) {
		int row = table.getSelectedRowIndexFromView() + step;
		// Steps that would leave the table, such as Previous on the first row, do nothing, so the
		// selection and the fields stay unchanged.
		if (row >= 0 && row < table.getRowCount()) {
			table.getTable().setRowSelectionInterval(row, row);
			table.getTable().scrollRectToVisible(table.getTable().getCellRect(row, 0, true));
			showRow(row);
		}
	}

	/** Shows the row at the given position of the table's view. */
	private void showRow(int viewRow) {
		// Converts the position in the sorted view to the model row that getValueAt expects; a
		// negative result returns early and leaves the fields and buttons as they were.
		int row = table.getUnsortedRow(viewRow);
		if (row < 0) {
			return;
		}
		TableModel model = table.getModel();
		for (int c = 0; c < fields.length; c++) {
			Object value = model.getValueAt(row, c);
			// A null cell shows as empty text, and other values are trimmed.
			String text = value == null ? "" : value.toString().trim();
			if (c == descriptionColumn) {
				description.setText(text);
				description.setCaretPosition(0);
			} else {
				fields[c].setText(text);
			}
		}
		// With 5 rows and viewRow 4, Previous is enabled and Next is disabled; with a single row
		// both are disabled.
		previousButton.setEnabled(viewRow > 0);
		nextButton.setEnabled(viewRow < table.getRowCount() - 1);
	}
}
