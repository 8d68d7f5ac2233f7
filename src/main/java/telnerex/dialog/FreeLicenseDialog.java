/*
 * Lists the agent licenses a client holds, each with a check box, and on OK releases the checked
 * ones on the CommServe. The constructor loads the agents; with none, it reports that, sets
 * doNotDisplay and builds no content, so callers should check the flag before showing.
 * validateUserInput requires at least one checked box and a yes to a confirmation. The OK handler
 * then sends one release request listing every checked agent, shows any server error, and
 * otherwise schedules a reload of the client's node before closing.
 */
package telnerex.dialog;

import telnerex.bizdata.impl.Client;
import telnerex.bizdata.impl.DataService;
import telnerex.client.ClientNode;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.frame.BaseFrame;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.TMMsg.LicInfo;
import telnerex.msgs.TMMsg.ReleaseLicenseReq;
import telnerex.net.SelfAppIdItem;
import telnerex.net.XMLServerObject;
import telnerex.treenode.ClientsNode;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Release License of a client: the licenses its agents hold, each with a check box; OK releases
 * the checked ones on the CommServe. doNotDisplay is set when the client holds none (the
 * dialog has said so and need not be shown).
 */
public class FreeLicenseDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	/** Whether there is nothing to show: the client has no agent licenses. */
	public boolean doNotDisplay;

	private final Client client;
	/**
	 * The agents and boxes arrays are parallel: boxes[i] stands for agents[i].
	 */
	private final SelfAppIdItem[] agents;
	private final JCheckBox[] boxes;

	/** @param selectAll Whether all the licenses start checked. */
	public FreeLicenseDialog(Client client, boolean selectAll) {
		super(client.getContext(), BaseFrame.instance(), DialogStringBank.Release_License.getI18n(), true);
		this.client = client;
		removeHelpButton();
		SelfAppIdItem[] found = DataService.getInstance(client.getContext()).getDataService().getAllIDAs(client.getId());
		// A null result is treated as no agents.
		agents = found == null ? new SelfAppIdItem[0] : found;
		boxes = new JCheckBox[agents.length];
		// The early return leaves the dialog without content or size, so it is not meant to be
		// shown in this case.
		if (agents.length == 0) {
			doNotDisplay = true;
			Utilities.showInfoMessage(MessageFormat.format(DialogStringBank.Client_0_holds_no_licenses.getI18n(), client.getName()));
			return;
		}
		JPanel list = new JPanel();
		list.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addPanel(list, new JLabel(MessageFormat.format(DialogStringBank.Licenses_of_client_0.getI18n(), client.getName())));
		for (int i = 0; i < agents.length; i++) {
			boxes[i] = new JCheckBox(agents[i].getName(), selectAll);
			GridbagHelper.addCheckBox(list, boxes[i]);
		}
		GridbagHelper.addGapAtBottom(list);
		getCenterPanel().add(new JScrollPane(list), BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}

	@Override
	public boolean validateUserInput() {
		// The first checked box is enough to ask for confirmation, and the method returns true
		// only when the user picks the first option, index 0.
		for (JCheckBox box : boxes) {
			if (box.isSelected()) {
				return Utilities.showYesNoMessage(this, DialogStringBank.Releasing_Licenses_Confirmation.getI18n(),
						DialogStringBank.Release_License.getI18n()) == 0;
			}
		}
		Utilities.showErrorMessage(this, DialogStringBank.Select_the_licenses_to_release.getI18n());
		return false;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// Validation, including the confirmation, runs here because this handler replaces the base
		// one.
		if (!validateUserInput()) {
			return;
		}
		ReleaseLicenseReq request = new ReleaseLicenseReq();
		ClientEntity entity = new ClientEntity();
		entity.setClientId(client.getId());
		entity.setClientName(client.getName());
		entity.set_type_(EntityType.CLIENT_ENTITY);
		request.setClientEntity(entity);
		for (int i = 0; i < agents.length; i++) {
			if (boxes[i].isSelected()) {
				LicInfo license = new LicInfo();
				license.setAppType(agents[i].getId());
				// Every license is sent with license type 0; the agent's id goes in as the app
				// type and its name as the license name.
				license.setLicenseType(0);
				license.setLicenseName(agents[i].getName());
				request.getLicenseTypes().add(license);
			}
		}
		try {
			Object response = XMLServerObject.getInstance(getContext()).requestServer(request);
			// A GenericResp with a nonzero error code keeps the dialog open with the server's
			// message; any other reply counts as success.
			if (response instanceof GenericResp && ((GenericResp) response).getErrorCode() != 0) {
				Utilities.showErrorMessage(this, ((GenericResp) response).getErrorMessage());
				return;
			}
		} catch (RemoteException ex) {
			Utilities.showErrorMessage(this, ex.getMessage());
			return;
		}
		// the client lists the released agents marked deleted once its agents are loaded again
		ClientNode node = ClientsNode.instance(getContext()).getClientForId(client.getId());
		if (node != null)
			SwingUtilities.invokeLater(node::reloadChildren);
		// Sets the result to OK and closes directly rather than through the base OK handler.
		actionCommand = OK;
		closeDialog();
	}
}
