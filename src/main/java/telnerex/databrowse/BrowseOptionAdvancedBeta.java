/*
 * Builds the restore or copy-to options panel of a browse options dialog. It picks which controls
 * to show from the application type and from state read from the parent dialog and the browse root
 * node. The constructor stores the parent and its copy-to flag, then init appends rows one after
 * another, so the call order inside init is the on-screen order. While it lays out, the panel asks
 * the server for storage policy copy precedences and keeps them in a map that the precedence
 * listeners use to refill a two-column table. The parent dialog later reads the user's choices
 * back through the getters.
 */
package telnerex.databrowse;

import telnerex.client.ClientNode;
import telnerex.components.FSTextField;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.CVJViewPort;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.table.NTable;
import telnerex.ida.cloudConnector.CloudConnectorStringBank;
import telnerex.ida.cloudConnector.CloudConnectorUtils;
import telnerex.ida.common.Utils;
import telnerex.ida.distributed.DistributedClientUtils;
import telnerex.ida.notes.db.NotesDBSubClientNode;
import telnerex.ida.sql.CVSqlInstanceNode;
import telnerex.ida.xChange.ExchangeOnePassBackupSetNode;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.App.ExchangeOnePassBackupsetType;
import telnerex.msgs.App.GetStoragePolicyCopyPrecedenceDetailsReq;
import telnerex.msgs.App.GetStoragePolicyCopyPrecedenceResp;
import telnerex.msgs.App.StoragePolicyCopyPrecedence;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.oldschedule.ida.common.restore.RestoreMediaAgentPanel;
import telnerex.schedule.restore.SQLIntendedRestoreType;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.table.ReadOnlyTableModel;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Swing panel whose controls are created as fields, laid out by init, and read back by the parent
 * dialog through the accessor methods below.
 */
public class BrowseOptionAdvancedBeta extends JPanel {
	/**
	 * Its label is replaced for Salesforce cloud apps in init. Its initial selection comes from
	 * bit 0x10 of the root node's option word.
	 */
	private JCheckBox showDeletedItems = new JCheckBox(DatabrowseStringBank.Show_Deleted_Items.getI18n());    
	private JCheckBox subBrowseAsFilesystem = new JCheckBox(DatabrowseStringBank.Browse_FileSystem.getI18n());      
	private JCheckBox browseCopyPrecedenceOption = new JCheckBox(DatabrowseStringBank.Browse_from_copy_precedence7.getI18n());
	/**
	 * Starts selected but is only added as a row for an incremental or differential Exchange DB
	 * browse. disableFullCycleOption hides and clears it.
	 */
	private JCheckBox showFullCycle = new JCheckBox(DatabrowseStringBank.Show_Full_Cycle.getI18n(), true);   

	/**
	 * Holds the chosen precedence. After a successful server reply it is set to 1 and given the
	 * highest precedence found as its maximum. It stays disabled until the copy precedence
	 * checkbox is selected.
	 */
	private JNumericTextField syncCopyPrecedence = new JNumericTextField();
	/**
	 * Maps a precedence number to an inner map from storage policy name to copy name. Copies that
	 * share a precedence merge into one inner map, and a second copy of the same policy at the
	 * same precedence replaces the first.
	 */
	private HashMap<Integer, HashMap<String, String>> copyPrecedenceMap = new HashMap<>(); 
	/**
	 * setCopyPrecedenceTablepanel swaps this placeholder for the real table panel before anything
	 * enables or disables it.
	 */
	private JPanel copyPrecedenceTablePanel = new JPanel();
	NTable copyPrecedenceTable;
	DefaultTableModel copyPrecedenceTableModel;
	CVJViewPort viewPort;
	
	private JSLabel pageLb = new JSLabel(DatabrowseStringBank.Page_Size7.getI18n());
	private JNumericTextField pageSizeField = new JNumericTextField(UserPreferences.instance().getBrowserPageSize()+"", new NumericDocument(1,Integer.MAX_VALUE));
	/**
	 * Stays null when init runs with showMediaAgents false, so getMediaAgentsPanel can return
	 * null.
	 */
	private RestoreMediaAgentPanel mediaAgentsPanel = null;
	
	/**
	 * These three radio buttons are grouped and laid out only for app type 81. getBrowseType and
	 * getSQLGranularBrowseType read them back.
	 */
	private JRadioButton databaseBrowse = new JRadioButton(StringBank.DATABASE.getI18n());
	private JRadioButton ffgBrowse = new JRadioButton(DatabrowseStringBank.File26File_Group.getI18n());
	private BrowseOptionDialogBeta bodParent = null;

	private JCheckBox browsePathCb = null;
	private FSTextField browsePathTf = null;
	private JPanel specifyBrowsePathPanel = null;
	private JCheckBox liveBrowseCB = new JCheckBox(DatabrowseStringBank.LIVE_BROWSE.getI18n());
	public JCheckBox getLiveBrowseCB() {
		return liveBrowseCB;
	}
	private JCheckBox includeAgedData = new JCheckBox(DatabrowseStringBank.Include_Aged_Data_BrowseResults.getI18n());   
	private JRadioButton sqlGranularBrowse = new JRadioButton(DatabrowseStringBank.SQL_GRANULAR_BROWSE.getI18n());
	SComboBox regionList; 
	/**
	 * Reused by both precedence listeners as the row currently being built for the table.
	 */
	private Vector<Object> currentRow = null;  
	private JCheckBox includeSqlSystemDatabasesCb = new JCheckBox(DatabrowseStringBank.SQL_System_Database_Browse.getI18n());
	
	/**
	 * Read from the parent in the constructor before init runs, because init picks the border
	 * title from it.
	 */
	private boolean isCopyToOperation = false;
	
	public BrowseOptionDialogBeta getBodParent() {
		return bodParent;
	}

	/**
	 * bodParent must be assigned before init, because init dereferences it throughout.
	 */
	public BrowseOptionAdvancedBeta(BrowseOptionDialogBeta bodParent, boolean showMediaAgents) {
		
		this.bodParent=bodParent;
		isCopyToOperation = bodParent.isCopyToOperationFlagSet();
		init(showMediaAgents);
		
	}

	/**
	 * Lays out every row in a fixed sequence. Later steps can override visibility set by earlier
	 * ones, as the Exchange one-pass block at the end does for the show-deleted checkbox.
	 */
	public void init(boolean showMediaAgents) {
		
		boolean isPseudoClustertedAG = false;
		ClientNode cn = bodParent.getTopBrowseNode().getClientNode();
		if (cn != null && cn.isPseudoMSSQLAG()) isPseudoClustertedAG = true;
		
		setLayout(new GridBagLayout());
		// Titles the border as a copy-to operation or as a restore, depending on the flag taken
		// from the parent.
		setBorder(BorderFactory.createTitledBorder( isCopyToOperation ? StringBank.Copy_To_Title.getI18n():DatabrowseStringBank.restoreTitle.getI18n()));
		
		ClientRootNode2 dbRootNode = null;
						
		// The root comes from the data browser's tree when a browser exists. Otherwise it comes
		// from the top browse node's root, but only if that root is a ClientRootNode2. It can stay
		// null, and each later use checks for that.
		if (bodParent != null && bodParent.getDataBrowser() != null){
			dbRootNode = (ClientRootNode2) (bodParent.getDataBrowser().getRootNode().getRoot());	
		}else if(bodParent != null && bodParent.getTopBrowseNode() != null && bodParent.getTopBrowseNode().getRoot() != null && bodParent.getTopBrowseNode().getRoot() instanceof ClientRootNode2){
			dbRootNode = (ClientRootNode2) (bodParent.getTopBrowseNode().getRoot());
		}
				
		// The data browser's application type takes priority over the parent's own type when a
		// browser is present.
		int appType;
		if(bodParent.getDataBrowser() == null)
			appType = bodParent.getAppType();
		else
			appType = bodParent.getDataBrowser().getApplicationType();
						
		// Because && binds tighter than ||, the row is shown if any of three alternatives holds.
		// The first excludes types 81 and 106, end-user mode, SAP, backup history browse and
		// Cassandra type 64. The second is a file replication or workstation agent. The third is
		// type 106 with the VSA option allowed on a client at version 10 or later. Example: type
		// 106 on such a client fails the first alternative but passes the third.
		if((appType != 81) && !(RuntimeContext.instance().isEndUserEnabled()) && 
				!(GUIMessage.isSAPApptype(appType)) && !(bodParent.isBackupHistoryBrowse()) && (appType != 106) && !((appType == 64) && (DistributedClientUtils.getClusterType(bodParent.getContext(), bodParent.getClientId()) == DistributedClusterType.CASSANDRA) ) || GUIMessage.isFileReplicationOrWorkstationAgent(appType) ||
				((Utilities.isVSAShowDelOptionAllowed()) && (appType == 106) && bodParent.is10OrMoreClient() && !bodParent.isBackupHistoryBrowse())){

			if(bodParent.isSalesforceCloudApp()) {
				//if salesforce cloud then change the checkbox text
				showDeletedItems.setText(DatabrowseStringBank.Show_Deleted_Objects_Files.getI18n());
			}
			LayoutUtils.addRow(this, showDeletedItems);
			// The parent keeps a reference to this checkbox so it can track its state.
			bodParent.setShowDeletedStatus(showDeletedItems);

			if(dbRootNode != null){
				// Example: an option word of 0x14 gives 0x14 & 0x10 = 0x10, so the box starts
				// checked; 0x04 leaves it clear.
				showDeletedItems.setSelected((dbRootNode.getOption() & 0x00000010) == 0x00000010);
			}
			
		} else if(appType == 81 && !bodParent.isSQLRestoreOptionsApplicable()) {
			// For type 81 without SQL restore options, the checkbox is handed to the parent but
			// never laid out.
			bodParent.setShowDeletedStatus(showDeletedItems);
			
		}
		// Shown for index-based or index-based Exchange DB types, only when browsing, and never
		// for a type 64 Cassandra cluster.
		if((GUIMessage.isIndexBasedIDA(appType)|| GUIMessage.isIndexBasedXchangeDbIDA(appType, bodParent.is11OrMoreClient()))&& (bodParent.isBrowse()) && ((appType != 64)||(DistributedClientUtils.getClusterType(bodParent.getContext(), bodParent.getClientId()) != DistributedClusterType.CASSANDRA)))
		{
			if(bodParent.isSalesforceCloudApp()){
				subBrowseAsFilesystem.setText(DatabrowseStringBank.Show_All_Metadata.getI18n());
			}
			LayoutUtils.addRow(this,subBrowseAsFilesystem);
			if(dbRootNode != null)
				subBrowseAsFilesystem.setSelected( dbRootNode.getExtendedOptions().isExtendedOptionExists(90)) ;
			
			
			//Notes transaction log subclients are browsed as file system by default.
			if(GUIMessage.isNotesDb(appType) && bodParent != null && bodParent.is11OrMoreClient() && bodParent.getTopBrowseNode() != null && bodParent.getTopBrowseNode() instanceof NotesDBSubClientNode)
			{	
				NotesDBSubClientNode mBrowseNode = (NotesDBSubClientNode) bodParent.getTopBrowseNode();
				if(mBrowseNode.isTransactionLogSubclient())
				{
					subBrowseAsFilesystem.setSelected(true);
				}
			}
			// Hidden rather than skipped, so includeMetaData still reads its state.
			if (GUIMessage.isExchangeOnePassAppType(appType) && !Utilities.isOnePassIntegration())
				subBrowseAsFilesystem.setVisible(false);
		}
		
		// The three browse modes apply to type 81 unless the subclient is a DB archive subclient.
		if(appType == 81 && !bodParent.isDBArchiveSubclient()) {
			CommNetTreeNode browseNode = bodParent.getTopBrowseNode();
			boolean isAnalysisServer = ((browseNode instanceof CVSqlInstanceNode) && ((CVSqlInstanceNode)browseNode).getInstanceObject().isSqlAnalysiServer());
			
			// Grouping keeps at most one mode selected. Database browse is the default, and the
			// other two start disabled.
			ButtonGroup bgSQLBrowseOptions = new ButtonGroup();
			
			bgSQLBrowseOptions.add(databaseBrowse);
			bgSQLBrowseOptions.add(ffgBrowse);
			bgSQLBrowseOptions.add(sqlGranularBrowse);

			boolean isAnyInstanceBrowse = !bodParent.isSQLAzureInstance && 
					!isAnalysisServer && 
					!bodParent.isClone() && 
					!bodParent.isSQLAwsInstance;

			databaseBrowse.setSelected(true);
			ffgBrowse.setEnabled(false);
			sqlGranularBrowse.setEnabled(false);
			
			// The two clauses reduce to "not a subclient browse with the log backup history flag
			// set". Granular browse also needs a client at version 11 or later and an ordinary
			// instance.
			if(!(bodParent.isSubclientBrowse && BrowseOptionDialogBeta.isIsbackuphistoryForLog()) 
				|| !bodParent.isSubclientBrowse) {
				if(bodParent.is11OrMoreClient() && isAnyInstanceBrowse) {
					sqlGranularBrowse.setEnabled(true);				
				}		
			}
																				
			// File/filegroup browse is enabled unless the instance is Unix, Azure, AWS, an
			// analysis server or a clone.
			if(bodParent.isSQLUnix || bodParent.isSQLAzureInstance || isAnalysisServer || 
					bodParent.isClone() || bodParent.isSQLAwsInstance) {
				//File-Folder browse stays disabled for these instances.
			} else { 
				ffgBrowse.setEnabled(true);
			}
			
			
			JPanel panel = new JPanel(new GridBagLayout());
			Utils.addRow(panel, new JComponent[]{databaseBrowse, ffgBrowse, sqlGranularBrowse}, false);
			LayoutUtils.addRowWithoutInsets(this, panel, false);
			
			Utils.addRow(this, includeSqlSystemDatabasesCb, true);
			
			// Choosing granular browse hides the media agent panel, and leaving it shows the panel
			// again. The null check covers panels built without media agents.
			sqlGranularBrowse.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					if (mediaAgentsPanel != null)
						mediaAgentsPanel.setVisible(e.getStateChange() != ItemEvent.SELECTED);
				}
			});
		}
		else	{
			// Other types keep database browse selected though it is never shown. getBrowseType
			// checks the mode only for type 81 anyway.
			databaseBrowse.setSelected(true);

		}
		
		
		// This sends a server request during layout. Exchange one-pass types skip it and get no
		// copy precedence row.
		if (!GUIMessage.isExchangeOnePassAppType(appType))
			populateStoragePolicyCopyPrecedence(dbRootNode);

			if(bodParent.is11ExDbIncrementalDiffBrowse()){
				LayoutUtils.addRow(this, showFullCycle);
		}
		// Hidden and cleared by default. It is shown only for index-based types whose client uses
		// indexing V2 and whose CommCell show-aged setting equals 1.
		includeAgedData.setVisible(false);
		includeAgedData.setSelected(false);
		//include Aged Data option
		if(GUIMessage.isIndexBasedIDA(appType)){
			ClientNode cnforIncludeAged = bodParent.getTopBrowseNode().getClientNode();
			if (cnforIncludeAged != null && cnforIncludeAged.getClient() != null && 
					cnforIncludeAged.getClient().isIndexingV2())	{
				int browseGetItemsForAgedJob = CommCellRuntimeContext.instance(bodParent.getContext()).getBrowseRecoveryOptions().getShowAgedData();
				if(browseGetItemsForAgedJob == 1) {
					includeAgedData.setVisible(true);
					boolean isJobBasedBrowse = false;
					if (bodParent.getTopBrowseNode() instanceof ClientRootNode2)
					{
						isJobBasedBrowse = ((ClientRootNode2)bodParent.getTopBrowseNode()).isJobBasedBrowse();
					}
					includeAgedData.setSelected(false);
					LayoutUtils.addRow(this, includeAgedData);
				}
			}
		
		
		}
		
		// Holds the starting-path checkbox and text field. Its visibility is what
		// canSpecifyBrowsePath reports.
		specifyBrowsePathPanel = new JPanel(new GridBagLayout());
		LayoutUtils.setMarginOn(specifyBrowsePathPanel, false);
				
		browsePathCb = new JCheckBox(DatabrowseStringBank.Starting_Path.getI18n());
		// The field kind depends on the app type. The action listener below keeps it enabled only
		// while the checkbox is checked.
		browsePathTf = FSTextField.getTextField(appType);

		browsePathTf.setEnabled(false);
		browsePathCb.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent arg0) {
				browsePathTf.setEnabled(browsePathCb.isSelected());				
			}
		});

		LayoutUtils.addRow(specifyBrowsePathPanel, browsePathCb, browsePathTf, true);
		// Cassandra type 64 clusters never get the starting path row.
		if (appType == 64  && (DistributedClientUtils.getClusterType(bodParent.getContext(), bodParent.getClientId()) == DistributedClusterType.CASSANDRA))
		{
			//Starting browse path option is not shown for Cassandra clusters
		}
		else
			LayoutUtils.addRow(this, null, specifyBrowsePathPanel, true);		
		
		// The page size row is added only when the parent's context, app type and entity support
		// paging.
		if(GUIMessage.isPagingSupported(bodParent.getContext(), appType ,bodParent.getCvEntity())){
			JPanel pane = new JPanel(new FlowLayout(FlowLayout.LEFT));
			pane.add(pageLb); 
			pane.add(pageSizeField);
			pageSizeField.setPreferredSize(new Dimension(60, 20));
			LayoutUtils.addRow(this, null, pane, true);
		}
		
		if(showMediaAgents){
			
			JPanel medAgentPanel = new JPanel(new GridBagLayout());
			LayoutUtils.setMarginOn(medAgentPanel, false);
			// The media agent panel fills its own container, which is then added as a row.
			mediaAgentsPanel = new RestoreMediaAgentPanel(bodParent.getContext(),medAgentPanel,bodParent.getAppType(), false, bodParent.getCvEntity());

			LayoutUtils.addRow(this, null, medAgentPanel, true);
			// Preselects the root node's media agent when its id is positive.
			if(dbRootNode != null && dbRootNode.getMediaAgentId() > 0){
				mediaAgentsPanel.setMediaAgent(dbRootNode.getMediaAgentId());
			}
		}
		
		if(bodParent.isLiveBrowseForNAS(appType))
		{
			LayoutUtils.addRow(this, null, liveBrowseCB, true);
			if(dbRootNode != null)
				liveBrowseCB.setSelected( dbRootNode.getExtendedOptions().isExtendedOptionExists(88)) ;
					
			liveBrowseCB.setMnemonic('L');
			
			// Checking live browse turns off the parent dialog's filter, and unchecking turns it
			// back on.
			liveBrowseCB.addItemListener(new ItemListener() {
				
				@Override
				public void itemStateChanged(ItemEvent e) {
					if(e.getStateChange() == ItemEvent.SELECTED)
					{
						bodParent.enableFilter(false);
					}
					else
					{
						bodParent.enableFilter(true);
					}
				}
			});
		}

		// Region selection appears only for type 134 when the top browse node is an Amazon RDS
		// instance.
		if (appType == 134 && bodParent.getCloudAppsTypeOfTopBrowseNode() == CloudAppsInstanceType.AMAZON_RDS)
		{
			JComponent regionCombo = createRegionComboList();
			LayoutUtils.addRow(this, regionCombo, true);
		}
		
		// Runs after every row has been added. For Exchange one-pass types it hides copy
		// precedence, show deleted and media agents, then shows show deleted again only for a user
		// mailbox backup set.
		if (GUIMessage.isExchangeOnePassAppType(appType)){
			browseCopyPrecedenceOption.setVisible(false);
			showDeletedItems.setVisible(false);
			syncCopyPrecedence.setVisible(false);
			if (mediaAgentsPanel != null)
				mediaAgentsPanel.setVisible(false);
			CommNetTreeNode treeNode = ClientsNode.instance(bodParent.getContext()).getBackupSetNodeFromAppIdItem(bodParent.getCvEntity());
			if (treeNode != null && treeNode instanceof ExchangeOnePassBackupSetNode){
				if (((ExchangeOnePassBackupSetNode)treeNode).getBackupsetType() == ExchangeOnePassBackupsetType.USER_MAILBOXES){
					showDeletedItems.setVisible(true);				
				}else{
					showDeletedItems.setVisible(false);
				}
			}
		}
		
		// An empty panel is added as the final row, so it must stay the last addRow call in init.
		LayoutUtils.addRow(this, new JPanel(), false, true);
	}
	
	public void setIncludeSystemDatabasesVisible(boolean isVisible) {
		includeSqlSystemDatabasesCb.setVisible(isVisible);
	}
	
	public void setIncludeSystemDatabasesSelected(boolean isSelected) {
		includeSqlSystemDatabasesCb.setSelected(isSelected);
	}
	
	/**
	 * The three named restore types always select database browse. In-place, to-disk and instance
	 * recovery hide all three modes. Out-of-place shows database and granular but hides
	 * file/filegroup. Advanced restore shows all three. Any other value leaves the buttons
	 * unchanged.
	 */
	public void setSQLBrowseOptionsStatus(SQLIntendedRestoreType sqlRestoreType) {
		switch(sqlRestoreType) {
		case RESTORE_IN_PLACE:
		case RESTORE_TO_DISK:
		case INSTANCE_RECOVERY:
			if(ffgBrowse != null && sqlGranularBrowse != null && databaseBrowse != null) {
				ffgBrowse.setVisible(false);
				sqlGranularBrowse.setVisible(false);
				databaseBrowse.setSelected(true);
				databaseBrowse.setVisible(false);
			}
			break;
		case RESTORE_OUT_OF_PLACE:
			if(ffgBrowse != null && sqlGranularBrowse != null && databaseBrowse != null) {
				ffgBrowse.setVisible(false);
				databaseBrowse.setSelected(true);
				databaseBrowse.setVisible(true);
				sqlGranularBrowse.setVisible(true);
			}
			break;
		case ADVANCED_RESTORE:
			if(ffgBrowse != null && sqlGranularBrowse != null && databaseBrowse != null) {
				ffgBrowse.setVisible(true);
				databaseBrowse.setSelected(true);
				databaseBrowse.setVisible(true);
				sqlGranularBrowse.setVisible(true);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Sends a synchronous request built from the top node's entity ids and the job id. An
	 * exception is printed and leaves the response null, which adds nothing and shows no message.
	 * A nonzero error code shows the server's message. Error code 0 fills the map, adds the row,
	 * table and listeners.
	 */
	private void populateStoragePolicyCopyPrecedence(ClientRootNode2 dbRootNode) {
		GetStoragePolicyCopyPrecedenceDetailsReq mpCpReq = new GetStoragePolicyCopyPrecedenceDetailsReq();
		SubClientEntity requestSCEntity = new SubClientEntity();
		
		// instanceof is false for a null node, so nothing is requested without a top browse node.
		if(bodParent.getTopBrowseNode() instanceof CommNetTreeNode){
			
			CvEntity topBrowseEntity = CvEntity.getAppIdItem(bodParent.getTopBrowseNode());
			
			// When the node has no entity, the request carries an empty SubClientEntity.
			if(topBrowseEntity != null){
				requestSCEntity.setClientId(topBrowseEntity.getClientId());
				requestSCEntity.setApplicationId(topBrowseEntity.getApplicationId());
				requestSCEntity.setInstanceId(topBrowseEntity.getInstanceId());
				requestSCEntity.setBackupsetId(topBrowseEntity.getBackupsetId());
				requestSCEntity.setSubclientId(topBrowseEntity.getSubclientId());		
			}
			
			if (bodParent.getJobId() != null){
				mpCpReq.setJobID(bodParent.getJobId());
			}

			mpCpReq.setSubClient(requestSCEntity);
			
			Object response = null;
			GetStoragePolicyCopyPrecedenceResp mpCpResp = null;
			
			try{
				response = XMLServerObject.getInstance(bodParent.getContext()).requestServer(mpCpReq);
				
				if(response instanceof GetStoragePolicyCopyPrecedenceResp){
					mpCpResp = (GetStoragePolicyCopyPrecedenceResp) response;
				}
				
			}catch (Exception e) {
				e.printStackTrace();
			}
					
			
			if(mpCpResp != null && mpCpResp.getError().getErrorCode() == 0){						
				
				List<StoragePolicyCopyPrecedence> copyInfoList = mpCpResp.getCopyInfo();	
									
				syncCopyPrecedence.setInt(1);
				for(StoragePolicyCopyPrecedence copy : copyInfoList){
					int maxPrecedence= 0;
					HashMap<String,String> spMap = new HashMap<>();
					int crtprecedence = (int)copy.getPrecedence();
					spMap.put(copy.getArchiveGroupCopy().getStoragePolicyName(), copy.getArchiveGroupCopy().getCopyName());				
					
					// A second copy at an existing precedence goes into that precedence's inner
					// map instead of replacing the whole entry.
					if(copyPrecedenceMap.get(crtprecedence) != null)
						copyPrecedenceMap.get(crtprecedence).put(copy.getArchiveGroupCopy().getStoragePolicyName(), copy.getArchiveGroupCopy().getCopyName());
					else
						copyPrecedenceMap.put(crtprecedence, spMap);									
				}
																
				//Max copy precedence is the larger of the number of precedences and the highest precedence found.
				
				int maxPrecedence = copyPrecedenceMap.size();
				// Example: keys {1, 2, 5} start at size 3 and end at 5; keys {1, 2} stay at 2.
				Set<Integer> keys = copyPrecedenceMap.keySet();
				for(Integer key : keys){
					if(maxPrecedence < key){
						maxPrecedence = key;
					}
				}
								
				syncCopyPrecedence.setMaxValue(maxPrecedence);
				LayoutUtils.addRow(this, browseCopyPrecedenceOption, syncCopyPrecedence);
				setCopyPrecedenceTablepanel();
				// The table starts disabled unless the checkbox is already selected.
				Utilities.disableComponent(copyPrecedenceTablePanel, !browseCopyPrecedenceOption.isSelected());
				// Toggling the checkbox enables the field and refills the table from the map at
				// the field's current value. Unchecking leaves the table empty and disabled.
				browseCopyPrecedenceOption.addItemListener(new ItemListener() {
					@Override
					public void itemStateChanged(ItemEvent arg0) {
						syncCopyPrecedence.setEnabled(browseCopyPrecedenceOption.isSelected());
						// The data vector is cleared and the model set again so the table redraws
						// without the old rows.
						copyPrecedenceTableModel.getDataVector().clear();
						copyPrecedenceTable.setModel(copyPrecedenceTableModel);
						if(browseCopyPrecedenceOption.isSelected() && copyPrecedenceMap.get(syncCopyPrecedence.getIntValue())!=null) {
							Map<String, String> map = copyPrecedenceMap.get(syncCopyPrecedence.getIntValue());
            				for(Map.Entry<String, String> entry : map.entrySet()) {
            					currentRow = new Vector<>();
            					String key = entry.getKey();
            					String value = entry.getValue();
            				    currentRow.addElement(key);
            					currentRow.addElement(value);
            					copyPrecedenceTableModel.addRow(currentRow);
            				}
						}
						Utilities.disableComponent(copyPrecedenceTablePanel, !browseCopyPrecedenceOption.isSelected());
					}
            		
            	});
				// An action on the field refills the table for the new precedence whether or not
				// the checkbox is selected. A precedence with no copies leaves it empty.
				syncCopyPrecedence.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent arg0) {
						copyPrecedenceTableModel.getDataVector().clear();
						copyPrecedenceTable.setModel(copyPrecedenceTableModel);
						if(copyPrecedenceMap.get(syncCopyPrecedence.getIntValue())!=null) {
							Map<String, String> map = copyPrecedenceMap.get(syncCopyPrecedence.getIntValue());
            				for(Map.Entry<String, String> entry : map.entrySet()) {
            					currentRow = new Vector<>();
            					String key = entry.getKey();
            					String value = entry.getValue();
            				    currentRow.addElement(key);
            					currentRow.addElement(value);
            					copyPrecedenceTableModel.addRow(currentRow);
            				}
						}
						
					}
            		
            	});
								
			}else if(mpCpResp != null){
				Utilities.showErrorMessage(mpCpResp.getError().getErrorMessage());
			}
				
			// Disabled here unconditionally. When the saved precedence below checks the box, the
			// item listener added on the success path enables the field again.
			syncCopyPrecedence.setEnabled(false);				
			// A positive precedence saved on the root node is restored into the field and
			// checkbox.
			if(dbRootNode != null && dbRootNode.getCopyPrecedence() > 0){
				int copyPrecedence = dbRootNode.getCopyPrecedence();
				syncCopyPrecedence.setInt(copyPrecedence);
				browseCopyPrecedenceOption.setSelected(true);
			}			

		}
	}
	
	/**
	 * Each call builds a fresh panel and read-only two-column model, appends it as another row,
	 * and replaces the fields that the precedence listeners use.
	 */
	public void setCopyPrecedenceTablepanel(){
		GridBagLayout gd = new GridBagLayout();
		copyPrecedenceTablePanel = new JPanel(gd);
		copyPrecedenceTablePanel.setBorder(new TitledBorder(" "+MediamanagementStringBank.List_of_copies_for_browse.getI18n()+" "));
		copyPrecedenceTableModel = new ReadOnlyTableModel();
        copyPrecedenceTableModel.addColumn(StringBank.STORAGE_POLICY.getI18n());
        copyPrecedenceTableModel.addColumn(StringBank.Storage_Policy_Copy.getI18n());
        copyPrecedenceTable=new NTable(copyPrecedenceTableModel);
        viewPort = copyPrecedenceTable.getCVJViewPort();
        // A small preferred viewport keeps the table from taking over the panel's height.
        copyPrecedenceTable.getTable().setPreferredScrollableViewportSize(new Dimension(50, 50));
        LayoutUtils.addRow(copyPrecedenceTablePanel, copyPrecedenceTable);
        LayoutUtils.addRow(this, copyPrecedenceTablePanel);
	}

	public int getPageSize(){
		return pageSizeField.getIntValue();
	}

	public void enablePageSize(boolean enable){
		pageLb.setVisible(enable);
		pageSizeField.setVisible(enable);
	}

	public boolean showDeletedItems(){
		return showDeletedItems.isSelected();

	}

	public void setShowDeletedItems(boolean b){
		showDeletedItems.setSelected(b);
	}

	public boolean includeMetaData(){
		return subBrowseAsFilesystem.isSelected();
	}


	/**
	 * Returns 0 when precedence browsing is off, which setCopyPrecedence also treats as "no
	 * precedence".
	 */
	public int getCopyPrecedence(){
		
		if(browseCopyPrecedenceOption.isSelected())
			return syncCopyPrecedence.getInt();
	
		return 0;
	}
	
	boolean isShowFullCycleSelected(){
		
		if(showFullCycle.isSelected())
			return true;
	
		return false;
	}
	
	boolean isbrowseCopyPrecedenceOptionSelected(){
		
		if(browseCopyPrecedenceOption.isSelected())
			return true;
	
		return false;
	}

		/**
		 * Zero leaves both controls as they are rather than clearing them.
		 */
		public void setCopyPrecedence(int copyPrecedence){
	
			if(copyPrecedence != 0){
				syncCopyPrecedence.setInt(copyPrecedence);
				browseCopyPrecedenceOption.setSelected(true);
			}
	
		}
	
	
	public RestoreMediaAgentPanel getMediaAgentsPanel(){
		return mediaAgentsPanel;
	}

	public void setMediaAgentForVolumeLevelRestore(boolean isIDA){
		mediaAgentsPanel.setMediaAgentForVolumeRestore(isIDA);	
	}

	
	/**
	 * Returns 1 unless the parent's app type is 81 and neither database nor granular browse is
	 * selected, which leaves file/filegroup and returns 2.
	 */
	public int getBrowseType() {
		int browseType = 1;
		if(bodParent.getAppType() == 81) {
			if(!databaseBrowse.isSelected() && !sqlGranularBrowse.isSelected()) {
				browseType = 2;
			}
		}
		return browseType;
	}
	
	/**
	 * Returns 3 for granular browse and null otherwise.
	 */
	public Integer getSQLGranularBrowseType() {

		if(sqlGranularBrowse != null && sqlGranularBrowse.isSelected()) {
			return 3;	 
		}
		return null; 
	}
	
	/**
	 * Returns the checkbox state only for advanced restore or instance recovery. Any other restore
	 * type yields false even when the box is checked.
	 */
	public boolean isIncludeSqlSystemDatabasesSelected() {
		boolean isSelected = false; 
		
		if(includeSqlSystemDatabasesCb != null && bodParent != null && (bodParent.getSQLIntendedRestoreType() == SQLIntendedRestoreType.ADVANCED_RESTORE || bodParent.getSQLIntendedRestoreType() == SQLIntendedRestoreType.INSTANCE_RECOVERY)) {
			isSelected = includeSqlSystemDatabasesCb.isSelected();
		}
		
		return isSelected;
	}
	
	public boolean isBrowsePathSelected() {
		if(browsePathCb != null) {
			return browsePathCb.isSelected();
		}
		return false;
	}
	
	/**
	 * Returns the empty string when the starting-path checkbox is off.
	 */
	public String getBrowsePath() {
		if(browsePathTf != null && isBrowsePathSelected())
			return browsePathTf.getText();		
			
		return "";
	}
	
	/**
	 * Reads the field's parsed path regardless of the checkbox, and returns null when it has none.
	 */
	public String getStartBrowsePath() {
		if(browsePathTf != null && browsePathTf.getPath() != null) 
			return browsePathTf.getPath().getPath();
			
		return null;
	}
	
	public boolean canSpecifyBrowsePath() {
		return specifyBrowsePathPanel.isVisible();
	}
	
	public void setCanSpecifyBrowsePath(boolean visible) {
		specifyBrowsePathPanel.setVisible(visible);
	}
	
	public boolean showAgedData(){
		if(includeAgedData != null)
		{
			return (includeAgedData.isSelected());
		}
		return false;
	}
	/**
	 * Only acts when the aged-data row is visible. It then fixes the value and disables the
	 * checkbox so the user cannot change it.
	 */
	public void setAgedJobBrowse(boolean isAged){
		
		if(includeAgedData != null && includeAgedData.isVisible())
		{
			includeAgedData.setSelected(isAged);
			includeAgedData.setEnabled(false);
		}
	}
	public JCheckBox getTroubleShootCheckbox() {
		return subBrowseAsFilesystem;
	}
	public JCheckBox getShowDeletedItemCheckbox() {
		return showDeletedItems;
	}
	
	
	/**
	 * The first entry has id 0 and stands for all regions. The region names from
	 * CloudConnectorUtils follow it.
	 */
	private JComponent createRegionComboList()
	{
		JPanel telnerexRestorePane = new JPanel(new GridBagLayout());
		LayoutUtils.setMarginOn(telnerexRestorePane, false);
		regionList = new SComboBox();
		regionList.addItem(new IdNameItem(0, CloudConnectorStringBank.All_Regions.getI18n()));
		regionList.addAllItems(CloudConnectorUtils.getRegionNames());
		regionList.setPreferredSize(new Dimension(150, 24));
		JLabel regionLabel = new JLabel(CloudConnectorStringBank.AWS_Region_List.getI18n() );		 
		LayoutUtils.addRow(telnerexRestorePane, regionLabel, regionList, true);
		
		return telnerexRestorePane;
	}
	
	/**
	 * Returns null when the combo was never built, which happens for anything other than type 134
	 * with Amazon RDS.
	 */
	public IdNameItem getSelectedRegion()
	{
		if (regionList == null) {
			return null;
		}
		return (IdNameItem) regionList.getSelectedItem();		
	}
	
	/**
	 * Hiding and clearing together make isShowFullCycleSelected return false afterward.
	 */
	public void disableFullCycleOption() {
		showFullCycle.setVisible(false);
		showFullCycle.setSelected(false);
	}
}
