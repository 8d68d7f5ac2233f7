/*
 * Collects a client name and host name for a client whose OS is given by osType, and asks the
 * server to create that client. On OK both fields must be non-blank; then, depending on
 * UserPreferences.isNewProtocol, it either sends a CreatePseudoClientRequest through ClientsUtil
 * or builds a nested CreateDummyClientReq and sends it through XMLServerObject, checking any
 * GenericResp error code. When no error is found it refreshes ClientsNode and closes; a reported
 * error leaves the dialog open for correction.
 */
package telnerex.client;

import telnerex.bizdata.ClientsUtil;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.ControlledDocument;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.EnumUtil;
import telnerex.dialog.PropertyDialog2;
import telnerex.msgs.App.Client;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.App.CreatePseudoClientRequest;
import telnerex.msgs.App.OperatingSystem;
import telnerex.msgs.CVInstallManager.ClientsComposition;
import telnerex.msgs.CVInstallManager.CreateDummyClientReq;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.EVGui.GenericResp;
import telnerex.net.XMLServerObject;
import telnerex.treenode.ClientsNode;
import telnerex.wizard.WizardStringBank;

import java.awt.Dialog;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DummyClientCreationDialog extends PropertyDialog2 {
	private JTextField clientNameTf;
	private JTextField hostNameTf;
	private String osType;
	
	/**
	 * Both constructors differ only in whether a parent dialog is given; each stores osType before
	 * initUI, which uses it in the title.
	 */
	public DummyClientCreationDialog(final IContext c, final Dialog parent, final String osType) {
		super(c, parent);
		this.osType = osType;
		initUI();
	}
	
	public DummyClientCreationDialog(final IContext c, final String osType) {
		super(c);
		this.osType = osType;
		initUI();
	}

	private void initUI() {
		JPanel panel = new JPanel(new GridBagLayout());
		clientNameTf = new JTextField(30);
		clientNameTf.setDocument(new ControlledDocument(128));
		hostNameTf = new JTextField(30);
		
		LayoutUtils.addRow(panel, new JComponent[] { 
				new JSLabel(ClientStringBank.Client_name.getI18n()),
				clientNameTf
			}, true);
		LayoutUtils.addRow(panel, new JComponent[] { 
				new JSLabel(ClientStringBank.HostName.getI18n()),
				hostNameTf 
			}, true);
		
		getContentPane().add(panel);
		// The title starts with osType, so it shows the OS label passed in by the caller.
		setTitle(osType + " " + ClientStringBank.Client_Creation.getI18n());
		pack();
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// Returning here keeps the dialog open; isInputValid has already shown the message and
		// focused the empty field.
		if (!isInputValid()) {
			return;
		}
		
		if (UserPreferences.instance().isNewProtocol()) {
			CreatePseudoClientRequest pseudoReq = new CreatePseudoClientRequest();
			ClientType clientType = null;
			// osType is compared case-insensitively with the localized names of WINDOWS and UNIX;
			// any other value, or null, leaves clientType null.
			if (osType != null && osType.equalsIgnoreCase(EnumUtil.getI18n(ClientType.WINDOWS))) {
				clientType = ClientType.WINDOWS;
			} else if (osType != null && osType.equalsIgnoreCase(EnumUtil.getI18n(ClientType.UNIX))) {
				clientType =ClientType.UNIX;
			}
			pseudoReq.getClientInfo().setClientType(clientType);
			pseudoReq.getEntity().setClientName(clientNameTf.getText());
			pseudoReq.getEntity().setHostName(hostNameTf.getText());
			
			// No response is checked on this path; the method goes straight on to the refresh and
			// close below.
			ClientsUtil.sendNewClientCreationRequest(pseudoReq, getContext());
			
		} else {
			CreateDummyClientReq req = new CreateDummyClientReq();
			ClientsComposition clientsComposition = new ClientsComposition();
			ClientInfo clientInfo = new ClientInfo();
			Client client = new Client();
			OperatingSystem osInfo = new OperatingSystem();
			
			// The older request carries the OS as the plain text WINDOWS or UNIX; an unmatched
			// osType leaves the type unset.
			if (osType != null && osType.equalsIgnoreCase(EnumUtil.getI18n(ClientType.WINDOWS))) {
				osInfo.setType("WINDOWS");
			} else if (osType != null && osType.equalsIgnoreCase(EnumUtil.getI18n(ClientType.UNIX))) {
				osInfo.setType("UNIX");
			}
			client.setOsInfo(osInfo);
			
			ClientEntity entity = new ClientEntity();
			entity.setClientName(clientNameTf.getText());
			entity.setHostName(hostNameTf.getText());
			client.setClientEntity(entity);
			
			// The request nests as CreateDummyClientReq, ClientsComposition, ClientInfo, Client,
			// then ClientEntity and OperatingSystem.
			clientInfo.setClient(client);
			clientsComposition.setClientInfo(clientInfo);
			req.setClientComposition(clientsComposition);
			
			Object resp = null;
			try {
				// A RemoteException is shown to the user and the dialog stays open without
				// refreshing.
				resp = XMLServerObject.getInstance(getContext()).requestServer(req);
			} catch (RemoteException re) {
				Utilities.showErrorMessage(this, re.getMessage());
				return;
			}
			// Only a GenericResp with a non-zero error code counts as failure; a null response or
			// another type falls through as success.
			if (resp != null && resp instanceof GenericResp) {
				GenericResp response = (GenericResp) resp;
				if(response.getErrorCode() != 0) {
					Utilities.showErrorMessage(this, response.getErrorMessage());
					return;
				}
			}
		}
		// Refreshes the clients tree before closing so the new client can appear.
		ClientsNode.instance(getContext()).refresh(null);		
		super.okButtonActionPerformed(e);
	}

	private boolean isInputValid() {
		// Trimming means a name of only spaces counts as empty; the client name is checked before
		// the host name, so only the first problem is reported.
		if (clientNameTf.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, WizardStringBank.Please_enter_Client_name.getI18n());
			clientNameTf.requestFocus();
			return false;
		}
		
		if (hostNameTf.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, WizardStringBank.Please_enter_Host_name.getI18n());
			hostNameTf.requestFocus();
			return false;			
		}
		return true;
	}
}
