/*
 * Edits a caller's list of server beans as rows in a table, reading and writing the named fields
 * by reflection. The constructor turns each bean into a row. Add and Delete change only the table
 * rows until commit writes the rows back in order: row r reuses bean r, and extra rows get new
 * beans. The caller's list is replaced only when every row passes. OK and doScan commit and then
 * tell each listener 0 with the first server; Cancel tells them 1 without committing.
 */
package telnerex.ida.idas.vmw;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.ida.common.Utils;
import telnerex.msgs.CvEntities.InstanceEntity;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

/**
 * Table editor of the servers (beans of type T) of a Xen instance: one row per server, one column
 * per field named; the validation fields must not be empty. Listeners hear the outcome: 0 when
 * the servers were accepted (the first server is passed), 1 when cancelled.
 */
public class XenServerConfigurationDialog<T> extends PDialog {

	/** Told how the dialog ended. */
	public interface XenConfigurationListener {
		/**
		 * params is the first server in the list, or null when the list is empty; exitCode is 0
		 * when the servers were accepted and 1 when cancelled.
		 */
		void actionPerformed(Object params, int exitCode);
	}

	/**
	 * The caller's list; commit replaces its contents in place.
	 */
	private final List<T> items;
	private final List<String> fields;
	private final List<String> validationFields;
	private final Class<T> type;
	private final InstanceEntity entity;
	private final int proxyId;
	private final DefaultTableModel model;
	private final List<XenConfigurationListener> listeners = new ArrayList<XenConfigurationListener>();

	public XenServerConfigurationDialog(Window owner, List<T> items, List<String> validationFields, List<String> displayNames, Class<T> type,
			InstanceEntity entity, String title, int proxyId) {
		super(telnerex.commcell.CommCellAware.DEFAULT, owner, title, true);
		this.items = items;
		this.validationFields = validationFields;
		// fields is the same list as validationFields, so every column is both edited and
		// required.
		this.fields = validationFields;
		this.type = type;
		this.entity = entity;
		this.proxyId = proxyId;
		// Column headers come from displayNames, one per field and in the same order.
		model = new DefaultTableModel(displayNames.toArray(), 0);
		for (T item : items) {
			Object[] row = new Object[fields.size()];
			for (int i = 0; i < row.length; i++) {
				// A field that cannot be read shows as an empty cell.
				row[i] = read(item, fields.get(i));
			}
			model.addRow(row);
		}
		final JTable table = new JTable(model);
		JButton add = new JButton(StringBank.ADD.getI18n());
		JButton delete = new JButton(StringBank.DELETE.getI18n());
		add.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A new row starts with all cells null, so commit rejects it until every cell is
				// filled.
				model.addRow(new Object[fields.size()]);
			}
		});
		delete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Rows map to beans by position, so deleting a row shifts the later rows onto
				// earlier beans. Deleting row 0 of 3 writes rows 1 and 2 into beans 0 and 1, and
				// bean 2 is dropped.
				if (table.getSelectedRow() >= 0) {
					model.removeRow(table.getSelectedRow());
				}
			}
		});
		JPanel p = new JPanel();
		Utils.addRow(p, new JScrollPane(table), new JComponent[] { add, delete });
		add(p);
		setSize(500, 300);
	}

	public InstanceEntity getEntity() {
		return entity;
	}

	public int getProxyId() {
		return proxyId;
	}

	public void addListener(int index, XenConfigurationListener listener) {
		// The index is capped at the list size, so 5 with two listeners inserts at position 2, the
		// end.
		listeners.add(Math.min(index, listeners.size()), listener);
	}

	/**
	 * getDeclaredField finds only fields declared on the bean's own class, not inherited ones; any
	 * failure yields null.
	 */
	private static Object read(Object bean, String field) {
		try {
			Field f = bean.getClass().getDeclaredField(field);
			f.setAccessible(true);
			return f.get(bean);
		} catch (Exception e) {
			return null;
		}
	}

	private static void write(Object bean, String field, Object value) throws Exception {
		Field f = bean.getClass().getDeclaredField(field);
		f.setAccessible(true);
		// Values are stored as strings, so a field of another type makes set throw, and commit
		// logs the error and stops.
		f.set(bean, value == null ? null : value.toString());
	}

	/** Copies the rows into the servers; false (after saying why) when a required field is empty. */
	private boolean commit() {
		List<T> result = new ArrayList<T>();
		for (int r = 0; r < model.getRowCount(); r++) {
			try {
				T bean = r < items.size() ? items.get(r) : type.getDeclaredConstructor().newInstance(); // a server's other fields stay
				for (int c = 0; c < fields.size(); c++) {
					Object v = model.getValueAt(r, c);
					// The error message is the column's header. Returning here leaves the list
					// unchanged, although existing beans from earlier rows already hold their new
					// values.
					if (validationFields.contains(fields.get(c)) && (v == null || v.toString().trim().length() == 0)) {
						Utilities.showErrorMessage(this, model.getColumnName(c));
						return false;
					}
					write(bean, fields.get(c), v);
				}
				result.add(bean);
			} catch (Exception e) {
				Logger.instance().println(new Object[] { "XenServerConfigurationDialog: ", e });
				return false;
			}
		}
		// Reached only when every row passed; beans of deleted rows leave the list here.
		items.clear();
		items.addAll(result);
		return true;
	}

	/** Takes the servers as they are listed so the discovery runs with them. */
	public void doScan() {
		if (commit()) {
			fire(0);
		}
	}

	private void fire(int code) {
		Object first = items.isEmpty() ? null : items.get(0);
		for (XenConfigurationListener l : listeners) {
			l.actionPerformed(first, code);
		}
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (!commit()) {
			return;
		}
		// Listeners run before the dialog closes.
		fire(0);
		super.okButtonActionPerformed(e);
	}

	@Override
	public void cancelButtonActionPerformed(ActionEvent e) {
		fire(1);
		super.cancelButtonActionPerformed(e);
	}
}
