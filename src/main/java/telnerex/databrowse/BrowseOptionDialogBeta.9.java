package telnerex.databrowse;
import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.TreeUtils;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.dialog.PDialog;
import telnerex.features.FeatureFactory;
import telnerex.features.remotebrowse.DumpFilePanel;
import telnerex.features.supersearch.OldSearchInput;
import telnerex.features.supersearch.SearchContext;
import telnerex.features.supersearch.SearchInputPanel;
import telnerex.frame.BaseFrame;
import telnerex.ida.cloudConnector.CloudAppClientUtils;
import telnerex.ida.common.browse.FilterBasePanel;
import telnerex.ida.idas.vmw.VMWIDAContext;
import telnerex.ida.imagelevel.ImageFSBrowseDriveNode;
import telnerex.ida.mySql.MySqlSubClientNode;
import telnerex.ida.oracle.OVolumeBrowseInstanceNode;
import telnerex.ida.sap.HanaBackupsetNode;
import telnerex.internalFrame.DataBrowser;
import telnerex.menu.MainMenuBar;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.databrowse.Criteria;
import telnerex.msgs.databrowse.FilteredBrowseCriteriaValue;
import telnerex.msgs.databrowse.FilteredBrowseField;
import telnerex.msgs.databrowse.LogicalOperator;
import telnerex.msgs.databrowse.SharepointBrowseType;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.schedule.backup.BackupTaskUtil;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.schedule.restore.RestoreOptionsProvider;
import telnerex.schedule.restore.SQLIntendedRestoreType;
import telnerex.schedule.restore.vm.wizard.VSARestoreUtilities;
import telnerex.sys.RuntimeContext;
import telnerex.toolbar.LocationBar;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;
import telnerex.treenode.NewApplicationNode;
import telnerex.treenode.TTBackupSetNode;
import telnerex.treenode.TTSubClientNode;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Dialog that gathers browse options and, on OK, turns them into a search context and input,
 * configures the client root node, and then opens the results through a result consumer, an
 * existing DataBrowser, or a new DataBrowser.
 */
public class BrowseOptionDialogBeta extends PDialog 
				implements 	BrowseOptionInterface,
							CommCellAware,
							SaveasScriptListener
{
	private SharepointBrowseType spBrowseType =  null;
	
	protected DataBrowser dataBrowser;
	protected CommNetTreeNode topBrowseNode;
	protected int applicationType = -1;
	private boolean showInDialog = false;
	private boolean isEZRestore = false;
	private int appId = -1;
	private ClientNode clientNode = null;
	private int backupsetId = -1;
	private boolean isForJobBasedBrowse = false;
	
	private boolean showEmbedded;
	
	private boolean isBackupHistoryBrowse = false;
	private final BrowseClass browseClass = BrowseClass.getInstance();
	private boolean isClone = false;
	private Long jobId = null ; 
	private IdNameItem commcellIdOfJob;
	private boolean isBrowse =  true;
	private boolean showTableViewOption = false;
	private Date lastAnalysisTimestamp = null;
	private boolean isEraseBackupData = false;
	
	private DataBrowserDialog.ResultConsumer resultConsumer;
	
	protected BrowseOptionAdvancedBeta advancedOptionsPanel = null;
	private FilterBasePanel filterBasePanel = null;
	private VirtualServerViewTypePanel vsViewType;
	private BrowseTimeRangePanel trp = null;
	private JRadioButton browseLatestOption = new JRadioButton(DatabrowseStringBank.Browse_the_Latest_Data.getI18n());
	private JRadioButton browseTimeOption = new JRadioButton(DatabrowseStringBank.Specify_Browse_Time.getI18n());
	private JRadioButton fileLevelBrowse = new JRadioButton(DatabrowseStringBank.IMAGE_FILE_BROWSE.getI18n());
	private JRadioButton volumeLevelBrowse = new JRadioButton(DatabrowseStringBank.IMAGE_VOLUME_BROWSE.getI18n());
	private DumpFilePanel dumpFilePanel = null;
	private boolean fullVirtualMachineBackup = false;
	private boolean isViewBackupItems = false;
	private boolean isBackupCopyListing = false;
	JComboBox namePatternComboAdhoc = SearchInputPanel.createAutoCompleteTF(namePatternHistoryAdhoc, true);
	private static boolean isbackuphistoryJobSynthetic = false;
	private static boolean isDbBlockLevelJobBrowse = false;
	private static boolean isSnapshotBackupJob = false;
	private boolean isCopyToOperation = false;
	private ClientNode.EndUserRestoreOperation endUserRestoreOperation = ClientNode.EndUserRestoreOperation.NONE;
	private boolean isBrowseOnDiscoveredVM = false;
	private BrowseSQLServerPanel browseSqlServerPanel;
	private boolean isSQLRestoreOptionsApplicable = false;
	private BrowseTimeChooserPanel browseTimeChooserPl;
	private boolean isFSLiveSync;
	
	/**
	 * Reads browseSqlServerPanel each time it is called, so later selections in the panel are
	 * seen. Without a panel it falls back to ADVANCED_RESTORE.
	 */
	private class RestoreOptionsProviderImpl implements RestoreOptionsProvider {

		public SQLIntendedRestoreType getIntendedRestoreTypeForSql() {
			if (browseSqlServerPanel != null) {
				return browseSqlServerPanel.getBrowseSqlRestoreOptions();
			} else {
				return SQLIntendedRestoreType.ADVANCED_RESTORE;
			}
		}
		
	}

	public void okButtonActionPerformed(CommNetTreeNode node) {
		
		final SimpleTimeZone timeZone;
		final GregorianCalendar toTime;
		final GregorianCalendar fromTime;
		
		// Must run before the name, VM and volume patterns are read from vsViewType further down.
		if (vsViewType != null) {
			vsViewType.populateOptions();
		}
		
			// The SQL time chooser is used only when it exists and SQL restore options apply;
			// otherwise trp supplies the zone. The to and from times below follow the same rule,
			// so all three values come from the same panel.
			if (browseTimeChooserPl != null && isSQLRestoreOptionsApplicable) {
				timeZone = browseTimeChooserPl.getSelectedTimeZone();	
			}
			else {
				timeZone = trp.getSelectedTimeZone();
			}

			// A zero time from getToTime/getFromTime becomes null here, meaning no bound is passed
			// to the browser. On the chooser path, the from time is the chooser's empty time, not
			// a user-picked value.
			toTime = getToTime() != 0 ? ( browseTimeChooserPl !=  null && isSQLRestoreOptionsApplicable ? (browseTimeChooserPl.getGTime()) : (trp.getGTime()) ) : null ;
			fromTime = getFromTime() != 0 ? ( browseTimeChooserPl != null && isSQLRestoreOptionsApplicable ? (browseTimeChooserPl.getEmptyGTime()) : (trp.getGFromTime()) ) : null ;
		
		
		SearchContext context ;
		// The top browse node takes precedence over the clicked node when building the search
		// context.
		if (topBrowseNode != null) {
			context = SearchContext.createContext(topBrowseNode,true);
		} else {
			context = SearchContext.createContext(node,true);
		}
		
		OldSearchInput searchInput = (OldSearchInput) context.getInitSearchInput();
		
		// SharePoint documents never take the first branch, and the second branch always gives
		// them "*". Their typed text is added as criteria further down instead. Of the other apps,
		// only image-level-like and Documentum apps use the typed text when the name pattern
		// criteria are hidden.
		if (showNamePatternCriteria(topBrowseNode) &&
				!GUIMessage.isSharePointDoc(appId)) {
			searchInput.setNamePattern(((JTextField)
					namePatternComboAdhoc.getEditor().
					getEditorComponent()).getText());
		} else if ((!GUIMessage.isSharePointDoc(appId) &&
				!GUIMessage.isImageLevelLikeIDA(appId) &&
				!GUIMessage.isDocumentumIda(appId)) ||
				GUIMessage.isSharePointDoc(appId)) {
			searchInput.setNamePattern("*");
		} else {
			searchInput.setNamePattern(((JTextField)
					namePatternComboAdhoc.getEditor().
					getEditorComponent()).getText());
		}
		
		searchInput.setIsViewBackupItems(isViewBackupItems);
		searchInput.setIsBackupCopyListing(isBackupCopyListing);
		
		ClientRootNode2 root;
		if (node != null) {
			// The tree root is cast to ClientRootNode2, so any node passed here must belong to
			// such a tree.
			root = (ClientRootNode2)node.getRoot();
		} else {
			root = getClientRoot();
		}
		
		if (root != null) {
			
			telnerex.cte.net.IdNameItem mountMa = root.getMountMa();
			// The subclient id is read from topBrowseNode, so a non-null root here also requires a
			// top browse node.
			if(mountMa != null){
			UserPreferences.instance().setProxyOriSCSIServer(true,  mountMa.getId(), topBrowseNode.getEntity().getSubclientId());
			}
			IdNameItem iscsiServer = root.getISCSIServer();
			// Ids of zero or below count as no iSCSI server and are stored as -1, which overwrites
			// any earlier preference.
			if(iscsiServer !=null && iscsiServer.getId() >0){
			UserPreferences.instance().setProxyOriSCSIServer(false, iscsiServer.getId(), topBrowseNode.getEntity().getSubclientId());
			}else{
				UserPreferences.instance().setProxyOriSCSIServer(false, -1, topBrowseNode.getEntity().getSubclientId());
			}
			
			if (browseSqlServerPanel != null) {
				root.setRestoreOptionsProvider(new RestoreOptionsProviderImpl());
			}
			
			if (isBrowseVolumesOptionApplicable()) {
				root.setFileLevelBrowse(fileLevelBrowse.isSelected());
				root.setVolumeLevelBrowse(volumeLevelBrowse.isSelected());
			}
			
			if(isForJobBasedBrowse) {
				root.setIsJobBasedBrowse(true);
				// This flag is static, so it is shared by every instance of this dialog.
				root.setFromSyntheticJobBrowse(isbackuphistoryJobSynthetic);
			} else {
				root.setIsJobBasedBrowse(false);
			}
			
			if ( appId == 104 ) {
				if ( isBackupHistoryBrowse ) {
					root.setBlockPartialSelection(isDbBlockLevelJobBrowse || isSnapshotBackupJob);
				}else {
					if(topBrowseNode instanceof MySqlSubClientNode) {
						root.setBlockPartialSelection(((MySqlSubClientNode)topBrowseNode).isSnapOrBlockLevelEnabled());
					}
				}
			}
			
			// Set in both directions so that a reused root does not keep the flag from an earlier
			// browse.
			if(isBackupCopyListing){
				root.setIsForBackupCopyListing(true);
			}else{
				root.setIsForBackupCopyListing(false);
			}
			
			
			if(trp.isComputeFolderSizSelected()){
				root.setComputeFolderSizeForFilteredBrowse(true);
			}
			
			//Setting data browser rootnode with the given jobId
			if(jobId != null){
				root.setJobId(jobId);
				root.setCommcellIdOfJob(commcellIdOfJob);
			}
			
			// The SharePoint and virtual server criteria below are appended to whatever list
			// searchInput holds after this call.
			searchInput.setCriteriaList(root.getCriteiaList());
			// The same typed text is matched against both the file name and the SharePoint
			// document title, joined with OR.
			if(GUIMessage.isSharePointDoc(appId)) {
				List<String> values = new LinkedList<>();
			values.add(((JTextField)
					namePatternComboAdhoc.getEditor().
					getEditorComponent()).getText());
				
				FilteredBrowseCriteriaValue criteriaValue = new FilteredBrowseCriteriaValue();
				criteriaValue.setField( FilteredBrowseField.FileName);
				criteriaValue.setValues(values);
				Criteria criteria = new Criteria();
				criteria.setCriteria(criteriaValue);
				criteria.setConnector(LogicalOperator.OR);
				searchInput.getCriteriaList().add(criteria);
				
				FilteredBrowseCriteriaValue criteriaValue1 = new FilteredBrowseCriteriaValue();
				criteriaValue1.setField( FilteredBrowseField.DocTitle_SharePoint);
				criteriaValue1.setValues(values);
				Criteria criteria1 = new Criteria();
				criteria1.setCriteria(criteriaValue1);
				criteria1.setConnector(LogicalOperator.OR);
				searchInput.getCriteriaList().add(criteria1);
			}
			
			// A virtual server name criterion is added only for a non-empty pattern, and no
			// connector is set on it.
			if (GUIMessage.isVirtualServerIDA(appId)) {
				List<String> values = new ArrayList<>();
				if (vsViewType.getNamePattern() != null && !vsViewType.getNamePattern().isEmpty()) {
					values.add(vsViewType.getNamePattern());
					FilteredBrowseCriteriaValue criteriaValue = new FilteredBrowseCriteriaValue();
					criteriaValue.setField(FilteredBrowseField.FileName);
					criteriaValue.setValues(values);
					Criteria criteria = new Criteria();
					criteria.setCriteria(criteriaValue);
					searchInput.getCriteriaList().add(criteria);
				}
			}
			
			// A FailedObject filter on a backup history browse switches the search to the
			// failed-file view.
			if (isBackupHistoryBrowse && (root.getCriteiaList()!=null) 
					&& hasFieldInFilters(FilteredBrowseField.FailedObject, root.getCriteiaList())) {
				searchInput.setViewFailedFile(true);
			}
			
			context.setMediaAgent(root.getMediaAgentId());
			if (root.getIndexServer() != null) {
				context.setIndexServer(root.getIndexServer());
			}
		}
		
		// For this app, the filter panel's list replaces the whole criteria list, so any criteria
		// appended above are dropped.
		if ((128 == appId)
				&& (filterBasePanel != null))
		{
			searchInput.setCriteriaList(filterBasePanel.getCriteriaList());
		}
		
		root.setBrowseTimeRangePanel(trp);
		root.setLatestBackupSelected(browseLatestOption.isSelected());
		root.setTimeRangeSelected(browseTimeOption.isSelected());
		root.setAdvancedOptionsPanel(advancedOptionsPanel);
		searchInput.setBrowseTime(getFromTime(), getToTime(), 0);
		
		// A volume-level browse of a Unix app uses the global page size instead of the advanced
		// panel's value.
		if(GUIMessage.isUnixAppType(appId) && volumeLevelBrowse.isSelected()) {
			searchInput.setPageSize(GUIMessage.getGlobalPageSize(getContext()));
		} else {
			searchInput.setPageSize(advancedOptionsPanel.getPageSize());
		}
		
		searchInput.setExtendedOptions(getExtendedOptions());
		
		context.setImageBrowseSelected(!advancedOptionsPanel.showDeletedItems());
		
		context.setCopyPrecedence(advancedOptionsPanel.getCopyPrecedence());
		
		// A blank browse path yields "" and leaves the folder path unset. Otherwise the start
		// browse path is used, which may differ from the typed text.
		String folder = advancedOptionsPanel.getBrowsePath().trim().length() == 0 ? "" : advancedOptionsPanel.getStartBrowsePath();
		
		if (folder != null && !folder.equals(""))
			searchInput.setFolderPath(folder);
		
		// A find (not a browse) for this app replaces the folder path with the view panel's search
		// folder and adds its VM and volume patterns.
		if (appId == 106 && !isBrowse) {
			searchInput.setVmPattern(vsViewType.getVmPattern());
			searchInput.setVolumePattern(vsViewType.getVolumePattern());
			searchInput.setFolderPath(vsViewType.getSearchFolder());
		}
		
		// A job-scoped search applies only when both the job and its CommCell are known and the
		// job is not an admin job.
		if ((root.getJobId() != null) && (root.getCommcellIdOfJob() != null) && (!root.isAdminJob())) {
			searchInput.setJobId(root.getJobId());
			searchInput.setCommcellIdOfJob(root.getCommcellIdOfJob());
		}
		
		
		DataBrowser browser = dataBrowser;

		
		// The order matters: a result consumer always gets its own dialog, an existing browser is
		// reused, and only otherwise is a new one built.
		if (resultConsumer != null) {

			DataBrowserDialog dialog = new DataBrowserDialog(this, DatabrowseStringBank.Browse_Content.getI18n(),
					node, toTime, fromTime, timeZone, resultConsumer);
			dialog.setEraseBackupData(isEraseBackupData());
			
			if(appId == 81) {
				dialog.setEnableNewBrowse(false);
			}
			
			dialog.setVisible(true);
		}
		else if (dataBrowser != null)   {
			// In find mode the existing browser's content is cleared and its result table is
			// rebuilt on its current root.
			if (!isBrowse){
				dataBrowser.getContentPane().removeAll();
				dataBrowser.createResultTable(dataBrowser.getRootNode(), toTime, fromTime, timeZone,
					!isEZRestore(), isClone, folder, searchInput);
			}
			else {
				dataBrowser.setRoot(node, toTime, fromTime, timeZone);
				if (applicationType > 0) {
					dataBrowser.setApplicationType(applicationType);
				}
				dataBrowser.setBrowseDialog(this);
				String title = getTitleString(node, toTime, fromTime, timeZone);
				
				dataBrowser.setSubclientIdForBrowse(getSubClientIdForBrowse());
				dataBrowser.setShowTableViewOption(showTableViewOption);
				if (topBrowseNode != null) {
					dataBrowser.setTopBrowseNode(topBrowseNode);
				}
				dataBrowser.setTitle(title);
				browser = dataBrowser;
				
				/* Clear all the issues from databrowser for every new browse */	
				dataBrowser.clearWarnings();
				if(appId == 81) {
					dataBrowser.setEnableNewBrowse(false);
				}
				
				if (RuntimeContext.instance().isEndUserEnabled() && dataBrowser != null)
					dataBrowser.expandFirstPath();				
			}
		}
		else {
			VSVendor vendor = null;
			// If the vendor lookup fails, VMW is assumed.
			if (appId == 106 && topBrowseNode != null) {
				try {
					vendor = VMWIDAContext.getInstanceVendor(CvEntity.getAppIdItem(topBrowseNode));
				} catch (Exception e) {
					vendor = VSVendor.VMW;
				}
			}
			
			// For browse on a discovered VM, keep only the drive node that matches the root's item
			if((endUserRestoreOperation == ClientNode.EndUserRestoreOperation.VIRTUAL_SERVER_DISCOVERED_CLIENTS && fullVirtualMachineBackup) || !VSARestoreUtilities.isEndUserForVSA(clientNode.getId(), getContext()) && isBrowseOnDiscoveredVM) {
				((CommNetBrowseTreeNode)node).loadChildren();
				if (!Utilities.isIndexingV2DiscoveredClient(getCvEntity(),root)) {
					IdNameItem idnameItem = root.getIdNameItem();
					idnameItem.setId(0);
					Vector tempChildren = new Vector<>();
					if (node.getChild(idnameItem) != null) {
						tempChildren.add(node.getChild(idnameItem));
						node.setChild(tempChildren);
						ImageFSBrowseDriveNode driveNode = new ImageFSBrowseDriveNode(this.getContext());
						for (ImageFSBrowseDriveNode childDriveNode : (Vector<ImageFSBrowseDriveNode>) node
								.getChildVector()) {
							if (childDriveNode.getIdNameItem().getName().equals(root.getIdNameItem().getName())) {
								driveNode = childDriveNode;
								break;
							}
						}
						node.getChildVector().removeAllElements();
						node.getChildVector().addElement(driveNode);
					}
				}
			}
			
			// Browse and find use different constructors; find passes isBrowse as the string
			// "false".
			if (isBrowse){				
				if (appId == 106) {
					dataBrowser = new DataBrowser(node, toTime, fromTime, timeZone, !isEZRestore(),isClone, searchInput, vendor);
				}else if (isCopyToOperation)
					dataBrowser = new DataBrowser(node, toTime, fromTime, timeZone, !isEZRestore(), isClone, searchInput,true);
				else
					dataBrowser = new DataBrowser(node, toTime, fromTime, timeZone, !isEZRestore(), isClone, searchInput);
			}
			else {
				if (appId == 106) {
					dataBrowser = new DataBrowser(node, toTime, fromTime, timeZone, !isEZRestore(),isClone, String.valueOf(isBrowse), searchInput, vendor);
				} else {
					dataBrowser = new DataBrowser(node, toTime, fromTime, timeZone, !isEZRestore(),isClone, String.valueOf(isBrowse), searchInput);
				}
			}
			browser =dataBrowser;
			browser.setApplicationType(applicationType);
			browser.setBrowseDialog(this);
			BackupSetNode backupSetNode = null;
			if (topBrowseNode instanceof BackupSetNode ) {
				backupSetNode = (BackupSetNode) topBrowseNode;
			}
			else if( topBrowseNode instanceof TTSubClientNode && topBrowseNode.getParentNode() instanceof TTBackupSetNode) {
				backupSetNode = (TTBackupSetNode) topBrowseNode.getParentNode();
			}
			
			if ( backupSetNode != null && backupSetNode.isADAppwareBackupSet() && Utilities.enableRecoverADobjects()) {
				browser.setEnableRecoverADObjects(true);
			}
			
			
			browser.setLastAnalysisTimestamp(lastAnalysisTimestamp);
			
			// The list media action is hidden when the remote dump browse started or SharePoint
			// offline mining is selected.
			if(dumpFilePanel.getRemoteBrowse().isInitSuccessful() || (spBrowseType != null && spBrowseType == SharepointBrowseType.OfflineMining))
				browser.setShowListMedia(false);
			
			if (GUIMessage.isExchangeOnePassAppType(appId) && !Utilities.isOnePassIntegration()) {
				browser.setShowListMedia(false);
			}			
			
			if(GUIMessage.isDocumentumIda(appId)) {
				if (topBrowseNode instanceof NewApplicationNode) {
					browser.setEnableListMedia(false);
				}
			}
			
			// EZ restore and qualifying SharePoint offline browses disable list media, new browse
			// and on-premise restore together.
			if(isEZRestore() || (is10orMoreSharepointClient() && (dumpFilePanel.getRemoteBrowse().isInitSuccessful()
					|| (spBrowseType != null && spBrowseType == SharepointBrowseType.OfflineMining)))) {
				browser.setEnableListMedia(false);
				browser.setEnableNewBrowse(false);
				browser.setEnableOnPremiseRestore(false);
			}
			
			// A start path is applied only when the panel allows it, the path is not blank, and
			// the node is a file system backup set.
			if (advancedOptionsPanel.canSpecifyBrowsePath()
					&& advancedOptionsPanel.getBrowsePath().trim().length() != 0
					&& node instanceof FsBrowseBackupSetNode) {
				browser.setStartBrowsePath(advancedOptionsPanel.getStartBrowsePath());
			}
			
			if (appId == 106 && vendor == VSVendor.MICROSOFT) {
				if (vsViewType != null && vsViewType.fileViewRb.isSelected()) {
					browser.setShowListMedia(false);
				}
			}
			
			if (!isBrowse && BackupTaskUtil.isSharepointDatabase(getContext(), this.topBrowseNode.getEntity())) 
			{
				browser.disableRecoverAll(false);
			}
			
			String title = getTitleString(node, toTime, fromTime, timeZone);
			browser.setShowTableViewOption(showTableViewOption);
			browser.setTitle(title);
			if(appId == 81) {
				browser.setEnableNewBrowse(false);
			}
			// In end-user mode the browser gets its own JFrame, and closing that frame ends the
			// JVM when this is a browse rather than a find. appId is overwritten with the first
			// child's actual id, so the appId checks after this block see that value. The frame is
			// 800x600 and centred; on a 1920x1080 screen it is placed at (560, 240), and on
			// smaller screens both the position and the size are clamped.
			if (!showEmbedded) {
				if (RuntimeContext.instance().isEndUserEnabled()) {
					final JFrame frame = new JFrame(title);
					if (node.getChildCount() > 0)
						appId = ((CommNetTreeNode)node.getChildAt(0)).getActualId();
					browseClass.addBrowseEventListener(new BrowseEventListener() {
						public void browseEventOccurred(BrowseEvent event) {
							frame.setTitle(getTitleString(null, event.getToTime(), event.getFromTime(), event.getTZ()));
						}
					});
					frame.setContentPane(dataBrowser.getContentPane());
					frame.setIconImage(RuntimeContext.instance().getCommCellImage());
					frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
					frame.addWindowListener(new WindowAdapter() {
						public void windowClosed(WindowEvent e) {
							if (isBrowse) {
								System.exit(0);		
							}
						}
					});
					frame.setIconImage(RuntimeContext.instance().getCommCellImage());
					
					Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
					frame.setLocation(Math.max(0, screenSize.width / 2 - 400), Math.max(0, screenSize.height / 2 - 300));
					frame.setSize(Math.min(800, screenSize.width), Math.min(600, screenSize.height));
					
					// Deferred so the frame is visible before the first path is expanded.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							frame.setVisible(true);
							dataBrowser.expandFirstPath();
						}
					});
				} else {
					if (!showInDialog) {
						FeatureFactory.getFactory().showFeature(browser.createFeature(), true);
					} else {
						if (isFSLiveSync) {
							launchDataBrowseForFSLiveSync(node);
						} else {
						// The dialog is non-modal, so the main menu tree and location bar are
						// reset while the browser dialog stays open.
						JDialog dialog = new JDialog(BaseFrame.instance(), false);
						dialog.getContentPane().add(browser.getContentPane());
						dialog.setTitle(browser.getTitle());
						dialog.pack();
						dialog.setLocationRelativeTo(this);
						if (node instanceof FsBrowseBackupSetNode && dataBrowser != null) {
							dataBrowser.expandNode(node);
						}
						dialog.setVisible(true);
						MainMenuBar.instance().resetTree();
						LocationBar.instance().setTree(null);						
					}
				}
				}
			}
			
			// Set after the browser is shown, on every path through this branch.
			browser.setSubclientIdForBrowse(getSubClientIdForBrowse());
			if (topBrowseNode != null) {
				browser.setTopBrowseNode(topBrowseNode);
			}			
			browser.outRepaint();
		}
		
			// Auto-expansion happens only for a browse, never for a find.
			if (browser != null && isBrowse) {
				if (getExtendedOptions().isExtendedOptionExists(60) && 
						appId == 106 && topBrowseNode instanceof BackupSetNode) {
					browser.expandNode(node);
				}
				else if (node instanceof FsBrowseBackupSetNode && (!isClone || appId!=125)) {
					browser.expandNode(node);
					
					if (appId == 135) {
						if (topBrowseNode instanceof HanaBackupsetNode)
						{
							// The HANA backup set name and id are copied onto the entity, and the
							// name is shown on the first logical child.
							String name = ((HanaBackupsetNode) topBrowseNode).getUserObject().toString();
							node.getEntity().setBackupsetId(backupsetId);
							node.getEntity().setBackupsetName(name);
							
							if (node.getLogicalChildCount() > 0)
							{
								CommNetTreeNode treeNode = node.getLogicalChildAt(0);
								if (treeNode instanceof AbstractBrowseNode)
								{
									((AbstractBrowseNode)treeNode).setDisplayName(name);
								}
							}
						}
						else if (topBrowseNode.getParent() != null && topBrowseNode.getParent() instanceof  HanaBackupsetNode) {
							String name = ((HanaBackupsetNode) topBrowseNode.getParent()).getUserObject().toString();
							node.getEntity().setBackupsetId(backupsetId);
							node.getEntity().setBackupsetName(name);
							
							if (node.getLogicalChildCount() > 0)
							{
								CommNetTreeNode treeNode = node.getLogicalChildAt(0);
								if (treeNode instanceof AbstractBrowseNode)
								{
									((AbstractBrowseNode)treeNode).setDisplayName(name);
								}
							}
							
						}
					}
					
					if ((isLogicalDumpSubclient() && (node instanceof FsBrowseBackupSetNode)) || (node instanceof OVolumeBrowseInstanceNode)) {
						((FsBrowseBackupSetNode)node).toggleRestoreCheck();
					}

					// A single child is expanded automatically, and a volume-browse child also has
					// its restore check toggled.
					if (appId == 125) {
						CommNetTreeNode gp = node;
						gp.populate();
						if (gp.getChildCount() == 1) {
							CommNetTreeNode childNode = gp.getLogicalChildAt(0);
							browser.expandNode(childNode);
							if (childNode instanceof FsBrowseBackupSetNode && ((FsBrowseBackupSetNode)childNode).isVolumeBrowse()) {
								((FsBrowseBackupSetNode)childNode).toggleRestoreCheck();
							}
						}
					}
					
					if(appId == 134)
					{
						CloudAppsInstanceType instanceType = CloudAppClientUtils.getCloudInstanceType(getContext(), getClientId(), getInstanceId());
						if(instanceType==CloudAppsInstanceType.SALESFORCE) {
							
							// The path to the node is mapped onto the tree model's own root before
							// expanding, so the Salesforce node opens in the displayed tree.
							TreeNode[] nodes = browser.getExplorer().getPathToRootOnly(node);
					        TreePath path = new TreePath(nodes);

					        TreePath path1 = TreeUtils.getPathFromRoot((DefaultMutableTreeNode)browser.getExplorer().getTree().getTree().getModel().getRoot(), path);
					        browser.getExplorer().getTree().getTree().expandPath(path1);
						}					
					}
				}
			}
	}

}
