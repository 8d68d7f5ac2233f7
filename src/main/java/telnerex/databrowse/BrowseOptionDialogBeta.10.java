package telnerex.databrowse;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;
import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.FieldType;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.util.Application;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.AppIdUtils;
import telnerex.ida.common.services.DbSubClientNode;
import telnerex.ida.db2.DB2BackupSetNode;
import telnerex.ida.filerepl.ReplicationSetNode;
import telnerex.ida.informix.InfInstanceNode;
import telnerex.ida.nas.NasBackupSetNode;
import telnerex.ida.nas.NasSubClientNode;
import telnerex.ida.oracle.OApplicationNode;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.oracle.OSubClientNode;
import telnerex.ida.postgresql.PostgreSQLBackupSetNode;
import telnerex.ida.sql.CVSqlInstanceNode;
import telnerex.internalFrame.DataBrowser;
import telnerex.mediamanagement.mediaprediction.MediaPredictionRequest;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.TMMsg.GetIsClientFreshlyInstalledOnOrBeforeReleaseReq;
import telnerex.msgs.TMMsg.GetIsClientFreshlyInstalledOnOrBeforeReleaseResp;
import telnerex.msgs.databrowse.DataOperator;
import telnerex.msgs.databrowse.FilteredBrowseCriteriaValue;
import telnerex.net.BrowseItem;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.oldschedule.ida.common.restore.RestoreTaskExtendedOptions;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.schedule.backup.BackupTaskUtil;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.schedule.restore.SQLIntendedRestoreType;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;
import java.awt.GridBagLayout;
import java.util.Date;
import java.util.GregorianCalendar;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.tree.TreeNode;

@SuppressWarnings("serial")
public class BrowseOptionDialogBeta extends PDialog 
		implements BrowseOptionInterface, CommCellAware, SaveasScriptListener
{
	protected DataBrowser dataBrowser;
	
	protected CommNetTreeNode topBrowseNode; 
	protected int applicationType = -1;
	
	private int sharepointAgentVersion = -1;
	
	private boolean showInDialog=false;
	private boolean isEZRestore=false;
	
	private ClientNode clientNode = null;
	
	private boolean isForJobBasedBrowse = false;
	private boolean isOnePassRestore;

	private int isBackupLevel = 0;
	private IdNameItem subClientIdForBrowse = new IdNameItem(-1, "");
	private boolean isBackupHistoryBrowse = false;
	private boolean isClone = false;
	
	private boolean isBrowse = true;
	private int fromTime;
	private boolean isUpgradedClientsData;
	private boolean m_isBrowseVolumesOptionApplicable = false;

	private boolean showTableViewOption=false;
	
	private final RestoreTaskExtendedOptions extendedOptions = new RestoreTaskExtendedOptions();
	private boolean enableBrowseChart=false;
	
	private Date lastAnalysisTimestamp = null;
	
	private boolean isEraseBackupData=false;
	
	private DataBrowserDialog.ResultConsumer resultConsumer;
	
	protected BrowseOptionAdvancedBeta advancedOptionsPanel = null;
	
	private BrowseTimeRangePanel trp = null;
	
	private boolean isViewBackupItems = false; 

	private static boolean  isDbBlockLevelJobBrowse = false;
	private boolean isSQLRestoreOptionsApplicable = false;
	private SQLIntendedRestoreType sqlIntendedRestoreType = SQLIntendedRestoreType.ADVANCED_RESTORE;

	private void predictIndexMedia()
	{
		AbstractBrowseNode abn = new AbstractBrowseNode(getContext()) {
			@Override
			protected void handleItem(BrowseItem item) {}
		};
		// The throwaway node gets the dialog root as parent so that getBrowseRequest builds its
		// request from the dialog's current browse settings. Its item handler does nothing because
		// only the request is used.
		abn.parent=(AbstractBrowseNode)getRoot();
		RestoreBrowseRequest browseRequest = abn.getBrowseRequest();
		BrowseRequestHeaderItem head = browseRequest.getHeaderItem();
		// This bit is ORed into the header option mask, so any bits already set stay in place.
		if (isMultiIndexSearch()) {
			// multi-index search flag
			head.option |= 0x1000000000000L;
		}
		MediaPredictionRequest.getIndexMedia(browseRequest);
	}

	private void predictRawMedia()
	{
		CvEntity entity = new CvEntity(getContext(), 0, applicationType, 0, 0, 0);
		
		if (topBrowseNode != null) {
			try{
				
				
				if (topBrowseNode.getEntity() != null)
				{
					entity = topBrowseNode.getEntity();
				} else
				{
					entity = CvEntity.getAppIdItem(topBrowseNode);
				}				
			}catch(Exception ex) {
				entity.setClientId(clientNode.getId());
				if (topBrowseNode != null && topBrowseNode instanceof BackupSetNode) {
					entity.setBackupsetId(topBrowseNode.getId());
				}
			}
		} else {
			entity.setClientIdNameItem(clientNode.getIdNameItem());
		}
		// A negative application id is set to 0 before the request is built.
		if (entity.getApplicationId() < 0) {
			entity.setApplicationId(0);
		}
		
		// get the calendar time selection.
		int fromTime = getFromTime();
		// The prompt appears only for app types that quick-list media by time and when no from
		// time has been chosen yet (zero or less).
		if (GUIMessage.isQuickListMediaForDBiDA(entity.getAppTypeIdNameItem().getId())&& fromTime<=0)
 {
			// display time chooser to select the From Time
			JPanel panel = new JPanel(new GridBagLayout());
			TimeChooser timeChooser = new TimeChooser();
			LayoutUtils.addRow(panel, null, timeChooser);

			ClientInfo ci = clientNode.loadClientProperties();

			TimeZonePanel tzPanel = new TimeZonePanel(true);

			// Takes the time zone from the time range panel, so trp must be set before this prompt
			// can appear.
			tzPanel.setBrowseTimeZone(trp.getSelectedTimeZone());
			tzPanel.setBrowseTimeZone();

			tzPanel.addTimZoneListener(timeChooser);

			// for Oracle, show the CommServe and client time zones
			if (GUIMessage.isOracleAppType(getAppId())) {
				tzPanel.setCommServerClientTimeZones(Application.commServerTimeZone.toString(),
						ci.getClient().getTimeZone().getTimeZoneName(), true);
                tzPanel.restTimeZoneFromSchedule(true);
			}

			LayoutUtils.addRow(panel, null, tzPanel);

			// Default start for the from-time prompt: 3600 * 24 * 7 = 604800 seconds, so one week.
			// The value is negative, so it is read as relative to now, not as an absolute Unix
			// time.
			int daybefore = -(3600 * 24 * 7);
			timeChooser.setTime(daybefore);

			boolean repeat = true;
			// Keeps asking until the chosen from time is not later than a set to time. Cancel
			// returns without sending any media prediction request.
			while (repeat) {

				if (JOptionPane.showOptionDialog(this, panel,
						DatabrowseStringBank.Select_From_Time.getI18n(),
						JOptionPane.OK_CANCEL_OPTION,
						JOptionPane.PLAIN_MESSAGE, null, null, null) == JOptionPane.OK_OPTION)
				{
					timeChooser.setTimeZone(tzPanel
							.getSelectedTimeZone());
					int time = timeChooser.getUnixTime();
					// A to time of zero or less means no upper bound, so any from time is
					// accepted.
					if (getToTime() > 0 && time > getToTime()) {

						Utilities.showErrorMessage(StringBank.THE_FROM_TIME_MUST_BE_EARLIER_THAN_THE_TO_TIME.getI18n());

					} else {
						repeat = false;
						// Only the local copy changes. The field set by setFromTime keeps its old
						// value, so the prompt comes back on the next call.
						fromTime = time;
					}
				} else {

					return;
				}
			}

		}
		// Requires advancedOptionsPanel to be non-null. When the app type needs no prompt,
		// fromTime may still be 0 here.
		MediaPredictionRequest.getRawMedia(fromTime, getToTime(), advancedOptionsPanel.getCopyPrecedence(), entity, 0, this);
	}
	
	void resetGForInfInstance()
	{
		setLocationRelativeTo(BaseFrame.instance());
	}
	
	void resetGForOInstance()
	{
		//display the dialog at the center of parent frame
		setLocationRelativeTo(BaseFrame.instance());
	}
	
	public void setAppID(int applicationType)
	{
		this.applicationType = applicationType;
	}
	
	public void setBackupLevel(int isBackupLevel) {
		this.isBackupLevel = isBackupLevel;
	}
	
	/**
	 * Only ever turns the volumes option on, never off. A value set by an earlier call stays set.
	 */
	private void setBrowseVolumeOption(int appId){
		//code specific to certain apptype where volumes option is by default STRATEGY::BLOCK
		boolean isValid = false;
		// File system subclients qualify only when they use block-level backups, and never during
		// backup-history browse.
		if ((GUIMessage.isFileSystemIDA(appId))
				&& (topBrowseNode instanceof telnerex.treenode.SubClientNode)
				&& !isBackupHistoryBrowse)
		{
			if (((telnerex.treenode.SubClientNode)topBrowseNode).isUseBlockLevelBackups())
			{			
				isValid = true;
			} 
		} else
		{
			switch (appId)
			{
				case 13:
					isValid = false;
					break;
				case 65:
				case 75:
				case 76:
				case 87:
					isValid = true;
					break;
				case 125:
					if (topBrowseNode instanceof PostgreSQLBackupSetNode && !isClone)
					 {
						PostgreSQLBackupSetNode postgresBNode = (PostgreSQLBackupSetNode) topBrowseNode;
						if (postgresBNode.isFSBackupSet())
						{
							// A history browse uses the static block-level job flag, which is
							// shared by all instances of this dialog.
							if (isBackupHistoryBrowse) {
								isValid = isDbBlockLevelJobBrowse;
							} else {
								// Populates the node so that its first logical child, the
								// subclient, can be read. If that child is not a DbSubClientNode,
								// the option stays off.
								topBrowseNode.populate();
								final CommNetTreeNode child = (CommNetTreeNode) topBrowseNode.getLogicalChildAt(0);
								if (child instanceof DbSubClientNode) {
									final DbSubClientNode dSCN = (DbSubClientNode) child;
									isValid = dSCN.getSubClientData().isBlockLevel();
								}
							}
						}
					}
					break;					
			}
		}
		if(isValid){
			setIsBrowseVolumesOptionApplicable(isValid);
		}	
	}
	
	public void setDataBrowser(DataBrowser dataBrowser) {
		this.dataBrowser = dataBrowser;
	}

	public void setEnableBrowseChart(boolean enableBrowseChart) {
		this.enableBrowseChart = enableBrowseChart;
	}
	
	public void setEraseBackupData(boolean isEraseBackupData) {
		this.isEraseBackupData = isEraseBackupData;
		// Erase mode reduces the button row to OK, Cancel and Help. Passing false later does not
		// restore the other buttons.
		if (this.isEraseBackupData) {
			buttonPane.removeAll();
			buttonPane.add (okButton);
			buttonPane.add (cancelButton);
			buttonPane.add (helpButton);
			setTitle(StringBank.ERASE_BACKUP_MIGRATED_DATA_1.getI18n());
		}
	}
	
	public void setExtendedOption(int i, boolean b)
	{
		extendedOptions.setExtendedOption(i, b);
	}

	public void setSharePointAgentVersion(int version) {
		this.sharepointAgentVersion = version;
	}
	
	public void setEZRestore(boolean value)
	{
		this.isEZRestore = value;
	}
	
	/** set time from value received from time chooser*/
	@Override
	public void setFromTime(int formTime, int second, GregorianCalendar gc) {
		this.fromTime = formTime;
	}

	private void setIsBrowseVolumesOptionApplicable(boolean m_isBrowseVolumesOptionApplicable) {
		this.m_isBrowseVolumesOptionApplicable = m_isBrowseVolumesOptionApplicable;
	}

	
	public void setLastAnalysisTimestamp(Date lastAnalysisTimestamp) {
		this.lastAnalysisTimestamp = lastAnalysisTimestamp;
	}
	
	public void setOnePassRestore(boolean isOnePassRestore)
	{
		this.isOnePassRestore = isOnePassRestore;
	}

	public void setResultConsumer(DataBrowserDialog.ResultConsumer resultConsumer) {
		this.resultConsumer = resultConsumer;
	}

	/**
	 * Rules run in order and each later block overrides earlier ones. The last word goes to the
	 * media-creation and turbo-subclient checks at the end. topBrowseNode must be non-null for
	 * most branches.
	 */
	public void setShowDeletedStatus(JCheckBox showDeletedStatus) {
		int appType = getParentAppId(topBrowseNode);
		if((appType == 13 || appType== 88) && (topBrowseNode instanceof NasBackupSetNode || topBrowseNode instanceof NasSubClientNode)){
			/* NAS: depends on a turbo backup set or on the client's NDMP image browse capabilities */
			ClientNode nasClient = null;
			boolean isNasTurboClient = false;
			
			if (topBrowseNode instanceof NasBackupSetNode) {
				// The client is taken as the grandparent of the backup set node.
				nasClient = (ClientNode)((NasBackupSetNode)topBrowseNode).getParent().getParent();
				isNasTurboClient = ((NasBackupSetNode)topBrowseNode).isNasTurboBackupset;
			} else {
				nasClient = ((NasSubClientNode)topBrowseNode).getClientNode();
			}
			
			if (isNasTurboClient) {
				showDeletedStatus.setSelected(false);
				showDeletedStatus.setEnabled(true);
			} else {
				// Without NDMP image browse support, deleted items are shown by default. The user
				// may switch only when both image and no-image browse are supported.
				showDeletedStatus.setSelected(!nasClient.getNDMPCapabilities().isImageBrowseSupported());
				showDeletedStatus.setEnabled(nasClient.getNDMPCapabilities().isImageBrowseSupported() && nasClient.getNDMPCapabilities().isNoimageBrowseSupported());
			}
		}else if(appType==125  || appType == 104){
			
			showDeletedStatus.setSelected(false);
			showDeletedStatus.setEnabled(false);
		}
		else if (appType == 134 && (isSalesForceOrIbmOrAlibabaCloud() || isAmazonS3OrAzure())) {
	        showDeletedStatus.setSelected(false);
			showDeletedStatus.setEnabled(true);
		} else if (isSQLRestoreOptionsApplicable && topBrowseNode instanceof CVSqlInstanceNode 
				&& appType==81) {
		
			showDeletedStatus.setSelected(!GUIMessage.isImageBrowseSelected(appType, 0)
					&& (sqlIntendedRestoreType != SQLIntendedRestoreType.INSTANCE_RECOVERY) );
			
			showDeletedStatus.setEnabled(GUIMessage.isImageBrowseEnabled(appType, 0));
		}	
		else {
			showDeletedStatus.setSelected(!GUIMessage.isImageBrowseSelected(appType, 0));
			showDeletedStatus.setEnabled(GUIMessage.isImageBrowseEnabled(appType, 0));
		}
		
		if (topBrowseNode instanceof DB2BackupSetNode) {
			resetGForOInstance ();
		} else if (topBrowseNode instanceof InfInstanceNode){
			resetGForInfInstance ();
		}
		
		
		// The database check reads topBrowseNode.getEntity() and so needs a non-null top node.
		if (is10OrMoreClient() 
				&& appType == 78 
				&& BackupTaskUtil.isSharepointDatabase(getContext(), topBrowseNode.getEntity()))
		{
			//  this browse is for sharepoint database browse and show deleted option is not available
			showDeletedStatus.setSelected(false);
			showDeletedStatus.setVisible(false);
		}
		
		if ( topBrowseNode instanceof OSubClientNode || 
				topBrowseNode instanceof OInstanceNode ||
				topBrowseNode instanceof OApplicationNode) {
			showDeletedStatus.setSelected(false);
			showDeletedStatus.setEnabled(false);
			showDeletedStatus.setVisible(false);
		}

		if ( topBrowseNode instanceof NasSubClientNode) {
			TreeNode parent = topBrowseNode.getParent();
			if ((parent instanceof BackupSetNode) && (((BackupSetNode)parent).isNasTurboBackupset())) {
				showDeletedStatus.setSelected(false);
				showDeletedStatus.setEnabled(true);
			}
		}

		if ( topBrowseNode instanceof BackupSetNode) {
			if (((BackupSetNode)topBrowseNode).isOnDemand()) {
				showDeletedStatus.setSelected(true);
				showDeletedStatus.setEnabled(false);
			}
		}
		if(topBrowseNode instanceof ReplicationSetNode && GUIMessage.isFileReplicationOrWorkstationAgent(appType)){
			showDeletedStatus.setSelected(false);
			showDeletedStatus.setEnabled(true);
		}
		//media creation should always  include deleted items
		if (!isBrowse && appType != 13) {
			showDeletedStatus.setSelected(true);
		}

		if (appType == 64 &&
				topBrowseNode instanceof SubClientNode &&
				((SubClientNode)topBrowseNode).isTurboSubClient()) {
			showDeletedStatus.setSelected(true);
			showDeletedStatus.setEnabled(true);
		}
	}

	/**
	 * Is cloud apps instance node e.g. salesforce
	 */
	private boolean isSalesForceOrIbmOrAlibabaCloud() {
		
		CloudAppsInstanceType type = getCloudAppsTypeOfTopBrowseNode();
		if(type == CloudAppsInstanceType.SALESFORCE ||
				type == CloudAppsInstanceType.IBM_COS ||
				type == CloudAppsInstanceType.ALIBABA_OSS) {
			return true;
		}
		return false;	
	}
		
	public boolean isAmazonS3OrAzure() {
	    CloudAppsInstanceType type = getCloudAppsTypeOfTopBrowseNode();
	    if (type == CloudAppsInstanceType.AMAZON_S3 || type == CloudAppsInstanceType.AZURE_BLOB || 
                type == CloudAppsInstanceType.GOOGLE_CLOUD || type == CloudAppsInstanceType.AZURE_DATA_LAKE) {
            return true;
        }
		return false;
	}
	
	public void setShowDialog(boolean showInDialog) {
		this.showInDialog = showInDialog;		
	}

	public void setIsViewBackupItems(boolean isViewBackupItems) {
		this.isViewBackupItems = isViewBackupItems;	}

	public boolean isViewBackupItems() {
		return isViewBackupItems;
	}

	private void setShowTableViewOption(boolean showTableViewOption)
	{
		this.showTableViewOption = showTableViewOption;
	}

	/**
	 * Also passed to the top node when one exists, so later requests built from that node use this
	 * subclient.
	 */
	public void setSubClientIdForBrowse(IdNameItem item) {
		this.subClientIdForBrowse = item;
		if (topBrowseNode != null) {
			topBrowseNode.setSubClientIdForBrowse(item.getId());
		}
	}

	private boolean showTableViewOption()
	{
		return showTableViewOption;
	}
	
	/**
	 * For the media list, fixed module 511111 chooses the help title. Otherwise the help module
	 * and topic file are derived from the app id.
	 */
	private void updateHelp(boolean showList) {
		
		final int moduleId;
		if (showList) {
			moduleId = 511111;
		} else {
			moduleId = getAppID ();
		}
		createHelpBroker(Utilities.getHelpModuleTitle(moduleId));
		if (showList) {
			setCurrentID("english-en-us-universl-NO_TOCHEADINGS.txt-ListMedia");
		} else {
			setCurrentID("english-en-us-" +
					Utilities.getHelpModuleExtension(moduleId) +
					"-NO_TOCHEADINGS.txt-BrowseOptionsDialog");
		}
	}

	/**
	 * For SAP, and for SQL Server with a subclient or job-based browse, asks the server whether
	 * the client was freshly installed on or before a given release. That release is 14 for SQL
	 * Server and 13 for SAP. A missing or failed response leaves upgrade_time at 0.
	 */
	private void validateBrowseRequestType() {
		String pitwarningmsg = null;

		if (GUIMessage.isSAPApptype(applicationType) ||
				(GUIMessage.isSqlServerAppType(applicationType)
						&& (getSubClientIdForBrowse().getId() > 0 || isForJobBasedBrowse))) {
			int releaseNo = 13;
			if (GUIMessage.isSqlServerAppType(applicationType)) {
				pitwarningmsg = null;
				releaseNo = 14;
			} else {
				pitwarningmsg = StringBank.Browse_PIT_Warning_For_Oracle_SAP.getI18n();
			}
			long upgrade_time = 0;
			GetIsClientFreshlyInstalledOnOrBeforeReleaseReq req = new GetIsClientFreshlyInstalledOnOrBeforeReleaseReq();
			
			req.setReleaseID(releaseNo); 
			IdNameItem clientIdName = AppIdUtils.getClientId(topBrowseNode);
			ClientEntity ce = new ClientEntity();
			ce.setClientId(clientIdName.getId());
			ce.setClientName(clientIdName.getName());
			req.setClientEntity(ce);
			
			GetIsClientFreshlyInstalledOnOrBeforeReleaseResp resp = null;
			try
			{
				Object obj = XMLServerObject.getInstance(getContext()).requestServer(req);
				
				if (obj instanceof GetIsClientFreshlyInstalledOnOrBeforeReleaseResp)
				{
					resp = (GetIsClientFreshlyInstalledOnOrBeforeReleaseResp)obj;
				}		
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			if (null != resp && resp.getUpgradeTime() != 0)
			{
				upgrade_time = Utilities.convertToUtc(resp.getUpgradeTime(), Application.commServerTimeZone);
			}			
			
			// Operator precedence makes this (upgrade known and to time before it) OR (from time
			// set and before it). In the second part a zero upgrade time can never be greater than
			// a positive from time.
			boolean fromTimesetAndBeforeUpgrade = upgrade_time > 0 && getToTime() < upgrade_time || getFromTime() > 0 && getFromTime()  < upgrade_time; 
			
			// When upgrade_time is 0 this is true only for a negative to time.
			boolean toTimeSetAndBeforeUpgrade = getToTime() < upgrade_time;

			if (GUIMessage.isSqlServerAppType(applicationType)){

				// The SQL Server flag is set only, never cleared, so it keeps its value across
				// calls.
				if ( (!toTimeSetAndBeforeUpgrade) && (fromTimesetAndBeforeUpgrade) ){
					isUpgradedClientsData = true;  // fromtime is set and is before upgrade
				}
			}
			
			// SQL Server leaves the message null, so only SAP shows the point-in-time warning, and
			// only when a to time is set.
			if (getToTime() != 0 && toTimeSetAndBeforeUpgrade && pitwarningmsg != null){
				Utilities.showWarningMessage(Utilities.getActiveWindow(), pitwarningmsg);
			}
		}
	}

	/**
	 * Is the apptype supports the advanced option or not .
	 * @param appType
	 * @return true- If it does not support the advanced option, else false- If it supports
	 */
	public static boolean appTypeDoesNotSupportAdvanced (int appType) {
	    switch(appType){
	        case 27: 
	        case 31: 
	            return true;
	        default:
	            return false;
	    }
	}
	
	public static ValueModel ValueToListConverterForDataOperator (final ValueModel valueModel,
			 final FilteredBrowseCriteriaValue filteredBrowseCriteriaValue, FieldType fieldType) {
				 
		return new AbstractConverter(valueModel) {
			
			public Object convertFromSubject(Object paramObject) {
				
				DataOperator dataOperator = (DataOperator) paramObject;
				// A null operator is shown as LT. The model underneath keeps its null value until
				// it is set.
				if(dataOperator == null) {
					dataOperator = DataOperator.LT;
				}
				return dataOperator;
			}

			@Override
			public void setValue(Object newValue) {
				// Writes the operator straight to the model without a null check, so null is
				// stored as null.
				DataOperator dataOperator = (DataOperator) newValue;
				subject.setValue(dataOperator);
			}

		};
	}
	
}
