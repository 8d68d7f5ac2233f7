/*
 * Lists the SNMPv3 configurations of the CommServe in a table and lets the user add, edit and
 * delete them. Every action goes to the server at once: add and edit hand over to
 * Snmpv3InfoDialog, and delete sends a SetSNMPV3ConfigReq with the DELETE operation. Each action
 * ends with reload, which fetches the list again into entries. The table model reads entries
 * directly, so reload must fire the table change after refilling it.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.SNMPV3Info;
import telnerex.msgs.App.SetSNMPV3ConfigReq;
import telnerex.msgs.App.SetSNMPV3ConfigResp;
import telnerex.msgs.Common.OperationType;
import telnerex.net.XMLServerObject;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * The SNMPv3 Configuration entry of the Control Panel: the SNMPv3 hosts the CommServe sends its
 * traps to, each with its user account and algorithms; added and edited in the SNMPv3 entry dialog
 * (which saves the entry), deleted here.
 */
public class Snmpv3SettingDialog extends PDialog {
	private static final long serialVersionUID = 1L;

	/** Lists the SNMPv3 configurations of the CommServe. */
	@Id(212)
	@TagId(1)
	public static class GetSNMPV3ConfigReq {
	}

	public static class GetSNMPV3ConfigResp {
		private List<SNMPV3Info> snmpv3Info = new ArrayList<SNMPV3Info>();
		public List<SNMPV3Info> getSnmpv3Info() { return snmpv3Info; }
	}

	/**
	 * Rows of the table in server order; only reload refills it, and getSelected maps table rows
	 * back to it.
	 */
	private final List<SNMPV3Info> entries = new ArrayList<SNMPV3Info>();
	private final EntryTableModel model = new EntryTableModel();
	private final JTable table = new JTable(model);

	public Snmpv3SettingDialog(IContext context, boolean runWithLock) {
		super(context, BaseFrame.instance(), ControlpanelStringBank.SNMPV3_Configuration.getI18n(), true);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JPanel page = new JPanel(new BorderLayout(5, 5));
		page.add(new JScrollPane(table), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton add = new JButton(StringBank.ADD.getI18n());
		JButton edit = new JButton(StringBank.EDIT.getI18n());
		JButton delete = new JButton(StringBank.DELETE.getI18n());
		add.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Gets the full list and a new empty SNMPV3Info with false; the list is read again
				// afterwards whether or not anything was saved.
				Snmpv3InfoDialog.showDialog(getContext(), ControlpanelStringBank.SNMPV3_Configuration.getI18n(), entries, new SNMPV3Info(), false);
				reload();
			}
		});
		edit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SNMPV3Info info = getSelected();
				if (info != null) {
					// The edited entry is left out of the list passed along and is passed on its
					// own with true.
					List<SNMPV3Info> others = new ArrayList<SNMPV3Info>(entries);
					others.remove(info);
					Snmpv3InfoDialog.showDialog(getContext(), ControlpanelStringBank.SNMPV3_Configuration.getI18n(), others, info, true);
					reload();
				}
			}
		});
		delete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SNMPV3Info info = getSelected();
				// Only a YES answer to the question, which ends with the host name, deletes the
				// entry.
				if (info != null && Utilities.showYesNoMessage(StringBank.ARE_YOU_SURE_DELETE.getI18n() + " " + info.getHostName(),
						StringBank.DELETE.getI18n()) == JOptionPane.YES_OPTION) {
					deleteEntry(info);
					reload();
				}
			}
		});
		buttons.add(add);
		buttons.add(edit);
		buttons.add(delete);
		page.add(buttons, BorderLayout.SOUTH);
		tabbedPane.addTab(ControlpanelStringBank.SNMPV3_Configuration.getI18n(), page);
		// Changes are already sent when made, so the dialog offers no Cancel.
		cancelButton.setVisible(false);
		reload();
		setSize(600, 380);
	}

	private SNMPV3Info getSelected() {
		int row = table.getSelectedRow();
		// getSelectedRow is -1 with no selection, giving null; otherwise the view row is mapped to
		// its model index before reading entries.
		return row < 0 ? null : entries.get(table.convertRowIndexToModel(row));
	}

	/** Reads the configurations from the CommServe. */
	private void reload() {
		// Cleared first, so a failed request leaves an empty table rather than stale rows; the
		// table is refreshed in both cases.
		entries.clear();
		try {
			Object o = XMLServerObject.getInstance(getContext()).requestServer(new GetSNMPV3ConfigReq());
			if (o instanceof GetSNMPV3ConfigResp)
				entries.addAll(((GetSNMPV3ConfigResp) o).getSnmpv3Info());
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "Snmpv3SettingDialog: ", e });
			Utilities.showErrorMessage(e.getMessage());
		}
		model.fireTableDataChanged();
	}

	private void deleteEntry(SNMPV3Info info) {
		SetSNMPV3ConfigReq req = new SetSNMPV3ConfigReq();
		req.setSnmv3ConfigOperationType(OperationType.DELETE);
		req.setSnmv3Info(info);
		try {
			Object o = XMLServerObject.getInstance(getContext()).requestServer(req);
			// Only the error string of the first response item is checked; a null or empty string
			// means the delete went through.
			if (o instanceof SetSNMPV3ConfigResp && !((SetSNMPV3ConfigResp) o).getResponse().isEmpty()) {
				String error = ((SetSNMPV3ConfigResp) o).getResponse().get(0).getErrorString();
				if (error != null && error.length() > 0)
					Utilities.showErrorMessage(error);
			}
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "Snmpv3SettingDialog: ", e });
			Utilities.showErrorMessage(e.getMessage());
		}
	}

	private class EntryTableModel extends AbstractTableModel {
		private static final long serialVersionUID = 1L;

		private final String[] columns = { StringBank.HOST_NAME_1.getI18n(), StringBank.USER_NAME.getI18n(),
				ControlpanelStringBank.Authentication_Algorithm.getI18n(), ControlpanelStringBank.Privacy_Credentials.getI18n() };

		public int getRowCount() {
			return entries.size();
		}

		public int getColumnCount() {
			return columns.length;
		}

		@Override
		public String getColumnName(int column) {
			return columns[column];
		}

		public Object getValueAt(int row, int column) {
			SNMPV3Info info = entries.get(row);
			switch (column) {
			case 0:
				return info.getHostName();
			case 1:
				// When getUserAccount(false) returns null the cell is empty; otherwise it shows
				// the account's user name.
				return info.getUserAccount(false) == null ? "" : info.getUserAccount().getUserName();
			case 2:
				// Column 2 shows the encryption algorithm's text, or an empty cell when
				// getEncryptAlgorithm(false) returns null.
				return info.getEncryptAlgorithm(false) == null ? "" : info.getEncryptAlgorithm().toString();
			default:
				// Column 3 shows the privacy algorithm's text when privacy credentials are set,
				// and String.valueOf gives "null" for a null algorithm; otherwise it shows the
				// none text.
				return info.getPrivacyCredentials() ? String.valueOf(info.getPrivacyAlgorithm()) : StringBank.NONE_1.getI18n();
			}
		}
	}
}
