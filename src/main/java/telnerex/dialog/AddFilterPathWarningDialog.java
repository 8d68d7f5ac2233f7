package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.table.MyAbstractTableModel;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

/**
 * Warns about filter paths that may not do what was meant, listing them with a check box each:
 * filterTableModel holds (Boolean checked, path) rows, and the caller adds the checked paths on
 * OK. The constructor shows the dialog.
 */
public class AddFilterPathWarningDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	/** The paths: column 0 whether it is added, column 1 the path. */
	protected MyAbstractTableModel filterTableModel;

	public AddFilterPathWarningDialog(IContext context, String title, String message, Vector paths) {
		super(context, Utilities.getActiveWindow(), title, true);
		removeHelpButton();
		filterTableModel = new MyAbstractTableModel(new Object[] { DialogStringBank.Add.getI18n(),
				DialogStringBank.Filter.getI18n() }, 0);
		// The Boolean class makes the table show and edit column 0 as check boxes.
		filterTableModel.setColumnClassArray(new Class[] { Boolean.class, Object.class });
		// Only the check boxes can be changed; the paths are read-only.
		filterTableModel.setEditableColumns(new int[] { 0 });
		for (Object path : paths) {
			// Every path starts checked, so it is added unless the user clears it; an empty vector
			// gives an empty table.
			filterTableModel.addRow(new Object[] { Boolean.TRUE, path });
		}
		JTable table = new JTable(filterTableModel);
		// Caps the check box column at 60 pixels so the path column gets the rest of the width.
		table.getColumnModel().getColumn(0).setMaxWidth(60);
		JTextArea text = new JTextArea(message);
		text.setEditable(false);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		text.setOpaque(false);
		text.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		getCenterPanel().add(text, BorderLayout.NORTH);
		getCenterPanel().add(new JScrollPane(table), BorderLayout.CENTER);
		setSize(500, 320);
		setLocationRelativeTo(getOwner());
		// Last, so the table is filled and laid out before the dialog is shown.
		setVisible(true);
	}
}
