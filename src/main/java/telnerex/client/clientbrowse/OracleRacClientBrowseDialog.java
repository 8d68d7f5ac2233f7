/*
 * Lets the user pick a single client for a browse. The constructor first asks the server for the
 * clients tied to the given application type and instance, builds a combo box from the distinct
 * results, and then lays it out with the cancel and help buttons removed. On OK the chosen id is
 * stored in the public clientId field (-1 when nothing is selected) before the dialog is disposed,
 * so callers read that field afterwards.
 */
package telnerex.client.clientbrowse;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.msgs.EVGui.Clients;
import telnerex.msgs.EVGui.GalaxyClientsForPseudoClientReq;
import telnerex.msgs.EVGui.GalaxyClientsForPseudoClientResp;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class OracleRacClientBrowseDialog extends PropertyDialog2 implements
		CommCellAware {

	private IContext context;

	public IContext getContext() {
		return context;
	}

	private ArrayList clientList = new ArrayList();
	private SComboBox clientListBox = new SComboBox();
	private int appType;
	private int instanceId;
	private IdNameItem selectedClient;
	/**
	 * Stays -1 until OK is pressed with a selection.
	 */
	public int clientId = -1;

	public OracleRacClientBrowseDialog(IContext context, int appType,
			int instanceId) {
		super(context, BaseFrame.instance(),
				DialogStringBank.Select_Client_for_Browse.getI18n(), true);
		this.context = context;
		this.appType = appType;
		this.instanceId = instanceId;

		// The request must run before layout, because it replaces clientListBox and layout adds
		// whichever box exists at that moment.
		sendClientRequest();
		layout_comp();
		this.pack();
	}

	public void sendClientRequest() {
		GalaxyClientsForPseudoClientReq req = new GalaxyClientsForPseudoClientReq();
		req.setAppTypeId(appType);
		req.setInstanceId(instanceId);
		Object object;

		try {
			object = XMLServerObject.getInstance(getContext()).requestServer(
					req);
		} catch (RemoteException e) {
			// On a RemoteException the error is shown and the empty initial combo box is kept.
			Utilities.showErrorMessage(e.getMessage());
			return;
		}
		if (object instanceof GalaxyClientsForPseudoClientResp) {
			List tempList = ((GalaxyClientsForPseudoClientResp) object)
					.getClients();
			if (tempList != null) {
				if (tempList.size() > 0) {
					for (int i = 0; i < tempList.size(); i++) {
						Clients tempClient = (Clients) tempList.get(i);
						IdNameItem client = new IdNameItem(
								tempClient.getClientId(), tempClient.getName());
						// Duplicates are filtered with contains, so the check relies on
						// IdNameItem's equals.
						if (!(clientList.contains(client)))
							clientList.add(client);
					}
					// A new box is built only when at least one client came back; a null or empty
					// list or an unexpected response type leaves the empty one.
					clientListBox = new SComboBox(clientList.toArray());
				}
			}
		}
	}

	public void layout_comp() {
		JPanel panel = this.getCenterPanel();
		panel.setLayout(new GridBagLayout());

		JSLabel label = new JSLabel(
				DialogStringBank.Select_Client_for_Browse.getI18n());
		Utils.addRow(panel, label, true);
		Utils.addRow(panel, clientListBox, true);
		Utils.fillRemaining(panel);

		// With cancel and help removed, OK is the way to confirm a choice.
		m_buttonPanel.remove(this.cancelButton);
		m_buttonPanel.remove(this.helpButton);

		this.setPreferredSize(new Dimension(250, 250));
		this.pack();

	}

	@Override
	public void okButtonActionPerformed(ActionEvent event) {
		// The id is captured before the inherited OK handling and disposal, so it is set by the
		// time the dialog closes.
		this.clientId = getSelectedClient();
		super.okButtonActionPerformed(event);
		this.dispose();
	}

	public int getSelectedClient() {
		this.selectedClient = (IdNameItem) clientListBox.getSelectedItem();
		// Returns -1 when the box has no selected item, for example when the server returned no
		// clients.
		if (selectedClient != null)
			return this.selectedClient.getId();
		else
			return -1;
	}

}
