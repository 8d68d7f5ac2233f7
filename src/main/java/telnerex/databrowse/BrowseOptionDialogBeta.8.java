package telnerex.databrowse;
import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientStringBank;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.wizard.IWizardController;
import telnerex.cte.util.Application;
import telnerex.dialog.PDialog;
import telnerex.features.FeatureStringBank;
import telnerex.features.vmProvisioning.VMLabPoliciesNode;
import telnerex.features.vmProvisioning.VMLabWizardController;
import telnerex.features.vmProvisioning.VMProvisioningWizardDialog;
import telnerex.features.vmProvisioning.VMRestoreAsLabWizardController;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.AppIdUtils;
import telnerex.ida.common.browse.FilterBasePanel;
import telnerex.ida.common.services.DbSubClientNode;
import telnerex.ida.db2.DB2BackupSetNode;
import telnerex.ida.idas.vmw.VMWIDAContext;
import telnerex.ida.informix.InfInstanceNode;
import telnerex.ida.mySql.MySqlSubClientNode;
import telnerex.ida.nas.NasBackupSetNode;
import telnerex.ida.nas.NasSubClientNode;
import telnerex.ida.postgresql.PostgreSQLBackupSetNode;
import telnerex.ida.sql.CVSqlApplicationNode;
import telnerex.ida.sql.CVSqlInstanceNode;
import telnerex.ida.sql.CVSqlSubclientNode;
import telnerex.ida.xChange.db.XdbApplicationNode;
import telnerex.ida.xChange.mailbox.XmbArchiverApplicationNode;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.VMAllocationPolicyType;
import telnerex.msgs.databrowse.Criteria;
import telnerex.msgs.databrowse.DataOperator;
import telnerex.msgs.databrowse.FilteredBrowseRelativeTimeRangeType;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.CommNetTreeNode;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

public class BrowseOptionDialogBeta extends PDialog implements BrowseOptionInterface, CommCellAware, SaveasScriptListener {
    protected CommNetTreeNode topBrowseNode;
    
    private boolean showInDialog = false;
    private boolean isEZRestore  = false;
    private boolean isForJobBasedBrowse = false;
    private boolean isBackupHistoryBrowse = false;
    private boolean isClone = false;
    private boolean showBrowseForVMWare = true;
    private boolean isBrowse = true;
    private int fromTime;
    private int toTime;
    private boolean m_isBrowseVolumesOptionApplicable = false;
    //show View Option in Advanced Browse Option Panel. 
    private boolean showTableViewOption = false;
    private boolean enableBrowseChart = false;
    private boolean isEraseBackupData = false;
    
    protected BrowseOptionAdvancedBeta advancedOptionsPanel = null; 
    private FilterBasePanel filterBasePanel=null;
    private VirtualServerViewTypePanel vsViewType;
    private BrowseTimeRangePanel trp = null;
    private JRadioButton browseLatestOption = new JRadioButton(DatabrowseStringBank.Browse_the_Latest_Data.getI18n());
    private JRadioButton browseTimeOption  = new JRadioButton(DatabrowseStringBank.Specify_Browse_Time.getI18n());
    private boolean isAgedJobBrowse = false;
    protected boolean isSQLAzureInstance = false;
    protected boolean isSQLAwsInstance = false;
    protected boolean isSQLUnix = false;
    private static boolean isDbBlockLevelJobBrowse;
    private BrowseSQLServerPanel browseSqlServerPanel;
    private boolean isSQLAnalysisServer = false;
    private boolean isSQLRestoreOptionsApplicable = false;
    private BrowseTimeChooserPanel browseTimeChooserPl;

    
    private void initDialog(CommNetTreeNode aBrowseTopNode, boolean restoreOracleIndex) {
        
    	// Browsing a Google Cloud instance is refused when that operation is disabled; returning
    	// here leaves topBrowseNode unset and init never runs.
    	if (!Utilities.isGoogleCloudOperationEnabled() && getJobCopy() != null && getJobCopy().getInstance() != null && getJobCopy().getInstance().getName().equals(ClientStringBank.Google_Cloud.getI18n())){
			Utilities.showInfoMessage(ClientStringBank.Google_Cloud_Warning.getI18n());
			return;
		}
    	
    	this.topBrowseNode = aBrowseTopNode;
        int appId = -1; 

        // appId falls back to the parent node's id when the node has no entity; it stays -1 if
        // there is no parent either.
        if (topBrowseNode.getEntity() != null){
            appId = topBrowseNode.getEntity().getApplicationId();
        }else {
        	if(topBrowseNode.getParent() != null) {
        		appId = ((CommNetTreeNode)topBrowseNode.getParent()).getId();
        	} 
        }
        
        // A DB2 backup set sits two levels below its application node and three below its client,
        // so both ids are read from those ancestors.
        if (topBrowseNode instanceof DB2BackupSetNode){
        	appId = ((CommNetTreeNode)topBrowseNode.getParent().getParent()).getId();
        }
        int clientId = 0;

        if (topBrowseNode instanceof DB2BackupSetNode){
        	clientId = ((CommNetTreeNode)topBrowseNode.getParent().getParent().getParent()).getId();
        	appId = ((CommNetTreeNode)topBrowseNode.getParent().getParent()).getId();
        }
        
        else if (topBrowseNode instanceof XdbApplicationNode){
            appId = topBrowseNode.getId();
            clientId = ((CommNetTreeNode)topBrowseNode.getParent()).getId();
        }else if (topBrowseNode instanceof CVSqlApplicationNode) {
        	appId = topBrowseNode.getId();
            clientId = ((CommNetTreeNode)topBrowseNode.getParent()).getId();
        }else if(topBrowseNode instanceof CVSqlInstanceNode) {
			appId = ((CVSqlInstanceNode)topBrowseNode).getApplicationId();
			clientId = ((CVSqlInstanceNode)topBrowseNode).getClientId();
			isSQLAzureInstance = ((CVSqlInstanceNode)topBrowseNode).isSQLAzureInstance();
			isSQLAnalysisServer = ((CVSqlInstanceNode)topBrowseNode).isSQLAnalysisServer();
			isSQLAwsInstance = ((CVSqlInstanceNode)topBrowseNode).isSQLAWSInstance();
			isSQLUnix = ((CVSqlInstanceNode)topBrowseNode).isSQLUnix();
        }else if(topBrowseNode instanceof CVSqlSubclientNode) {
        	if(topBrowseNode.getParent() instanceof CVSqlInstanceNode) {
        		isSQLAzureInstance = ((CVSqlInstanceNode)topBrowseNode.getParent()).isSQLAzureInstance();
        		isSQLAnalysisServer = ((CVSqlInstanceNode)topBrowseNode.getParent()).isSQLAnalysisServer();
        		isSQLAwsInstance = ((CVSqlInstanceNode)topBrowseNode.getParent()).isSQLAWSInstance();
        		isSQLUnix = ((CVSqlInstanceNode)topBrowseNode.getParent()).isSQLUnix();
        	}
        }else if ((topBrowseNode instanceof ApplicationNode) || ( topBrowseNode instanceof XmbArchiverApplicationNode)){
            clientId = ((CommNetTreeNode) topBrowseNode.getParent()).getId();
            appId = topBrowseNode.getId();
        }else {
        	// Other nodes ask AppIdUtils for the client; if it returns null the parent node's id
        	// is used, which assumes the parent is the client.
        	IdNameItem clientIdItem = AppIdUtils.getClientId(topBrowseNode);
        	if (clientIdItem == null) {
        		clientId  = ((CommNetTreeNode)topBrowseNode.getParent()).getId();
        	}else{
            	clientId = clientIdItem.getId();
        	}
        }
        if((appId == 13 || appId == 88) && (topBrowseNode instanceof NasBackupSetNode || topBrowseNode instanceof NasSubClientNode)) {
        }
        // init runs only after appId and clientId are resolved; the DB2 and Informix resets come
        // after it.
        init(clientId, appId, false);
        if (topBrowseNode instanceof DB2BackupSetNode){
        	resetGForOInstance();
            
        } else if( topBrowseNode instanceof InfInstanceNode){
        	resetGForInfInstance();
        }
    }
    
    private void initForJobBrowse(Date aBrowseFromTime, Date aBrowseTillTimeDate, int aCopyPrecedence, boolean isAgedJobBrowse){
        isForJobBasedBrowse = true;
        this.isAgedJobBrowse = isAgedJobBrowse;
        if(!GUIMessage.isOracleAppType(getAppId())){
        	trp.setSelectedTimeZone(Application.commServerTimeZone);
        }
		// Times are kept as whole epoch seconds in an int; e.g. a job start of 1,700,000,000,123
		// ms becomes 1700000000. The int holds values only up to 2147483647 seconds.
		fromTime = (int)(aBrowseFromTime.getTime()/1000);
		TimeChooser tc = new TimeChooser();
		tc.setTimeZone(Application.commServerTimeZone);
		tc.setTime((int)(aBrowseFromTime.getTime()/1000)) ;
		toTime =  (int)(aBrowseTillTimeDate.getTime()/1000);
        trp.setStartTime(fromTime);
        trp.setEndTime(toTime);
        trp.setAbsoluteTime();
        //with SQL restore options, browse up to the job end time in a fixed time chooser
        if(browseTimeChooserPl!=null && isSQLRestoreOptionsApplicable){
        	browseTimeOption.setSelected(true);
        	browseTimeChooserPl.setTime(toTime);
        	browseTimeChooserPl.setVisible(true);
        	browseTimeChooserPl.setEnabled(false);
        	// With the fixed time chooser only the end time counts; zeroing fromTime leaves the
        	// start bound open, which also stops isMultiIndexSearch counting it as a time-bounded
        	// search.
        	fromTime = 0;
        }
        if(browseSqlServerPanel!=null && isSQLRestoreOptionsApplicable){
        	browseSqlServerPanel.hideInstanceRecovery(true);
        }
        // advancedOptionsPanel must already exist here; this method dereferences it and trp
        // without a null check, so the dialog has to be initialised before a job browse is set up.
        advancedOptionsPanel.setCopyPrecedence(aCopyPrecedence);
        showInDialog = true;
        // In a job browse the time range comes from the job, so the "latest data" choice is hidden
        // and every time control is disabled.
        browseLatestOption.setVisible(false);
        browseLatestOption.setEnabled(false);
        browseTimeOption.setEnabled(false);
        trp.setVisible(true);
        trp.setEnabled(false);
        trp.setEnableStartTime(false);
        trp.setEnableFromTime(false);
        
        if(is11ExDbIncrementalDiffBrowse()&&isExdbV2Backup()) {
        	advancedOptionsPanel.disableFullCycleOption();
        }
        
        advancedOptionsPanel.setAgedJobBrowse(isAgedJobBrowse);
        pack();
    }
    
	/**
	 * Sets whether the table view option is shown; -1 keeps the current setting.
	 */
	private void initTableViewOptionApplicablity(int appType) {
		// -1 keeps the current setting; any other type asks
		// isTableLevelRestoreSupportedForApptype.
		if (appType == -1) {
			setShowTableViewOption(showTableViewOption());
		}else{
			setShowTableViewOption(isTableLevelRestoreSupportedForApptype(appType));
		}
	}



	public boolean isBrowseVolumesOptionApplicable() {
        return m_isBrowseVolumesOptionApplicable;
    }

    public boolean isDisk() {
        if(vsViewType != null) {
            return vsViewType.isDisk();
        } else {
            return false;
        }
    }

    public boolean isEnableBrowseChart() {
        return enableBrowseChart;
    }
    public boolean isEraseBackupData() {
        return isEraseBackupData;
    }
    public boolean isEZRestore() {
        return isEZRestore;
    }
    public boolean isFile() {
        if(vsViewType != null) {
            return vsViewType.isFile();
        } else {
            return false;
        }
    }
    private boolean isMultiIndexSearch(){
    	// A positive from time makes the search multi-index even when the user preference is off.
    	return UserPreferences.instance().isMultiIndexEnabled() || GUIMessage.isDMA(getAppType()) || getFromTime() > 0;
    }
    
    
    public boolean isShowBrowseForVMWare() {
        return showBrowseForVMWare;
    }

    /**
     * Table-level restore is offered for Oracle (except clones), type 125 with a PostgreSQL
     * backup-set rule, DB2 on version 11 or later clients, type 104 on MySQL subclients, and type
     * 5 block-level subclients.
     */
    private boolean isTableLevelRestoreSupportedForApptype(int appType) {
		if (!isClone &&  GUIMessage.isOracleAppType(appType)) {
			return Boolean.TRUE;
		}
		// For type 125 a subclient is resolved to its backup set. For a file-system backup set, a
		// backup-history browse uses the block-level job flag; otherwise the first subclient must
		// be block level. Every other case returns true.
		if(appType == 125){
			CommNetTreeNode entity = topBrowseNode;
			if(entity instanceof DbSubClientNode){
				entity = entity.getParentNode();
			}
			if(entity instanceof PostgreSQLBackupSetNode){
				if(isClone){
					return false;
				}
				PostgreSQLBackupSetNode backupNode = (PostgreSQLBackupSetNode) entity;
				if(backupNode.isFSBackupSet()){
					if(isBackupHistoryBrowse){
						return isDbBlockLevelJobBrowse;
					}else{
						// Only the first logical child is checked; a first child that is not a
						// DbSubClientNode leaves the answer true.
						CommNetTreeNode logicalChildAt = entity.getLogicalChildAt(0);
						if(logicalChildAt instanceof DbSubClientNode){
							DbSubClientNode dbChild = (DbSubClientNode) logicalChildAt;
							if(!dbChild.getSubClientData().isBlockLevel()){
								return Boolean.FALSE;
							}
						}
					}
				}
			}
			return Boolean.TRUE;
		}else if(GUIMessage.isDB2AppType(appType)){
			CommNetTreeNode topBrowseNode2 = topBrowseNode;
			ClientsUtil utilInstance = ClientsUtil.getInstance(getContext());
			if(utilInstance.is11OrMoreRecentClient(topBrowseNode2.getClientNode().getId())){
				return Boolean.TRUE;
			}
		}else if (appType ==104) {
			if(this.isClone){
				return false;
			}
			// Backup-history browses use the block-level flag of the chosen job instead of the
			// current node.
			if(this.isBackupHistoryBrowse){
				return isDbBlockLevelJobBrowse;
			}
			
			return (topBrowseNode instanceof MySqlSubClientNode) //only subclient is considered
					&& is11LinuxClient(); 
		}else if(appType==5){
			CommNetTreeNode entity = topBrowseNode;
			if(entity instanceof DbSubClientNode){
				DbSubClientNode dbChild = (DbSubClientNode) entity;
				if(dbChild.getSubClientData().isBlockLevel()){
					return Boolean.TRUE;
				}
			}
		}
		return Boolean.FALSE;
	}
    
    public boolean isVolume() {
        if(vsViewType != null) {
            return vsViewType.isVolume();
        } else {
            return false;
        }
    }

    
    /** Check to see if all mandatory fields are completed or not*/
    public boolean makeMin(){
    	// The times come from the SQL time chooser when it is in use (start fixed at 0), otherwise
    	// from the range panel.
    	int startTime=0;
    	int endTime = 0;
    	if(browseTimeChooserPl!=null && isSQLRestoreOptionsApplicable){
    		startTime= 0;
    		endTime = browseTimeChooserPl.getTime();
    	}else{
    		startTime = trp.getFromTime();
    		endTime = trp.getToTime();
    	}
	    	// An end time of -1 or 0 counts as no end time, so the start-before-end check is
	    	// skipped.
	    	if(endTime != -1 && endTime!=0 && startTime>endTime){
	    		Utilities.showErrorMessage(StringBank.THE_START_TIME_MUST_BE_EARLIER_THAN_THE_END_TIME.getI18n());
	    		return false;
	    	}
    	// When no browse path can be set, the remaining checks do not apply.
    	if (!advancedOptionsPanel.canSpecifyBrowsePath()){
    		return true;
    	}
       
    	// A selected browse path must be non-blank; this returns false without showing a message.
    	if (advancedOptionsPanel.isBrowsePathSelected()){
    		if (advancedOptionsPanel.getStartBrowsePath() == null
    	        	|| advancedOptionsPanel.getStartBrowsePath().trim().length() <= 0){
    	        		return false;
    	    		}
    	        }
        
        return true;
    }
    
    
    @Override
    public void okButtonActionPerformed(ActionEvent e){

        if (!makeMin()){
            return;
        }
        
        if (filterBasePanel != null){
	        ArrayList <Criteria> criterias = filterBasePanel.getCriteriaList();
	        ArrayList <Criteria> removeCriterias = new ArrayList <Criteria>();
	        // Date/time criteria are rebuilt from the checked start and end bounds. With only one
	        // bound the operator becomes LT or GT around the one value. Any criterion left with no
	        // values is removed.
	        if(criterias.size() !=0) {
	            //remove the empty criterias.
		        for (Criteria aCriteria : criterias) {
		        	if (filterBasePanel.checkForDatTimeFilters(aCriteria.getCriteria().getField())) {
		        		//rebuild the values from the selected time bounds.
		        		if (filterBasePanel.getTimeRangePanel(aCriteria.getCriteria().getField()).getStartTimeCb().isSelected() 
		        				|| filterBasePanel.getTimeRangePanel(aCriteria.getCriteria().getField()).getEndTimeCb().isSelected()) {
		        			aCriteria.getCriteria().getValues().clear();
		        			if (filterBasePanel.getTimeRangePanel(aCriteria.getCriteria().getField()).getStartTimeCb().isSelected()) {
		        				aCriteria.getCriteria().getValues().add(Integer.toString(filterBasePanel.getTimeRangePanel(aCriteria.getCriteria().getField()).getStartTime()));
		        			}else {
		        				aCriteria.getCriteria().setDataOperator(DataOperator.LT);
		        			}
		        			if(filterBasePanel.getTimeRangePanel(aCriteria.getCriteria().getField()).getEndTimeCb().isSelected()){
		        				aCriteria.getCriteria().getValues().add(Integer.toString(filterBasePanel.getTimeRangePanel(aCriteria.getCriteria().getField()).getEndTime()));
		        			}else {
		        				aCriteria.getCriteria().setDataOperator(DataOperator.GT);
		        			}
		
		        		}else if(aCriteria.getCriteria().getValues().contains(FilteredBrowseRelativeTimeRangeType.TimeRange.toString())){
		        			removeCriterias.add(aCriteria);
		        		}
		        	}
		            
		            if (aCriteria.getCriteria().getValues().size() == 0)
		                removeCriterias.add(aCriteria);
		        }
	            // If every criterion would be removed, a non-browse request that is not a job
	            // browse is refused and focus goes to the Filters tab; otherwise the empty
	            // criteria are removed.
	            if (criterias.size() <= removeCriterias.size()){
	                if (!isBrowse && !isForJobBasedBrowse){
	                    Utilities.showErrorMessage(DatabrowseStringBank.filters_criteria_error.getI18n());
	                    goToTab(this.tabbedPane.indexOfTab(DatabrowseStringBank.filters.getI18n()));
	                    tabbedPane.requestFocus();
	                    return;
	                }
	                criterias.removeAll(removeCriterias);
	            } else {
	                criterias.removeAll(removeCriterias);
	            }
	        } else if (!isBrowse) {
	            Utilities.showErrorMessage(DatabrowseStringBank.filters_criteria_error1.getI18n());
	            goToTab(this.tabbedPane.indexOfTab(DatabrowseStringBank.filters.getI18n()));
	            tabbedPane.requestFocus();
	            return;
	        }
        }
		// For appId 106 a non-browse request needs a name pattern; an empty pattern stops the OK
		// action.
		if (!isBrowse && getAppId() == 106) {
			if ("".equals(vsViewType.getNamePattern())) {
				Utilities
						.showErrorMessage(
								DatabrowseStringBank.ProvidePatternOrFileName
										.getI18n());
				return;
			}
		}

		//offer to create a virtual lab policy in case none is found.
		if (getAppId() == 106 && vsViewType.virtualLabRestore != null && vsViewType.virtualLabRestore.isSelected()) {
			try {
				IWizardController wizardController = null;
				VSVendor vendor = VMWIDAContext.getInstanceVendor(CvEntity.getAppIdItem(topBrowseNode));
				List benefits = getVirtualLabPolicies(vendor);

				if (benefits == null || benefits.isEmpty()) {
					
					String msg = DatabrowseStringBank.No_Virtual_Lab_Policy.getI18n();
					if(vendor == VSVendor.MICROSOFT)
						msg = DatabrowseStringBank.No_Virtual_Lab_Policy_Microsoft.getI18n();
					else if(vendor == VSVendor.VMW) 
						msg = DatabrowseStringBank.No_Virtual_Lab_Policy_VW.getI18n();
					int option = Utilities.showYesNoMessage(Utilities.getActiveWindow(), 
							msg,
							StringBank.CONFIRM.getI18n());
					if(option != JOptionPane.YES_OPTION)
						return;
					String label = FeatureStringBank.VirtualLabPolicy.getI18n();
					VMProvisioningWizardDialog wizardDlg = new VMProvisioningWizardDialog(
							BaseFrame.instance(), label, true, 530, 460);
					// The controller stays null for vendors other than VMware and Microsoft; the
					// cast call then throws and the catch below swallows it.
					wizardController = null;
					if(vendor == VSVendor.VMW)
						wizardController = new VMRestoreAsLabWizardController(-1, VMAllocationPolicyType.VMW_BACKUP_LABTEMPLATE, null , false);
					else if(vendor == VSVendor.MICROSOFT) 
						wizardController = new VMRestoreAsLabWizardController(-1, VMAllocationPolicyType.MICROSOFT_BACKUP_LABTEMPLATE, null , false);
						
					
					((VMLabWizardController) wizardController).initPageVectors(
							wizardDlg, VMLabPoliciesNode.getInstance(getContext()));

					((VMLabWizardController) wizardController).addPages();
					wizardDlg.setWizardController(wizardController);
					wizardDlg.setDisposeOnClose(false);
					wizardDlg.setVisible(true);
					return;
				}
			} catch (Exception ex) {
				// ignore
			} 
		}

        // The busy cursor is reset before the shouldProceed check, so it is restored even when the
        // dump-file step stops the request.
        Utilities.setBusyCursor(this);
        boolean shouldProceed = handleDumpFile();


        validateBrowseRequestType();

        Utilities.resetBusyCursor(this);
        if (!shouldProceed){
            return;
        }
        // The dialog is hidden before the request is sent for the root node.
        setVisible(false);  
        okButtonActionPerformed(getRoot());

    }
}
