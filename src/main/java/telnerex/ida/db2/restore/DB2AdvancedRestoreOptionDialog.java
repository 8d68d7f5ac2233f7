/*
 * Adds a DB2 options tab to the file system advanced restore dialog. initDialog fills the fields
 * from the shared restore argument, and OK writes them back before the parent's OK handling runs,
 * so the parent sees the new values.
 */
package telnerex.ida.db2.restore;

import telnerex.components.StringBank;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.NumericDocument;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.ida.db2.DB2RedirectDatas;
import telnerex.oldschedule.ida.common.restore.FSAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

import java.awt.event.ActionEvent;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The advanced restore options of a DB2 restore: the file system advanced tabs and the DB2 options (buffers, logs, redirect).
 */
public class DB2AdvancedRestoreOptionDialog extends FSAdvancedRestoreOptionDialog {

	private JPanel db2Panel;
	private final JNumericTextField buffersTf = new JNumericTextField("", 4, new NumericDocument(0, 100000));
	private final JNumericTextField bufferSizeTf = new JNumericTextField("", 6, new NumericDocument(0, 100000000));
	private final JTextField logDirTf = new JTextField(25);
	private final JCheckBox redirectCb = new JCheckBox(CommonStringBank.Redirect_all_table_spaces_to.getI18n());
	private final JTextField redirectTf = new JTextField(25);

	public DB2AdvancedRestoreOptionDialog(PDialog parent, String title, RestoreOptionsArgument arg) {
		super(parent, title, arg);
		setTitle(title);
	}

	@Override
	public void initDialog() {
		super.initDialog();
		// The null check keeps a second initDialog call from adding the tab again or resetting
		// values the user has typed.
		if (db2Panel == null) {
			db2Panel = new JPanel();
			Utils.addRow(db2Panel, new JLabel(CommonStringBank.Number_of_buffers.getI18n()), buffersTf);
			Utils.addRow(db2Panel, new JLabel(CommonStringBank.Buffer_size.getI18n()), bufferSizeTf);
			Utils.addRow(db2Panel, new JLabel(CommonStringBank.Archive_log_directory.getI18n()), logDirTf);
			Utils.addRow(db2Panel, redirectCb, redirectTf);
			Utils.fillRemaining(db2Panel);
			buffersTf.setText(String.valueOf(arg.getNumberOfBuffers()));
			bufferSizeTf.setText(String.valueOf(arg.getBufferSize()));
			// A missing log directory is shown as an empty field.
			logDirTf.setText(arg.getLogDirTfValue() == null ? "" : arg.getLogDirTfValue());
			DB2RedirectDatas redirect = arg.getDb2RedirectData();
			// With no redirect data, the checkbox stays unchecked and the path stays empty.
			if (redirect != null) {
				redirectCb.setSelected(redirect.isRenameAllTableSpaces());
				redirectTf.setText(redirect.getRenamePath());
			}
			addPanel(StringBank.OPTIONS_1.getI18n(), db2Panel);
		}
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		arg.setNumberOfBuffers(buffersTf.getInt());
		arg.setBufferSize(bufferSizeTf.getInt());
		arg.setlogDirTfValue(logDirTf.getText().trim());
		// The existing redirect object is reused, so its per-table-space redirect list is kept; a
		// new one is made only when there is none.
		DB2RedirectDatas redirect = arg.getDb2RedirectData() == null ? new DB2RedirectDatas() : arg.getDb2RedirectData();
		redirect.setRenameAllTableSpaces(redirectCb.isSelected());
		// Redirect is on when rename-all is checked or any redirect entry exists; unchecked with
		// an empty list gives false.
		redirect.setRedirect(redirectCb.isSelected() || !redirect.getRedirects().isEmpty());
		redirect.setRenamePath(redirectTf.getText().trim());
		arg.setDB2RedirectData(redirect);
		// Runs after the argument is updated, so the parent's handling sees the new DB2 values.
		super.okButtonActionPerformed(e);
	}
}
