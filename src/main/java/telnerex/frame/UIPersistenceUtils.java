package telnerex.frame;

import telnerex.cte.component.dock.Context;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Keeps the column layout of a table in a feature's saved context: the shown columns in their
 * order with their widths, as "identifier=width;identifier=width;...".
 */
public class UIPersistenceUtils {
	private UIPersistenceUtils() {
	}

	/** Writes the layout of table's columns into context. */
	public static void pupulateTableInfo(Context context, JTable table) {
		StringBuilder settings = new StringBuilder();
		TableColumnModel columns = table.getColumnModel();
		// Columns are read in the order shown, so the saved order is the shown order.
		for (int i = 0; i < columns.getColumnCount(); i++) {
			TableColumn column = columns.getColumn(i);
			if (settings.length() > 0) {
				settings.append(';');
			}
			// The current width is saved and later applied as the preferred width. An identifier
			// must not contain ';', or the entry splits on reading.
			settings.append(column.getIdentifier()).append('=').append(column.getWidth());
		}
		context.setTableSettings(settings.toString());
	}

	/** Puts table's columns in the saved order and widths; unknown columns are skipped. */
	public static void applyTableInfo(Context context, JTable table) {
		String settings = context.getTableSettings();
		if (settings == null || settings.length() == 0) {
			return;
		}
		TableColumnModel columns = table.getColumnModel();
		int position = 0;
		for (String entry : settings.split(";")) {
			// The last '=' splits, so an identifier holding '=' survives: "a=b=80" gives
			// identifier "a=b" and width 80.
			int equals = entry.lastIndexOf('=');
			// Entries with no '=' or an empty identifier are ignored.
			if (equals <= 0) {
				continue;
			}
			String identifier = entry.substring(0, equals);
			// The search starts at position, so columns already placed are not matched again; a
			// repeated identifier takes the next column with it.
			for (int i = position; i < columns.getColumnCount(); i++) {
				TableColumn column = columns.getColumn(i);
				if (identifier.equals(String.valueOf(column.getIdentifier()))) {
					// Columns not named in the settings end up after all the placed ones, in their
					// former order.
					columns.moveColumn(i, position);
					try {
						column.setPreferredWidth(Integer.parseInt(entry.substring(equals + 1).trim()));
					} catch (NumberFormatException e) {
						// a malformed width keeps the column's own
					}
					position++;
					break;
				}
			}
		}
	}
}
