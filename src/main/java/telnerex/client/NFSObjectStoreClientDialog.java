/*
 * Lets the user define an edge-drive pseudo client of the NFS object store type and sends one
 * CreatePseudoClientRequest for it through ClientsUtil. The dialog has four tabs: a general tab
 * with the client name field, two tabs from an EDUserGroupStoragePolicyDefinitions instance (users
 * and groups, storage device), and a server tab. The server tab edits the request's server info
 * object directly. Pressing OK runs validateUserInput, then sendCreateClientRequest fills in the
 * shared request and sends it. saveAsScriptAction fills the same request object and sends it
 * through the three-argument overload with true.
 */
package telnerex.client;

import telnerex.bizdata.ClientsUtil;
import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.EnumUtil;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.edgeDrive.EDUserGroupStoragePolicyDefinitions;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.App.CreatePseudoClientRequest;
import telnerex.msgs.App.EdgeSystemDriveTypes;
import telnerex.msgs.App.UserCapability;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.schedule.common.SaveasScriptListener;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.text.MessageFormat;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class NFSObjectStoreClientDialog extends PDialog implements SaveasScriptListener {
	/**
	 * One request object serves both send paths and the server panel, which edits its server info
	 * sub-object in place; each send mutates and reuses it rather than building a fresh one.
	 */
	private CreatePseudoClientRequest req = new CreatePseudoClientRequest();
	private JPanel proxyGeneralPanel;
    private ObjectStoreServerInfoPanel serverPanel;
	private EDUserGroupStoragePolicyDefinitions userGroupStoragePolicy;
	private JTextField clientNameTxtField = new JTextField();
	private static final String disAllowed_Chars = "\\|`~!@#$%^&*()+=<>/?,[]{}:;'\"";
    
	public NFSObjectStoreClientDialog(IContext context) {
		super(context);
		setTitle(MessageFormat.format(ClientStringBank.CreateVirtualServerClient.getI18n(), 
        		EnumUtil.getI18n(EdgeSystemDriveTypes.NFS_OBJECT_STORE)));       
		// Tabs must exist before pack(), so the dialog sizes itself around their content; addTabs
		// also creates serverPanel and userGroupStoragePolicy, which every later handler relies
		// on.
		addTabs();		
		setSaveAsScriptButton(req, this);
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}
 
	private JPanel getGeneralPanel() {
		JPanel generalPanel = new JPanel(new BorderLayout());

		proxyGeneralPanel = new JPanel(new GridBagLayout());

        JPanel panel = new JPanel(new BorderLayout(0,0));        
        
        LayoutUtils.addRow(proxyGeneralPanel, new JSLabel(StringBank.CLIENT_NAME.getI18n()) , clientNameTxtField, true);
		LayoutUtils.fillRemaining(proxyGeneralPanel);
        generalPanel.add(proxyGeneralPanel, BorderLayout.CENTER);
		return generalPanel;
	}
 
	public void addTabs()
    {  
		tabbedPane.addTab(StringBank.GENERAL.getI18n(), getGeneralPanel());
		userGroupStoragePolicy = new EDUserGroupStoragePolicyDefinitions(getContext(), 
				null, EdgeSystemDriveTypes.NFS_OBJECT_STORE, null);
		tabbedPane.addTab(StringBank.Associate_UsersAndGroups.getI18n(), 
        		userGroupStoragePolicy.getSecurityPanel());
		
		tabbedPane.add(StringBank.STORAGE_DEVICE.getI18n(), userGroupStoragePolicy.getStorageDevicePanel());
		// The panel gets the request's own server info object, so what the user enters there is
		// already inside req; updateProtocols is called before each send.
		addPanel(StringBank.SERVER_1.getI18n(), serverPanel =  new ObjectStoreServerInfoPanel(getContext(),
				req.getClientInfo().getEdgeDrivePseudoClientProperties().getServerInfo()));
    }
	
	public void okButtonActionPerformed( ActionEvent event )
    {
        // While the server panel reports focus on one of its inputs, the press is ignored and the
        // dialog stays open.
        if ((serverPanel!=null)&&(serverPanel.hasFocusOnInput())) {
            return;
        }
        
		if (validateUserInput())
        {
            sendCreateClientRequest();
            // The base OK handling runs only after validation passes and the request has been
            // sent.
            super.okButtonActionPerformed(event);
        }    	
    }
	
	private void sendCreateClientRequest()
    {
        serverPanel.updateProtocols();
		req.getClientInfo().setClientType(ClientType.EDGE_DRIVE_CLIENT);
        req.getClientInfo().getEdgeDrivePseudoClientProperties()
				.setSystemDriveType(EdgeSystemDriveTypes.NFS_OBJECT_STORE);
        
        if (userGroupStoragePolicy.isUserInputValid()){            
            GenericEntity ge = new GenericEntity();
            // The entity's client name is the user name of the first user capability in the
            // association, so at least one entry must exist; validateUserInput checks a user or
            // group is selected before this runs.
            ge.setClientName(userGroupStoragePolicy.getEdgeDriveAssociation().getUserCapabilities().get(0).getUser().getUserName());
            ge.set_type_(EntityType.CLIENT_ENTITY);
            req.setEntity(ge);

            req.getClientInfo().getEdgeDrivePseudoClientProperties()
					.setEdgeDriveAssociations(userGroupStoragePolicy.getEdgeDriveAssociation());   
        }
        // The request is sent even when the association input is invalid, in which case it carries
        // no entity and no associations.
        ClientsUtil.sendNewClientCreationRequest(req, getContext());        
    }
	
	public void saveAsScriptAction() throws RemoteException {
        serverPanel.updateProtocols();
        GenericEntity ge = new GenericEntity();
        // Unlike the OK path, the script path names the entity from the trimmed client name field
        // and always sets it.
        ge.setClientName(clientNameTxtField.getText().trim());
        ge.set_type_(EntityType.CLIENT_ENTITY);
        req.setEntity(ge);
		req.getClientInfo().setClientType(ClientType.EDGE_DRIVE_CLIENT);
        req.getClientInfo().getEdgeDrivePseudoClientProperties().setSystemDriveType(EdgeSystemDriveTypes.NFS_OBJECT_STORE);

        if (userGroupStoragePolicy.isUserInputValid()){
			req.getClientInfo().getEdgeDrivePseudoClientProperties()
					.setEdgeDriveAssociations(userGroupStoragePolicy.getEdgeDriveAssociation());
        }
        if (!(ClientsUtil.sendNewClientCreationRequest(req, getContext(), true)))
        	return;
    }
	
	/**
     * Validation of User Input
     */
    public boolean validateUserInput() {
    	
    	// check for validations
    	if (!userGroupStoragePolicy.isUserGroupSelected()) {
    		// Checks run in order and stop at the first failure, switching to the tab that holds
    		// it; tabs are found by title, so these strings must match the ones used in addTabs.
    		super.goToTab(tabbedPane.indexOfTab(StringBank.Associate_UsersAndGroups.getI18n()));
    		return false;
    	}
    	if (!userGroupStoragePolicy.isStoragePolicySelected()) {
    		super.goToTab(tabbedPane.indexOfTab(StringBank.STORAGE_DEVICE.getI18n()));
    		return false;
    	}
    	// A failed indexing server check also sends the user to the storage device tab.
    	if (!userGroupStoragePolicy.isValidIndexingServerForNFS()) {
			super.goToTab(tabbedPane.indexOfTab(StringBank.STORAGE_DEVICE.getI18n()));
			return false;
		}
        if (serverPanel != null && !serverPanel.isUserInputValid()) {
            super.goToTab(tabbedPane.indexOfTab(StringBank.SERVER_1.getI18n()));
            return false;
            }
    	
    	return true;
    }	
}
