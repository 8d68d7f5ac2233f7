package telnerex.client;
import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.impl.Client;
import telnerex.commcell.ActivityStatusListener;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.databrowse.BrowseOptionDialogBeta;
import telnerex.dialog.CreateNasTurboDialog;
import telnerex.dialog.NFSObjectStoreStatus;
import telnerex.features.actions.PingAction;
import telnerex.frame.BaseFrame;
import telnerex.ida.onetouch.config.LiveMountWizard;
import telnerex.ida.onetouch.config.OneTouchWizard;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.NasTurboFScreateReq;
import telnerex.msgs.App.TurboNAS;
import telnerex.msgs.App.VMStatusInfo;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.InstanceEntity;
import telnerex.msgs.CvEntities.WorkflowEntity;
import telnerex.msgs.TMMsg.UpgradeClientReq;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
import telnerex.schedule.restore.vm.wizard.VSARestoreUtilities;
import telnerex.schedule.workflow.WorkflowEngineAction;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.CommNetTreeRootNode;
import telnerex.treenode.TTSubClientNode;
import telnerex.wizard.EZBackupWizard;
import telnerex.wizard.EZRestoreWizard;
import telnerex.wizard.Wizard3;
import java.rmi.RemoteException;
import javax.swing.SwingUtilities;

public class ClientNode extends CommNetTreeRootNode implements ObserverEx, ActivityStatusListener {
	// variables
	private ClientInfo clientInfo;
	private VMStatusInfo vmStatusInfo;
	private Client client;
	
	public TurboNAS turboNas;

	public enum EndUserRestoreOperation {
		NONE, VIRTUAL_SERVER_DISCOVERED_CLIENTS
	};

	private void statusAction() {
		new NFSObjectStoreStatus(getContext(), getEntity());
	}

	public static void drRecoveryAction(IContext context) {
		WorkflowEntity workflowEntity = new WorkflowEntity();
		workflowEntity.setWorkflowName("IBM i DR Recovery");

		// A null parent and a null event are passed; the workflow is identified only by its name.
		WorkflowEngineAction drRecoveryAction = new WorkflowEngineAction(workflowEntity, null, context);
		drRecoveryAction.actionPerformed(null);
	}

	public static void drDataRestoreAction(IContext context) {
		WorkflowEntity workflowEntity = new WorkflowEntity();
		workflowEntity.setWorkflowName("IBM i DR Data Restore");

		WorkflowEngineAction drRecoveryAction = new WorkflowEngineAction(workflowEntity, null, context);
		drRecoveryAction.actionPerformed(null);
	}

	
	/**
	 * Builds an instance entity for application id 80 with no specific instance, marked by id -1
	 * and empty names.
	 */
	private InstanceEntity GetinstanceEntity() {
		InstanceEntity instanceEntity = new InstanceEntity();
		instanceEntity.setClientId(getClient().getId());
		instanceEntity.setClientName(getClientName());
		instanceEntity.setApplicationId(80);
		instanceEntity.setAppName("");
		instanceEntity.setInstanceId(-1);
		instanceEntity.setInstanceName("");
		return instanceEntity;
	}


	private void showOneTouchWizard(final String actionCommand) {
	
		// The wizard is built later on the Swing event thread; construction failures are logged
		// with the client id rather than thrown to the caller.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					new OneTouchWizard(BaseFrame.instance(), ClientNode.this, actionCommand);
				} catch (Exception e) {
					Object msgs[] = { "Error: Unable to open wizard for the client id=" + getId(),
							"Error message : " + e.getMessage() };
					Logger.instance().println(msgs);
					e.printStackTrace();
				}
			}
		});
	}

	private void showVMPolicyWizard(final boolean liveMount) {
		// The liveMount flag is not passed on; the same LiveMountWizard opens either way.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				LiveMountWizard wizard = new LiveMountWizard(BaseFrame.instance(), ClientNode.this);
			}
		});
	}
	
	public void showCreateNasTurboDialog() {
		CreateNasTurboDialog createNasTurboDialog = new CreateNasTurboDialog(client, turboNas);
		// When the dialog asks not to be shown it is disposed at once, and its action command
		// still decides below whether the request goes out.
		if(createNasTurboDialog.doNotDisplay) {
			createNasTurboDialog.setVisible(false);
		    createNasTurboDialog.dispose();
		} else {
			createNasTurboDialog.setVisible(true);
		}
		// The request is sent only when the dialog ended with the OK command; a null command, as
		// from closing the window, sends nothing.
		if(createNasTurboDialog.getActionCommand()!=null && createNasTurboDialog.getActionCommand().equals(CreateNasTurboDialog.OK)) {
			sendCreateTurboNasAgentRequest();
		}
	}
	
	private void sendCreateTurboNasAgentRequest() {
		NasTurboFScreateReq request = new NasTurboFScreateReq();
		ClientEntity clientE = new ClientEntity();
		clientE.setClientId(getClient().getId());
		clientE.setClientName(getClient().toString());
		
		request.setClient(clientE);
		request.setTurboNASproperties(turboNas);
		
		GenericResp response = null;
		try {
			Object obj = XMLServerObject.getInstance(getContext()).requestServer(request);

			// Only a GenericResp with a nonzero code counts as failure; any other response object,
			// including a non-GenericResp, is taken as success and triggers a refresh.
			if ((obj instanceof GenericResp) && ((GenericResp) obj).getErrorCode() != 0) {
				// An error with an empty message is swallowed: no dialog and no refresh.
				if (((GenericResp) obj).getErrorMessage().length() > 0)
					Utilities.showErrorMessage(BaseFrame.instance(), ((GenericResp) obj).getErrorMessage());
			} else {
				// Response is ok. Refresh entity.
				gumRefresh();
			}
		} catch (RemoteException e) {
			Utilities.showErrorMessage(e.getMessage());
		}

	}

	private boolean isUpgradeSoftwareSupported() {
		int commCellId = CommCellRuntimeContext.instance(getContext()).getCommCell().getId();
		// Positive when the CommCell version is ahead of this client; upgrade is offered only for
		// a lag of at most 2, so a CommCell at 11 allows clients at 9 or newer.
		int clientVersionDiff = ClientsUtil.getInstance(getContext()).getClientVersion(commCellId) - getVersionID();
		return (clientVersionDiff <= 2 && isCommCellPackageAbsent());
	}

	private void sendUpgradeClientRequest() {
		UpgradeClientReq remoteUpgradeReq = new UpgradeClientReq();

		remoteUpgradeReq.getClientEntity().setClientId(getId());
		remoteUpgradeReq.getClientEntity().setClientName(getClient().getName());
		remoteUpgradeReq.getClientEntity().setHostName(getHostName());

		Object resp = null;
		try {
			resp = XMLServerObject.getInstance(getContext()).requestServer(remoteUpgradeReq);
		} catch (RemoteException e) {
			Utilities.showErrorMessage(e.getMessage());
		}

		// The type is checked against the TMMsg GenericResp, not the App one used for the NAS
		// request; any other response type, or a null left by a RemoteException, ends the method
		// silently with no refresh.
		if (null != resp && resp instanceof telnerex.msgs.TMMsg.GenericResp) {
			int errorCode = ((telnerex.msgs.TMMsg.GenericResp) resp).getErrorCode();
			String errorString = ((telnerex.msgs.TMMsg.GenericResp) resp).getErrorMessage();
			if (errorCode != 0) {
				Utilities.showErrorMessage(errorString);
			} else {
				// On success the server's message text is still shown, as an information dialog
				// rather than an error.
				Utilities.showInfoMessage(errorString, StringBank.INFORMATION.getI18n());
				gumRefresh();
			}
		}

	}

	private void clientRestoreAction() {
		new EZRestoreWizard(getContext(), getId(), getName());
	}

	private void clientBackupAction() {
		// The busy cursor covers only the device population, which runs on the calling thread; it
		// is reset before the check and before the wizard opens.
		BaseFrame.instance().setFullBusyCursor();

		DevicesNode.instance(getContext()).populate();

		BaseFrame.instance().resetFullBusyCursor();

		// With no standard devices the backup wizard is never opened and only an error message is
		// shown.
		if (DevicesNode.instance(getContext()).getStandardDevices().size() == 0) {
			Utilities.showErrorMessage(BaseFrame.instance(), ClientStringBank.treenode_ClientNode_key24.getI18n());
			return;
		}

		new EZBackupWizard(getContext(), getId(), getName(), new Wizard3(getContext(), false, true));
	}

	private void checkConnectivity() {
		GenericEntity genEntity = new GenericEntity();
		genEntity.setClientId(getId());
		
		genEntity.set_type_(EntityType.CLIENT_ENTITY);
		genEntity.setClientName(getClientName());
		genEntity.setDisplayName(getDisplayName());

		new PingAction(getContext(), genEntity);
	}

	public boolean isBrowseSupported() {
		// Browsing is allowed only for virtual-server discovered clients that ignore CommCell
		// packages.
		if (getClient().getVirtualServerDiscoveredClientIgnoreCommCellPackages())
			return true;
		else
			return false;
	}

	protected String getBrowseBackupDataString() {
		return StringBank.RESTORE.getI18n();
	}

	public void browseActionForVirtualServerDiscoveredClients(boolean fileLevel, boolean isBlockBased,
			boolean isMountAndDb) {
		// Client properties are loaded once and cached; later calls reuse the cached value.
		if (null == clientInfo) {
			clientInfo = loadClientProperties();
		}
		TTSubClientNode subClientNode = Utilities.getSubclientNodeVirtualServer(this);
		// The GUID is fetched before the null check on the subclient, so the VM status lookup runs
		// even when no dialog is shown.
		String guid = getVMStatusInfo().getStrGUID();
		// Without a virtual-server subclient node the method does nothing.
		if (subClientNode != null) {
			IdNameItem idName = new IdNameItem(subClientNode.getId(), subClientNode.getName());
			BrowseOptionDialogBeta browseOptionDialog;
			// End users of this VSA client get the discovered-clients restore mode; everyone else
			// gets NONE.
			if (VSARestoreUtilities.isEndUserForVSA(getId(), getContext())) {
				browseOptionDialog = new BrowseOptionDialogBeta(fileLevel, false, subClientNode, isMountAndDb,
						EndUserRestoreOperation.VIRTUAL_SERVER_DISCOVERED_CLIENTS, guid);
			} else {
				browseOptionDialog = new BrowseOptionDialogBeta(fileLevel, false, subClientNode, isMountAndDb,
						EndUserRestoreOperation.NONE, guid);
			}
			browseOptionDialog.setAppID(106);
			browseOptionDialog.setSubClientIdForBrowse(idName);
			browseOptionDialog.setEnableBrowseChart(isBlockBased);
			browseOptionDialog.setVisible(true);
		}
	}

	public VMStatusInfo getVMStatusInfo() {
		// Fetched on first use and cached for the life of the node; it is never reset here.
		if (null == vmStatusInfo) {
			vmStatusInfo = VSARestoreUtilities.getVMStatusInfoForClient(getId(), getContext());
		}
		return vmStatusInfo;
	}

}
