package telnerex.databrowse;
import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.CteStringBank;
import telnerex.cte.util.Application;
import telnerex.cte.util.CVTimezone;
import telnerex.cte.util.DateUtilities;
import telnerex.dialog.PDialog;
import telnerex.features.remotebrowse.DumpFilePanel;
import telnerex.features.remotebrowse.RemoteBrowse;
import telnerex.ida.activeDirectory.ADBrowseAppTypeNode;
import telnerex.ida.cloudConnector.SalesforceBrowseInstanceNode;
import telnerex.ida.common.services.DbSubClientNode;
import telnerex.ida.db2.DB2BrowseInstanceNode;
import telnerex.ida.distributed.DistributedInstanceNode;
import telnerex.ida.distributed.browse.HadoopBackupSetBrowseNode;
import telnerex.ida.fsdm.HSMBackupSetNode;
import telnerex.ida.fsdm.HSMSubClientNode;
import telnerex.ida.idas.vmw.VSAppAwareBrowseAppTypeNode;
import telnerex.ida.nas.NasBrowseAppTypeNode;
import telnerex.ida.notes.doc.NotesDocBrowseInstanceNode;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.oracle.OSubClientNode;
import telnerex.ida.postgresql.PostgresBrowseInstanceNode;
import telnerex.ida.sql.SqlStringBank;
import telnerex.ida.unixfs.UnixBrowseAppTypeNode;
import telnerex.ida.xChange.pb.XPBBrowseAppTypeNode;
import telnerex.internalFrame.DataBrowser;
import telnerex.msgs.databrowse.SharepointBrowseType;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.schedule.restore.RestoreStringBank;
import telnerex.schedule.restore.SQLIntendedRestoreType;
import telnerex.schedule.restore.vm.VSLiveSyncBrowseAppTypeNode;
import telnerex.sys.LicenseType;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.TTBrowseAppTypeNode;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class BrowseOptionDialogBeta extends PDialog implements BrowseOptionInterface, CommCellAware, SaveasScriptListener {

	private SharepointBrowseType spBrowseType = null;
	private int sharepointAgentVersion = -1;
	protected DataBrowser dataBrowser;
	protected CommNetTreeNode topBrowseNode;
	protected int applicationType = -1;
	private int appId = -1;
	private final ClientsNode clientsNode;
	private ClientNode clientNode = null;
	private int instanceId = -1;
	private int backupsetId = -1;

	private boolean isForJobBasedBrowse = false;
	private IdNameItem subClientIdForBrowse = new IdNameItem(-1, "");
	
	private boolean isBrowse = true;
		private int toTime;
	
	protected BrowseOptionAdvancedBeta advancedOptionsPanel = null;
	private BrowseTimeRangePanel trp = null;
	private JRadioButton browseLatestOption = new JRadioButton(DatabrowseStringBank.Browse_the_Latest_Data.getI18n());
	private JRadioButton browseTimeOption = new JRadioButton(DatabrowseStringBank.Specify_Browse_Time.getI18n());
	private JRadioButton fileLevelBrowse = new JRadioButton(DatabrowseStringBank.IMAGE_FILE_BROWSE.getI18n());
	private JRadioButton volumeLevelBrowse = new JRadioButton(DatabrowseStringBank.IMAGE_VOLUME_BROWSE.getI18n());
	private DumpFilePanel dumpFilePanel = null;
	private SelectBrowseTimes selectBrowseTimes = new SelectBrowseTimes();
	
	private boolean isSQLRestoreOptionsApplicable = false;
	
	private BrowseTimeChooserPanel browseTimeChooserPl;
	private SQLIntendedRestoreType sqlIntendedRestoreType = SQLIntendedRestoreType.ADVANCED_RESTORE;
	private boolean allowNodes(CommNetTreeNode node) {
		return ((node instanceof HSMSubClientNode) || (node instanceof HSMBackupSetNode));
	}


	public IdNameItem getSubClientIdForBrowse() {
		return subClientIdForBrowse;
	}


	public String getTitleString(CommNetTreeNode clientName, GregorianCalendar toTime, GregorianCalendar fromTime, SimpleTimeZone simpleTimeZone) {
		String titleString = "";
		String toTimeString, fromTimeString;
		String client = clientNode.toString();
		String restoreTypeStr = "";
		if(isSQLRestoreOptionsApplicable) {
			// The restore type label is built only when SQL restore options apply, and any type
			// not matched above falls through to the instance recovery label.
			restoreTypeStr = sqlIntendedRestoreType == SQLIntendedRestoreType.RESTORE_IN_PLACE ? RestoreStringBank.SQL_Restore_In_Place.getI18n()
					: sqlIntendedRestoreType == SQLIntendedRestoreType.RESTORE_OUT_OF_PLACE ? RestoreStringBank.SQL_Restore_Out_Place.getI18n()
							: sqlIntendedRestoreType == SQLIntendedRestoreType.RESTORE_TO_DISK ? RestoreStringBank.SQL_Restore_To_Disk.getI18n() 
									: sqlIntendedRestoreType == SQLIntendedRestoreType.ADVANCED_RESTORE ? RestoreStringBank.SQL_Advanced_Restore.getI18n()
											:	RestoreStringBank.SQL_Instance_Recovery.getI18n();
		}
		if (toTime == null) {
			if (fromTime == null) {
				if(isSQLRestoreOptionsApplicable)
					titleString = MessageFormat.format(SqlStringBank.SQL_Latest_Data_With_Restore_Type.getI18n(), client, restoreTypeStr);
				else
					titleString = MessageFormat.format(StringBank.THE_LATEST_DATA_1.getI18n(), client);
			} else {
				fromTimeString = getFormatedDate(fromTime,simpleTimeZone);
				titleString = MessageFormat.format(StringBank.DATA_FOR_4.getI18n(), client, fromTimeString, simpleTimeZone.getID());
			}
		} else if (fromTime == null) {
			toTimeString = getFormatedDate(toTime,simpleTimeZone);
			// Works on a clone so the caller's toTime calendar is not changed while building the
			// start time.
			GregorianCalendar fTime = (GregorianCalendar) toTime.clone();
			// clear() drops all fields before the epoch seconds from getFromTime() are applied as
			// milliseconds.
			fTime.clear();
			fTime.setTimeInMillis(getFromTime() * 1000L);
			// A start time of 0 means no lower bound, so the title shows only the end time.
			if (fTime.getTimeInMillis() == 0) {
				if(isSQLRestoreOptionsApplicable)
					titleString = MessageFormat.format(SqlStringBank.SQL_To_Time_With_Restore_Type.getI18n(), client, toTimeString, simpleTimeZone.getID(), restoreTypeStr);
				else
					titleString = MessageFormat.format(StringBank.DATA_FOR_3.getI18n(), client, toTimeString, simpleTimeZone.getID());
			} else {
				fromTimeString = getFormatedDate(fTime,simpleTimeZone);
				if(isSQLRestoreOptionsApplicable)
					titleString = MessageFormat.format(SqlStringBank.SQL_To_Time_With_Restore_Type.getI18n(), client, toTimeString, simpleTimeZone.getID(), restoreTypeStr);
				else
					titleString = MessageFormat.format(StringBank.DATA_FOR_2.getI18n(), client, fromTimeString, toTimeString, simpleTimeZone.getID());

			}
		} else {
			// For job based browse the calendars passed in are overwritten in place with the
			// stored job times, so the caller sees the changed values after this returns.
			if(isForJobBasedBrowse){
				toTime.clear();
				// Browse times are held in seconds; multiplying by 1000L in long arithmetic avoids
				// int overflow, e.g. 1700000000 * 1000L = 1700000000000 ms.
				toTime.setTimeInMillis(getToTime() * 1000L);
				fromTime.clear();
				fromTime.setTimeInMillis(getFromTime() * 1000L);
			}
			toTimeString = getFormatedDate(toTime,simpleTimeZone);
			fromTimeString = getFormatedDate(fromTime,simpleTimeZone);
			titleString = MessageFormat.format(StringBank.DATA_FOR_2.getI18n(), client, fromTimeString, toTimeString, simpleTimeZone.getID());
		}
		return titleString;
	}
	// Maps a client or CommServe time zone id to the matching CVTimezone
	private TimeZone getTimeZoneFromClientTimeZone(TimeZone simpleTimeZone){
		CVTimezone clientTimeZone=null;
		String givenTimeZone=simpleTimeZone.getID();
		// The id may carry a localized "client time zone" or "CommServe time zone" prefix followed
		// by a space; the text after the prefix is the real zone id.
		if(simpleTimeZone.getID().startsWith(CteStringBank.Client_Time_Zone.getI18n()+" ")){
			String clientTimeZn=CteStringBank.Client_Time_Zone.getI18n()+" ";
			int timeZonePos = simpleTimeZone.getID().indexOf(CteStringBank.Client_Time_Zone.getI18n()+" ");
			if(timeZonePos>-1){
				givenTimeZone = simpleTimeZone.getID().substring(timeZonePos + clientTimeZn.length());
			}
		}else if(simpleTimeZone.getID().startsWith(CteStringBank.CommServe_Time_Zone.getI18n()+" ")){
			String clientTimeZn=CteStringBank.CommServe_Time_Zone.getI18n()+" ";
			int timeZonePos = simpleTimeZone.getID().indexOf(CteStringBank.CommServe_Time_Zone.getI18n()+" ");
			if(timeZonePos>-1){
				givenTimeZone = simpleTimeZone.getID().substring(timeZonePos + clientTimeZn.length());
			}
		}else{
			// Ids without either prefix are returned unchanged, so no lookup is done.
			return simpleTimeZone;
		}
		
		// Entries that are not CVTimezone instances are skipped.
		for (Iterator iterator = Application.instance().getTimezones().values().iterator();iterator!=null && iterator.hasNext();) {
			Object object = iterator.next();
			if(object instanceof CVTimezone){
				CVTimezone cvTimeZone=(CVTimezone) object;
				if(cvTimeZone.getID().equals(givenTimeZone)){
					clientTimeZone=cvTimeZone;
					break;
				}
			
		}
		}
		// Returns null when no CVTimezone in the application list has the stripped id; callers
		// then fall back to the original zone.
		return clientTimeZone;
	}

	// Looks up the CVTimezone with the given id
	private TimeZone getTimeZoneFromClientTimeZone(String givenTimeZone) {
		CVTimezone clientTimeZone=null;
		for (Iterator iterator = Application.instance().getTimezones().values().iterator();iterator!=null && iterator.hasNext();) {
			Object object = iterator.next();
			if(object instanceof CVTimezone){
				CVTimezone cvTimeZone=(CVTimezone) object;
				if(cvTimeZone.getID().equals(givenTimeZone)){
					clientTimeZone=cvTimeZone;
					break;
				}	
		}
		}
		// Returns null when the id is not found among the application time zones.
		return clientTimeZone;
	}

	private String getFormatedDate(GregorianCalendar gregorianCalendar,SimpleTimeZone simpleTimeZone) {
		String dateString = "";
		TimeZone clientTimeZone=null;
		// The prefixed zone id is resolved to a CVTimezone only for Oracle app types.
		if(GUIMessage.isOracleAppType(getAppId())){
			clientTimeZone=getTimeZoneFromClientTimeZone(simpleTimeZone);
		}
		if ( DateUtilities.useUserDateFormat ) {
			String dateTimePattern = DateUtilities.instance().getUserSpecificDateAndTimeFormat();
			TimeZone displayTimeZn = null;
			// When end user mode is enabled no display zone is set here, so the date is formatted
			// with a null zone.
			if (!RuntimeContext.instance().isEndUserEnabled()) {
				if(clientTimeZone!=null){
					displayTimeZn = clientTimeZone;
				}else
				displayTimeZn =  simpleTimeZone;
			} 
			// getFormattedDate takes seconds, so the millisecond time is divided by 1000.
			dateString = DateUtilities.getFormattedDate( (gregorianCalendar.getTime().getTime())/1000, dateTimePattern, displayTimeZn );

		} else {
			DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
			// In end user mode the formatter keeps the default zone of the JVM.
			if( !RuntimeContext.instance().isEndUserEnabled() ) {
				if(clientTimeZone!=null){
					dateFormat.setTimeZone( clientTimeZone );
				} else {
				dateFormat.setTimeZone(simpleTimeZone);	//set to the client timezone.
				}
			}
			Date d = gregorianCalendar.getTime();
			dateString = dateFormat.format(d);
		}
		
		return dateString;
	}

	protected int getToTime() {
		// Job based browse always returns the stored job end time, whatever radio button is
		// selected.
		if(isForJobBasedBrowse){
			return toTime;
		}
		
		// 0 stands for browsing the latest data.
		if (browseLatestOption.isSelected())
			return (0);
		else
			if (browseTimeOption.isSelected()){
						// The SQL time chooser is used only when it exists and SQL restore options
						// apply; otherwise the time range panel supplies the end time.
						return (browseTimeChooserPl != null && isSQLRestoreOptionsApplicable ? browseTimeChooserPl.getTime() : trp.getToTime());
				}
			else
				return (selectBrowseTimes.getSelectedTime());
	}

	// to handle dump file
	private boolean handleDumpFile() {
		boolean ok = true;
		try {
			if (dumpFilePanel.isUserInputValid()) {
					dumpFilePanel.updateRemoteBrowse();
					RemoteBrowse remoteBrowse = dumpFilePanel.getRemoteBrowse();
					// The offline mining path for SharePoint pushes the agent version into the
					// request before the times are set and skips the init request.
					if ((this.dumpFilePanel.getbrowseRequest()) != null
							&& spBrowseType != null
							&& this.spBrowseType == SharepointBrowseType.OfflineMining) {
							this.dumpFilePanel.setSharePointAgentVersion(this.sharepointAgentVersion);
							this.dumpFilePanel.updatebrowseRequest();
							remoteBrowse.setEndTime(getToTime());
							remoteBrowse.setStartTime(getFromTime());
							int destinationClientId = selectBrowseTimes.getDestinationClientId();
							remoteBrowse.setCurrentDestinationClientIdForCDRRepset(destinationClientId);
					} else {

						remoteBrowse.setEndTime(getToTime());
						remoteBrowse.setStartTime(getFromTime());
						
						int destinationClientId = selectBrowseTimes.getDestinationClientId();
						
						remoteBrowse.setCurrentDestinationClientIdForCDRRepset(destinationClientId);
							// Only this branch may send an init request to the client before
							// browsing.
							if (remoteBrowse.isRequiredToSendInitRequest()) {
								boolean cursorSet = false;
								if (remoteBrowse.getApptype() == 41) {
									// For app type 41 the user must confirm first; answering 1
									// cancels the browse.
									int rv = Utilities
											.showYesNoMessage(DatabrowseStringBank.dialog_BrowseOptionDialog_key32.getI18n(), StringBank.NOTE.getI18n(),
													1);
									if (rv == 1) {
										return false;
									}
									cursorSet = true;
									// The busy cursor is set only after confirmation and is reset
									// after the init request whether it succeeded or not.
									setBusyCursor();
								} else if (remoteBrowse.isWorkstationAgent()) {
									if (remoteBrowse
											.isArchiveRPBrowseFailed())
										return false;
								}
								if (!remoteBrowse.sendInitRequest(this)) {

									ok = false;

								}
								if (cursorSet)
									resetCursor();
							}

					}
			} else {
				return false;
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return ok;
	}

	// removes the child nodes that do not match the selected instance or backup set
	private void hideNodes(CommNetTreeNode node) {
		// Distributed instance nodes keep all their children.
		if (node instanceof DistributedInstanceNode) {
			return;
		}
		// Walks the children backwards because matching children are removed during the loop.
		for (int i = node.getRowCount() - 1; i >= 0; --i) {
			CommNetTreeNode childNode = node.getLogicalChildAt(i);

			// && binds tighter than ||, so the appId 134 check applies only to
			// TTBrowseAppTypeNode.
			if (node instanceof NasBrowseAppTypeNode || node instanceof TTBrowseAppTypeNode && appId != 134
					|| node instanceof VSLiveSyncBrowseAppTypeNode || node instanceof VSAppAwareBrowseAppTypeNode
					|| node instanceof UnixBrowseAppTypeNode || node instanceof NotesDocBrowseInstanceNode
					|| node instanceof OInstanceNode || node instanceof XPBBrowseAppTypeNode || node instanceof DB2BrowseInstanceNode
					|| node instanceof ADBrowseAppTypeNode) {
				// For app 64 children that are not Hadoop backup sets are matched on instance id;
				// all other cases of these node types are matched on backup set id.
				if (appId == 64 && !(childNode instanceof HadoopBackupSetBrowseNode)) {
						if (childNode.getId() != instanceId) {
							node.remove(childNode);
						}
				} else if (childNode.getId() != backupsetId) {
					node.remove(childNode);
				}
			} else if (childNode.getId() != instanceId) {
				node.remove(childNode);
			} else if ((topBrowseNode.getId() == backupsetId)
					|| ((childNode instanceof PostgresBrowseInstanceNode || (topBrowseNode instanceof DbSubClientNode
							|| topBrowseNode instanceof OSubClientNode || childNode instanceof SalesforceBrowseInstanceNode)) && topBrowseNode
							.getParentNode().getId() == backupsetId)) {
				// Grandchildren are removed while j counts up, so after a removal the next
				// grandchild shifts into index j and is not checked.
				for (int j = 0; j < childNode.getRowCount(); j++) {
					CommNetTreeNode grandchildNode = childNode
							.getLogicalChildAt(j);
					if (grandchildNode.getId() != backupsetId) {
						childNode.remove(grandchildNode);
					}
				}
			}
		}
	}

	private void init(DataBrowser treeBrowser, ClientRootNode2 rootNode2, int subSystemId) {
		this.dataBrowser = treeBrowser;
		// The return value is not used here.
		rootNode2.getActualRefTime();
			boolean browseVolumesOptionApplicable = rootNode2.isBrowseVolumesOptionApplicable();
			if (browseVolumesOptionApplicable) {
				setIsBrowseVolumesOptionApplicable(browseVolumesOptionApplicable);
			}
			if(rootNode2.isOracleTableBrowse()){
				setShowTableViewOption(true);
			}
			if (subSystemId == -1 && treeBrowser.isShowTableViewOption()) {
				setShowTableViewOption(true);
			}
			// Must run before setting the copy precedence, since advancedOptionsPanel is used
			// right after.
			init(rootNode2.getId(), subSystemId, false);
			advancedOptionsPanel.setCopyPrecedence(rootNode2.getCopyPrecedence());
			// Fires the latest data option so the dialog starts in its latest data state.
			actionPerformed(new ActionEvent(this.browseLatestOption, 0,
					this.browseLatestOption.getActionCommand()));
			if ((rootNode2.getDocumentumSubclientId() != 0)) {
				if (treeBrowser
								.getSubclientIdForBrowse() != null
						&& treeBrowser
								.getSubclientIdForBrowse().getId() == 0) {
					// The Documentum subclient id is filled in only when the browser's subclient
					// id is still 0.
					treeBrowser.getSubclientIdForBrowse().setId(rootNode2.getDocumentumSubclientId());
				}
			}

	}

	protected void init(int subSystemId, boolean FSDistributed) {

		if (FSDistributed) {
			browseLatestOption.setText(DatabrowseStringBank.Latest_Backup.getI18n());
			browseTimeOption.setText(DatabrowseStringBank.Time_Range.getI18n());
		}
		this.applicationType = subSystemId;
		setBrowseVolumeOption(subSystemId);
		initTableViewOptionApplicablity(subSystemId);
		browseLatestOption.setSelected(true);
		// Only the file and volume level buttons are grouped; the latest and time buttons are not
		// in this group.
		ButtonGroup browseOptionsSelected = new ButtonGroup();
		browseOptionsSelected.add(fileLevelBrowse);
		browseOptionsSelected.add(volumeLevelBrowse);
		generateGraphics(subSystemId, FSDistributed);
		pack();
	}

	protected void init(int clientId, int subSystemId, boolean FSDistributed) {
		// For a browse started from a tree node the client is found by walking up from that node;
		// otherwise it is looked up by id.
		if (topBrowseNode != null && isBrowse)
			clientNode = getClientNode(topBrowseNode);
		else
			clientNode = clientsNode.getClientForId(clientId);
		init(subSystemId, FSDistributed);
		// For NAS clients live browse is enabled only if snap backups are on or NetApp snap
		// management is licensed.
		if ((clientNode != null) && (clientNode.isNasClient()))
			advancedOptionsPanel.getLiveBrowseCB().setEnabled((clientNode.getEnableSnapBackups() > 0) || (LicenseType.instance(getContext()).isNetAppSnapManagementLicensed()) );
	}

	private ClientNode getClientNode(CommNetTreeNode node) {
		CommNetTreeNode parentNode = node.getParentNode();
		// Assumes a ClientNode ancestor exists; with none, the walk reaches a null parent and
		// throws.
		while (!(parentNode instanceof ClientNode)) {
			parentNode = parentNode.getParentNode();
		}
		return (ClientNode) parentNode;
	}
	public void initCommCellAwareFields() {
		// Offline SharePoint mining builds the dump file panel with the extra settings; every
		// other case uses the default panel.
		if (spBrowseType != null
				&& spBrowseType == SharepointBrowseType.OfflineMining)
			dumpFilePanel = new DumpFilePanel(0, 78,
					0, 0, true, this, getContext(), true);
		else
			dumpFilePanel = new DumpFilePanel(0, 0, 0, 0, true, this, getContext());
	}


}
