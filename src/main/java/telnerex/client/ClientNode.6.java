package telnerex.client;

import telnerex.bizdata.BizdataStringBank;
import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.impl.Client;
import telnerex.commcell.ActivityStatusListener;
import telnerex.commcell.CommcellStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.controlpanel.usability.ToolsConfigurationUtils;
import telnerex.cte.util.EnumUtil;
import telnerex.features.supersearch.Util;
import telnerex.ida.cloudConnector.CloudConnectorStringBank;
import telnerex.ida.idas.vmw.VSApplicationNode;
import telnerex.ida.oracle.OApplicationNode;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.recdir.RecdirStringBank;
import telnerex.ida.xChange.XChangeStringBank;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.CommNetTreeRootNode;
import telnerex.treenode.SoftwareInstallation;
import telnerex.treenode.TreenodeStringBank;
import telnerex.treenode.VSInstanceNode;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ClientNode extends CommNetTreeRootNode implements ObserverEx, ActivityStatusListener {

    private static final String CHECK_CONNECTIVITY = ClientStringBank.Check_Readiness.getI18n();
    private static final String SEND_LOGFILES = ClientStringBank.Send_Log_Files.getI18n();
    private static final String SET_HOLIDAYS = ClientStringBank.Set_Holidays.getI18n();
    private static final String PUSH_FIREWALL = ControlpanelStringBank.PUSH_FIREWALL.getI18n();
    private static final String ALL_SERVICES = StringBank.Stop_Restart_Services.getI18n();
    private static final String VIRTUALIZE_ME = StringBank.Virtualize_Me.getI18n();
    private static final String LIVE_MOUNT = StringBank.Live_Mount.getI18n();
    private static final String ERRORCONTROL = CommcellStringBank.Error_Control.getI18n();
    public static final String COMPLETE_REGISTRATION = ClientStringBank.Complete_Registration.getI18n();
    public static final String RETIRE = StringBank.Retire_Client_Text.getI18n();
    private ClientInfo clientInfo;
    private static final String FREE_LICENSE = ClientStringBank.De15configure_Client.getI18n();
    private Set<IdNameItem> exchIdsToCreate;
    private static final String CREATE_FILESYSTEM_AGENT = ClientStringBank.Create_File_System_Agent.getI18n();
    private Client client;

    @Override
    public String[] getPopupStrings() {
        if (RuntimeContext.isRightClickMenuOptionsRestricted()) {
            return new String[]{};
        }

        ArrayList<String> popupStrings = new ArrayList<String>();
        // Menu strings form a nested structure: a string ending in "->" opens a submenu and "<-"
        // closes the most recent one. Every opener added below is matched by exactly one "<-".
        popupStrings.add(StringBank.ALL_TASKS.getI18n() + "->"); 

        if (getVersionID() < 9) {
            popupStrings.add(Utilities.CLEANCLIENT);
        }
        
        if (is110OrMoreRecentClient()) {
        
        	if (isPseudoExchange()) {
        		boolean addMenu = false;
            	
            	ArrayList<String> createNewApplicationMenu = new ArrayList<String>();
            	
            	if (!isPseudoExchangeOnePass()) {
            		
            		addMenu = true;
                    
                    if (Utilities.disableWizardDialogExchangeOnePass()) {
                    	createNewApplicationMenu.add(EnumUtil.getI18n(telnerex.msgs.App.ClientType.EXCHANGE_ONEPASS));
                    } else {
						createNewApplicationMenu.add(XChangeStringBank.User_Mailbox.getI18n());
						createNewApplicationMenu.add(XChangeStringBank.Journal_Mailbox.getI18n());     
						createNewApplicationMenu.add(XChangeStringBank.ContentStore_Mailbox.getI18n());
                    }
            	}
            	
                if (!isPseudoDAGClient()) {
                	addMenu = true;
                    
                    createNewApplicationMenu.add(EnumUtil.getI18n(telnerex.msgs.App.ClientType.EXCHANGE_2010_DAG_CLIENT));
                }
                
                // Entries are gathered first and emitted only when at least one branch added
                // something and OnePass integration is on, so the "->"/"<-" pair never wraps an
                // empty list.
                if (addMenu && Utilities.isOnePassIntegration()) {
                    popupStrings.add(RecdirStringBank.Create_New_Application_Type.getI18n() + "->");
                    
                    popupStrings.addAll(createNewApplicationMenu);
                    
                    popupStrings.add("<-");   
                }
            }
        	
        	if (isPseudoAmazonClient()) { // Cloud Connector Client
        		// Children must be loaded before their ids are read, or the set could be empty and
        		// every agent would be offered again.
        		populate();
        		
        		// Application ids of the child nodes; a database agent whose id is already present
        		// is left out of the menu below.
        		Set<Integer> appIds = getChildren().stream().map(node -> node.getId()).collect(Collectors.toSet());
        		
        		popupStrings.add(CloudConnectorStringBank.Add_Database_Agent.getI18n() + "->");
        		
        		// Size before the optional entries, compared afterwards to tell whether the
        		// submenu got any item.
        		int beforeAdd = popupStrings.size();
        		
        		if (!appIds.contains(125)) {
        			popupStrings.add(BizdataStringBank.PostgreSQL.getI18n());
        		}

        		if (!appIds.contains(104)) {
        			popupStrings.add(BizdataStringBank.MySql.getI18n());
        		}
        		
        		if (!appIds.contains(22)) {
        			popupStrings.add(BizdataStringBank.Oracle.getI18n());
        		}		
        		
        		if (beforeAdd == popupStrings.size()) {
        			// No database agent was added, so drop the "Add Database Agent->" header just
        			// pushed; otherwise an empty submenu would open and never close.
        			popupStrings.remove(popupStrings.size() - 1);
        		} else {
        			popupStrings.add("<-");
        		}
        	}
        }
        
        if (Utilities.isCreateApplicationTypeEnabled() && !isPsuedoClient() && client.isExchangeInstalled() && is110OrMoreRecentClient() && isSPLevelhigherThan("11")) {
            //remove already installed agents/entitytype
            if (client.getClientConfiguration().getAgents().isEmpty()) {
                clientInfo = loadClientProperties();
                client.setClientConfiguration(clientInfo.getClientConfiguration());
            }
            // Drops agents already configured on the client, matched as IdNameItem by application
            // id and name. This mutates the field itself, so entries removed here stay removed on
            // later menu builds.
            exchIdsToCreate.removeAll(client.getClientConfiguration().getAgents().stream().map(e -> new IdNameItem(e.getApplicationId(), e.getAppName())).collect(Collectors.toList()));
            if (!exchIdsToCreate.isEmpty()) {
                popupStrings.add(RecdirStringBank.Create_New_Application_Type.getI18n() + "->");

                exchIdsToCreate.stream().forEach(e -> {
                	popupStrings.add(e.getName());
                });

                popupStrings.add("<-");  
            }
        }
        
        int osType = getOSType();
        boolean isRemoteCommcellClientForRestore = isRemoteCommcellClientForRestore();
        
        if (client.isiSeriesClient()) {
            popupStrings.add(ClientStringBank.One_touch_config.getI18n());
        }

        if (isBrowseSupported()) {
            popupStrings.add(getBrowseBackupDataString());
        } 
        //FS agents config will be available for Linux, Windows and FreeBSD
        if (((client.isAdvancedFSOptionsInstalled() || isMarkedForDelete()) && 
        		(GUIMessage.isLinuxOS(osType) && !GUIMessage.isLinuxPPC(osType) ||
        				GUIMessage.isWindowsOS(osType) || GUIMessage.isFreeBSDOS(osType))) && !isRemoteCommcellClientForRestore) {
            popupStrings.add(ClientStringBank.One_touch_config.getI18n());
        
        	// Virtualize Me is offered only when none of the excluded client kinds applies and the
        	// user is not restricted; a CommServe client never gets it.
        	if(!(isPreconfiguredClient() && isPseudoDAGClient() && isMiniSRMClient()) && !isVirtualServerDiscoveredClient() 
        			&& !isLogicalClient() && RuntimeContext.isNotResctrictedUser()){
        		
        		if (!getIsClientAlsoCommServer()) {

        			popupStrings.add(VIRTUALIZE_ME + "->");
        			popupStrings.add(StringBank.Virtualize_Me_VMWare.getI18n());

        			// Hyper-V is always available on Windows, but on Linux only for version 11 or
        			// later clients.
        			if (GUIMessage.isWindowsOS(osType) || (GUIMessage.isLinuxOS(osType)
        					&& (ClientsUtil.getInstance(getContext()).is11OrMoreRecentClient(getId())))){
        				popupStrings.add(StringBank.Virtualize_Me_Hyper_V.getI18n()); //supported on Linux client from 11 version
        			}

        			if((boolean)Utilities.getConsoleSettingKeyValue("bEnableVirtualizeMeAmazon", false)) {
        				popupStrings.add(StringBank.Virtualize_Me_Amazon.getI18n());
        			}

        			if (GUIMessage.isWindowsOS(osType) || (boolean) Utilities.getConsoleSettingKeyValue("bEnableVirtualizeMeAzure", false)) {
        				popupStrings.add(StringBank.Virtualize_Me_Azure.getI18n());
        			}
        			
        			if (GUIMessage.isWindowsOS(osType) && (boolean) Utilities.getConsoleSettingKeyValue("bEnableVirtualizeMeAzureStack", false)) {
        				popupStrings.add(ClientStringBank.Virtualize_Me_Azure_Stack.getI18n());
        			}
        			
        			// Unlike the other Virtualize Me targets, Oracle Cloud is shown when the
        			// setting is absent, since its default is true.
        			if ((boolean) Utilities.getConsoleSettingKeyValue("bEnableVirtualizeMeOracleCloud", true)) {
        				popupStrings.add(StringBank.Virtualize_Me_OracleCloud.getI18n());
        			}
        			
        			popupStrings.add("<-");
        		}
        	}
        }
        
        if (isNetwareOS()) {
            // A leading "*" marks the entry when EZ backup/restore is unsupported, so the same
            // label is reused in both states.
            popupStrings.add((isEZBackupRestoreSupported() ? StringBank.BACKUP_FILES_FOLDERS_1.getI18n() : "*" + StringBank.BACKUP_FILES_FOLDERS_1.getI18n()));
            popupStrings.add((isEZBackupRestoreSupported() ? StringBank.EZ_RESTORE_1.getI18n() : "*" + StringBank.EZ_RESTORE_1.getI18n()));
        }
        
        if (isPreconfiguredClient()) {
            popupStrings.add(COMPLETE_REGISTRATION);
        }
        
        popupStrings.add(Util.isCIFindMenu((CommNetTreeNode)this));        
        
        if (!isNasClient() && !isVirtualAnd70OrRecentClient() && (!isPseudoSRMClient() || !isSpecialClient()
        		|| isNovellNetWareInstalled()) && !isLogicalClientforSoftwareInstall() && !isRefrenceCopyClient()
        		&& !isEdgeDriveClient() && !isPseudoCloudConnectorClient() && (!isPseudoDistributedClient() || !isCommCellPackageAbsent())) {
            popupStrings.add(SoftwareInstallation.DEFAULT_MENU);
        }

      
        // Deleting is offered only for clients already marked for delete, mini SRM or HAC cluster
        // clients, and only to unrestricted users; everyone else gets the release-license entry
        // instead.
        if (isMarkedForDelete() || isMiniSRMClient() || client.isHACClusterClient()) {
            if(RuntimeContext.isNotResctrictedUser()) {
                popupStrings.add(Utilities.DELETE);
                if (ClientsUtil.getInstance(getContext()).is90OrMoreRecentClient(getId())) {
                if(!isLogicalClient() && !isEdcDiscoveredClient()) {
                    popupStrings.add(Utilities.RECONFIGURE);
                }
                }
            } else {
                popupStrings.add(FREE_LICENSE);
            }
        } else {
            popupStrings.add(FREE_LICENSE);
        }
        
        if (client.isAdvancedFSOptionsInstalled() && !Utilities.isAgentInstalledOnClient(client.getInstalledAgentsList(), true) &&
                !Utilities.isAgentInstalledOnClient(client.getInstalledAgentsList(), false)) {
            popupStrings.add(CREATE_FILESYSTEM_AGENT);
        }        
        
        if (!isMarkedForDelete() && !isIndexServerClient()) {
            popupStrings.add(RETIRE);
        }
        
        if ((ClientsUtil.getInstance(getContext()).is90OrMoreRecentClient(getId()) && 
        		((!isMarkedForDelete() && !isLogicalClient() && !isPreconfiguredClient()) || getClient().isRestoreOnly())) || isVirtual()) {
            popupStrings.add(PUSH_FIREWALL);
        }

        if(isNFSObjectStoreClient()) {
            popupStrings.add(StringBank.STATUS.getI18n());
        }
    
        if (isCheckReadinessSupported()) {
            popupStrings.add(CHECK_CONNECTIVITY);
        }
        
        if (isNasClient() && addNetworkShareBackupOption() ) {
            popupStrings.add(ClientStringBank.Create_Nas_Turbo.getI18n());
        }

        if (isNASNetworkShareClientCreationEnabled() && 
        		ClientsUtil.getInstance(getContext()).isClientVersionSameAsCSVersion(getId()) && 
        		(isNasClient() && !Utilities.isAgentInstalledOnClient(client.getInstalledAgentsList(), false,false,true)) && !isNutanixClient()) {
            popupStrings.add(ClientStringBank.ADD_NAS_IDA.getI18n());
        }

        if (isClientMarkedPsuedoRac()) {
        	popupStrings.add(ClientStringBank.Add_RAC_Instance.getI18n());
        
        	if (Utilities.isRacOnDemandInstanceEnabled()) {
        		populate();
        	
        		boolean onDemandExists = false;
        	
        		// Searches two levels deep, populating each Oracle application node, so that only
        		// one on-demand RAC instance is ever offered for creation.
        		for (CommNetTreeNode childNode : getChildren()) {
        			if (childNode instanceof OApplicationNode) {
        				childNode.populate();
            		
        				for (CommNetTreeNode grandChildNode : childNode.getChildren()) {
        					if ((grandChildNode instanceof OInstanceNode) && ((OInstanceNode)grandChildNode).isOnDemand()) {
        						onDemandExists = true;
        					}
        				}
        			}
        		}
        	
        		if (!onDemandExists) {
        			popupStrings.add(TreenodeStringBank.New_On_Demand_Instance.getI18n());
        		}
        	}
        }

        if (isClientMarkedPsuedoSAPHANA() && Utilities.isShowDBAgentsInUI()) {
        	popupStrings.add(ClientStringBank.Create_HANA_Instance.getI18n());
        }
        
        // don't add the send log files option for restricted user.
        if (isSupportSendLogFiles() && RuntimeContext.isNotResctrictedUser() && !RuntimeContext.instance().isSendLogsRestricted()) {
            popupStrings.add(SEND_LOGFILES);
        }

        if (!isMarkedForDelete()) {
            if (!(isPreconfiguredClient() && isPseudoDAGClient())) {
                popupStrings.add(Utilities.getOperationWindowsMenu());
                popupStrings.add(SET_HOLIDAYS);
                if(ClientsUtil.getInstance(getContext()).is90OrMoreRecentClient(getId())) {
                    if(!isLogicalClient()) {
                        popupStrings.add(ALL_SERVICES);
                    }
                    if (!isNasClient()) {
                    	popupStrings.add(ERRORCONTROL);
                    }
                }
            }
        } else {
          if(!(isPreconfiguredClient() && isPseudoDAGClient()) && 
                    ClientsUtil.getInstance(getContext()).is90OrMoreRecentClient(getId()) && !isLogicalClient()) {
                popupStrings.add(ALL_SERVICES);
            }
        }

        if(client.getVirtualServerDiscoveredClientIgnoreCommCellPackages()) {
            popupStrings.add(LIVE_MOUNT);
        }
        
        if (Utilities.isAdminCapUser(getContext()) && !isRemoteCommcellClientForRestore && isPushClientSupported()) {
	        /* Send Install Push to Client */
	        popupStrings.add(ClientStringBank.Push_Client.getI18n());
        }
        
        if (Utilities.isEnableDatAnalyticsForClient() && !isCtreeServerClient() && !isVirtualServerDiscoveredClient() && !isPseudoExchange()) {
        	popupStrings.add(StringBank.RUN_FLA.getI18n());
        }
        // Closes the "All Tasks" submenu opened at the start.
        popupStrings.add("<-");


        popupStrings.add(StringBank.VIEW_1.getI18n() + "->");
        if(Utilities.isEdgeDriveEnabled() || !isEdgeDriveClient()) {
            popupStrings.add(StringBank.VIEW_JOB_HISTORY_1.getI18n());
        }
        if(!isNasClient() && (Utilities.isEdgeDriveEnabled() || !isEdgeDriveClient())) {
            if(!isRefrenceCopyClient())
                popupStrings.add(TreenodeStringBank.Admin_Job_History.getI18n());
            if (!RuntimeContext.instance().isSendLogsRestricted()) {
            	popupStrings.add(Utilities.VIEW_LOG_FILE);
        	}
        }

        if (ClientsUtil.getInstance(getContext()).is90OrMoreRecentClient(getId()) && !isNasClient()) {
            popupStrings.add(SoftwareInstallation.VIEW_SOFTWARE);
        }

        popupStrings.add(Utilities.SCHEDULES);
        if(client.isMediaAgent()) {
            popupStrings.add(TreenodeStringBank.MA_Properties.getI18n());
        }
        // Closes the "View" submenu.
        popupStrings.add("<-");
        
        if (!isRemoteCommcellClientForRestore && !isComputeServerClient() && !isIndexServerPoolClient() && !isIndexServerClient()
        	&& !isCtreeServerClient() && !client.isHACClusterClient()) {
        	List<String> toolsMenuStrings = ToolsConfigurationUtils.getToolsMenuStrings(getContext(), getOSType(), EntityType.CLIENT_ENTITY, (ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(getId())));
     
        	popupStrings.addAll(toolsMenuStrings);
        } 

        if (RuntimeContext.isNotResctrictedUser()) {
            popupStrings.add(Utilities.PROPERTIES);
        }

        // Later removals strip entries added above by label. List.remove(Object) deletes only the
        // first match and does nothing if the label is absent, so each entry is assumed to appear
        // at most once.
        if ((isClientMarkedPsuedoSAPHANA() || isClientMarkedPsuedoRac() || isClientMarkedPsuedoDb2DPF()) && !isMarkedForDelete()) {
            popupStrings.remove(Utilities.DELETE);
            if (!isClientMarkedPsuedoRac())
            	popupStrings.remove(SET_HOLIDAYS);
            popupStrings.remove(PUSH_FIREWALL);
            popupStrings.remove(ALL_SERVICES);
            if (!isClientMarkedPsuedoRac())
            	popupStrings.remove(SEND_LOGFILES);
            popupStrings.remove(ERRORCONTROL);
        }
        if (isRefrenceCopyClient()) {
			popupStrings.remove(ERRORCONTROL);
        }

		if (isMiniSRMClient() || isVirtualServerDiscoveredClient()) {
			popupStrings.remove(Utilities.getOperationWindowsMenu());
			popupStrings.remove(SET_HOLIDAYS);
		}

        if ((isCommCellPackageAbsent() && !isVirtual() && !isNasClient()) || getVersionID() < 9) {
            popupStrings.remove(Utilities.VIEW_LOG_FILE);
            popupStrings.remove(SoftwareInstallation.VIEW_SOFTWARE);
        }

        // Removing VIRTUALIZE_ME removes nothing, because the list only ever holds VIRTUALIZE_ME +
        // "->".
        if(isopenVMSClient() || isiSeriesClient()) {
            popupStrings.remove(SEND_LOGFILES);
            popupStrings.remove(PUSH_FIREWALL);
            popupStrings.remove(ALL_SERVICES);
            popupStrings.remove(VIRTUALIZE_ME);
            popupStrings.remove(LIVE_MOUNT);
            popupStrings.remove(SoftwareInstallation.DEFAULT_MENU);
        }
        
        if (isRemoteCommcellClientForRestore) {
            popupStrings.remove(Utilities.RECONFIGURE);
            popupStrings.remove(StringBank.VIEW_JOB_HISTORY_1.getI18n());
            popupStrings.remove(TreenodeStringBank.Admin_Job_History.getI18n());
            popupStrings.remove(SoftwareInstallation.VIEW_SOFTWARE);
            popupStrings.remove(Utilities.SCHEDULES);
            popupStrings.remove(SoftwareInstallation.DEFAULT_MENU);
        }
        
        // These client kinds replace everything built so far with a short fixed menu, so any entry
        // added above is dropped for them.
        if (isComputeServerClient() || isIndexServerClient() || isIndexServerPoolClient() || client.isHACClusterClient()) {
            popupStrings.clear();
            popupStrings.add(StringBank.ALL_TASKS.getI18n() + "->");
            
            popupStrings.add(Utilities.DELETE);
            
            if (!isMarkedForDelete() && !isIndexServerClient()) {
                popupStrings.add(RETIRE);
            }
            
            if (isIndexServerClient()) {
                popupStrings.add(Utilities.SCHEDULES);
                
                popupStrings.add(CHECK_CONNECTIVITY);
                popupStrings.add(SEND_LOGFILES);
                popupStrings.add(StringBank.OPERATION_WINDOW.getI18n());
                popupStrings.add(SET_HOLIDAYS);
                popupStrings.add(ERRORCONTROL);
            } else if (client.isHACClusterClient()) {
            	popupStrings.add(CHECK_CONNECTIVITY);
                popupStrings.add(SEND_LOGFILES);
            }

            popupStrings.add("<-");

            if (RuntimeContext.isNotResctrictedUser()) {
                popupStrings.add(Utilities.PROPERTIES);
            }
        }

        // The null check here comes after many unguarded uses of client, so it cannot keep earlier
        // lines from failing on a null client.
        if(client != null && client.isCommServer()){
            popupStrings.remove(ALL_SERVICES);
        }
        // Clients that support software installation have the finished list passed through the
        // installation helper before it is returned.
        if (!client.isOpenVMSClient() && !isRefrenceCopyClient() && !client.isiSeriesClient()
                && !isRemoteCommcellClientForRestore){
            return SoftwareInstallation.getPopupMenu(this, popupStrings.toArray(new String[popupStrings.size()]));
        }
        return popupStrings.toArray(new String[popupStrings.size()]);
    }
    public boolean isPseudoDistributedClient () {
        return client.isPseudoDistributedClient();
    }

    /**
     * True unless both agent variants (the true and false checks) are installed on the client.
     */
    private boolean addNetworkShareBackupOption() {
    	
    	if(Utilities.isAgentInstalledOnClient(client.getInstalledAgentsList(), true) && 
    							Utilities.isAgentInstalledOnClient(client.getInstalledAgentsList(), false)) {
    		return false;
    	}
    	return true;
    }

    /**
     * Loads children first, since getChildOfId looks only at already-populated nodes.
     */
    private boolean isNovellNetWareInstalled() {
        getChildrens();
        if (getChildOfId(604) != null) {
            return true;
        }
        
        return false;
    }

    public boolean isVSAInstalled() {
        getChildrens();
        if (getChildOfId(106) instanceof CommNetTreeNode ) {
            return true;
        }
        
        return false;
    }

    public enum FindVSAClientType {
        NONE,
        DISCOVERED_VM,
        VIRTUALIZATION_CLIENT,
        DISCOVERED_VM_AND_VIRTUALIZATION_CLIENT
    }

    /**
     * Classifies the client by the instances under its application id 106 child: an instance named
     * "VMInstance" counts as a discovered VM, any other instance as a virtualization client. A
     * missing or non-VSApplicationNode child yields NONE.
     */
    public FindVSAClientType findIsDiscoveredVMOrVcOrBoth (){
        getChildrens();
        CommNetTreeNode childAppNode = getChildOfId(106);

        boolean isVcOrHv = false;
        boolean isDiscoveredVM = false;
        if (childAppNode instanceof VSApplicationNode) {
            VSApplicationNode vsAppNode = (VSApplicationNode) childAppNode;
            List<CommNetTreeNode> childrenNodes = vsAppNode.getChildrens();
            for (CommNetTreeNode child2 : childrenNodes){
                if (child2 instanceof VSInstanceNode) {
                    String vsaDataName = child2.getIdNameItem().getName();
                    if (vsaDataName.equals("VMInstance")) {
                        isDiscoveredVM = true;
                    }
                    else {
                        isVcOrHv = true;
                    }
                }
            }
        }
        if (isVcOrHv && isDiscoveredVM) {
            return FindVSAClientType.DISCOVERED_VM_AND_VIRTUALIZATION_CLIENT;
        } else if (isVcOrHv) {
            return FindVSAClientType.VIRTUALIZATION_CLIENT;
        } else if (isDiscoveredVM) {
            return FindVSAClientType.DISCOVERED_VM;
        } else {
            return FindVSAClientType.NONE;
        }
    }

    /**
     * Bit 32 of the client flag marks a preconfigured client.
     */
    public boolean isPreconfiguredClient() {
        return Utilities.isFlagSet(getClientFlag(), 32L);
    }	
    
    /**
     * Bit 64 of the client flag marks a Unix QSnap client.
     */
    public boolean isUnixQSnapClient() {
		return Utilities.isFlagSet(getClientFlag(), 64L);
    }
    
}
