package telnerex.client;

import telnerex.bizdata.BizdataStringBank;
import telnerex.bizdata.impl.Client;
import telnerex.commcell.ActivityStatusListener;
import telnerex.commcell.CommCellAware;
import telnerex.commcell.CommcellStringBank;
import telnerex.commcell.ErrorRuleDialog;
import telnerex.commcell.holidays.SetHolidayDialog;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.ActionInNewThread;
import telnerex.cte.util.EnumUtil;
import telnerex.cvmmInst.dialog.AddFileServerPseudoClientDialog;
import telnerex.cvmmInst.dialog.AddNASNetworkShareClientDialog;
import telnerex.cvmmInst.dialog.AddNASNetworkShareHostDialog;
import telnerex.cvmmInst.dialog.AddUpdateNDMPHostDialog;
import telnerex.features.preimaging.net.MsgDockClient;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.application.CloudDatabaseApplicationPropertyDialog;
import telnerex.ida.onepass.OnePassClientCreationDialog;
import telnerex.ida.onepass.wizard.ExchangeOnePassClientCreation;
import telnerex.ida.oraclerac.RACInstancePropertyXMLDialog;
import telnerex.ida.sap.SAPHANAInstancePropertyDialog;
import telnerex.ida.xChange.DagPseudoClientCreationDialog;
import telnerex.ida.xChange.XChangeStringBank;
import telnerex.jobmanager.AdminJobHistoryClientFilterDialog;
import telnerex.mediamanagement.dialog.PushClient;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.App.ExchangeOnePassBackupsetType;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.App.SetAgentPropertiesRequest;
import telnerex.msgs.App.SetAgentPropertiesResponse;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.IDAEntity;
import telnerex.msgs.EVGui.ClientDetail;
import telnerex.msgs.EVGui.PushFirewallReq;
import telnerex.msgs.EVGui.PushFirewallResp;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
import telnerex.schedule.admin.ContentIndexingAction;
import telnerex.schedule.admin.SendLogFilesAction;
import telnerex.treenode.CommNetTreeRootNode;
import telnerex.treenode.SoftwareInstallation;
import telnerex.treenode.SoftwareInstallation.InstallAction;
import telnerex.treenode.TreenodeStringBank;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

/**
 * Tree node for one client; menuAction matches the selected menu text against localized labels and
 * sends it to the matching action, so each label must be unique among the branches or the earlier
 * branch wins.
 */
public class ClientNode extends CommNetTreeRootNode implements ObserverEx, ActivityStatusListener {
	public static final String COMPLETE_REGISTRATION = ClientStringBank.Complete_Registration.getI18n();
	private static final String CHECK_CONNECTIVITY = ClientStringBank.Check_Readiness.getI18n();
	private static final String SEND_LOGFILES = ClientStringBank.Send_Log_Files.getI18n();
	private static final String SET_HOLIDAYS = ClientStringBank.Set_Holidays.getI18n();
	private static final String PUSH_FIREWALL = ControlpanelStringBank.PUSH_FIREWALL.getI18n();
	private static final String ALL_SERVICES = StringBank.Stop_Restart_Services.getI18n();
	private static final String LIVE_MOUNT = StringBank.Live_Mount.getI18n();
	private static final String ERRORCONTROL = CommcellStringBank.Error_Control.getI18n();
	public static final String RETIRE = StringBank.Retire_Client_Text.getI18n();
	private static final String FREE_LICENSE = ClientStringBank.De15configure_Client.getI18n();
	private Set<IdNameItem> exchIdsToCreate;
	private static final String CREATE_FILESYSTEM_AGENT = ClientStringBank.Create_File_System_Agent.getI18n();
	
	private Client client;


	/**
	 * Sends the registration request for this client's id with the context that was captured when
	 * the menu was built.
	 */
	private class CompleteRegistrationAction extends ActionInNewThread implements CommCellAware {
		private IContext context;

		public CompleteRegistrationAction(IContext context) {
			this.context = context;
		}

		public IContext getContext() {
			return context;
		}

		/**
		 * Runs off the event thread because sendRequest blocks until the server answers; errors
		 * collected in resp are shown before anything else.
		 */
		public void actionPerformedInNewThread(ActionEvent arg0) {
			List resp = new ArrayList();
			MsgDockClient msg = new MsgDockClient(getContext(), getId(), resp);
			
			msg.sendRequest();
			Utilities.showErrorMessage(BaseFrame.instance(), resp);

			// An empty response list is taken as success; only then, and only with WBA installed
			// on the client, is the roaming client configured.
			if(resp.size() == 0 && isWBAInstalledOnClient())
				configureRoamingClient(getContext(), getId());
			// The node is refreshed whether or not registration succeeded, so the tree shows the
			// current server state either way.
			refresh(null);
		}
	}
    
	/**
	 * Result of looking up whether the client is a discovered VM, a virtualization client, or
	 * both; only the two values with a virtualization client trigger the extra confirmation before
	 * freeing the license.
	 */
	public enum FindVSAClientType
    {
        NONE,
        DISCOVERED_VM,
        VIRTUALIZATION_CLIENT,
        DISCOVERED_VM_AND_VIRTUALIZATION_CLIENT ;
    };
    
	@Override
    public void menuAction(String actionCommand) {
        if (actionCommand.equals(TreenodeStringBank.MA_Properties.getI18n())) {
            mediaAgentPropertyAction();
        } else if (actionCommand.equals(Utilities.EXPLORE)) {
            exploreAction();
        } else if (actionCommand.equals(Utilities.PROPERTIES)) {
            // Property loading may call the server, so it runs on its own thread to keep the menu
            // from blocking.
            new Thread() {
            	public void run() {
            		propertyAction(null);
				}
            }.start();
        } else if (actionCommand.equals(ClientStringBank.Install.getI18n())
                   || actionCommand.equals(ClientStringBank.Install_New_iDataAgent.getI18n())) {
            installAction();
        } else if (actionCommand.equals(ClientStringBank.Uninstall.getI18n())
                   || actionCommand.equals(ClientStringBank.Uninstall_iDataAgent.getI18n())) {
            uninstallAction();
        } else if (actionCommand.equals(Utilities.ACTIVATE)) {
            AddUpdateNDMPHostDialog dialog = new AddUpdateNDMPHostDialog(getContext(),
                    BaseFrame.getInstance(), getClient().getName(), getClient().getId());
            dialog.setVisible(true);
        } else if (actionCommand.equals(StringBank.VIEW_JOB_HISTORY_1.getI18n())) {
            viewJobHistory();
        } else if (actionCommand.equals(Utilities.VIEW_SCHEDULES)) {
            scheduledJobAction();
        } else if (actionCommand.equals(ClientStringBank.Upgrade.getI18n())) {
            upgradeAction();
        } else if (actionCommand.equals(Utilities.DELETE)) {
            deleteAction();
        } else if (actionCommand.equals(Utilities.VIEW_LOG_FILE)) {
            logFileAction();
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.DOWNLOAD_SOFTWARE)){
        	new SoftwareInstallation(this).performAction(InstallAction.DOWNLOAD_SOFTWARE);
        }
        else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.COPY_SOFTWARE_AND_UPDATES)){
        	new SoftwareInstallation(this).performAction(InstallAction.COPY_SOFTWARE_AND_UPDATES);
        }
        else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.REINSTALL_SOFTWARE)){
        	new SoftwareInstallation(this).performAction(InstallAction.REINSTALL_SOFTWARE);
        }
        else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.INSTALL_SOFTWARE)) {
            new SoftwareInstallation(this).performAction(InstallAction.INSTALL_SOFTWARE);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.INSTALL_EXTERNAL_SOFTWARE)) {
            new SoftwareInstallation(this).performAction(InstallAction.INSTALL_EXTERNAL_SOFTWARE);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.VIEW_SOFTWARE)) {
            new SoftwareInstallation(this).performAction(InstallAction.VIEW_SOFTWARE);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.INSTALL_UPDATE)) {
            new SoftwareInstallation(this).performAction(InstallAction.INSTALL_UPDATE);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.UPGRADE_SOFTWARE)){
            // Clients that support it get the upgrade request sent straight away; the others go
            // through the generic software-installation flow.
            if(isUpgradeSoftwareSupported()){
                sendUpgradeClientRequest();
            }
            else{
                SoftwareInstallation instance= new SoftwareInstallation(this);
                instance.performAction(InstallAction.UPGRADE_SOFTWARE);
            }
        }
        else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.REMOVE_UPDATE)) {
            new SoftwareInstallation(this).performAction(InstallAction.REMOVE_UPDATE);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.UNINSTALL_SOFTWARE)){
            new SoftwareInstallation(this).performAction(InstallAction.UNINSTALL_SOFTWARE);
        } else if (actionCommand.equals(Utilities.CLEANCLIENT) || actionCommand.equals(FREE_LICENSE)) {
            // The VSA warning applies only to FREE_LICENSE, never to CLEANCLIENT, and only when
            // VSA with indexing V2 is installed.
            if(actionCommand.equals(FREE_LICENSE) && isVSAInstalled() && isIndexingV2VSA()) {
                boolean isVMSelected = false;
                FindVSAClientType res = findIsDiscoveredVMOrVcOrBoth();
                
                if((res == FindVSAClientType.VIRTUALIZATION_CLIENT) || 
                   (res == FindVSAClientType.DISCOVERED_VM_AND_VIRTUALIZATION_CLIENT)) {
                    isVMSelected = true;
                }

                if(isVMSelected){
                    // A return value of 1 means the user declined, which leaves the license in
                    // place.
                    if(Utilities.showConfirmMessage(ClientStringBank.De15configure_Client_VSA.getI18n(), ClientStringBank.De15configure_Client.getI18n(), 1, 0) == 1) {
                        return;
                    }
                    
                }
   
            }
            freeLicense();
        } else if (getDeconfigureLicensesManager().isMenuAvailable(actionCommand)) {
            getDeconfigureLicensesManager().executeMenu(actionCommand, this);
        } else if (actionCommand.equals(CHECK_CONNECTIVITY)) {
            checkConnectivity();
        } else if (actionCommand.equals(StringBank.STATUS.getI18n())) {
            statusAction();
        } else if (actionCommand.equals(StringBank.BACKUP_FILES_FOLDERS_1.getI18n())) {
            clientBackupAction();
        } else if (actionCommand.equals(StringBank.EZ_RESTORE_1.getI18n())) {
            clientRestoreAction();
         } else if (actionCommand.equals(Utilities.RECONFIGURE)) {
             reconfigureClient();
        } else if (actionCommand.equals(SEND_LOGFILES)) {
            new SendLogFilesAction(getContext(), this).actionPerformed(null);
        } else if (actionCommand.equals(COMPLETE_REGISTRATION)) {
            new CompleteRegistrationAction(getContext()).actionPerformed(null);
        } else if (actionCommand.equals(SET_HOLIDAYS)) {
            new SetHolidayDialog(this).setVisible(true);
        } else if (actionCommand.equals(PUSH_FIREWALL)) {
            // Only an explicit No cancels; closing the dialog or any other answer goes on to push.
            if(Utilities.getPushFirewallConfirmation() == JOptionPane.NO_OPTION) {
                return;
            }
            try {
                ClientDetail client = new ClientDetail();
                client.setIsClient(true);
                // The request uses getActualId(), not getId(), as the client id.
                client.setId(getActualId());
                client.setName(toString());
                PushFirewallReq req = new PushFirewallReq();
                req.setFromClient(client);
                XMLServerObject server = XMLServerObject.getInstance(getContext());
                PushFirewallResp response = (PushFirewallResp)server.requestServer(req);
                // A non-null error is shown as information, not as a failure; a null response is
                // ignored.
                if(response != null && response.getError() != null) {
					Utilities.showInfoMessage(response.getError().getErrorString(), "");
                }
            } catch (Exception excp) {
                Utilities.showErrorMessage(excp.getMessage());
            }
        } else if (actionCommand.equals(CREATE_FILESYSTEM_AGENT)) {
            try {
                SetAgentPropertiesRequest req = new SetAgentPropertiesRequest();
                IDAInfo agentProperties = new IDAInfo();
                IDAEntity entity = new IDAEntity();
                entity.set_type_(EntityType.APPTYPE_ENTITY);
                entity.setClientId(getActualId());
                agentProperties.setIdaEntity(entity);
                req.setCreateFSAgent(true);
                req.setAgentProperties(agentProperties);
                XMLServerObject server = XMLServerObject.getInstance(getContext());
                // This cast assumes the server returns a SetAgentPropertiesResponse; any other
                // type, or a null response list, ends in the catch below.
                SetAgentPropertiesResponse response = (SetAgentPropertiesResponse)server.requestServer(req);
                boolean success = false;

                // Every entry with a nonzero code shows its own error message; one successful
                // entry is enough to refresh.
                for(GenericEntityResponse resp : response.getResponse()) {
                    if(resp.getErrorCode() !=0) {
                        Utilities.showErrorMessage(resp.getErrorString());
                    } else {
                        success = true;
                    }
                }

                if(success) {
                    // The refresh runs only when at least one entry succeeded, so a failed
                    // creation leaves the tree as it is.
                    gumRefresh();
                }
                
            } catch (Exception excp) {
                Utilities.showErrorMessage(excp.getMessage());
            }

        } else if (actionCommand.equals(ALL_SERVICES)) {
            // The client name is put into the warning text; services are restarted only on an
            // explicit Yes.
            if( Utilities.showYesNoMessage(MessageFormat.format(ClientStringBank.Services_Restart_Warning_Msg.getI18n(), toString()), StringBank.Stop_Restart_Services.getI18n()) == JOptionPane.YES_OPTION){
                sendRestartRequest();
            }
        } else if (actionCommand.equals(StringBank.Virtualize_Me_VMWare.getI18n())
                  || actionCommand.equals(StringBank.Virtualize_Me_Hyper_V.getI18n())
                  || actionCommand.equals(StringBank.Virtualize_Me_Azure.getI18n())
                  || actionCommand.equals(StringBank.Virtualize_Me_Amazon.getI18n())
                  || actionCommand.equals(StringBank.Virtualize_Me_OracleCloud.getI18n())
                  || actionCommand.equals(ClientStringBank.Virtualize_Me_Azure_Stack.getI18n())) {
             showOneTouchWizard(actionCommand);
        } else if (actionCommand.equals(LIVE_MOUNT)) {
            showVMPolicyWizard(false);
        } else if (actionCommand.equalsIgnoreCase(ERRORCONTROL)) {
            ErrorRuleDialog dialog = new ErrorRuleDialog(getContext(), this);
            dialog.setVisible(true);
        }else if(actionCommand.equals(ClientStringBank.One_touch_config.getI18n())) {
            // iSeries clients take the DR recovery path and all other clients take the one-touch
            // wizard.
            if (this.client.isiSeriesClient()) {
                drRecoveryAction(getContext());
            } else {
                showOneTouchWizard(actionCommand);
            }
            
        }else if(actionCommand.equals(ClientStringBank.Full_Data_Recovery.getI18n())) {
            drDataRestoreAction(getContext());
            
        }else if(actionCommand.equalsIgnoreCase(ClientStringBank.Create_Nas_Turbo.getI18n())) {
            // When both agent variants are already installed, the user is told NAS Turbo exists
            // and no dialog opens.
            if(Utilities.isAgentInstalledOnClient(this.client.getInstalledAgentsList(), false) &&
                    Utilities.isAgentInstalledOnClient(this.client.getInstalledAgentsList(), true)) {
                Utilities.showInfoMessage(ClientStringBank.NASTurboEXISTS.getI18n(), StringBank.INFORMATION.getI18n());
            }
            else {
                // Nutanix clients use the file server pseudo-client dialog ahead of the NAS share
                // options.
                if(isNutanixClient()) {
                    (new AddFileServerPseudoClientDialog(getContext(), this.client.getName(), this.client.getId(),
                                                         AddFileServerPseudoClientDialog.OperationMode.ADD_IDA)).setVisible(true);
                } else {
                    // Streaming backup takes priority over network-share client creation; when
                    // neither is enabled, the legacy NAS Turbo dialog is shown.
                    if (Utilities.isNasNetworkShareStreamingBackupEnabled()) {
						new AddNASNetworkShareClientDialog(getContext(),
								new IdNameItem(this.client.getId(), this.client.getName()), this.client.getHostName(),
								AddNASNetworkShareClientDialog.NasNetworkShareOperationMode.ADD_IDA).setVisible(true);
					} else if (isNASNetworkShareClientCreationEnabled()) {
						new AddNASNetworkShareHostDialog(getContext(), this.client.getName(), this.client.getHostName(), this.client.getId()).setVisible(true);
					} else {
						showCreateNasTurboDialog();
					}
				}
            }
        }else if(actionCommand.equalsIgnoreCase(ClientStringBank.ADD_NAS_IDA.getI18n())) {
			// Unlike Create_Nas_Turbo, this branch has no fallback, so nothing happens when both
			// options are disabled.
			if (Utilities.isNasNetworkShareStreamingBackupEnabled()) {
				new AddNASNetworkShareClientDialog(getContext(),
						new IdNameItem(this.client.getId(), this.client.getName()), this.client.getHostName(),
						AddNASNetworkShareClientDialog.NasNetworkShareOperationMode.ADD_IDA).setVisible(true);
			} else if (isNASNetworkShareClientCreationEnabled()) {
				new AddNASNetworkShareHostDialog(getContext(), this.client.getName(), this.client.getHostName(), this.client.getId()).setVisible(true);
			}
        }else if(actionCommand.equalsIgnoreCase(TreenodeStringBank.Admin_Job_History.getI18n())) {
            (new AdminJobHistoryClientFilterDialog(this)).setVisible(true);
        }else if(actionCommand.equalsIgnoreCase(ClientStringBank.Push_Client.getI18n())) {
            GenericEntity clienteEntity = new GenericEntity();
            clienteEntity.setClientId(getId());
            clienteEntity.setClientName(getName());
            clienteEntity.set_type_(EntityType.CLIENT_ENTITY);
            // Sharing the client requires admin capability; otherwise only an error is shown.
            if(!Utilities.isAdminCapUser(getContext())){
                Utilities.showErrorMessage(ClientStringBank.LOCAL_USER_HAS_NO_ADMIN_CAPABILITIES_TO_SHARE_CLIENT.getI18n());
            }
            else{
                (new PushClient(getContext() ,clienteEntity)).setVisible(true);
            }
                
        } else if (actionCommand.equalsIgnoreCase(ClientStringBank.Add_RAC_Instance.getI18n())) {
            RACInstancePropertyXMLDialog addInstance = new RACInstancePropertyXMLDialog(getContext(), GetinstanceEntity(), this, true);
            addInstance.setTitle(ClientStringBank.Add_RAC_Instance.getI18n());
            addInstance.setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(TreenodeStringBank.New_On_Demand_Instance.getI18n())) {
            createRacOnDemandInstance();
        } else if(actionCommand.equals(EnumUtil.getI18n(ClientType.EXCHANGE_ONEPASS))) {
        	OnePassClientCreationDialog dialog = new OnePassClientCreationDialog(getContext(), ClientType.EXCHANGE_ONEPASS, getEntity());
        	dialog.setTitle(XChangeStringBank.Exchange_OnePass_Client.getI18n());
        	dialog.setVisible(true);
        }else if(actionCommand.equals(XChangeStringBank.User_Mailbox.getI18n())){
            // These constructors are called for their effects alone, and the objects are not kept.
            new ExchangeOnePassClientCreation(getContext(), ClientType.EXCHANGE_ONEPASS, getEntity(), ExchangeOnePassBackupsetType.USER_MAILBOXES, false, null);
        }else if(actionCommand.equals(XChangeStringBank.Journal_Mailbox.getI18n())){
            new ExchangeOnePassClientCreation(getContext(), ClientType.EXCHANGE_ONEPASS, getEntity(), ExchangeOnePassBackupsetType.JOURNAL_MAILBOXES, false, null);
        }else if(actionCommand.equals(XChangeStringBank.ContentStore_Mailbox.getI18n())){
            new ExchangeOnePassClientCreation(getContext(), ClientType.EXCHANGE_ONEPASS, getEntity(), ExchangeOnePassBackupsetType.CONTENTSTORE_MAILBOX, false, null);
        }else if(actionCommand.equalsIgnoreCase(EnumUtil.getI18n(ClientType.EXCHANGE_2010_DAG_CLIENT))){
        	(new DagPseudoClientCreationDialog(getContext(), getEntity())).setVisible(true);
        }else if(actionCommand.equalsIgnoreCase(ClientStringBank.Create_HANA_Instance.getI18n())) {
            SAPHANAInstancePropertyDialog HANAInstance = new SAPHANAInstancePropertyDialog(getContext(), this);
            HANAInstance.setTitle(ClientStringBank.Create_HANA_Instance.getI18n());
            HANAInstance.addActivityTab();
            HANAInstance.setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(StringBank.RUN_FLA.getI18n())) {
            (new ContentIndexingAction(this,true)).actionPerformed(null);

        } else if (exchIdsToCreate.stream().anyMatch(x->x.getName().equals(actionCommand))) {
            // The action command is the application type name; creation runs only on an explicit
            // Yes.
            if(Utilities.showYesNoMessage(MessageFormat.format(ClientStringBank.Create_App_Type_Msg.getI18n(), actionCommand), ClientStringBank.Create_Application_Type.getI18n()) == JOptionPane.YES_OPTION) {
                createApplicationType(actionCommand);   
            }
        } else if (actionCommand.equalsIgnoreCase(RETIRE)) {
            processRetireRequest();
        } else if(actionCommand.equals(getBrowseBackupDataString())) {
            // The three flags are passed exactly as this branch needs them for discovered clients
            // browsed under Virtual Server.
            browseActionForVirtualServerDiscoveredClients(false, false, true);
        }
        else if(actionCommand.equalsIgnoreCase(BizdataStringBank.PostgreSQL.getI18n()) ||
        		actionCommand.equalsIgnoreCase(BizdataStringBank.MySql.getI18n()) ||
        		actionCommand.equalsIgnoreCase(BizdataStringBank.Oracle.getI18n())) {
        	// numeric cloud database application types: PostgreSQL, MySQL, otherwise Oracle
        	CloudDatabaseApplicationPropertyDialog dialog = CloudDatabaseApplicationPropertyDialog.getCreationDialog(getContext(), this.getId(), this.getName()
        					, actionCommand.equalsIgnoreCase(BizdataStringBank.PostgreSQL.getI18n()) ?
        							125 
        							: actionCommand.equalsIgnoreCase(BizdataStringBank.MySql.getI18n()) ?
        							104 
        							: 22, actionCommand, this);
        	dialog.setVisible(true);
        }
        else super.menuAction(actionCommand);
    }
	
}
