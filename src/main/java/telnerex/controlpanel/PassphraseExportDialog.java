/*
 * Provides a modal-style picker for an export location: one client chosen from a filtered combo
 * box, plus a directory path typed in or browsed on that client. The caller builds the dialog with
 * a starting client and path, shows it, and then reads getSelectedClient and getSelectedPath. On
 * OK, the path is validated against the client's OS separator before the choices are stored;
 * otherwise the starting values remain. The browse dialog writes its result back through
 * setSrcPath.
 */
package telnerex.controlpanel;

import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.components.FSTextField;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.ui.BrowsePath;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdNameItem;
import telnerex.dialog.PropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.EVGui.MAInfo;
import telnerex.net.GUIMessage;
import telnerex.treenode.ClientsNode;
import telnerex.wizard.WizardStringBank;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class PassphraseExportDialog extends PropertyDialog implements BrowsePath {

	private FSTextField txtPath;
	private JButton btnBrowse;
	private IdNameItem selectedClient;
	private SComboBox cmbClients;
	/**
	 * Starting path from the caller; it is replaced by setSrcPath or by a successful OK and is
	 * returned by getSelectedPath.
	 */
	private String path;
	/**
	 * Declared but not set anywhere in this class.
	 */
	private List<MAInfo> sidbMAList;

	/** Creates a new instance of PassphraseExportDialog */
	public PassphraseExportDialog(IContext context, IdNameItem client, String path) {
		super(context, Utilities.getDialogInFocus(), StringBank.LOCATION_1.getI18n(), true);
		this.selectedClient = client;
		this.path = path;
		initComponents();
	}

	/** This method is called from within the constructor to initialize the form. */
	private void initComponents() {
		txtPath = FSTextField.getTextField(0);
		btnBrowse = new JButton(StringBank.BROWSE.getI18n());

		cmbClients =new SComboBox(getClientList());
		// Preselects the caller's client; an item that is not in the filtered list leaves the
		// combo's default selection.
		cmbClients.setSelectedItem(selectedClient);
		
		txtPath.setText(path == null ? "" : path);
		txtPath.setColumns(30);

		btnBrowse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				browse();
			}
		});
		
		//Top panel - central
		JPanel midPanel = new JPanel(new GridBagLayout());
		List<JComponent> comps = new ArrayList<JComponent>();
		comps.add(new JSLabel(StringBank.CLIENT.getI18n()));
		comps.add(cmbClients);

		List<JComponent> pathComps = new ArrayList<JComponent>();
		pathComps.add(new JSLabel(StringBank.LOCATION_1.getI18n()));
		pathComps.add(txtPath);
		pathComps.add(btnBrowse);
		
		//Add to panel
		LayoutUtils.addRow(midPanel, comps.toArray(new JComponent[0]), 25, true);
		LayoutUtils.addRow(midPanel, pathComps.toArray(new JComponent[0]), 25, true);
		LayoutUtils.fillRemaining(midPanel);

		// Adding top panel to main frame
		remove(helpButton);
		// The help button is removed before the layout is rebuilt; OK and Cancel are placed again
		// in the centred bottom panel.
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(midPanel);

		//Buttom Panel - South
		JPanel panel=new JPanel(new FlowLayout(FlowLayout.CENTER,5,5));
		panel.add(m_gridBtPanel);
		m_gridBtPanel.add(okButton);
		m_gridBtPanel.add(cancelButton);
		getContentPane().add(panel, BorderLayout.SOUTH);
		
		setLocationRelativeTo(BaseFrame.instance());
		// The minimum size is set before pack, so the packed size never falls below 480 by 260.
		this.setMinimumSize(new Dimension(480, 260));
		pack();
		
	}

	/**
	 * Method which provides the client name list.
	 * 
	 * @return List of client name and client id pairs.
	 */
	private IdNameItem[] getClientList() {
		// Keeps only clients that are not restore-only, not index-server, not
		// virtual-server-discovered and not marked for delete, and that also pass
		// Utilities.isClientRel11andSP12. The ids and names are copied into new IdNameItem
		// objects.
		IClient[] clients = DataService.getInstance(getContext()).getDataService().getAllClients();
		ArrayList<IdNameItem> arr = new ArrayList<IdNameItem>();
		for (int i = 0; i < clients.length; ++i) {
			if (!(clients[i].isRestoreOnly() || clients[i].isIndexServerClient() || clients[i].isVirtualServerDiscoveredClient()) && !clients[i].isMarkedForDelete()) {

				if (Utilities.isClientRel11andSP12(getContext(), clients[i])) {
					IdNameItem obj = new IdNameItem(clients[i].getId(), clients[i].getName());
					arr.add(obj);
				}
			}
		}
		return arr.toArray(new IdNameItem[arr.size()]);
	}

	
	/**
	 * Callback from the browse dialog. It updates both the stored path and the text field, so the
	 * path counts as chosen even if the user later cancels.
	 */
	public void setSrcPath(Object path) {
		this.path = String.valueOf(path);
		txtPath.setText(this.path);
	}

	private void browse() {
		IdNameItem selectedClientData = (IdNameItem) cmbClients.getSelectedItem();
		if (selectedClientData != null) {
			ClientNode clientNode = ClientsNode.instance(getContext()).getClientForId(selectedClientData.getId());
			// Unix clients get 19 instead of 1 as the last argument to ClientBrowseDialog.
			int cliemtABSFlag = 1;
			if (GUIMessage.isUnixOS(clientNode.getOSType()))
				cliemtABSFlag = 19;
			ClientBrowseDialog dialog = new ClientBrowseDialog(false, this, clientNode, 0, 1025, 0, StringBank.BROWSE_FOR_SIDB_DIRECTORY.getI18n(), false,
					cliemtABSFlag);
			// Write mode is switched on so the browse dialog is used to pick a destination
			// directory.
			dialog.enableWriteMode();
			dialog.setVisible(true);
		} else {
			telnerex.cte.component.Utilities.showErrorMessage(null, WizardStringBank.Select_Client.getI18n(), StringBank.ERROR.getI18n());
		}
	}

	public void okButtonActionPerformed(ActionEvent evt) {
		// A null path just moves focus back to the field with no message.
		if (txtPath.getPath() == null) {
			txtPath.requestFocus();
			return;
		}
		IdNameItem selectedClient = (IdNameItem) cmbClients.getSelectedItem();
		if (selectedClient == null) {
			telnerex.cte.component.Utilities.showErrorMessage(null, WizardStringBank.Select_Client.getI18n(), StringBank.ERROR.getI18n());
			return;
		}
		ClientNode clientNode = ClientsNode.instance(getContext()).getClientForId(selectedClient.getId());
		boolean isClientWindows = GUIMessage.isWindowsOS(clientNode.getOSType());
		// The separator passed to validatePath depends on the client's OS: a backslash for Windows
		// clients and a forward slash for all others.
		if (isClientWindows) {
			if (!txtPath.validatePath(txtPath.getPath().toString(), "\\")) {
				telnerex.cte.component.Utilities.showErrorMessage(StringBank.INVALID_PATH.getI18n());
				return;
			}
		} else if (!txtPath.validatePath(txtPath.getPath().toString(), "/")) {
			telnerex.cte.component.Utilities.showErrorMessage(StringBank.INVALID_PATH.getI18n());
			return;
		}
		
		// The fields are stored only after every check has passed, so an earlier return leaves the
		// caller-supplied values in place.
		this.selectedClient= (IdNameItem) cmbClients.getSelectedItem();
		// The raw field text is stored, not the getPath value that was validated above.
		this.path = txtPath.getText();
		
		setVisible(false);
		if (disposeOnClose) {
			dispose();
		}
	}

	public String getSelectedPath() {
		return path;
	}

	public IdNameItem getSelectedClient() {
		// Returns a fresh copy, so the caller's row never shares the IdNameItem with this dialog.
		return selectedClient != null ? new IdNameItem(selectedClient.getId(), selectedClient.getName()) : null;
	}

}
