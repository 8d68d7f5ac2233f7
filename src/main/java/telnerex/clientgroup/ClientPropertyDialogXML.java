/*
 * Builds up to four tabs from a ClientInfo, with tabNames choosing which tabs are added, while
 * every field is created and filled either way. On OK, after validation, the edits are written
 * into that same ClientInfo and the activity control panel saves its changes. The info is then
 * sent through saveClientProperties under the node's actual id. Only when the server accepts it is
 * the node's description updated and a changed name sent separately through rename. A refused save
 * returns early and leaves the dialog open.
 */
package telnerex.clientgroup;

import telnerex.ccp.ClientConfigurationPoliciesNode;
import telnerex.client.ClientNode;
import telnerex.client.ClientStringBank;
import telnerex.commcell.ActivityControlPanelXML;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.Client;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.UpdateClientPropertiesRequest;
import telnerex.msgs.App.UpdateClientPropertiesResponse;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The properties of a client as GetClientPropertiesRequest returns them (new protocol): General
 * (names, operating system, time zone, description), Version, Job Results (the job results directory) and
 * Activity Control. With the client's lock held, OK saves the host name, the description, the job results
 * directory and the activity control through
 * UpdateClientPropertiesRequest, and a new client name through changeClientNames; without it the dialog is
 * read-only.
 */
public class ClientPropertyDialogXML extends PDialog {
	private static final long serialVersionUID = 1L;

	private final ClientNode node;
	private final ClientInfo info;
	private final boolean editable;
	private final JTextField nameField = new JTextField(30);
	private final JTextField hostField = new JTextField(30);
	private final JTextField jobResultsField = new JTextField(30);
	private final JTextField descriptionField = new JTextField(30);
	private final boolean jobResultsShown;
	private final ActivityControlPanelXML controlPanel;

	public ClientPropertyDialogXML(ClientNode node, ClientInfo info, boolean editable, boolean isNas, boolean failToAccess) {
		// With no tab list, every tab is shown.
		this(node, info, editable, isNas, failToAccess, null);
	}

	/** @param tabNames The tabs to show (ClientgroupStringBank constants); null shows them all. */
	public ClientPropertyDialogXML(ClientNode node, ClientInfo info, boolean editable, boolean isNas, boolean failToAccess,
			Vector<Enum> tabNames) {
		super(node.getContext(), BaseFrame.instance(), MessageFormat.format(
				ClientgroupStringBank.Client_Computer_Properties_for_0.getI18n(), node.toString()), true);
		this.node = node;
		this.info = info;
		this.editable = editable;
		Client client = info.getClient();

		// The General fields are filled even when that tab is hidden, so OK then sends back the
		// loaded host name and description unchanged.
		JPanel general = panel();
		if (failToAccess)
			GridbagHelper.addPanel(general, new JLabel(ClientgroupStringBank.Client_could_not_be_contacted.getI18n()));
		nameField.setText(text(client.getClientEntity().getClientName()));
		nameField.setEditable(editable);
		GridbagHelper.addLabelTextField(general, new JLabel(StringBank.CLIENT_NAME.getI18n()), nameField);
		hostField.setText(text(client.getClientEntity().getHostName()));
		hostField.setEditable(editable);
		GridbagHelper.addLabelTextField(general, new JLabel(StringBank.HOST_NAME_1.getI18n()), hostField);
		addRow(general, ClientgroupStringBank.Platform.getI18n(), client.getOsInfo().getType());
		addRow(general, ClientgroupStringBank.Time_Zone.getI18n(), client.getTimeZone().getTimeZoneName());
		descriptionField.setText(text(client.getClientDescription()));
		descriptionField.setEditable(editable);
		GridbagHelper.addLabelTextField(general, new JLabel(StringBank.DESCRIPTION_1.getI18n()), descriptionField);
		if (show(tabNames, ClientgroupStringBank.General))
			addPanel(ClientgroupStringBank.General.getI18n(), general);

		JPanel version = panel();
		addRow(version, ClientgroupStringBank.Product_Version.getI18n(), client.getVersionInfo().getVersion());
		if (show(tabNames, ClientgroupStringBank.Version))
			addPanel(ClientgroupStringBank.Version.getI18n(), version);

		// NAS clients keep no job results on the client.
		jobResultsShown = !isNas && show(tabNames, ClientgroupStringBank.Job_Results);
		// The same flag gates saving the path in OK, so a field that was never shown cannot
		// overwrite the stored directory.
		if (jobResultsShown) {
			JPanel jobResults = panel();
			jobResultsField.setText(text(client.getJobResulsDir().getPath()));
			jobResultsField.setEditable(editable);
			GridbagHelper.addLabelTextField(jobResults, new JLabel(ClientStringBank.JobResultDirectory.getI18n()), jobResultsField);
			addPanel(ClientgroupStringBank.Job_Results.getI18n(), jobResults);
		}
		// The panel is built over the activity control object held in info and is always created,
		// so OK can call saveChanges even when its tab is hidden.
		controlPanel = new ActivityControlPanelXML(info.getClientProps().getClientActivityControl(), node.getControllerXML(), true);
		controlPanel.setClientStrings();
		controlPanel.setEditable(editable);
		if (show(tabNames, StringBank.ACTIVITY_CONTROL))
			addPanel(StringBank.ACTIVITY_CONTROL.getI18n(), controlPanel);
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}

	private static boolean show(Vector<Enum> tabNames, Enum tab) {
		// Example: a list holding only General shows the General tab and hides Version, Job
		// Results and Activity Control.
		return tabNames == null || tabNames.contains(tab);
	}

	private static JPanel panel() {
		JPanel p = new JPanel();
		p.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		return p;
	}

	private static void addRow(JPanel panel, String label, String value) {
		JTextField field = new JTextField(text(value), 30);
		field.setEditable(false);
		GridbagHelper.addLabelTextField(panel, new JLabel(label), field);
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}

	@Override
	public boolean validateUserInput() {
		// The name is checked first; the host check below runs only once a name is given.
		if (editable && nameField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, ClientgroupStringBank.Please_enter_a_client_name.getI18n());
			return false;
		}
		// a configuration policy has no host name, nor has a client made without one
		if (editable && hostField.getText().trim().length() == 0 && !(node.getParent() instanceof ClientConfigurationPoliciesNode)
				&& text(info.getClient().getClientEntity().getHostName()).trim().length() > 0) {
			// Example: clearing a host name that was "srv1" stops here, while a client loaded with
			// no host name may keep it empty.
			Utilities.showErrorMessage(this, ClientgroupStringBank.Please_enter_the_host_name.getI18n());
			return false;
		}
		return true;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (!validateUserInput())
			return;
		if (editable) {
			// The host name is trimmed, but the description is stored as typed.
			info.getClient().getClientEntity().setHostName(hostField.getText().trim());
			info.getClient().setClientDescription(descriptionField.getText());
			if (jobResultsShown)
				info.getClient().getJobResulsDir().setPath(jobResultsField.getText().trim());
			// This is called before the save, whether or not its tab is shown.
			controlPanel.saveChanges(true);
			// The save uses getActualId, while the rename below uses getId; if the save fails, the
			// node is left as it was, although info already holds the edits.
			if (!saveClientProperties(getContext(), node.getActualId(), info))
				return;
			node.getClient().setDescription(descriptionField.getText());
			node.setDescription(node.getDescription());
			// The rename is sent only after the properties were accepted.
			rename(nameField.getText().trim());
		}
		super.okButtonActionPerformed(e);
	}

	/** Renames the client through changeClientNames when the name changed; the node's reply handler restores the old name if it fails. */
	private void rename(String name) {
		String oldName = text(node.getClientName());
		if (name.equals(oldName))
			return;
		// All three old names are stored even though only the name is sent, so the reply handler
		// has a full set.
		node.setOldClientName(oldName);
		node.setOldHostName(text(node.getHostName()));
		node.setOldCsHostName(text(node.getClientCsHostName()));
		node.setClientName(name);
		// Host and CommServe host names go as "", the form this request takes for names that did
		// not change.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().changeClientNames(node.getLockHandle(), node.getDomainId(), node.getId(),
				name, "", "", 0, node.isNasClient(), node);
	}

	/**
	 * Sends the client's properties to the server.
	 *
	 * @return Whether the server took them; its error is shown otherwise.
	 */
	public static boolean saveClientProperties(IContext context, int clientId, ClientInfo info) {
		UpdateClientPropertiesRequest req = new UpdateClientPropertiesRequest();
		GenericEntity entity = new GenericEntity();
		// The request names one entity, the client by its id, as its association.
		entity.setClientId(clientId);
		req.getAssociation().getEntity().add(entity);
		req.setClientProperties(info);
		// Any reply that is not an UpdateClientPropertiesResponse, null included, counts as a
		// failure and shows no message here.
		Object resp = XMLServerObject.sendRquestObject(context, req, null, false);
		if (!(resp instanceof UpdateClientPropertiesResponse))
			return false;
		// Every entry must carry error code 0; the first one that does not is shown and ends the
		// loop, and an empty list counts as success.
		for (GenericEntityResponse r : ((UpdateClientPropertiesResponse) resp).getResponse()) {
			if (r.getErrorCode() != 0) {
				Utilities.showErrorMessage(BaseFrame.instance(), r.getErrorString());
				return false;
			}
		}
		return true;
	}
}
