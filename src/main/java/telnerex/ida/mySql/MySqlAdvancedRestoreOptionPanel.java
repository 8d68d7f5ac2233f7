/*
 * Restore option panel for MySQL: it reads the data and log flags and the staging path from the
 * argument's MySQL restore data, lets them be edited, and writes them back in
 * updateRestoreOptionsObject.
 */
package telnerex.ida.mySql;

import telnerex.ida.common.Utils;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The MySQL options of a restore: restore the data and/or the logs, and the staging location of the logs.
 */
public class MySqlAdvancedRestoreOptionPanel extends JPanel {

	private final RestoreOptionsArgument arg;
	private final JCheckBox dataCb = new JCheckBox(MySqlStringBank.Data.getI18n(), true);
	private final JCheckBox logCb = new JCheckBox(MySqlStringBank.Log.getI18n(), true);
	private final JTextField stagingTf = new JTextField(30);

	public MySqlAdvancedRestoreOptionPanel(RestoreOptionsArgument arg) {
		this.arg = arg;
		MySqlRestoreOptionData data = arg.getMySqlRestoreData();
		// With no MySQL restore data both boxes stay checked and the path empty, and
		// updateRestoreOptionsObject then writes nothing.
		if (data != null) {
			dataCb.setSelected(data.m_restoreData);
			logCb.setSelected(data.m_restoreLogs);
			stagingTf.setText(data.m_stagingPath);
		}
		Utils.addRow(this, dataCb);
		Utils.addRow(this, logCb);
		Utils.addRow(this, new JLabel(MySqlStringBank.Staging_location.getI18n()), stagingTf);
		Utils.fillRemaining(this);
	}

	public void stopEditing() {
	}

	public boolean isUserInputValid() {
		// At least one of data or logs must be chosen; with both cleared a message shows and false
		// is returned.
		if (!dataCb.isSelected() && !logCb.isSelected()) {
			JOptionPane.showMessageDialog(this, MySqlStringBank.Please_select_data_or_log.getI18n());
			return false;
		}
		return true;
	}

	public void updateRestoreOptionsObject() {
		MySqlRestoreOptionData data = arg.getMySqlRestoreData();
		if (data != null) {
			data.m_restoreData = dataCb.isSelected();
			data.m_restoreLogs = logCb.isSelected();
			// Stored trimmed, so a path of only spaces becomes empty.
			data.m_stagingPath = stagingTf.getText().trim();
		}
	}

	public void collectGarbage() {
	}
}
