/*
 * Edits the list of passphrase export locations as a one-column table of client-and-path pairs.
 * populateData turns PassphraseClient messages into rows, and getData turns the rows back into new
 * PassphraseClient objects. Add and edit open PassphraseExportDialog, read its results after it is
 * shown, and set locationModified when a row changes. tableData is the live data vector of the
 * DefaultTableModel, so changing it or calling the model's addRow and removeRow updates the same
 * rows.
 */
package telnerex.controlpanel;

import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.net.IdNameItem;
import telnerex.msgs.App.FilePath;
import telnerex.msgs.App.PassphraseClient;
import telnerex.msgs.CvEntities.ClientEntity;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class PassphraseExportPanel extends JPanel implements ActionListener {
	private DefaultTableModel passPhraseExportTableModel;
	private final Vector<String> columnNames;
	private IContext context;
	private JButton configure = new JButton(ControlpanelStringBank.add.getI18n());
	private JButton delete = new JButton(ControlpanelStringBank.delete.getI18n());
	private JButton edit = new JButton(ControlpanelStringBank.edit.getI18n());
	private static final String[] COLUMNS = {ControlpanelStringBank.clientLocation.getI18n()};
	/**
	 * Add stays enabled while the table holds at most this many rows; for example, with 2 rows it
	 * is still enabled, and with 3 it is disabled.
	 */
	public static final int MAX_EXPORTLOCATION = 2;
	NTable passPhraseExportTable;

	public PassphraseExportPanel(IContext context) {
		super(new GridBagLayout());
		this.context = context;
		setBorder(new TitledBorder(ControlpanelStringBank.exportPassphrase.getI18n()));
		columnNames = new Vector<String>();

		for (String s : COLUMNS) {
			columnNames.add(s);
		}

		configure.addActionListener(this);
		edit.addActionListener(this);
		delete.addActionListener(this);

		initTable();
	}

	public void populateData(List<PassphraseClient> clientList) {
		// Clears the shared vector in place; replacing it would disconnect the DefaultTableModel,
		// which holds this reference.
		tableData.clear();
		for (PassphraseClient pClient : clientList) {
			// Null entries are skipped; every other entry becomes a one-cell row holding a
			// ClientSplitPath.
			if (pClient != null) {
				ClientSplitPath clientSplitPath =
						new ClientSplitPath(pClient.getFilePath().getPath(), new IdNameItem(pClient.getClient().getClientId(), pClient.getClient().getClientName()));
				java.util.Vector<Object> data = new java.util.Vector<Object>();
				data.add(clientSplitPath);
				tableData.add(data);
			}
		}
		passPhraseExportTableModel.fireTableDataChanged();
		enableDisableButtons();
	}

	@SuppressWarnings("unchecked")
	public Vector getData() {
		Vector attribList = new Vector();
		for (Vector row : tableData) {
			Iterator iter = row.iterator();
			if (iter.hasNext()) {
				ClientSplitPath pair = (ClientSplitPath) iter.next();
				ClientEntity client = new ClientEntity();
				client.setClientId(pair.getClient().getId());
				client.setClientName(pair.getClient().getName());

				FilePath filePath = new FilePath();
				filePath.setPath(pair.getSplitPath());
				PassphraseClient pClient = new PassphraseClient();
				pClient.setClient(client);
				pClient.setFilePath(filePath);
				attribList.add(pClient);
			}
		}

		return attribList;
	}

	public boolean validateData() {
		// At least two rows are required; for example, a single location fails and shows the
		// error.
		if (tableData.size() < 2) {
			Utilities.showErrorMessage(ControlpanelStringBank.errorNoExportLocation.getI18n());
			return false;
		}
		return true;
	}

	public void initTable() {
		// tableData is already set here, because field initializers run before the constructor
		// body even though the field is declared lower in the class.
		passPhraseExportTableModel = new DefaultTableModel(tableData, columnNames) {
			public Class getColumnClass(int columnIndex) {
				// The column class is taken from the value in row 0.
				return getValueAt(0, columnIndex).getClass();
			}
		};

		passPhraseExportTable = new NTable(passPhraseExportTableModel, ListSelectionModel.SINGLE_SELECTION);
		passPhraseExportTable.setMinimumSize(new Dimension(0, 80));
		passPhraseExportTable.setPreferredSize(new Dimension(0, 80));

		enableDisableButtons();

		removeAll();
		LayoutUtils.addRow(this, passPhraseExportTable);
		LayoutUtils.addRow(this, new JComponent[] {configure, edit, delete}, false);
		LayoutUtils.fillRemaining(this);
		revalidate();
		passPhraseExportTable.getTable().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				enableDisableButtons();
				if (e.getClickCount() == 2) {
					editPassphrase();
				}
			}
		});
	}

	private void enableDisableButtons() {
		// Edit and Delete need a non-empty table and a selected row.
		edit.setEnabled(tableData.size() > 0 && passPhraseExportTable.getUnsortedSelectedRow() != -1);
		delete.setEnabled(tableData.size() > 0 && passPhraseExportTable.getUnsortedSelectedRow() != -1);
		configure.setEnabled(tableData.size() <= MAX_EXPORTLOCATION);
	}

	final Vector<Vector<Object>> tableData = new Vector<Vector<Object>>();
	/**
	 * Set by add, edit and delete and never cleared here; the owner reads it through
	 * isLocationModified and resets it with setLocationModified.
	 */
	public boolean locationModified = false;

	public boolean isLocationModified() {
		return locationModified;
	}

	public void setLocationModified(boolean locationModified) {
		this.locationModified = locationModified;
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == configure) {
			IdNameItem client = new IdNameItem();
			// Starts from an empty client and an empty path. If the user cancels and no browse
			// sets a path, getSelectedPath returns an empty path and no row is added.
			PassphraseExportDialog passphraseDialog = new PassphraseExportDialog(context, client, "");
			passphraseDialog.setVisible(true);
			ClientSplitPath clientSplitPath = new ClientSplitPath(passphraseDialog.getSelectedPath(), passphraseDialog.getSelectedClient());
			if (null != clientSplitPath.getSplitPath() && !clientSplitPath.getSplitPath().isEmpty() && !(clientSplitPath.getSplitPath().equals(""))) {
				Vector vect = new Vector();
				vect.add(clientSplitPath);
				passPhraseExportTableModel.addRow(vect);
				locationModified = true;
			}
			enableDisableButtons();
		}
		if (source == edit) {
			editPassphrase();
		}
		if (source == delete) {
			// Relies on Delete being enabled only while a row is selected; the unsorted index is
			// passed straight to the model.
			passPhraseExportTableModel.removeRow((passPhraseExportTable.getUnsortedSelectedRow()));
			locationModified = true;
			enableDisableButtons();
		}
	}

	private void editPassphrase() {
		ClientSplitPath pair = (ClientSplitPath) passPhraseExportTableModel.getValueAt(passPhraseExportTable.getUnsortedSelectedRow(), 0);
		PassphraseExportDialog passphraseDialog = new PassphraseExportDialog(context, pair.getClient(), pair.getSplitPath());
		passphraseDialog.setVisible(true);
		// The dialog's results are copied in only when the row already holds a non-empty path.
		// Each field that differs from the current value is replaced and marks the list as
		// modified.
		if (null != pair.getSplitPath() && !pair.getSplitPath().isEmpty() && !(pair.getSplitPath().equals(""))) {
			if (!pair.getSplitPath().equals(passphraseDialog.getSelectedPath())) {
				pair.setSplitPath(passphraseDialog.getSelectedPath());
				locationModified = true;
			}
			if (!pair.getClient().equals(passphraseDialog.getSelectedClient())) {
				pair.setClient(passphraseDialog.getSelectedClient());
				locationModified = true;
			}
		}
		enableDisableButtons();
		// The row object is changed in place, so a full data-change event is needed to redraw it.
		passPhraseExportTableModel.fireTableDataChanged();
	}

	private static class ClientSplitPath {
		private String splitPath;
		private IdNameItem client;

		public ClientSplitPath(String splitPath, IdNameItem client) {
			this.splitPath = splitPath;
			this.client = client;
		}

		public String getSplitPath() {
			return splitPath;
		}

		public IdNameItem getClient() {
			return client;
		}

		public void setSplitPath(String splitPath) {
			this.splitPath = splitPath;
		}

		public void setClient(IdNameItem clientName) {
			this.client = clientName;
		}

		/**
		 * True only when there is a client whose name is not empty and a path that is not blank
		 * after trimming.
		 */
		public boolean isValid() {
			return (client != null && !(client.getName().equals("")) && splitPath != null && !(splitPath.trim().equals("")));
		}

		/**
		 * Supplies the text shown in the cell; for example, client name "srv1" with path "/keys"
		 * gives "srv1[/keys]". With no client, the text is empty.
		 */
		public String toString() {
			String strVal = "";
			if (client != null) {
				strVal = client.getName() + "[" + splitPath + "]";
			}
			return strVal;
		}
	}
}
