/*
 * Editable table of the devices in a restore's database list. The constructor flattens every
 * database's devices into rows, isUserInputValid rejects blank names, and
 * updateRestoreOptionsObject writes the edited names back onto the same device objects. Row i of
 * the model matches entry i of the devices list, so the two must change together, as they do in
 * collectGarbage.
 */
package telnerex.ida.sybase;

import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The devices of the databases a Sybase restore creates: their logical and physical names can be changed.
 */
public class SybaseAdvancedRestoreOptionPanel extends JPanel {

	private final RestoreOptionsArgument arg;
	private final List<SybaseDatabaseDevice> devices = new ArrayList<>();
	private final DefaultTableModel model = new DefaultTableModel(new Object[] { SybaseStringBank.Database.getI18n(),
			SybaseStringBank.Device.getI18n(), SybaseStringBank.Physical_Name.getI18n() }, 0) {
		public boolean isCellEditable(int row, int column) {
			// Column 0, the database name, is never editable, and every cell in a row for a system
			// database device is read-only.
			return column > 0 && !devices.get(row).m_isSystemDatabase;
		}
	};
	private final JTable table = new JTable(model);

	public SybaseAdvancedRestoreOptionPanel(RestoreOptionsArgument arg) {
		super(new BorderLayout());
		this.arg = arg;
		SybaseRestoreOptionData data = arg.getSybaseRestoreOptionsData();
		// Without restore data or a database list, the table stays empty.
		if (data != null && data.m_databaseList != null) {
			for (Object o : data.m_databaseList) {
				SybaseDatabase db = (SybaseDatabase) o;
				for (Object d : db.m_devicesList) {
					SybaseDatabaseDevice device = (SybaseDatabaseDevice) d;
					devices.add(device);
					model.addRow(new Object[] { db.toString(), device.m_deviceId.getName(), device.m_physicalName });
				}
			}
		}
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	public void stopEditing() {
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
	}

	/** Every device keeps a name and a physical name. */
	public boolean isUserInputValid() {
		// Commits any cell still being edited, so its text is in the model before the check.
		stopEditing();
		for (int i = 0; i < model.getRowCount(); i++) {
			// The check stops at the first row whose name or physical name is blank after
			// trimming, for example a physical name of only spaces.
			if (String.valueOf(model.getValueAt(i, 1)).trim().length() == 0 || String.valueOf(model.getValueAt(i, 2)).trim().length() == 0) {
				JOptionPane.showMessageDialog(this, SybaseStringBank.Please_enter_the_name_and_physical_name_of_each_device.getI18n());
				return false;
			}
		}
		return true;
	}

	/** Writes the names back into the devices of the restore data. */
	public void updateRestoreOptionsObject() {
		for (int i = 0; i < model.getRowCount(); i++) {
			SybaseDatabaseDevice d = devices.get(i);
			// Values are trimmed before they are stored. The device id keeps its id; only its name
			// changes.
			d.m_deviceId.setName(String.valueOf(model.getValueAt(i, 1)).trim());
			d.m_physicalName = String.valueOf(model.getValueAt(i, 2)).trim();
		}
	}

	public void collectGarbage() {
		devices.clear();
		model.setRowCount(0);
	}
}
