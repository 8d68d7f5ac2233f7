/*
 * Turns schedule-view messages delivered through update into ScheduleViewItem rows, each carrying
 * a task item rebuilt from a stream of typed items. A type 9 message is read item by item: a
 * schedule-view item opens a row, and task items put a new task in lastReceivedTask. Attribute
 * items fill in whichever task class is current, and an end item or occurrence items add the
 * finished schedule to listOfItems. A type 8 message resets progress and wakes threads waiting on
 * the parser's monitor. update, clear and setCurrentSeqNo share that monitor, and messages whose
 * sequence number differs from currentSeqNo are dropped unless it is -1.
 */
package telnerex.net;

import telnerex.commcell.CommCellAware;
import telnerex.components.ArchivePrunAction;
import telnerex.components.SortedIdNameItemOnId;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.features.complience.ComplianceTask;
import telnerex.features.security.activedir.GalaxyAndExternalUsersCollection;
import telnerex.frame.BaseFrame;
import telnerex.ida.filerepl.CreateConsistencyPointTaskItem;
import telnerex.ida.oracle.ArchiveLogMessageItem;
import telnerex.ida.recdir.WfScheduleTaskItem;
import telnerex.ida.sql.CVSqlRstTask;
import telnerex.ida.sybase.SybaseRstTask;
import telnerex.mediamanagement.treenode.LibraryNode;
import telnerex.components.MediaMovementPolicyData;
import telnerex.wizard.MediaMovementPolicyTaskItem;
import telnerex.newreports.NewreportsStringBank;
import telnerex.oldschedule.AdminTaskItem;
import telnerex.oldschedule.InstallPatchesTaskItem;
import telnerex.oldschedule.JobDurationPanel;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.oldschedule.TaskItem;
import telnerex.oldschedule.TemplateItem;
import telnerex.oldschedule.TemplateMessanger;
import telnerex.oldschedule.admin.AuxCopyTaskItem;
import telnerex.oldschedule.admin.ContIndexTaskItem;
import telnerex.oldschedule.admin.SnapToTapeTaskItem;
import telnerex.reports.AdminRptTaskItem;
import telnerex.reports.AuditTrailRptTaskItem;
import telnerex.reports.BackupRptTaskItem;
import telnerex.reports.BackupsOnMediaRptTaskItem;
import telnerex.reports.CommCellGrowthRptTaskItem;
import telnerex.reports.CommCellReadynessReportTaskItem;
import telnerex.reports.CommCellSummaryReportTaskItem;
import telnerex.reports.CommonRptTaskItem;
import telnerex.reports.DMRecoveryRptTaskItem;
import telnerex.reports.DRFCReportTaskItem;
import telnerex.reports.DefaultRptTaskItem;
import telnerex.reports.EventRptTaskItem;
import telnerex.reports.FileReplicationReportTaskItem;
import telnerex.reports.JobSchRptTaskItem;
import telnerex.reports.JobsInCopyRptTaskItem;
import telnerex.reports.JobsOnMediaRptTaskItem;
import telnerex.reports.JobsRptTaskItem;
import telnerex.reports.LicenseRptTaskItem;
import telnerex.reports.MediaExportReportTaskItem;
import telnerex.reports.MediaForRecoveryTaskItem;
import telnerex.reports.MediaInCopyRptTaskItem;
import telnerex.reports.MediaInLibRptTaskItem;
import telnerex.reports.MediaInformationReportTaskItem;
import telnerex.reports.MigrationRptTaskItem;
import telnerex.reports.NASBackupArchiveRptTaskItem;
import telnerex.reports.NoCriteriaRptTaskItem;
import telnerex.reports.OfflineContentRptTaskItem;
import telnerex.reports.OnlineContentRptTaskItem;
import telnerex.reports.QRCreationRptTaskItem;
import telnerex.reports.QRRecoveryRptTaskItem;
import telnerex.reports.ReplicaRecoveryReportTaskItem;
import telnerex.reports.ReportTaskItem;
import telnerex.reports.RestoreRptTaskItem;
import telnerex.reports.ScratchPoolRptTaskItem;
import telnerex.reports.SearchRestoreRptTaskItem;
import telnerex.reports.StubRecallReportTaskItem;
import telnerex.reports.TrackingRptTaskItem;
import telnerex.reports.UserCapabilityRptTaskItem;
import telnerex.reports.treenode.CommCellGrowthReportTreeNode;
import telnerex.reports.treenode.CommCellReadynessReportTreeNode;
import telnerex.reports.treenode.CommCellSummaryReportTreeNode;
import telnerex.reports.treenode.DRFCReportTreeNode;
import telnerex.reports.treenode.EventReportTreeNode;
import telnerex.reports.treenode.GUIAuditTrailReportTreeNode;
import telnerex.reports.treenode.JobScheduleReportTreeNode;
import telnerex.reports.treenode.JobSummaryReportTreeNode;
import telnerex.reports.treenode.JobsInSPCReportTreeNode;
import telnerex.reports.treenode.JobsOnMediaReportTreeNode;
import telnerex.reports.treenode.LibraryDriveReportTreeNode;
import telnerex.reports.treenode.LicenseSummaryReportTreeNode;
import telnerex.reports.treenode.MediaForRecoveryReportTreeNode;
import telnerex.reports.treenode.MediaInLibraryReportTreeNode;
import telnerex.reports.treenode.MediaInformationReportTreeNode;
import telnerex.reports.treenode.NasNdmpBackupArchReportTreeNode;
import telnerex.reports.treenode.PruneForeCastReportTreeNode;
import telnerex.reports.treenode.ReportTreeNode;
import telnerex.reports.treenode.ScratchPoolReportTreeNode;
import telnerex.reports.treenode.StoragePolicyReportTreeNode;
import telnerex.reports.treenode.TrackingReportTreeNode;
import telnerex.reports.treenode.UserCapabilityReportTreeNode;
import telnerex.snrconfig.ReplicationBackupTaskItem;
import telnerex.sys.LicenseType;
import telnerex.sys.RuntimeContext;
import telnerex.wizard.ArchCheckTaskItem;
import telnerex.wizard.ArchivePruningTaskItem;
import telnerex.wizard.BackupTaskItem;
import telnerex.wizard.CleanDrivesTaskItem;
import telnerex.wizard.DumpDRTaskItem;
import telnerex.wizard.EraseSpareMediaTaskItem;
import telnerex.wizard.InventoryJobTaskItem;
import telnerex.wizard.MediaExportTaskItem;
import telnerex.wizard.RestoreTaskItem;
import telnerex.wizard.TaskItemFactory;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Vector;

/**
 * Parses schedule view messages received from the server and creates schedule data
 */
public final class ScheduleViewParser implements ObserverEx
{
	/**
	 * Finished schedule rows in arrival order. The end item appends one row per non-recurring
	 * schedule, each occurrence item appends one row per occurrence, and getData exposes this same
	 * list.
	 */
	ArrayList listOfItems = new ArrayList();
	/**
	 * Row opened by the most recent schedule-view item (2332). Task-creation, owner, flag and
	 * alert items write into it, and it stays set across update calls, so it is null only until
	 * the first schedule-view item arrives.
	 */
	ScheduleViewItem lastSchItem;
	/**
	 * Once true, end items stop adding rows because occurrence items have already added them.
	 * update sets it to true on an occurrence item and never clears it; only setRecurringSchedule
	 * turns it back off.
	 */
	boolean isRecurringSchedule;
	/**
	 * Task being assembled for the current schedule. Creation items replace it, and attribute
	 * items test its runtime class to pick the setter. The end item and message type 8 clear it,
	 * so the next schedule starts without one.
	 */
	private TaskItem lastReceivedTask;
	/**
	 * Sequence number a message must carry to be parsed; -1 means accept every message.
	 */
	int currentSeqNo = -1;
    /**
     * Starts with -1, so messages are parsed whatever their sequence number until setCurrentSeqNo
     * narrows the filter.
     */
    public ScheduleViewParser()
    {
        this(-1);
    }

	public ScheduleViewParser(int seqno)
	{
	    currentSeqNo = seqno;
	    // Obtains the TemplateMessanger singleton before any message arrives; template items later
	    // resolve their app type names through the same instance.
	    TemplateMessanger.instance();
	}

	/**
	 * Synchronized on the same monitor as update and clear, so a new number takes effect between
	 * messages and not in the middle of one being parsed.
	 */
	public synchronized void setCurrentSeqNo(int seqno)
	{
	    currentSeqNo = seqno;
	}
	
	/**
	 * Unsynchronized read of a plain int field, so another thread may not yet see a value just
	 * written by setCurrentSeqNo.
	 */
	public int getCurrentSeqNo()
	{
	    return currentSeqNo;
	}
    /**
     * update can set the flag but never clears it, so this setter is the only way back to adding
     * rows from end items, for example before the parser is reused for a one-time schedule.
     */
    public void setRecurringSchedule(boolean isRecurring)
	{
		this.isRecurringSchedule = isRecurring;
	}

	/**
	 * True once an occurrence item has been parsed or a caller has set recurring mode.
	 */
	public boolean isRecurringSchedule()
	{
		return isRecurringSchedule;
	}

	
    /**
     * Empties the row list under the update monitor, so rows are not removed while a message is
     * being parsed. lastSchItem, the recurring flag and the sequence filter are left as they are.
     */
    public synchronized void clear()
	{
	    listOfItems.clear();
	}

	/**
	 * Return the data list for this schedule
	 */
    public ArrayList getData()
	{
		// Returns the field itself, not a copy. The caller sees rows appended by later messages,
		// and any change it makes alters the parser's own list, without the parser's lock being
		// held.
		return listOfItems;
	}

    /**
     * Accepts a message when no filter is set or the numbers match. Example: with currentSeqNo 5,
     * sqn 5 passes and sqn 7 is rejected; with currentSeqNo -1 both pass.
     */
    public boolean isValidSeqId(int seqno)    
    {
        if( currentSeqNo == -1 || currentSeqNo == seqno )
        {
    	    return true;
        }
    	return false;
    }
    
    /**
     * Counts rows in listOfItems, occurrences included, so one recurring schedule can account for
     * several of them.
     */
    public int getNoOfElements()
    {
        return (listOfItems.size());
    }
	/**
	 * Processes a message received from the server.
	 * Depending on message type we will process the data
	 */
    @Override
    public synchronized void update(Observable obs, Object obj)
	{
		// The observable must deliver a GUIMessageIterator; any other argument throws
		// ClassCastException here, before any parser state is touched.
		GUIMessageIterator req = (GUIMessageIterator)obj;
		
        // A message from another request sequence is dropped whole, so it neither resets nor adds
        // rows through this parser.
        if(!isValidSeqId(req.getSqn()))
        {
            return;
        }
		// Fresh holders are made for each message's archive-log items. Base items (3846, 3847) and
		// extra items (9406, 9407) write into the same holder, so base and extra fields combine on
		// one task only when they arrive in the same message.
		ArchiveLogMessageItem oracleArchiveLogBackupItem = (new ArchiveLogMessageItem());
		ArchiveLogMessageItem oracleArchiveLogDeleteItem = (new ArchiveLogMessageItem());		
		// Type 8 resets the parser, type 9 carries the schedule items, and any other type reaches
		// the empty default.
		switch (req.getType())
		{
			case 8:	
				try
				{
					// Progress bar and status message go back to their idle state before the
					// partial task is dropped.
					RuntimeContext.instance().setProgress(0);
					RuntimeContext.instance().resetStatusMessage();
	
					// Dropping the partly built task keeps later items from being applied to a
					// task of an abandoned listing.
					lastReceivedTask = null;
					// Legal because update is synchronized on this parser; threads waiting on its
					// monitor wake and can run once update returns and releases it.
					notifyAll();
				}
				catch (Exception ex)
				{
					// A failure in the reset is printed, and the message is still treated as
					// handled.
					ex.printStackTrace();
				}
				
				break;
			case 9:
				{
					try
					{					
						// Item count as reported by the message, logged before parsing starts.
						Logger.instance().println(new Object[] {"noOfItems=", req.getNoOfItems()});
						
						RuntimeContext.instance().setResponseStatusMessage();		
	
						// Scratch int shared by several unrelated items: library type, library id,
						// media id, scan flag, cycles and media count, not just the library type.
						int libType = 0;
						// jobId and taskId are written by the restore (2343), selective-deletion
						// (7302) and report (7340) items. They are read by the media export
						// (5775), inventory (5781), clean drives (5786) and report type (7341)
						// items. They start at 0, so a creation item with no earlier id item gets
						// job 0 and task 0.
						long jobId = 0;
						int taskId = 0;
						// Set by the time zone item (2626) and applied to every row built
						// afterwards in this message, since neither the end item nor the
						// occurrence item clears it.
						IdIdNameItem timeZone = null;
						
						// Set by the task description item (2333) and used as the name of tasks
						// created later. It is not reset between schedules, so a schedule without
						// its own description item reuses the previous one.
						String taskDescription = UTF8String.emptyString;
						// Built by template items (3809, 3813) and given policy flags by 4314. It
						// is handed to the task at the end item or the first occurrence item,
						// which then resets it to null so the next schedule starts without one.
						TemplateItem templateItem = null;
						// Schedule flags from item 4312. The end item tests them for bit 0x200 and
						// resets them to 0 after adding the row.
						int flags = 0;
	
						// Next-run item for the current schedule, replaced by the next event item
						// and reset to an empty item once the row is added.
						SortedIdNameItemOnId nxtScheduleId = new SortedIdNameItemOnId(0, UTF8String.emptyString);
				        // Backup paths from 2335 items, collected for a selective-deletion task;
				        // the end item moves them into the task and empties the vector.
				        Vector selDelVector = new Vector();
						
						// Each pass handles one item; the loop stops when the iterator reports no
						// further item.
						while(req.next())
						{
							// Per-item guard: an exception from one item is logged and printed,
							// and the loop goes on with the next item.
							try
							{
								// The type chooses the case below; the size is used only by the
								// default case, to skip payloads of unknown types.
								int itemType = req.getItemType();
								int itemSize = req.getItemSize();
								Logger.instance().println(new Object[] {"Item Type = " + itemType + " Item Size = " + itemSize});
								switch(itemType)
								{
									// Instance item, applied to restore, backup and SybaseRstTask
									// tasks.
									case 2011:
										{
											IdNameItem instanceItem = req.getIdNameItem();
											
											Logger.instance().println(new Object[] {"INSTANCE_ITEM="+itemType+", id="+instanceItem.getId()+", name="+instanceItem.getName()});
											
											// These chains mix instanceof, which also matches
											// subclasses, with getClass() comparisons, which match
											// only the exact class. The first matching branch
											// wins, so branch order decides which setter a
											// subclass reaches.
											if(lastReceivedTask instanceof RestoreTaskItem)
											{
												((RestoreTaskItem)lastReceivedTask).setInstance(instanceItem);
											}
											else if ( lastReceivedTask.getClass() == AdminTaskItem.class )
											{
												// The break leaves the item switch, not the loop:
												// admin tasks take no instance, and parsing
												// continues with the next item.
												break;										
											}
											else if(lastReceivedTask instanceof BackupTaskItem)
											{
												((BackupTaskItem)lastReceivedTask).setInstance(instanceItem);
											} 
											else if ( lastReceivedTask.getClass() == SybaseRstTask.class )
											{
												((SybaseRstTask)lastReceivedTask).setInstance(instanceItem);									
											}		
											else if ( lastReceivedTask.getClass() == RestoreTaskItem.class )
											{
												((RestoreTaskItem)lastReceivedTask).setInstance(instanceItem);									
											}
										}	
										break;
									// Backup set item. Admin tasks ignore it, and
									// ExArchivePrunTask is tested before BackupTaskItem.
									case 2012:
										{
											IdNameItem backupSetItem = req.getIdNameItem();
											
											Logger.instance().println(new Object[] {"BACKUP_SET_ITEM="+itemType+", id="+backupSetItem.getId()+", name="+backupSetItem.getName()});	
											
											// Checked first, so an exact AdminTaskItem never
											// reaches the setters below.
											if ( lastReceivedTask.getClass() == AdminTaskItem.class ) 
											{
												break;									
											}
											if(lastReceivedTask instanceof ArchivePrunAction.ExArchivePrunTask)
											{
											    ((ArchivePrunAction.ExArchivePrunTask)lastReceivedTask).setBackupSet(backupSetItem);
											}
											else if(lastReceivedTask instanceof BackupTaskItem)
											{
												((BackupTaskItem)lastReceivedTask).setBackupSet(backupSetItem);
											}
											else if ( lastReceivedTask.getClass() == SybaseRstTask.class 	) 
											{
												((SybaseRstTask)lastReceivedTask).setBackupSet(backupSetItem);									
											}
											else if ( lastReceivedTask.getClass() == RestoreTaskItem.class )
											{
												((RestoreTaskItem)lastReceivedTask).setBackupSet(backupSetItem);									
											}

										}
										break;					   
									// Subclient item for archive-pruning and backup tasks.
									case 2013:
                                        {
											IdNameItem subClientItem = req.getIdNameItem();
				
											Logger.instance().println(new Object[] {"SUB_CLIENT_ITEM="+itemType+", id="+subClientItem.getId()+", name="+subClientItem.getName()});
                                            // Tested before the admin check and outside the else
                                            // chain, so an ExArchivePrunTask gets the subclient
                                            // even when a later branch also matches it.
                                            if(lastReceivedTask instanceof ArchivePrunAction.ExArchivePrunTask)
                                            {
                                                ((ArchivePrunAction.ExArchivePrunTask)lastReceivedTask).setSubClient(subClientItem);
                                            }
											if ( lastReceivedTask.getClass() == AdminTaskItem.class )
											{
												break;										
											}
											else if(lastReceivedTask instanceof BackupTaskItem)
											{
												((BackupTaskItem)lastReceivedTask).setSubClient(subClientItem);
												
												// A subclient whose string form equals the localized
												// DEFAULT label marks the backup as using the
												// default subclient. Any other name leaves the flag
												// as it was; it is not cleared here.
												if(subClientItem.toString().equals(StringBank.DEFAULT.getI18n()))
													((BackupTaskItem)lastReceivedTask).setIsDefault(true);
											}
										}
										break;
									// Client item. Reports collect clients in a list, while
									// backup, workflow and selective-deletion tasks keep a single
									// client.
									case 2009: 
										{
											IdNameItem clientItem = req.getIdNameItem();
				
											Logger.instance().println(new Object[] {"CLIENT_ITEM="+itemType+", id="+clientItem.getId()+", name="+clientItem.getName()});
                                            if(lastReceivedTask instanceof ArchivePrunAction.ExArchivePrunTask)
                                            {
                                                ((ArchivePrunAction.ExArchivePrunTask)lastReceivedTask).setClient(clientItem);
                                            }
											// Selective deletion stores the id and the name
											// separately rather than the item itself.
											if(lastReceivedTask instanceof SelectiveDeletionTaskItem)
											{
												SelectiveDeletionTaskItem task = (SelectiveDeletionTaskItem)lastReceivedTask;
												task.setClientId(clientItem.getId());
												task.setClientName(clientItem.getName());
											}
											else if(lastReceivedTask.getClass() == AdminTaskItem.class)
											{
												break;										
											}
											else if(lastReceivedTask instanceof BackupTaskItem)
											{
												((BackupTaskItem)lastReceivedTask).setClient(clientItem);
											}
											else if ( (Object)lastReceivedTask instanceof DefaultRptTaskItem )
											{
												// Id 0 is shown with the localized all-computers
												// label; since 0 is not -1, it is still added below.
												// Example: (0, anything) enters the report's list as
												// (0, the all-computers label).
												if ( clientItem.getId() == 0 )
												{
													clientItem.setName(NetStringBank._11All_Computers13.getI18n());
												}
												// Id -1 is not added, so such an item leaves the
												// report's computer list unchanged.
												if ( clientItem.getId() != -1 )
												{
													((DefaultRptTaskItem)(Object)lastReceivedTask).addComputer(clientItem);
												}
											}
											
											else if ( lastReceivedTask instanceof CommCellSummaryReportTaskItem )
											{
												// Same -1 rule as the default report; other ids,
												// including 0, are added with their name unchanged.
												if (clientItem.getId() != -1 )
												{
													((CommCellSummaryReportTaskItem)lastReceivedTask).addComputer(clientItem);
												}
											}
											
											else if ( lastReceivedTask instanceof CommCellReadynessReportTaskItem )
											{
												// Readiness reports follow the same -1 rule.
												if (clientItem.getId() != -1 )
												{
													((CommCellReadynessReportTaskItem)lastReceivedTask).addComputer(clientItem);
												}
												
											}
											
											else if ( lastReceivedTask instanceof WfScheduleTaskItem )
											{
												((WfScheduleTaskItem)lastReceivedTask).setClientItem(clientItem);
											}
											
											else if ( lastReceivedTask instanceof JobsInCopyRptTaskItem )
											{
												// Jobs-in-copy reports follow the same -1 rule.
												if ( clientItem.getId() != -1 )
												{
													((JobsInCopyRptTaskItem)lastReceivedTask).addComputer(clientItem);
												}
											}
											
											else if ( lastReceivedTask instanceof ArchivePruningTaskItem )
											{
												((ArchivePruningTaskItem)lastReceivedTask).addClientIdItems(clientItem);
											}
										}	
										break;
									// Logged as a comm cell item; it sets the domain of backup
									// tasks and exact RestoreTaskItem tasks.
									case 2018:
										{
											IdNameItem agent = req.getIdNameItem();
				
											Logger.instance().println(new Object[] {"COMM_CELL_ITEM="+itemType+", id="+agent.getId()+", name="+agent.getName()});
											
											if ( lastReceivedTask.getClass() == AdminTaskItem.class )
											{
												break;
											}
		
											else if(lastReceivedTask instanceof BackupTaskItem)
											{
												((BackupTaskItem)lastReceivedTask).setDomain(agent);
											}
											else if ( lastReceivedTask.getClass() == RestoreTaskItem.class )
											{
												((RestoreTaskItem)lastReceivedTask).setDomain(agent);									
											}
										}	
										break;		
									// App type item. Besides setting the application, it can
									// replace the current restore task with a more specific
									// restore class.
									case 2230:
										{
											IdNameItem appTypeItem = req.getIdNameItem();
											
											// The conversion runs before the dispatch below, so
											// the setters that follow already see the new task
											// class.
											if ( GUIMessage.isSybaseAppType(appTypeItem.getId()) )
											{
												SybaseRstTask temp = new SybaseRstTask();
												// The replacement task is built with sendTaskDetails
												// switched off.
												temp.sendTaskDetails = false;
												// Only an exact RestoreTaskItem is converted, so the
												// inner instanceof is then true and just guards the
												// cast.
												if ( lastReceivedTask.getClass() == RestoreTaskItem.class )
												{
													if(lastReceivedTask instanceof RestoreTaskItem)
													{
														RestoreTaskItem rs = (RestoreTaskItem)lastReceivedTask;
														// Only these fields carry over to the new task.
														// Anything else already set on the restore task,
														// such as source paths or the instance, stays on the
														// old object.
														temp.setSrcClient(rs.getSrcClient());
														temp.setDstClient(rs.getDstClient());
														temp.setDomain(rs.getDomain());
														temp.setApplication(appTypeItem);
														temp.setJobId(rs.getJobId());
														temp.setUserId(rs.getUserId());
														temp.setTaskId(rs.getTaskId());
														temp.setOptions(rs.getOptions());
														temp.levelOfSOP = rs.levelOfSOP;
														temp.sToTime = rs.sToTime;
														temp.sFromTime = rs.sFromTime;
														// lastSchItem may still hold the old restore task at
														// this point; the end item attaches whatever
														// lastReceivedTask is by then.
														lastReceivedTask = temp;
													}
												}
											}
											else if (appTypeItem.getId()  == 81 && lastReceivedTask instanceof RestoreTaskItem)
											{
												RestoreTaskItem rs = (RestoreTaskItem)lastReceivedTask;
												// The CVSqlRstTask constructor takes the existing
												// restore task as its source.
												lastReceivedTask = new CVSqlRstTask( rs );
												((CVSqlRstTask)lastReceivedTask).setApplication(appTypeItem);
											}
				
											Logger.instance().println(new Object[] {"APP_TYPE_ITEM="+itemType+", id="+appTypeItem.getId()+", name="+appTypeItem.getName()});
                                            
                                            // Independent of the else chain below, as in the
                                            // client and subclient items.
                                            if(lastReceivedTask instanceof ArchivePrunAction.ExArchivePrunTask)
                                            {
                                                ((ArchivePrunAction.ExArchivePrunTask)lastReceivedTask).setAppId(appTypeItem);
                                            }
                                            
											// Selective deletion stores the app type id and name
											// separately.
											if(lastReceivedTask instanceof SelectiveDeletionTaskItem)
											{
												SelectiveDeletionTaskItem task = (SelectiveDeletionTaskItem)lastReceivedTask;
												task.setAppTypeId(appTypeItem.getId());
												task.setAppTypeName(appTypeItem.getName());
											}
											else if(lastReceivedTask.getClass() == AdminTaskItem.class)
											{
												//do nothing
											}
											else if(lastReceivedTask instanceof BackupTaskItem)
											{
												((BackupTaskItem)lastReceivedTask).setApplication(appTypeItem);
											}
											
											// With a template present, the task is cast to
											// BackupTaskItem and its sub-type chosen from the
											// template type. A type accepted by isSrmDCTemplate
											// gives JobSubType.SRM; any other gives
											// DATA_PROTECTION.
											if(templateItem != null)
											{
												((BackupTaskItem)lastReceivedTask).setJobSubType(TemplateItem.isSrmDCTemplate(templateItem.getType()) ? BackupTaskItem.JobSubType.SRM : BackupTaskItem.JobSubType.DATA_PROTECTION);
											}
											else if ( lastReceivedTask.getClass() == RestoreTaskItem.class )
											{
												((RestoreTaskItem)lastReceivedTask).setApplication(appTypeItem);									
											}
				
										}
										break;
									case 2231:
										{ 
											// Archive group item, matched by exact class;
											// ContIndexTaskItem stores it through
											// setContenetIndex.
											IdNameItem archiveGroupItem = req.getIdNameItem();
											
											if ( lastReceivedTask.getClass() == AuxCopyTaskItem.class ) 
											{
												((AuxCopyTaskItem)lastReceivedTask).setArchiveGroup(archiveGroupItem);
												Logger.instance().println(new Object[] {"ARCHIVE_GROUP_ITEM="+itemType+", AuxiliaryCopy.archiveGroup:", archiveGroupItem});
											}
											else if ( lastReceivedTask.getClass() == ArchCheckTaskItem.class ) 
											{
												((ArchCheckTaskItem)lastReceivedTask).setArchiveGroup(archiveGroupItem);
												Logger.instance().println(new Object[] {"ARCHIVE_GROUP_ITEM="+itemType+", ArchiveCheck.archiveGroup:", archiveGroupItem});
											}
											else if ( lastReceivedTask.getClass() == ContIndexTaskItem.class )
											{
												((ContIndexTaskItem)lastReceivedTask).setContenetIndex(archiveGroupItem);
												Logger.instance().println(new Object[] {"ARCHIVE_GROUP_ITEM="+itemType+", ArchiveCheck.archiveGroup:", archiveGroupItem});
											}
											else if ( lastReceivedTask.getClass() == SnapToTapeTaskItem.class ) 
											{
												((SnapToTapeTaskItem)lastReceivedTask).setArchiveGroup(archiveGroupItem);
												Logger.instance().println(new Object[] {"ARCHIVE_GROUP_ITEM="+itemType+", SnapToTape.archiveGroup:", archiveGroupItem});
											}
										}
										break;
									// Media agent (2048), policy (7746) and library (2049) items
									// share one case because each arrives as an IdNameItem. The
									// branches below test both the task class and the item type.
									case 2048:
									case 7746:
									case 2049:
										{					
											// Named for media agents but holds whichever of the
											// three item kinds arrived.
											IdNameItem mediaAgent = req.getIdNameItem();
											
											if(itemType == 7746){
												Logger.instance().println(new Object[] {" POLICY_ITEM "});
												
											}else if(itemType == 2048){
												Logger.instance().println(new Object[] {" MEDIA_AGENT_ITEM "});
											}
											else if(itemType == 2049){
												Logger.instance().println(new Object[] {" LIBRARY_ITEM "});
											}
				                            
											Logger.instance().println(new Object[]{"type="+itemType+";id="+mediaAgent.getId()+" ;name="+mediaAgent.getName()});
				
				                            // A scratch pool report switches to selection 1 on any
				                            // of the three item kinds, and the item itself is not
				                            // stored.
				                            if(lastReceivedTask instanceof ScratchPoolRptTaskItem)
											{
				                            	((ScratchPoolRptTaskItem)lastReceivedTask).setSelection(1);
											}
				                            else if(lastReceivedTask instanceof MediaInformationReportTaskItem
				                                    && itemType == 7746)
				                            {
								                // For policy items, id 0 means all policies: the
								                // report marks every policy selected and clears its
								                // no-policy-or-copy flag. Any other id is added as
								                // one policy.
								                if (mediaAgent.getId() == 0)
												{
								                    ((MediaInformationReportTaskItem)lastReceivedTask).setAllPoliciesSelected();
	                                                ((MediaInformationReportTaskItem)lastReceivedTask).setNoSPorCopySelected(false);
												}else{
								                    ((MediaInformationReportTaskItem)lastReceivedTask).addPolicy(mediaAgent);
												}
				                            }
											else if(lastReceivedTask instanceof DRFCReportTaskItem
				                                    && itemType == 7746)
				                            {
											    // Same all-policies rule for the DRFC report.
											    if(mediaAgent.getId() == 0)
											    {
											        ((DRFCReportTaskItem)lastReceivedTask).setAllPoliciesSelected();
                                                    ((DRFCReportTaskItem)lastReceivedTask).setNoSPorCopySelected(false);
											    }
											    else
											    {
											        ((DRFCReportTaskItem)lastReceivedTask).addPolicy(mediaAgent);
											    }
				                            }
											else if(lastReceivedTask instanceof MediaForRecoveryTaskItem
				                                    && itemType == 7746)
				                            {
											    // Same all-policies rule for the media-for-recovery
											    // report.
											    if(mediaAgent.getId() == 0)
											    {
											        ((MediaForRecoveryTaskItem)lastReceivedTask).setAllPoliciesSelected();
                                                    ((MediaForRecoveryTaskItem)lastReceivedTask).setNoSPorCopySelected(false);
											    }
											    else
											    {
											        ((MediaForRecoveryTaskItem)lastReceivedTask).addPolicy(mediaAgent);
											    }
				                            }
				                            else if(lastReceivedTask instanceof JobsOnMediaRptTaskItem
				                                    && itemType == 7746)
				                            {
				                                        // Unlike most reports here, the all-policies case
				                                        // sets the no-policy-or-copy flag to true.
				                                        if(mediaAgent.getId() == 0)
				                                        {
				                                            ((JobsOnMediaRptTaskItem)lastReceivedTask).setAllPoliciesSelected();
                                                            ((JobsOnMediaRptTaskItem)lastReceivedTask).setNoSPorCopySelected(true);
				                                        }
				                                        else
				                                        {
				                                            ((JobsOnMediaRptTaskItem)lastReceivedTask).addPolicy(mediaAgent);
				                                        }
				                            }
				                            else if(lastReceivedTask instanceof MediaInformationReportTaskItem
					                                    && itemType == 2049)
					                            {
					                                    ((MediaInformationReportTaskItem)lastReceivedTask).addElement(mediaAgent);
					                            }
				                            else if(lastReceivedTask instanceof MediaInformationReportTaskItem
					                                    && itemType == 2048)
					                            {
					                                    ((MediaInformationReportTaskItem)lastReceivedTask).setSelection(1);
					                            }
											else if(lastReceivedTask instanceof CommCellSummaryReportTaskItem
					                                    && itemType == 7746)
					                            {
                                                        // Same all-policies rule for the summary report; its
                                                        // library and media agent items go to addElement and
                                                        // addMediaAgent in the next branches.
                                                        if(mediaAgent.getId() == 0)
                                                        {
                                                            ((CommCellSummaryReportTaskItem)lastReceivedTask).setAllPoliciesSelected();
                                                            ((CommCellSummaryReportTaskItem)lastReceivedTask).setNoSPorCopySelected(false);    
                                                        }
                                                        else
                                                        {
                                                            ((CommCellSummaryReportTaskItem)lastReceivedTask).addPolicy(mediaAgent);    
                                                        }
					                            }
											else if(lastReceivedTask instanceof CommCellSummaryReportTaskItem
				                                    && itemType == 2049)
				                            {
				                                    ((CommCellSummaryReportTaskItem)lastReceivedTask).addElement(mediaAgent);
				                            }
											else if(lastReceivedTask instanceof CommCellSummaryReportTaskItem
				                                    && itemType == 2048)
				                            {
				                                    ((CommCellSummaryReportTaskItem)lastReceivedTask).addMediaAgent(mediaAgent);
				                            }
											else if(lastReceivedTask instanceof CommCellReadynessReportTaskItem
				                                    && itemType == 2048)
				                            {
				                                    ((CommCellReadynessReportTaskItem)lastReceivedTask).addMediaAgent(mediaAgent);
				                            }
				                            else if(lastReceivedTask  instanceof CommonRptTaskItem ){

                                                ((CommonRptTaskItem)lastReceivedTask).addElement(mediaAgent);

				                            	((CommonRptTaskItem)lastReceivedTask).setItemNo(itemType);

                                            	// Common reports store the item whatever its kind
                                            	// and record that kind through setItemNo. A
                                            	// BackupsOnMediaRptTaskItem also treats id 0 as all
                                            	// policies and sets the no-policy-or-copy flag to
                                            	// true.
                                            	if(lastReceivedTask instanceof BackupsOnMediaRptTaskItem)
                                            	{
                                            	    // A non-zero id is stored only through addElement
                                            	    // above; no policy is added separately for it.
                                            	    if(mediaAgent.getId() == 0)
                                            	    {
                                            	        ((BackupsOnMediaRptTaskItem)lastReceivedTask).setAllPoliciesSelected();
                                            	        ((BackupsOnMediaRptTaskItem)lastReceivedTask).setNoSPorCopySelected(true);
                                            	    }
                                            	}
                                            	
                                            }                  
				                            else if(lastReceivedTask instanceof NASBackupArchiveRptTaskItem)
				                            {
                                            	((NASBackupArchiveRptTaskItem)lastReceivedTask).addPolicy(mediaAgent);
				                            }
				                            else if ( lastReceivedTask instanceof JobsInCopyRptTaskItem )
				                            {
				                                // The item type is not checked in this branch, so
				                                // when it is reached, a media agent or library item
				                                // with id 0 also selects all policies.
				                                if(mediaAgent.getId() == 0)
				                                {
				                                    ((JobsInCopyRptTaskItem)lastReceivedTask).setAllPoliciesSelected();
				                                    ((JobsInCopyRptTaskItem)lastReceivedTask).setNoSPorCopySelected(false);
				                                }
				                                else
				                                {
				                                    ((JobsInCopyRptTaskItem)lastReceivedTask).addPolicy(mediaAgent);
				                                }
				                            }
											else if ( lastReceivedTask instanceof MediaExportTaskItem && itemType == 2049) 
											{
												((MediaExportTaskItem)lastReceivedTask).setLibraryItem(mediaAgent);									
											}
				                            else if ( lastReceivedTask instanceof CleanDrivesTaskItem && itemType == 2049) 
				                            {
				                                ((CleanDrivesTaskItem)lastReceivedTask).setLibraryItem(mediaAgent);                                    
				                            }
											else if ( lastReceivedTask instanceof MediaExportReportTaskItem && itemType == 2049) 
											{
												((MediaExportReportTaskItem)lastReceivedTask).setLibraryItem(mediaAgent);									
											}
											else if ( lastReceivedTask instanceof MediaExportTaskItem && itemType == 7746 ) 
											{
												((MediaExportTaskItem)lastReceivedTask).addStoragePolicy(mediaAgent);
											}		
											else if ( lastReceivedTask instanceof MediaExportReportTaskItem && itemType == 7746 ) 
											{
												((MediaExportReportTaskItem)lastReceivedTask).addStoragePolicy(mediaAgent);
											}	
											else if ( lastReceivedTask instanceof InventoryJobTaskItem && itemType == 2049  ) 
											{
												((InventoryJobTaskItem)lastReceivedTask).setLibraryId(mediaAgent);												
											}	
											else if ( lastReceivedTask instanceof EraseSpareMediaTaskItem && itemType == 2049  ) 
											{
												((EraseSpareMediaTaskItem)lastReceivedTask).setLibraryId(mediaAgent.getId());							
												((EraseSpareMediaTaskItem)lastReceivedTask).setLibraryName(mediaAgent.getName());
											}
											else if ( lastReceivedTask instanceof TrackingRptTaskItem ) 
											{
											    ((TrackingRptTaskItem)lastReceivedTask).addElement(mediaAgent);
											}
				                            else if ( lastReceivedTask instanceof ArchivePruningTaskItem && itemType == 2049  ) 
				                            {
				                                ((ArchivePruningTaskItem)lastReceivedTask).addLibraryIdItems(mediaAgent);                                             
				                            }				                            
										
										}
										break;
		
									// Location string: media export tasks store it as the export
									// location, reports as the report copy location.
									case 4118:
										{	
											String locationName = req.getUTFString();
											if(lastReceivedTask instanceof MediaExportTaskItem)
											{
												((MediaExportTaskItem)lastReceivedTask).setLocation(locationName);
											}
											else if ( lastReceivedTask instanceof ReportTaskItem )
											{
												((ReportTaskItem)lastReceivedTask).setReportCopyLocation(locationName);
											}
											Logger.instance().println(new Object[] {"LOCATION_ITEM  = "+locationName});
										}
										break;
				
									// Client group item, used only by backup tasks.
									case 2572:
										{ 
											IdNameItem clientGroupItem = req.getIdNameItem();
											Logger.instance().println(new Object[] {"SERVER_GROUP_NAME_ITEM="+itemType+", id="+clientGroupItem.getId()+", name="+clientGroupItem.getName()});
		
											if ( lastReceivedTask instanceof BackupTaskItem )
											{
												((BackupTaskItem)lastReceivedTask).setClientGroup(clientGroupItem);
											}
										}
										break;
									// Base backup archive-log options, read into this message's
									// backup holder.
									case 3846:
									    {
									        try
                                            {
									            Logger.instance().println(new Object[] {"Receiving BACKUP_ARCHIVE_LOG_ITEM=" + itemType });
									            // readFrom consumes the item's fields; an
									            // EOFException is printed, and parsing goes on with
									            // the next item.
									            oracleArchiveLogBackupItem.readFrom(req);									            
                                                Logger.instance().println(new Object[] {"oracleArchiveLogBackupOptionsItem=" +oracleArchiveLogBackupItem});			                                            
									            
									            // Only backup tasks take the holder; for other tasks
									            // the payload is still read above.
									            if(lastReceivedTask instanceof BackupTaskItem)
                                                {
	                                                ((BackupTaskItem)lastReceivedTask).setOracleArchiveLogBackupOptionsItem(oracleArchiveLogBackupItem);                            
                                                }
                                            }
                                            catch (EOFException e)
                                            {
                                                e.printStackTrace();
                                            }									        
									    }
									    break;
									// Delete archive-log options, handled like the backup case but
									// with the second holder.
									case 3847:
									    {
									        try
                                            {
									            Logger.instance().println(new Object[] {"Receiving DELETE_ARCHIVE_LOG_ITEM=" + itemType });
									            oracleArchiveLogDeleteItem.readFrom(req);									            
                                			    Logger.instance().println(new Object[] {"oracleArchiveLogDeleteOptionsItem=" +oracleArchiveLogDeleteItem});
                                			
									            if(lastReceivedTask instanceof BackupTaskItem)
                                                {
                                			        ((BackupTaskItem)lastReceivedTask).setOracleArchiveLogDeleteOptionsItem(oracleArchiveLogDeleteItem);                            
                                                }
                                            }
                                            catch (EOFException e)
                                            {
                                                e.printStackTrace();
                                            }									        
									    }
									    break;									    
									// Extra backup archive-log fields land in the same holder as
									// 3846, which is set on the task again so it carries both
									// parts.
									case 9406:
									    {
									        try
									        {
									            Logger.instance().println(new Object[] {"Receiving BACKUP_EXTRA_ARCHIVE_LOG_ITEM=" + itemType });
									            oracleArchiveLogBackupItem.readExtraItemFrom(req);
									            Logger.instance().println(new Object[] {"oracleArchiveLogBackupOptionExtraItem=" + oracleArchiveLogBackupItem.toExtraItemString()});
									            if(lastReceivedTask instanceof BackupTaskItem)
									            {
									                ((BackupTaskItem)lastReceivedTask).setOracleArchiveLogBackupOptionsItem(oracleArchiveLogBackupItem);
									            }
									        }
									        catch (EOFException e)
									        {
									            e.printStackTrace();
									        }
									    }
									    break;
									// Extra delete fields, paired with 3847 the same way.
									case 9407:
									    {
									        try
									        {
									            Logger.instance().println(new Object[] {"Receiving DELETE_EXTRA_ARCHIVE_LOG_ITEM=" + itemType });
									            oracleArchiveLogDeleteItem.readExtraItemFrom(req);
									            Logger.instance().println(new Object[] {"oracleArchiveLogDeleteOptionExtraItem=" + oracleArchiveLogDeleteItem.toExtraItemString()});
									            if(lastReceivedTask instanceof BackupTaskItem)
									            {
									                ((BackupTaskItem)lastReceivedTask).setOracleArchiveLogDeleteOptionsItem(oracleArchiveLogDeleteItem);
									            }
									        }
									        catch (EOFException e)
									        {
									            e.printStackTrace();
									        }
									    }
									    break;
				
									case 7707:
										{
											// The string is read whatever the task. It is stored
											// only for exact TrackingRptTaskItem,
											// MediaInformationReportTaskItem or
											// MediaExportReportTaskItem tasks, through the
											// ReportTaskItem cast.
											String ironMountainID = req.getUTFString();
				
											Logger.instance().println(new Object[] {"RPT_IRON_MONTAIN_ID_ITEM====="+ironMountainID});
		
											if(lastReceivedTask.getClass() == TrackingRptTaskItem.class || lastReceivedTask.getClass() == MediaInformationReportTaskItem.class || lastReceivedTask.getClass() == MediaExportReportTaskItem.class)
											{
											    ((ReportTaskItem)lastReceivedTask).setIronMountainFormatID(ironMountainID);
											}
											break;
										}	
									// The end item closes one schedule: the assembled task and the
									// values collected since its schedule-view item are moved onto
									// lastSchItem, which becomes a row.
									case 2052:
										Logger.instance().println(new Object[] {"GOT END ITEM"});
										Logger.instance().println(new Object[] {"END_ITEM="+itemType});
										
										req.discard();
										
										// A row is added here only for a valid, non-recurring schedule
										if(lastSchItem != null && !isRecurringSchedule)
										{
											// The factory result replaces the current task, so the
											// row holds whatever object getTaskItem returns for
											// it.
											lastReceivedTask = TaskItemFactory.getTaskItem(lastReceivedTask);
																											
		                    				lastSchItem.setTaskItem(lastReceivedTask);
											// Media movement policy tasks keep a back-reference to
											// their row.
											if(lastReceivedTask instanceof MediaMovementPolicyTaskItem)
											{
												((MediaMovementPolicyTaskItem)lastReceivedTask).setSchedule(lastSchItem);
											}
											
											if(lastReceivedTask instanceof ReportTaskItem)
	                    					{
												Logger.instance().println(new Object[] {"______lastReceivedTask inst ReportTaskItem_____(parser)"});
												
												// Bit 0x200 of the schedule flags marks a saved
												// report. Example: flags 0x201 masked give 0x200,
												// which is above 0, so the report is marked; flags
												// 0x100 give 0, and it is not.
												if((flags & 0x200) > 0)
												{
													Logger.instance().println(new Object[] {"_____flags & GUIMessage.EV_SCHED_SAVED_REPORT______(parser) "});
													((ReportTaskItem)lastReceivedTask).setSaveReportItem(1);
												}
	                    					}
		
											// Paths from 2335 items go to the selective-deletion
											// task; with none collected, the task keeps its
											// current paths.
											if(lastReceivedTask instanceof SelectiveDeletionTaskItem)
	        			                	{
		                                    	int count = selDelVector.size();
		                                    	if(count > 0)
		                                    	{
		                                        	// Array sized from the vector so toArray fills it in
		                                        	// place.
		                                        	String pathArray[] = new String[selDelVector.size()];
		                                        
                                                	selDelVector.toArray(pathArray);
                                                
		                                        	((SelectiveDeletionTaskItem)lastReceivedTask).setPathsToDelete(pathArray);
		                                        
		                                        	// Emptied so the paths of this schedule are not
		                                        	// given to the next selective-deletion task.
		                                        	selDelVector.removeAllElements();
		                                    	}
	        			                	}
		
		                                	// The template goes to the task and is cleared, so it
		                                	// is not reused for the next schedule.
		                                	if(templateItem != null)
		                                	{
		                                    	lastReceivedTask.setTemplateItem(templateItem);
		                                    	templateItem = null;
		                                	}
		                                
											// Time zone from the last 2626 item, if any; it stays
											// set for later schedules in this message.
											if(timeZone!=null)
										    	lastSchItem.setTimeZoneItem(timeZone);
		                                
	                                    	// Next-run item attached, then replaced with an empty
	                                    	// one so a schedule without a next event item gets no
	                                    	// stale value.
	                                    	lastSchItem.setNextScheduleTime(nxtScheduleId);
	                                    	nxtScheduleId = new SortedIdNameItemOnId(0,"");	
	                                    	// Row added; lastSchItem still refers to it until the
	                                    	// next schedule-view item replaces it.
	                                    	listOfItems.add(lastSchItem);
	                                    
	                                    	Logger.instance().println(new Object[] {"adding Row @@@@"});
										
											// Flags are reset only when a row was added; in
											// recurring mode they carry over to the next schedule.
											flags = 0;
										}
										
										// Workflow tasks take the task description as their name
										// here, after the row step and whether or not a row was
										// added.
										if(lastReceivedTask instanceof WfScheduleTaskItem)	{ 

												lastReceivedTask.setName(taskDescription);
										}
										
	                                    // Cleared so later items cannot change the finished task,
	                                    // and so a following time zone item creates a fresh
	                                    // placeholder.
	                                    lastReceivedTask = null;
	                                    
										break;
									// Schedule-view item: opens a new row, and every item up to
									// the next end item belongs to it.
									case 2332:
										lastSchItem = req.getScheduleViewItem();
										// Mode 3 is set on each schedule-view item parsed here.
										lastSchItem.setMode(3);
										Logger.instance().println(new Object[] {"SCHEDULE_VIEW_ITEM="+itemType});
										Logger.instance().println(new Object[] {"GOT SCHEDULE VIEW ITEM"});
										break;
									// Occurrence item: adds one row per occurrence, each a copy of
									// lastSchItem with its own occurrence time, which is how
									// recurring schedules are listed.
									case 2334:
									    // The current task is normalised through the factory and
									    // attached again, so a schedule with several occurrences
									    // repeats this step for each one.
									    lastReceivedTask = TaskItemFactory.getTaskItem(lastReceivedTask);                   
									    lastSchItem.setTaskItem(lastReceivedTask);
									    
									    ScheduleViewItem scheduleItem = new ScheduleViewItem(lastSchItem);
		                                
		                                // The template goes to the first occurrence's task and is
		                                // cleared, so later occurrences do not set it again.
		                                if(templateItem != null)
	                                    {
	                                        scheduleItem.getTaskItem().setTemplateItem(templateItem);
	                                        templateItem = null;
	                                    }
	                                    
								        // The occurrence time int is the only field read from this
								        // item, and it is read after the task work above.
								        scheduleItem.setOccurenceTime(req.readInt());
		                                
								        if(timeZone != null )
								        {
								            scheduleItem.setTimeZoneItem(timeZone);								            
								        }								        
		                                listOfItems.add(scheduleItem);
		                                
		                                // From here on, end items of this and later schedules add
		                                // no row, since their rows come from occurrence items.
		                                isRecurringSchedule = true;
		                                
		                                Logger.instance().println(new Object[] {"SCHEDULE_OCCURRENCE_ITEM="+itemType});
									    break;
									    
									// Next event item: replaces the pending next-run value, which
									// the end item attaches to the row.
									case SCHED_NEXT_EVENT_ITEM:
							        {
							            /* Next event item received */
									    nxtScheduleId = new SortedIdNameItemOnId(req.getIdNameItem());
							            Logger.instance().println(new Object[] {"SCHED_NEXT_EVENT_ITEM = "+itemType+", name="+nxtScheduleId});
										Logger.instance().println(new Object[] {"NEXT EVENT ITEM"});
							            break;
							        }
									// Task description item. It names tasks created after it, so
									// it must precede the task item it belongs to.
									case 2333:
										/* Task name received */
										taskDescription = req.getUTFString();
										Logger.instance().println(new Object[] {"TASK_DESCRIPTION_ITEM="+itemType+", name=", taskDescription});
										Logger.instance().println(new Object[] {"GOT TASK DESCRIPTION ITEM"});
									break;						
									   
									// Template item that also carries the count of associated
									// subclients.
									case 3813:
									{
									    
									    Logger.instance().println(new Object[] {"SCHED_TEMPLATE_WITH_SUBCLIENT_COUNT_ITEM="+itemType});
									    
									    // Field order: template id, 4 skipped bytes, template
									    // type, app type id, associated count, a 24-length name,
									    // then a variable-length description.
									    int iid = req.readInt();
									    
									    req.skip(4);
									    
									    int ttype = req.readInt();
									    int appId = req.readInt();
	                                    int countClient = req.readInt();
	                                    String name = req.getString(24);
	                                    String description = req.getString();
	                                    
	                                    // The app type is resolved from its id through the
	                                    // TemplateMessanger singleton.
	                                    templateItem = new TemplateItem(new IdNameItem(iid, name), TemplateMessanger.instance().getAppTypeIdName(appId), description);
	                                    templateItem.setType(ttype);
	                                    templateItem.setAssociatedCount(countClient);
									    
									    break;
									}
									// Template item without an associated count; its name field is
									// 64 long rather than 24.
									case 3809:
										{
											int iid = req.readInt();
											int count1 = req.readInt();
											// count1 holds the template type when bit 0x20 is set, otherwise ttype is used
											int ttype = req.readInt();
											int appId = req.readInt();
											String name = req.getString(64);
											String description = req.getString();
		
											templateItem = new TemplateItem(new IdNameItem(iid, name), TemplateMessanger.instance().getAppTypeIdName(appId), description);
											// Example: count1 0x21 has bit 0x20 set, so the
											// template type becomes 0x21; count1 5 lacks the bit,
											// so ttype is used.
											if ((count1 & 32) != 0)
												templateItem.setType(count1);
											else
												templateItem.setType(ttype);
		
											Logger.instance().println(new Object[] {"SCHED_TEMPLATE_ITEM="+itemType+", iid="+iid+", ttype="+ttype+", appId="+appId+", name="+name+", description="+description});
											Logger.instance().println(new Object[] {"GOT SCHEDULE TEMPLATE ITEM"});
											break;
										}		
									// Policy flags apply to the template received earlier in the
									// message; without one they are read and dropped.
									case 4314:
		                                int schedulePolicyFlags = req.readInt();
		                                
		                                Logger.instance().println(new Object[] {"SCHEDULE_POLICY_FLAG_ITEM = " + schedulePolicyFlags});
		                                
		                                if(templateItem != null)
		                                    templateItem.setSchedulePolicyFlag(schedulePolicyFlags);
		                                
		                                break;
		                                
									// Backup task item: job id (long), task id, options and app
									// type id, in that order. The app type chooses between
									// replication, consistency-point and plain backup tasks.
									case 2341:
										{
											/* Backup task item received */
											long backupJobId = req.readLong();
											int backupTaskId = req.readInt();
											int options = req.readInt();
											int appId = req.readInt();
		
											// Replication and file-replication or workstation app
											// types get their own task classes. These are built
											// from the same three values and replace any
											// placeholder task.
											if (GUIMessage.isReplicationIDA(appId))
											{
												lastReceivedTask = new ReplicationBackupTaskItem(
													backupJobId,
													backupTaskId,
													options
												);
											}
											else if (GUIMessage.isFileReplicationOrWorkstationAgent(appId))
											{
												lastReceivedTask = new CreateConsistencyPointTaskItem(
														backupJobId,
														backupTaskId,
														options
													);
											}
											else if(lastReceivedTask != null)
											{
											    // An existing task, such as the BackupTaskItem
											    // placeholder made by the time zone item, is filled
											    // in place. The casts require it to be a
											    // BackupTaskItem.
											    lastReceivedTask.setJobId(backupJobId);
											    ((BackupTaskItem)lastReceivedTask).taskId = backupTaskId;
											    ((BackupTaskItem)lastReceivedTask).options = options;
											}
											else
												lastReceivedTask = new BackupTaskItem(
													backupJobId,
													backupTaskId,
													options
												);
											
											// Named from the last task description item, then
											// attached to the open row.
											lastReceivedTask.setName(taskDescription);
											// set existing task item into schedule
                        			    	lastSchItem.setTaskItem(lastReceivedTask);
											Logger.instance().println(new Object[] {"BACKUP_TASK_ITEM="+itemType+", jobId="+backupJobId+", taskId="+backupTaskId+", options="+options+", appId="+appId});
										}
										break;
		
									// Input file item; only the name part of the IdNameItem is
									// kept, on backup tasks.
									case 2595:
										/* File for on demand task item received */
										IdNameItem infile = req.getIdNameItem();
										Logger.instance().println(new Object[] {"ON_DEMAND_BKP_INFILE_ITEM="+itemType+", id="+infile});
		
										if (lastReceivedTask != null )
										{
										    if(lastReceivedTask instanceof BackupTaskItem)
		                                    {
		                                        ((BackupTaskItem)lastReceivedTask).setInputFile((infile.getName()));
		                                    }
										}
										break;
		
									case 2592:
		
										// The first id becomes the incremental level and the
										// second the cumulative option.
										IdIdItem options1 = req.getIdIdItem();
										Logger.instance().println(new Object[] {"INC_BACKUP_LEVEL_ITEM="+itemType+", Id 1 = "+options1.getFirstId()+", Id 2 = "+options1.getSecondId()});
		
										if (lastReceivedTask != null)
										{
										    if(lastReceivedTask instanceof BackupTaskItem)
		                                    {
										        ((BackupTaskItem)lastReceivedTask).setIncrementalLevel(options1.getFirstId());
										        ((BackupTaskItem)lastReceivedTask).setCummulativeOption(options1.getSecondId());
		                                    }
										}
		
										break;
									case 2594:
										{
											// Extended options string taken from the item's name;
											// it applies to any task class.
											IdNameItem tempItem = req.getIdNameItem();
		
											if(lastReceivedTask != null)
											{
											    lastReceivedTask.setExtendedOptions(tempItem.getName());
											}
											break;
										}	
									// Restore task item. The read order is job id (long), source
									// client id (long), destination client id, task id, user id,
									// then two 20-length strings; the constructor takes these in a
									// different order.
									case 2343:
										/* Restore task item received */
										jobId = req.readLong();
										long srcClientId = req.readLong();
										int dstClientId = req.readInt();
										taskId = req.readInt();
										int userId = req.readInt();		
										String fjobId = req.getUTFString(20);
										String tjobId = req.getUTFString(20);
		
										// jobId and taskId stay in the method's locals, so later
										// media export, inventory or clean drives items reuse
										// them.
										lastReceivedTask = new RestoreTaskItem(
											jobId,
											dstClientId,
											taskId,
											srcClientId,
											userId,
											fjobId,
											tjobId
										);
										lastReceivedTask.setName(taskDescription);
                    					lastSchItem.setTaskItem(lastReceivedTask);
		
										Logger.instance().println(new Object[] {"RESTORE_TASK_ITEM="+itemType});
										break;
									case 2344:
										{
											IdNameItem srcPathItem = req.getIdNameItem();
											// Only source path items with id 1 are added; items
											// with other ids are read and dropped.
											if(srcPathItem.getId() == 1 && lastReceivedTask instanceof RestoreTaskItem)
											{
												((RestoreTaskItem)lastReceivedTask).addToSrcPaths(srcPathItem);
											}
										}
										break;
		
									case 2581:
										/* Task priority received */
										int id1 = req.readInt();
										int id2 = req.readInt();
		
										Logger.instance().println(new Object[] {"TASK_PRIORITY_ITEM=2581, id1="+id1+", id2="+id2});
		
										lastReceivedTask.setUseDefaultPriority(id1 == 1);
										lastReceivedTask.setNewPriority(id2);
		
										break;
									
		
									case 2590:
										/* Task is started in suspended state */
										int defaultFlag = req.readInt();
										Logger.instance().println(new Object[] {"TASK_START_SUSPENDED_ITEM=2590, id="+defaultFlag});
		
										// Only 1 starts the job suspended; any other value does
										// not.
										lastReceivedTask.setStartJobInSuspendedState(defaultFlag == 1 ? true : false);
		
										break;
		
									case 8467:
		
										// In-transit location for backup, aux copy and
										// snap-to-tape tasks.
										IdIdNameItem tm_policy_intransit_item = req.getIdIdNameItem();
		
										Logger.instance().println(new Object[] {"TM_POLICY_INTRANSIT_ITEM=8467, id1="+tm_policy_intransit_item.getFirstId()+", id2="+tm_policy_intransit_item.getSecondId()+", name="+tm_policy_intransit_item.getName()});
		
										if ( lastReceivedTask instanceof BackupTaskItem )
										{
										    ((BackupTaskItem)lastReceivedTask).setInTransitLocation(tm_policy_intransit_item);
										}
										else if ( lastReceivedTask instanceof AuxCopyTaskItem )
										{
										    ((AuxCopyTaskItem)lastReceivedTask).setInTransitLocation(tm_policy_intransit_item);
										}
										else if ( lastReceivedTask instanceof SnapToTapeTaskItem )
										{
										    ((SnapToTapeTaskItem)lastReceivedTask).setInTransitLocation(tm_policy_intransit_item);
										}
										
										break;
									
									case 2589:
										/* Export location item */
										int exportFlag = req.readInt();
										
										Logger.instance().println(new Object[] {"TM_EXPORT_LOC_FLAG_ITEM=2589, id="+exportFlag});
		
										// Any non-zero flag turns on export after the job.
										// Example: 2 gives true, 0 gives false.
										boolean export = (exportFlag != 0);
										
										if ( lastReceivedTask instanceof AuxCopyTaskItem )
										{
										    ((AuxCopyTaskItem)lastReceivedTask).setExportMediaAfterJob(export);
										}
										else if ( lastReceivedTask instanceof SnapToTapeTaskItem )
										{
										    ((SnapToTapeTaskItem)lastReceivedTask).setExportMediaAfterJob(export);
										}
										
										break;
										
									case 8464:
										/* Device/Destination Item */
										IdIdNameItem tm_destination_item = req.getIdIdNameItem();
		
										Logger.instance().println(new Object[] {"TM_DESTINATION_ITEM=8464, id1="+tm_destination_item.getFirstId()+", id2="+tm_destination_item.getSecondId()+", name="+tm_destination_item.getName()});
		
										if ( lastReceivedTask instanceof BackupTaskItem )
										{
										    ((BackupTaskItem)lastReceivedTask).setExportLocation(tm_destination_item);
										}
										else if ( lastReceivedTask instanceof AuxCopyTaskItem )
										{
										    ((AuxCopyTaskItem)lastReceivedTask).setExportLocation(tm_destination_item);
										}
										else if ( lastReceivedTask instanceof SnapToTapeTaskItem )
										{										    
										    ((SnapToTapeTaskItem)lastReceivedTask).setExportLocation(tm_destination_item);
										}
		
										break;
										
									case 2588:
										/* Media status item */
										int mediaStatus = req.readInt();
		
										Logger.instance().println(new Object[] {"TM_MEDIA_STATUS_ITEM=2588, id="+mediaStatus});
										
										if ( lastReceivedTask instanceof BackupTaskItem )
										{
										    ((BackupTaskItem)lastReceivedTask).setMediaStatus(mediaStatus);
										}
										else if ( lastReceivedTask instanceof AuxCopyTaskItem )
										{
										    ((AuxCopyTaskItem)lastReceivedTask).setMediaStatus(mediaStatus);
										}
										else if ( lastReceivedTask instanceof SnapToTapeTaskItem )
										{
										    ((SnapToTapeTaskItem)lastReceivedTask).setMediaStatus(mediaStatus);
										}
										
										break;
									case 8497:
										{
											int useVmsInt = req.readInt();
											Logger.instance().println(new Object[] {"USE_VMS_FOR_MEDIAMOVEMENT_ITEM=8497, useVmsInt=" + useVmsInt});
											// Only exactly 1 turns virtual mail slots on; 2, for
											// example, counts as off.
											boolean useVms = useVmsInt == 1;
											if ( lastReceivedTask instanceof BackupTaskItem )
											{
											    ((BackupTaskItem)lastReceivedTask).setUseVirtualMailSlots(useVms);
											}
											else if ( lastReceivedTask instanceof AuxCopyTaskItem )
											{
											    ((AuxCopyTaskItem)lastReceivedTask).setUseVirtualMailSlots(useVms);
											}
											else if ( lastReceivedTask instanceof SnapToTapeTaskItem )
											{
											    ((SnapToTapeTaskItem)lastReceivedTask).setUseVirtualMailSlots(useVms);
											}
										}
										break;
									case 2407:
										// Description string set on the current task, whatever its
										// class.
										String description = req.getUTFString();
										lastReceivedTask.setDescription(description);
										break;
										
									// Policy-and-copy item. These checks are independent ifs, not
									// an else chain, so a task matching several of these classes
									// receives the copy once per matching class.
									case 7747:
										{
											IdIdNameItem idIdNameItem = req.getIdIdNameItem();
											Logger.instance().println(new Object[] {"POLICY_AND_POLICY_COPY_ITEM copyName=", idIdNameItem});
											
											if ( lastReceivedTask instanceof MediaInCopyRptTaskItem )
											{
												((MediaInCopyRptTaskItem)lastReceivedTask).addCopy(idIdNameItem);
											}
											
											if ( lastReceivedTask instanceof JobsInCopyRptTaskItem )
											{
												((JobsInCopyRptTaskItem)lastReceivedTask).addCopy(idIdNameItem);
											}
											
											if ( lastReceivedTask instanceof MediaExportTaskItem )
											{
												((MediaExportTaskItem)lastReceivedTask).addStoragePolicyCopy(idIdNameItem);
											}
											
											if ( lastReceivedTask instanceof MediaExportReportTaskItem )
											{
												((MediaExportReportTaskItem)lastReceivedTask).addStoragePolicyCopy(idIdNameItem);
											}
	
				                            if ( lastReceivedTask instanceof BackupsOnMediaRptTaskItem ) {

												((BackupsOnMediaRptTaskItem)lastReceivedTask).addCopy(idIdNameItem);

	                                        }
				                            if ( lastReceivedTask instanceof MediaInformationReportTaskItem )
				                            {
											((MediaInformationReportTaskItem)lastReceivedTask).addCopy(idIdNameItem);
				                            }
				                            if ( lastReceivedTask instanceof CommCellSummaryReportTaskItem )
				                            {
											((CommCellSummaryReportTaskItem)lastReceivedTask).addCopy(idIdNameItem);
				                            }
				                            
				                            if ( lastReceivedTask instanceof DRFCReportTaskItem )
				                            {
				                                ((DRFCReportTaskItem)lastReceivedTask).addCopy(idIdNameItem);
				                            }
				                            
				                            if ( lastReceivedTask instanceof MediaForRecoveryTaskItem )
				                            {
				                                ((MediaForRecoveryTaskItem)lastReceivedTask).addCopy(idIdNameItem);
				                            }

				                        }	
										break;
				
									case 2351:
										// Destination client for exact SybaseRstTask or exact
										// RestoreTaskItem tasks.
										IdNameItem dstCliItem = req.getIdNameItem();
										Logger.instance().println(new Object[] {"DESTINATION_CLIENT_ITEM="+itemType});
											if ( lastReceivedTask.getClass() == SybaseRstTask.class )
											{
												((SybaseRstTask)lastReceivedTask).setDstClient(dstCliItem);									
											}		
											else if ( lastReceivedTask.getClass() == RestoreTaskItem.class )
												((RestoreTaskItem)lastReceivedTask).setDstClient(dstCliItem);
										break;
		
									case 2352:
										{
											// Source client for exact RestoreTaskItem tasks; a
											// SybaseRstTask has its source client only from the
											// copy made when it was converted.
											IdNameItem srcCliItem = req.getIdNameItem();
											Logger.instance().println(new Object[] {"SOURCE_CLIENT_ITEM="+itemType});
											if ( lastReceivedTask.getClass() == RestoreTaskItem.class )
												((RestoreTaskItem)lastReceivedTask).setSrcClient(srcCliItem);
										}
										break;
		
									case 2358:
										{
											IdIdItem retryItem = req.getIdIdItem();
											// lastReceivedTask is declared as TaskItem, so this
											// test is false only when no task exists yet.
											if ( lastReceivedTask instanceof TaskItem )
											{
												// First and second ids become the job retry
												// settings.
												lastReceivedTask.setJobRetryOptions(new JobDurationPanel.JobDurationObject(retryItem.getFirstId(), retryItem.getSecondId()));
											}
										}
										break;
		
									case 2401:
										{
											// Owner arrives through getDecryptedIdNameItem.
											IdNameItem ownerItem = req.getDecryptedIdNameItem();
											int ownerId = ownerItem.getId();
											String ownerName = ownerItem.getName();
											Logger.instance().println(new Object[] {"USER_NAME_ITEM="+itemType+", user id = "+ownerId+", Name = "+ownerName});
											// The owner is set on the row before the admin check,
											// so admin schedules still show their owner.
											lastSchItem.setOwner(new SortedIdNameItemOnName(ownerItem));
											if ( lastReceivedTask.getClass() == AdminTaskItem.class )
											{
												break;
											}
											else if ( lastReceivedTask instanceof BackupTaskItem )
											{
												((BackupTaskItem)lastReceivedTask).setUserId(ownerId);
											}
											else if ( lastReceivedTask.getClass() == SybaseRstTask.class )
											{
												((SybaseRstTask)lastReceivedTask).setUserId(ownerId);
											}
											else if ( lastReceivedTask.getClass() == RestoreTaskItem.class )
											{
												((RestoreTaskItem)lastReceivedTask).setUserId(ownerId);
											}
										}
										break;
		
									case 2558:
										((RestoreTaskItem)lastReceivedTask).setMediaPrdictLoaction(req.getUTFString());
										break;
		
									case 5513:
		
										// Pre/post user, read in decrypted form like the owner.
										IdNameItem userItem = req.getDecryptedIdNameItem();
										Logger.instance().println(new Object[] {"PRE_POST_USER_NAME_ITEM="+itemType});
		
										if ( lastReceivedTask.getClass() == RestoreTaskItem.class )
											((RestoreTaskItem)lastReceivedTask).setPrePostUser(userItem);
										break;
		
		
									case 2328:
		
										// Restore pre-command item; 2329 is the matching
										// post-command item.
										IdNameItem preCmdItem = req.getIdNameItem();
										Logger.instance().println(new Object[] {"RESTORE_PRECMD_ITEM="+itemType});
		
										if ( lastReceivedTask.getClass() == RestoreTaskItem.class )
											((RestoreTaskItem)lastReceivedTask).setPreItem(preCmdItem);
										break;
		
		
									case 2329:
		
										IdNameItem postCmdItem = req.getIdNameItem();
										Logger.instance().println(new Object[] {"RESTORE_POSTCMD_ITEM="+itemType});
		
										if ( lastReceivedTask.getClass() == RestoreTaskItem.class )
											((RestoreTaskItem)lastReceivedTask).setPostItem(postCmdItem);
										break;
				
		                            case 14028:
		                                {
		                                    // Device name appended to a CVSqlRstTask's device
		                                    // list.
		                                    IdNameItem deviceItem = req.getIdNameItem();
		                                    if(lastReceivedTask instanceof CVSqlRstTask)
				                                ((CVSqlRstTask)lastReceivedTask).addToDeviceList(deviceItem.getName());
		                                }
		                                break;
		                                
									case 4001:
		
										// Operation int. Inventory tasks get it converted by
										// LibraryNode.getOperationIdNameItem, while media export
										// tasks take the raw value.
										int rlbOptions = req.readInt();
										
										if(lastReceivedTask instanceof InventoryJobTaskItem)
											((InventoryJobTaskItem)lastReceivedTask).setOperation(LibraryNode.getOperationIdNameItem(rlbOptions));
										else if (lastReceivedTask instanceof MediaExportTaskItem)
											((MediaExportTaskItem)lastReceivedTask).setOperation(rlbOptions);
										
										Logger.instance().println(new Object[] {"OPERATION_ITEM="+itemType+", value="+rlbOptions});
										break;
		
		
									case 8081:
		
										// Library type, converted to its name by
										// LibraryNode.getLibraryTypeName for inventory tasks.
										libType = req.readInt();
										
										if ( lastReceivedTask instanceof InventoryJobTaskItem )
											((InventoryJobTaskItem)lastReceivedTask).setLibraryType(LibraryNode.getLibraryTypeName(libType));
										
										Logger.instance().println(new Object[] {"LIBRARY_TYPE_ITEM="+itemType+", value="+libType});
										break;
		
		
									case 4108:
		
										// Library id: a plain int for media export and clean
										// drives tasks, and an IdNameItem with an empty name for
										// inventory tasks.
										libType = req.readInt();
										
										if ( lastReceivedTask instanceof MediaExportTaskItem )
											((MediaExportTaskItem)lastReceivedTask).setLibraryId(libType);
										else if ( lastReceivedTask instanceof CleanDrivesTaskItem)
										    ((CleanDrivesTaskItem)lastReceivedTask).setLibraryId(libType);
										else if ( lastReceivedTask instanceof InventoryJobTaskItem )
											((InventoryJobTaskItem)lastReceivedTask).setLibraryId(new IdNameItem(libType, ""));
										
										Logger.instance().println(new Object[] {"LIBRARY_ID_ITEM="+itemType+", value="+libType});
										break;
										
									case 4114:
		
										// Media id added to a media export task, also with an
										// empty name.
										libType = req.readInt();
										
										if ( lastReceivedTask instanceof MediaExportTaskItem )
											((MediaExportTaskItem)lastReceivedTask).addMedia(new IdNameItem(libType, ""));
										
										Logger.instance().println(new Object[] {"MEDIA_ID_ITEM="+itemType+", value="+libType});
										break;
										
									case 8562:
		
										// Full-scan value for inventory tasks.
										libType = req.readInt();
										
										if ( lastReceivedTask instanceof InventoryJobTaskItem )
											((InventoryJobTaskItem)lastReceivedTask).setDoFullScan(libType);
										
										Logger.instance().println(new Object[] {"LIBRARY_DO_SCAN_ITEM="+itemType+", value="+libType});
										break;
		
		
									case 5774:
		
										// Cycle count for a media export task or media export
										// report.
										libType = req.readInt();
										
										if ( lastReceivedTask instanceof MediaExportTaskItem )
											((MediaExportTaskItem)lastReceivedTask).setCycles(libType);
										else if ( lastReceivedTask instanceof MediaExportReportTaskItem )
											((MediaExportReportTaskItem)lastReceivedTask).setCycles(libType);										
										
										Logger.instance().println(new Object[] {"XMEDIA_CYCLE_ITEM  = "+libType});
										break;
		
		
									case 5773:
		
										// Media count for a media export task or media export
										// report.
										libType = req.readInt();
		
										if ( lastReceivedTask instanceof MediaExportTaskItem )
											((MediaExportTaskItem)lastReceivedTask).setMediaCount(libType);
										else if ( lastReceivedTask instanceof MediaExportReportTaskItem )
											((MediaExportReportTaskItem)lastReceivedTask).setMediaCount(libType);										
										
										Logger.instance().println(new Object[] {"XMEDIA_NUM_ITEM  = "+libType});
										break;
									
									case 8351:
										{
											// 1 turns media verification on for media export;
											// other values turn it off.
											int verifyMedia = req.readInt();
											if ( lastReceivedTask instanceof MediaExportTaskItem )
												((MediaExportTaskItem)lastReceivedTask).setVerifyMedia(verifyMedia == 1);
											Logger.instance().println(new Object[] {"VERIFY_OML_ON_EXPORT_ITEM  = "+verifyMedia});
										}
										break;
		
									case 5775:
										{
											// Media export task built from the job and task ids of
											// earlier items (0 when none came) and named from the
											// task description; the 4 bytes after it are skipped.
											lastReceivedTask = new MediaExportTaskItem(getContext(), jobId, taskId);
											lastReceivedTask.setName(taskDescription);
											lastSchItem.setTaskItem(lastReceivedTask);
											req.skip(4);
											Logger.instance().println(new Object[] {"MEDIA_EXPORT_TASK_ITEM="+itemType});
										}
										break;
		
									case 5781:
										{
											// Inventory task, created and attached the same way.
											lastReceivedTask = new InventoryJobTaskItem(jobId, taskId);
											lastReceivedTask.setName(taskDescription);
											lastSchItem.setTaskItem(lastReceivedTask);
											req.skip(4);
											Logger.instance().println(new Object[] {"BLIND_MEDIA_INVENTORY_TASK_ITEM="+itemType});
										}
										break;
		
									case 5782:
										// Media movement policy task. It is not attached to the
										// row here; the end or occurrence item attaches it later.
										lastReceivedTask = new MediaMovementPolicyTaskItem(new MediaMovementPolicyData(getContext()), true);
										lastReceivedTask.setName(taskDescription);
										break;
		
									case 5783:
										// Erase spare media task; its library comes later from a
										// library item.
										lastReceivedTask = new EraseSpareMediaTaskItem();
										lastReceivedTask.setName(taskDescription);
										lastSchItem.setTaskItem(lastReceivedTask);
										break;
		
									case 5784:
										// Install patches task with operation 108; 5785 differs
										// only in using operation 107. Commcell, client ids,
										// reboot flag and group ids arrive in items 4308 to 4313.
										lastReceivedTask = new InstallPatchesTaskItem();
										lastReceivedTask.setName(taskDescription);
										lastSchItem.setTaskItem(lastReceivedTask);
										((InstallPatchesTaskItem)lastReceivedTask).setOperation(108);
										break;
		
									case 5785:
										lastReceivedTask = new InstallPatchesTaskItem();
										lastReceivedTask.setName(taskDescription);
										lastSchItem.setTaskItem(lastReceivedTask);
										((InstallPatchesTaskItem)lastReceivedTask).setOperation(107);
										break;
		
									case 5786:
										{
											// Clean drives task using the shared job and task ids;
											// 4 bytes are skipped after it.
											lastReceivedTask = new CleanDrivesTaskItem(jobId, taskId);
											lastReceivedTask.setName(taskDescription);
											lastSchItem.setTaskItem(lastReceivedTask);
											req.skip(4);
											Logger.instance().println(new Object[] {"CLEAN_DRIVE_TASK_ITEM="+itemType});
										}
										break;
		
									case 4308:
										{
											// Commcell id for install patches tasks.
											int commcellId = req.readInt();
											if ( lastReceivedTask instanceof InstallPatchesTaskItem )
												((InstallPatchesTaskItem)lastReceivedTask).setCommcellId(commcellId);
										}
										break;
		
									case 4309:
										{
											// Patch client ids accumulate, one per item.
											int patchClientId = req.readInt();
											if ( lastReceivedTask instanceof InstallPatchesTaskItem )
											{
												Logger.instance().println(new Object[] {"REMPATCHUPDATE_CLIENTID_ITEM = "+patchClientId});
												((InstallPatchesTaskItem)lastReceivedTask).addClientId(patchClientId);
											}
										}
										break;
		
									case 4310:
										{
											// Any positive value means a reboot is needed.
											boolean needReboot = req.readInt() > 0;
											if ( lastReceivedTask instanceof InstallPatchesTaskItem )
												((InstallPatchesTaskItem)lastReceivedTask).setNeedReboot(needReboot);
										}
										break;
		
									case 4311:
										// Logged only; nothing is read from the iterator for this
										// item.
										Logger.instance().println(new Object[] {"_______ SAVED REPORT ITEM FROM ScheduleViewParser________"});
										break;
		
									case 4312:
										// Schedule flags go both to the open row and to the local
										// copy that the end item tests.
										flags = req.readInt();
										lastSchItem.scheduleFlag = flags;
										Logger.instance().println(new Object[] {"SCHEDULE_FLAG_ITEM="+itemType+flags});
										break;
		
									case 4313:
										{
											// Patch group ids accumulate, one per item.
											int patchGroupId = req.readInt();
											if ( lastReceivedTask instanceof InstallPatchesTaskItem )
												((InstallPatchesTaskItem)lastReceivedTask).addGroupId(patchGroupId);
										}
										break;
		
									case 8436:
										// Stream count, applied through independent ifs to aux
										// copy, content indexing and snap-to-tape tasks.
										int numberOfThreads = req.readInt();
										Logger.instance().println(new Object[] {"AUX_COPY_CONCURRENT_THREADS_ITEM=", numberOfThreads});
										if ( lastReceivedTask instanceof AuxCopyTaskItem )
										{
										    ((AuxCopyTaskItem)lastReceivedTask).setNumberOfStreams(numberOfThreads);
										}
										if ( lastReceivedTask instanceof ContIndexTaskItem )
										{
										    ((ContIndexTaskItem)lastReceivedTask).setNumberOfStreams(numberOfThreads);
										}
										if ( lastReceivedTask instanceof SnapToTapeTaskItem )
										{										    
										    ((SnapToTapeTaskItem)lastReceivedTask).setNumberOfStreams(numberOfThreads);
										}
										break;
										
									case 9212:
										// Most-recent-fulls option for aux copy tasks.
										int auxCopyRecentFull = req.readInt();
											Logger.instance().println(new Object[] {"AUXCOPY_COPY_MOST_RECENT_FULL_ITEM=" + itemType +", most recent full options=", auxCopyRecentFull});
											
										if ( lastReceivedTask instanceof AuxCopyTaskItem )
										{
										    ((AuxCopyTaskItem)lastReceivedTask).setRecentFulls(auxCopyRecentFull);
										}
										break;
										
									case 7300:
		                                // Archive pruning task: options (long) and an extra int,
		                                // with empty vectors that client (2009), library (2049)
		                                // and copy (8015) items fill later.
		                                long archivePruningItemOptions=req.readLong();
		                                int extra = req.readInt();
		
		                                lastReceivedTask = new ArchivePruningTaskItem(archivePruningItemOptions, extra, new Vector(), new Vector(), new Vector()); 
                                        lastReceivedTask.setName(taskDescription);
                                        lastSchItem.setTaskItem(lastReceivedTask);
		                                Logger.instance().println(new Object[]{"ARCHIVE_PRUNING_ITEM="+itemType});			                            

		                                break;
		                                
                                    case 7301:   
                                        int backupset = req.readInt();
                                        int subclient = req.readInt();
                                        
                                        // ExArchivePrunTask built on a CvEntity whose backup set
                                        // and subclient ids come from this item and whose other
                                        // three ids are 0. Client, subclient, backup set and app
                                        // type items then fill it in.
                                        lastReceivedTask = new ArchivePrunAction.ExArchivePrunTask( new CvEntity(getContext(), 0, 0, 0, backupset, subclient) );
                                        lastReceivedTask.setName(taskDescription);
                                        lastSchItem.setTaskItem(lastReceivedTask);
                                        
                                        Logger.instance().println(new Object[] { "ARCH_PRUNING_EXCH_DM=" + itemType +"subclient =" + subclient + "backupset=", backupset });
                                        break;
		                                
                                    case 7302:
                                        {
                                            // Selective deletion task. Its job and task ids also
                                            // go into the shared locals. It is not attached here;
                                            // the end item attaches it and gives it the paths from
                                            // 2335 items.
                                            jobId = req.readLong();
                                            taskId = req.readInt();
                                            // Created with two zero ids and an empty path array;
                                            // client and app type items fill in those values.
                                            SelectiveDeletionTaskItem selDelTask = new SelectiveDeletionTaskItem(0, 0, new String[0]);
                                            selDelTask.setJobId(jobId);
                                            selDelTask.setTaskId(taskId);
                                            lastReceivedTask = selDelTask;
                                        }
                                        break;
		                                
		                            // Both items carry one int. For scratch pool and media
		                            // information reports, 7726 becomes selection 2 and 4116
		                            // selection 3. Example: 4116 with value 10 gives selection 3
		                            // and selection value 10.
		                            case 7726:
		                            case 4116:		                                
		                                
		                                Logger.instance().println(new Object[] {"CONTAINS_LESS_THAN_MEDIA or LOW_WATER_MARK_ITEM=" + itemType });
		                                
		                                // Read before the class checks, so the int is consumed for
		                                // every task class.
		                                int value = req.readInt();
	        			                
		                                if ( lastReceivedTask instanceof ScratchPoolRptTaskItem )
		                                {
		                                    int selection = 0;
		                                    if ( itemType == 7726 )
		                                        selection = 2;
		                                    else if ( itemType == 4116 )
		                                        selection = 3;
		    
									    	((ScratchPoolRptTaskItem)lastReceivedTask).setSelection(selection);
									    	((ScratchPoolRptTaskItem)lastReceivedTask).setSelectionValue(value);
		                                }
		                                else if ( lastReceivedTask instanceof MediaInformationReportTaskItem )
						                {
				                               int selection = 0;
		    	                                if ( itemType == 7726 )
		    	                                    selection = 2;
		        	                            else if ( itemType == 4116 )
		            	                            selection = 3;
				    			        			    	
						            ((MediaInformationReportTaskItem)lastReceivedTask).setSelection(selection);
						            ((MediaInformationReportTaskItem)lastReceivedTask).setSelectionValue(value);
		                                }		                                
		                            	break;
                                     case 7749:
                                     {               	
                                    	 // Attachment choice for report tasks.
                                    	 int itemAtt = req.readInt();
                                    	 Logger.instance().println(new Object[] {"RPT_ATTACHMENT_ITEM = "+itemAtt});
                                    	 if(lastReceivedTask  instanceof ReportTaskItem)
                                    		 ((ReportTaskItem)lastReceivedTask).setIncludeReportAs(itemAtt);
                                     	}
									  	break;
									case 7748:
		                                {               	
		                                    // Format choice for report tasks.
		                                    int itemAtt = req.readInt();
		                                    Logger.instance().println(new Object[] {"RPT_FORMAT_ITEM = "+itemAtt});
		                                    if(lastReceivedTask  instanceof ReportTaskItem)
		                                    	((ReportTaskItem)lastReceivedTask).setReportFormatItem(itemAtt);		                                    		
		                                }
		                                break;
		                                
		                            case 7728:
		                            	
		                            	// Due-back days, stored only on an exact
		                            	// TrackingRptTaskItem.
		                            	int dueBackDays =  req.readInt();
		                            	
		                                 Logger.instance().println(new Object[] {"MEDIA_DUE_BACK_DAYS_ITEM=" + itemType });

		                            	 if ( lastReceivedTask.getClass() == TrackingRptTaskItem.class ) 
										    ((TrackingRptTaskItem)lastReceivedTask).setDueBackDays(dueBackDays);
									    
		                            	break;
		                            
		                            case 7729:
		                            	{
		                            		IdNameItem reconciliationItem = req.getIdNameItem();
		                            		Logger.instance().println(new Object[] {"MEDIA_RECONCILIATION_ITEM=" + itemType });
		                            		// Only a positive id turns the reconciliation flag on;
		                            		// 0 or a negative id leaves it unchanged.
		                            		if ( lastReceivedTask.getClass() == TrackingRptTaskItem.class && reconciliationItem.getId() > 0 )
		                            			((TrackingRptTaskItem)lastReceivedTask).setReconciliationFlag(true);
		                            	}
		                            	break;
		                            
	                                case 7703:
	                                    // Report client group; the first matching report class
	                                    // takes it.
	                                    IdNameItem item = req.getIdNameItem();

	                                    Logger.instance().println(new Object[] {"RPT_CLIENT_GROUP_ITEM=",item});
	                                    
	                                    if ( (Object)lastReceivedTask instanceof DefaultRptTaskItem )
										{
										    ((DefaultRptTaskItem)(Object)lastReceivedTask).addClientGroup(item);
										}
	                                    else if ( lastReceivedTask instanceof CommCellSummaryReportTaskItem )
	                                    {
	                                        ((CommCellSummaryReportTaskItem)lastReceivedTask).addClientGroup(item);
	                                    }
	                                    else if ( lastReceivedTask instanceof CommCellReadynessReportTaskItem )
	                                    {
	                                        ((CommCellReadynessReportTaskItem)lastReceivedTask).addClientGroup(item);
	                                    }
	                                    else if ( lastReceivedTask instanceof JobsInCopyRptTaskItem )
	                                    {
	                                    	((JobsInCopyRptTaskItem)lastReceivedTask).addClientGroup(item);
	                                    }
	                                	break;

	                                case 7810:
	                                    // Size-increase threshold for the default report.
	                                    int incJobDataSize = req.readInt();
	                                    Logger.instance().println(new Object[] {"RPT_BK_JOB_SIZE_INCREASE=" + itemType + ", value=" + incJobDataSize});
	                                    
	                                    if ( (Object)lastReceivedTask instanceof DefaultRptTaskItem )
	                                        ((DefaultRptTaskItem)(Object)lastReceivedTask).setInceasedDataSizeValue(incJobDataSize);
	                                    
	                                    break;
	                                    
	                                case 7811:
	                                    // Size-decrease threshold for the default report.
	                                    int decJobDataSize = req.readInt();
	                                    Logger.instance().println(new Object[] {"RPT_BK_JOB_SIZE_DECREASE=" + itemType + ", value=" + decJobDataSize});
	                                    
	                                    if ( (Object)lastReceivedTask instanceof DefaultRptTaskItem )
	                                        ((DefaultRptTaskItem)(Object)lastReceivedTask).setDecreasedDataSizeValue(decJobDataSize);
	                                    
	                                    break;
	                                    
									case 7751:
		
		                                // Destination library for tracking reports; id -1 stands
		                                // for the return-to-library option.
		                                IdNameItem destLibIdNameItem = req.getIdNameItem();
		                              
		                                if(lastReceivedTask  instanceof TrackingRptTaskItem ){
		                                	
		                                	if(destLibIdNameItem.getId() == -1)
		                                		{
										         ((TrackingRptTaskItem)lastReceivedTask).setReturnToLibOptionSelected(true);
		                                		 // Leaves the item switch so the -1 item is not also
		                                		 // added as a library.
		                                		 break;
		                                		}
		                                	((TrackingRptTaskItem)lastReceivedTask).addDestinationLibrary(destLibIdNameItem );
		                                }
		                                break;
		                                
		                            case 7752:
		                                // Destination shelf for tracking reports.
		                                IdNameItem destShelfItem = req.getIdNameItem();
		                              
		                                if(lastReceivedTask  instanceof TrackingRptTaskItem ){
		                                	
		                                	((TrackingRptTaskItem)lastReceivedTask).addDestinationShelf(destShelfItem );
		                                }
		                                
		                                break;
		                                
		                            case 7706:
		
		                                // Shelf for media information or tracking reports.
		                                IdNameItem shelfItem = req.getIdNameItem();
		                                
		                                if ( lastReceivedTask instanceof MediaInformationReportTaskItem )
		                                {
		                                    ((MediaInformationReportTaskItem)lastReceivedTask).addShelf(shelfItem);
		                                }
		                                else if ( lastReceivedTask instanceof TrackingRptTaskItem )
		                                {
		                                    ((TrackingRptTaskItem)lastReceivedTask).addShelf(shelfItem);
		                                }
		                                break;
		                                
		                            case 7753:
		                                
		                                // Tracking reports get the location with its second id
		                                // replaced by 6; the first id and the name are kept.
		                                IdIdNameItem dstLocItem = req.getIdIdNameItem();
		                                
		                                if ( lastReceivedTask instanceof TrackingRptTaskItem )
		                                {
		                                    ((TrackingRptTaskItem)lastReceivedTask).addDestinationLocation(new IdIdNameItem(dstLocItem.getFirstId(), 6, dstLocItem.getName()));
		                                }
		                                
		                                break;
		                            
		                            case 2254:
		                                
		                                // Location item: media information reports keep it as
		                                // read, and tracking reports get the second id replaced by
		                                // 6, as for 7753.
		                                IdIdNameItem locItem = req.getIdIdNameItem();
		                                
		                                if ( lastReceivedTask instanceof MediaInformationReportTaskItem )
		                                {
		                                    ((MediaInformationReportTaskItem)lastReceivedTask).addLocation(locItem);
		                                }
		                                else if ( lastReceivedTask instanceof TrackingRptTaskItem )
		                                {
		                                    ((TrackingRptTaskItem)lastReceivedTask).addLocation(new IdIdNameItem(locItem.getFirstId(), 6, locItem.getName()));
		                                }
		                                
		                                break;
								case 7704:

                                    Logger.instance().println(new Object[] {"GOT REPORT FLAG ITEM"});
    	                			// Report flags (long). The chain is ordered and the first
    	                			// matching class wins; media export and clean drives tasks
    	                			// take the value as their options.
    	                			long reportFlags = req.readLong();
                                    Logger.instance().println(new Object[] {"REPORT_FLAGS_ITEM=" + reportFlags });
                                    
                                    if((Object)lastReceivedTask instanceof DefaultRptTaskItem)
                                    {
                                        ((DefaultRptTaskItem)(Object)lastReceivedTask).setReportFlags(reportFlags);
                                    }		                                
		                            else if(lastReceivedTask instanceof MediaInLibRptTaskItem)
		                            {
		                                ((MediaInLibRptTaskItem)lastReceivedTask).setReportFlags(reportFlags);
		                            }
		                            else if(lastReceivedTask instanceof BackupsOnMediaRptTaskItem )
		                            {
		                                ((BackupsOnMediaRptTaskItem)lastReceivedTask).setReportFlags(reportFlags);
		                            }
		                            else if(lastReceivedTask instanceof CommonRptTaskItem  )
		                            {
		                                ((CommonRptTaskItem)lastReceivedTask).setReportFlags(reportFlags);
		                            }
		                            else if(lastReceivedTask instanceof AdminRptTaskItem)
		                            {
		                                ((AdminRptTaskItem)lastReceivedTask).setReportFlags(reportFlags);
		                            }
		                            else if(lastReceivedTask instanceof JobsRptTaskItem)
		                            {
		                                ((JobsRptTaskItem)lastReceivedTask).setReportFlags(reportFlags);
		                            }
		                            else if(lastReceivedTask instanceof MediaExportTaskItem)
		                            {
	                                    ((MediaExportTaskItem)lastReceivedTask).setOptions(reportFlags);
		                            }
		                            else if(lastReceivedTask instanceof CleanDrivesTaskItem)
		                            {
		                                ((CleanDrivesTaskItem)lastReceivedTask).setOptions(reportFlags);
		                            }
		                            else if(lastReceivedTask instanceof MediaExportReportTaskItem)
		                            {
		                                ((MediaExportReportTaskItem)lastReceivedTask).setReportFlags(reportFlags);
		                            }
		                            else if(lastReceivedTask instanceof AuditTrailRptTaskItem)
		                            {
		                                ((AuditTrailRptTaskItem)lastReceivedTask).setReportFlags(reportFlags);
		                            }
		                            else if(lastReceivedTask instanceof TrackingRptTaskItem)
		                            {
		                                ((TrackingRptTaskItem)lastReceivedTask).setReportFlags(reportFlags);
		                            }
		                            else if(lastReceivedTask instanceof MediaInformationReportTaskItem)
		                            {
		                                ((MediaInformationReportTaskItem)lastReceivedTask).setReportFlags(reportFlags);
		                            }
		                            else if(lastReceivedTask instanceof CommCellSummaryReportTaskItem)
		                            {
		                                ((CommCellSummaryReportTaskItem)lastReceivedTask).setReportFlags(reportFlags);
		                            }
		                            else if(lastReceivedTask instanceof CommCellReadynessReportTaskItem)
		                            {
		                                ((CommCellReadynessReportTaskItem)lastReceivedTask).setReportFlags(reportFlags);
		                            }
		                            else if(lastReceivedTask instanceof LicenseRptTaskItem)
		                            {
		                                ((LicenseRptTaskItem)lastReceivedTask).setReportFlags(reportFlags);
		                            }		                            
		                            else if(lastReceivedTask instanceof JobSchRptTaskItem)
                                    {
		                                ((JobSchRptTaskItem)lastReceivedTask).setReportFlags(reportFlags);
                                    }
		                            else if(lastReceivedTask instanceof ScratchPoolRptTaskItem)
                                    {
		                                ((ScratchPoolRptTaskItem)lastReceivedTask).setReportFlags(reportFlags);
                                    }
		                            else if ( lastReceivedTask instanceof DRFCReportTaskItem )
		                            {
		                                ((DRFCReportTaskItem)lastReceivedTask).setReportFlags(reportFlags);
		                            }
		                            else if ( lastReceivedTask instanceof MediaForRecoveryTaskItem )
		                            {
		                                ((MediaForRecoveryTaskItem)lastReceivedTask).setReportFlags(reportFlags);
		                            }
		                            break;
		                            
	                            
		                        case 7708:
		                        	
		                        	Logger.instance().println(new Object[] {"GOT APP TYPE FOR REPORT ITEM 2"});
		                        	
		                        	// Second app type mask for reports. Migration, DMRecovery and
		                        	// CommCellReadyness reports store it through setAppTypesFirst,
		                        	// the setter 7709 uses, so for them whichever of the two items
		                        	// arrives later wins.
		                        	long appTypeForReport2 = req.readLong();
		                        	Logger.instance().println(new Object[] {"APP_TYPE_FOR_REPORTS_ITEM2=" + appTypeForReport2 });		                        	
		                        	if(lastReceivedTask instanceof RestoreRptTaskItem)
		                        	{
		    	                        	((RestoreRptTaskItem)lastReceivedTask).setAppTypesSecond(appTypeForReport2);		                        		
		                        	}
		                        	else if ( lastReceivedTask instanceof JobSchRptTaskItem)
		    	                        	((JobSchRptTaskItem)lastReceivedTask).setAppTypesSecond(appTypeForReport2);		                        		

		                        	else if ( lastReceivedTask instanceof CommCellSummaryReportTaskItem )
		    	                        	((CommCellSummaryReportTaskItem)lastReceivedTask).setAppTypesSecond(appTypeForReport2);		                        		
		                        	
		                        	else if ( lastReceivedTask instanceof MigrationRptTaskItem )
		    	                        	((MigrationRptTaskItem)lastReceivedTask).setAppTypesFirst(appTypeForReport2);		                        		
		                        	
		                        	else if ( lastReceivedTask instanceof SearchRestoreRptTaskItem )
                                        ((SearchRestoreRptTaskItem)lastReceivedTask).setAppTypesSecond(appTypeForReport2);       

		                        	else if ( lastReceivedTask instanceof DRFCReportTaskItem )
		                        	{                       		
                                        ((DRFCReportTaskItem)lastReceivedTask).setAppTypesSecond(appTypeForReport2);
		                        	}
		                        	else if ( lastReceivedTask instanceof MediaForRecoveryTaskItem )
                                    {                       		
                                        ((MediaForRecoveryTaskItem)lastReceivedTask).setAppTypesSecond(appTypeForReport2);
                                    }
		                        	else if ( lastReceivedTask instanceof DMRecoveryRptTaskItem )
		    	                        ((DMRecoveryRptTaskItem)lastReceivedTask).setAppTypesFirst(appTypeForReport2);                            
		                        	else if ( lastReceivedTask instanceof CommCellReadynessReportTaskItem )
		    	                        ((CommCellReadynessReportTaskItem)lastReceivedTask).setAppTypesFirst(appTypeForReport2);
		                        	
		                        	break;
		                        	
		                        case 7709:
		                        	
		                        	Logger.instance().println(new Object[] {"GOT APP TYPE FOR REPORT ITEM"});
		                        	
		                        	// First app type mask for reports, routed to the first
		                        	// matching report class.
		                        	long appTypeForReport = req.readLong();
		                        	Logger.instance().println(new Object[] {"APP_TYPE_FOR_REPORTS_ITEM=" + appTypeForReport });		                        	
		                        	if(lastReceivedTask instanceof RestoreRptTaskItem)
		                        	{
		    	                        	((RestoreRptTaskItem)lastReceivedTask).setAppTypesFirst(appTypeForReport);		                        		
		                        	}	
		                        	
		                        	else if ( lastReceivedTask instanceof JobSchRptTaskItem)
		    	                        	((JobSchRptTaskItem)lastReceivedTask).setAppTypesFirst(appTypeForReport);		                        		

		                        	else if ( lastReceivedTask instanceof SearchRestoreRptTaskItem)
		    	                        	((SearchRestoreRptTaskItem)lastReceivedTask).setAppTypesFirst(appTypeForReport);

		                        	else if ( lastReceivedTask instanceof DRFCReportTaskItem )
		    	                        	((DRFCReportTaskItem)lastReceivedTask).setAppTypesFirst(appTypeForReport);
		                        	
		                        	else if ( lastReceivedTask instanceof MediaForRecoveryTaskItem )
                                        ((MediaForRecoveryTaskItem)lastReceivedTask).setAppTypesFirst(appTypeForReport);
		                        	
		                        	else if ( lastReceivedTask instanceof OnlineContentRptTaskItem )
		    	                        	((OnlineContentRptTaskItem)lastReceivedTask).setAppTypesFirst(appTypeForReport);
		                        	
		                        	else if ( lastReceivedTask instanceof CommCellSummaryReportTaskItem )
		    	                        	((CommCellSummaryReportTaskItem)lastReceivedTask).setAppTypesFirst(appTypeForReport);
		                        	
		                        	else if ( lastReceivedTask instanceof MigrationRptTaskItem )
		    	                        	((MigrationRptTaskItem)lastReceivedTask).setAppTypesFirst(appTypeForReport);
		                        	
		                        	else if ( lastReceivedTask instanceof DMRecoveryRptTaskItem ) 
		    	                        	((DMRecoveryRptTaskItem)lastReceivedTask).setAppTypesFirst(appTypeForReport);
		                        	
		                        	else if ( lastReceivedTask instanceof CommCellReadynessReportTaskItem )
		    	                        	((CommCellReadynessReportTaskItem)lastReceivedTask).setAppTypesFirst(appTypeForReport);
		                        	
		                        	break;
		                            
		                        case 7343:
		                        case 7344:
		                        	
		                        	Logger.instance().println(new Object[] {"GOT LAST DAYS ITEM"});
		                        	
		                        	// Both items carry one int, and the item type itself is stored
		                        	// as the range type. Example: 7343 with value 7 gives range
		                        	// type 7343 and range value 7.
		                        	int lastDaysOrHours = req.readInt();
                                    Logger.instance().println(new Object[] {"LAST_DAYS_ITEM or LAST_HOURS_ITEM=" + itemType+", value= "+lastDaysOrHours});		                        	
		                        	
		                            if((Object)lastReceivedTask instanceof DefaultRptTaskItem)
		                            {
    		                            ((DefaultRptTaskItem)(Object)lastReceivedTask).setRangeType(itemType);
    		                            ((DefaultRptTaskItem)(Object)lastReceivedTask).setRangeValue(lastDaysOrHours);
		                            }
		                            else if(lastReceivedTask instanceof AdminRptTaskItem)
		                            {
		                                ((AdminRptTaskItem)lastReceivedTask).setRangeType(itemType);
		                                ((AdminRptTaskItem)lastReceivedTask).setRangeValue(lastDaysOrHours);
		                            }
		                            else if(lastReceivedTask instanceof JobsRptTaskItem)
		                            {
		                                ((JobsRptTaskItem)lastReceivedTask).setRangeType(itemType);
		                                ((JobsRptTaskItem)lastReceivedTask).setRangeValue(lastDaysOrHours);
		                            }
		                            else if(lastReceivedTask instanceof MediaExportTaskItem)
		                            {
		                                ((MediaExportTaskItem)lastReceivedTask).setRangeType(itemType);
		                                ((MediaExportTaskItem)lastReceivedTask).setRangeValue(lastDaysOrHours);		                                
		                            }
		                            else if(lastReceivedTask instanceof CleanDrivesTaskItem)
		                            {
		                                ((CleanDrivesTaskItem)lastReceivedTask).setRangeType(itemType);
		                                ((CleanDrivesTaskItem)lastReceivedTask).setRangeValue(lastDaysOrHours);                                
		                            }
		                            else if(lastReceivedTask instanceof MediaExportReportTaskItem)
		                            {
		                                ((MediaExportReportTaskItem)lastReceivedTask).setRangeType(itemType);
		                                ((MediaExportReportTaskItem)lastReceivedTask).setRangeValue(lastDaysOrHours);		                                
		                            }
		                            else if(lastReceivedTask instanceof MediaInformationReportTaskItem)
                                    {
		                                ((MediaInformationReportTaskItem)lastReceivedTask).setRangeType(itemType);
		                                ((MediaInformationReportTaskItem)lastReceivedTask).setRangeValue(lastDaysOrHours);                                		
                                    }
		                            else if(lastReceivedTask instanceof AuditTrailRptTaskItem)
		                            {
		                                ((AuditTrailRptTaskItem)lastReceivedTask).setRangeType(itemType);
		                                ((AuditTrailRptTaskItem)lastReceivedTask).setRangeValue(lastDaysOrHours);
		                            }
		                            break;
	                        		
		                        	
		                        case 2405:
		                            // Email string appended to a report's recipients.
		                            String emailUsers = req.getUTFString();
		                            Logger.instance().println(new Object[] {"USER_EMAIL_ITEM=",emailUsers});
		                            if (lastReceivedTask  instanceof ReportTaskItem ){
		                            	((ReportTaskItem)lastReceivedTask).addEmailUsers(emailUsers);
		                            }
		                            break;
		                            
		                        case 7342:
		                            // Recipient user for a report.
		                            IdNameItem recipient  = req.getIdNameItem();
		                            Logger.instance().println(new Object[] {"RECIPIENT_ITEM=",recipient});
		                            if (lastReceivedTask  instanceof ReportTaskItem ){
		                            	((ReportTaskItem)lastReceivedTask).addUser(recipient);
		                            }
		                            break;

		                        case 7351:
		                            // Recipient user group for a report.
		                            IdNameItem group = req.getIdNameItem();
		                            Logger.instance().println(new Object[] {"RECIPIENTGROUP_ITEM=",group});
		                            if (lastReceivedTask  instanceof ReportTaskItem ){
		                            	((ReportTaskItem)lastReceivedTask).addUserGroup(group);
		                            }
		                            break;
		                         
		                        case 9289:
		                            {
		                                // External group recipient for a report.
		                                IdNameItem externalGroup = req.getIdNameItem();
		                                Logger.instance().println(new Object[] {"LOG_EXTERNAL_GROUP_RCP_ITEM=",externalGroup});
		                                if (lastReceivedTask  instanceof ReportTaskItem ){
		                                	((ReportTaskItem)lastReceivedTask).addExternalGroup(externalGroup);
		                                }
		                            }
		                            break;
		                            
		                        case 7774:
		                            
		                            // Text delimiter; the cast expects a report task.
		                            String delim = req.getString();
		                            ((ReportTaskItem)lastReceivedTask).setTextDelimiterItem(delim);
		                            Logger.instance().println(new Object[] {"RPT_TEXT_DELIM_ITEM= "+delim});
		                            
		                            break;
		                            
		                        case 7777:
		                            
		                            // Compression option int for reports.
		                            int compress = req.readInt();
		                            Logger.instance().println(new Object[] {"RPT_COMPRESS_OPT_ITEM = "+compress});
		                            if (lastReceivedTask  instanceof ReportTaskItem ){
		                            	((ReportTaskItem)lastReceivedTask).setCompressReport(compress);
		                            }
		                            break;
		                            
		                        case 7771:
		                            // Locale item for reports.
		                            IdNameItem item1 = req.getIdNameItem();
		                        	
		                            if (lastReceivedTask  instanceof ReportTaskItem ){
		                            	((ReportTaskItem)lastReceivedTask).setLocaleItem(item1);
		                            }
		                            
		                            break;
		                            
		                        case 2180:
		                        	{
		                        		// Job id: event reports store it through setRptJobID, and
		                        		// backup reports through ReportTaskItem.setJobIdValue.
		                        		long jobId1 = req.readLong();
		                        		Logger.instance().println(new Object[] {"JOB_ID_ITEM="+itemType+", value="+jobId1});
		                            	if (lastReceivedTask  instanceof EventRptTaskItem ){
		                            		((EventRptTaskItem)lastReceivedTask).setRptJobID(jobId1);
		                            	
		                            	} else if (lastReceivedTask  instanceof BackupRptTaskItem ){
		                            		((ReportTaskItem)lastReceivedTask).setJobIdValue(jobId1);
		                            	
		                            	}
		                        	}
		                            break;
		                            
		                        case 6020:
		                            {
		                                // User name arrives decrypted and is logged; the password
		                                // item 6021 is set without being logged.
		                                String ntUserName = req.getDecryptedUTFString();
		                                Logger.instance().println(new Object[] {"NT_USER_NAME_ITEM = "+ntUserName});
		                                if (lastReceivedTask  instanceof ReportTaskItem )
		                                	((ReportTaskItem)lastReceivedTask).setUserNameItem(ntUserName);
		                            }
		                            break;
		                            
		                        case 6021:
		                            {
		                                String ntPassword = req.getDecryptedUTFString();
		                                if (lastReceivedTask  instanceof ReportTaskItem )
		                                	((ReportTaskItem)lastReceivedTask).setPasswordItem(ntPassword);
		                            }
		                            break;
		                            
		                        case 9363:
		                            {
		                                // Description filter string for reports.
		                                String descriptionFilter = req.getUTFString();
		                                if (lastReceivedTask  instanceof ReportTaskItem )
		                                	((ReportTaskItem)lastReceivedTask).setDescriptionFilter(descriptionFilter);
		                            }
		                            break;
		                            
 	                            case 4202:
	                            	Logger.instance().println(new Object[] {"GOT END TIME ITEM"});
	                            	// End and start times are plain ints, given to the same five
	                            	// report classes in the same order, first match winning.
	                            	int endTime = req.readInt(); /* end time */

	                            	Logger.instance().println(new Object[] {"END_TIME_ITEM=",endTime});

	                            	if( (Object)lastReceivedTask instanceof DefaultRptTaskItem ){
	                            		((DefaultRptTaskItem)(Object)lastReceivedTask).setEndTime(endTime);
	                            	}
	                            	else if(lastReceivedTask instanceof AdminRptTaskItem){
	                            		((AdminRptTaskItem)lastReceivedTask).setEndTime(endTime);
	                            	}
	                                   else if(lastReceivedTask instanceof JobsRptTaskItem){
	                                    ((JobsRptTaskItem)lastReceivedTask).setEndTime(endTime);
	                                   }
	                                   else if(lastReceivedTask instanceof MediaInformationReportTaskItem)
	                                    {
			                        ((MediaInformationReportTaskItem)lastReceivedTask).setEndTime(endTime);                                		
	                                    }
					   else if(lastReceivedTask instanceof AuditTrailRptTaskItem)
					    {
					        ((AuditTrailRptTaskItem)lastReceivedTask).setEndTime(endTime);		                                		
					    }

	                            	break;
		                            
	                            case 4201:
	                            	Logger.instance().println(new Object[] {"GOT START TIME ITEM"});
	                            	int startTime = req.readInt(); /* start time */
	                            	
	                            	Logger.instance().println(new Object[] {"START_TIME_ITEM=",startTime});
	                            	
	                            	if( (Object)lastReceivedTask instanceof DefaultRptTaskItem ){
	                            		((DefaultRptTaskItem)(Object)lastReceivedTask).setStartTime(startTime);
	                            	}
	                            	else if(lastReceivedTask instanceof AdminRptTaskItem){
	                            		((AdminRptTaskItem)lastReceivedTask).setStartTime(startTime);
	                            	}else if(lastReceivedTask instanceof JobsRptTaskItem){
	                                    ((JobsRptTaskItem)lastReceivedTask).setStartTime(startTime);
	                                }else if(lastReceivedTask instanceof MediaInformationReportTaskItem)
	                                    {
					        ((MediaInformationReportTaskItem)lastReceivedTask).setStartTime(startTime);
	                                    }else if(lastReceivedTask instanceof AuditTrailRptTaskItem)
					    {
					        ((AuditTrailRptTaskItem)lastReceivedTask).setStartTime(startTime);
					    }
	                            	break;
		                            
		                        case 7340:
		                            
			                        // Report item: only stores job and task ids in the shared
			                        // locals; a later report type item (7341) creates the task and
			                        // applies them.
			                        jobId = req.readLong(); /* job Id */  
							               
									taskId = req.readInt(); /* task Id */
								
									Logger.instance().println(new Object[] {"REPORT_ITEM="+itemType});
		                            
		                            Logger.instance().println(new Object[] {"GOT REPORT ITEM........ "+ itemType});
		                                
		                            break;
		                            
                                case 7341:
    	                                
    	                                // Report type item: picks the report task class from this
    	                                // int, then a tree node for types that support
    	                                // modification, and attaches the task to the open row.
    	                                int taskType = req.readInt();
    		                            
    		                            // Cleared first, so the previous task is discarded before
    		                            // the new one is chosen.
    		                            lastReceivedTask = null;
    		                            
    		                            // Several types share a class, some passing the type to
    		                            // the constructor. Example: 7745 gives
    		                            // NoCriteriaRptTaskItem(7745), and 7750 gives a
    		                            // CommonRptTaskItem built with 7746 and 7750.
    		                            switch ( taskType )
    		                            {		                                
    		                                case 7705:
    		                                    lastReceivedTask = new EventRptTaskItem();
    		                                    break;
    		                                case 7710:
    		                                    lastReceivedTask = new JobSchRptTaskItem();
    		                                    break;
    		                                case 7711:
    		                                    lastReceivedTask = new JobSchRptTaskItem(taskType);
    		                                    break;
    		                                case 7712:
    		                                    lastReceivedTask = new BackupRptTaskItem(taskType);
    		                                    break;
    		                                case 7713:
    		                                    lastReceivedTask = new CommCellGrowthRptTaskItem(taskType);
    		                                    break;
    		                                case 7714:
    		                                case 7758:
    		                                    lastReceivedTask = new BackupRptTaskItem(taskType);
    		                                    break;
    		                                case 7715:
    		                                    lastReceivedTask = new BackupRptTaskItem();
    		                                    break;
    		                                case 7716:
    		                                    lastReceivedTask = new QRCreationRptTaskItem();
    		                                    break;
    		                                case 7717:
    		                                    lastReceivedTask = new MigrationRptTaskItem();
    		                                    break;
    		                                case 7718:
    		                                    lastReceivedTask = new QRRecoveryRptTaskItem();
    		                                    break;
    		                                case 7719:
    		                                    lastReceivedTask = new DMRecoveryRptTaskItem();
    		                                    break;
    		                                case 7720:
    		                                    lastReceivedTask = new RestoreRptTaskItem();
    		                                    break;
    		                                case 7721:
    		                                    lastReceivedTask = new MigrationRptTaskItem(taskType);
    		                                    break;
    		                                case 7725:
    		                                case 7756:
    		                                    lastReceivedTask = new ScratchPoolRptTaskItem();
    		                                    break;
    		                                case 7730:
    		                                case 7735:
    		                                case 7745:
    		                                    lastReceivedTask = new NoCriteriaRptTaskItem(taskType);
    		                                    break;
    		                                case 7731:
    		                                    lastReceivedTask = new CommCellSummaryReportTaskItem(taskType);
    		                                    break;
    		                                case 7732:
    		                                    lastReceivedTask = new StubRecallReportTaskItem();
    		                                    break;
    		                                case 7733:
    		                                    lastReceivedTask = new ReplicaRecoveryReportTaskItem();
    		                                    break;
    		                                case 7737:
    		                                    lastReceivedTask = new JobsOnMediaRptTaskItem();
    		                                    break;
    		                                case 7738:
    		                                    lastReceivedTask = new DRFCReportTaskItem();
    		                                    break;
    		                                case 7739:
                                                // Built with an item pairing 7739 and a localized
                                                // label; 7780 uses the same class with its own
                                                // label.
                                                lastReceivedTask = new BackupsOnMediaRptTaskItem(new IdNameItem(7739,NetStringBank.Data_Retention_and_Compliance.getI18n() ));
                                                break;
    		                                case 7740:
    		                                    lastReceivedTask = new CommonRptTaskItem(2049,taskType);
    		                                    break;
    		                                case 7741:
    		                                case 7742:
    		                                case 7743:
    		                                case 7746:
    		                                case 7757:
    		                                case 7775:
    		                                case 7782:
    		                                case 7783:
    		                                case 7784:
    		                                case 7785:
    		                                case 7786:
    		                                case 7790:
    		                                    lastReceivedTask = new AdminRptTaskItem(taskType);
    		                                    break;
    		                                case 7750:
    		                                    lastReceivedTask = new CommonRptTaskItem(7746,taskType);
    		                                    break;
    		                                case 7755:
    		                                    lastReceivedTask = new MediaInCopyRptTaskItem();
    		                                    break;
    		                                case 7759:
    		                                case 8014:
    		                                    lastReceivedTask = new RestoreRptTaskItem(taskType);
    		                                    break;
    		                                case 7760:
    		                                    lastReceivedTask = new MediaInLibRptTaskItem();
    		                                    break;
    		                                case 7761:
    		                                    lastReceivedTask = new MediaForRecoveryTaskItem(taskType);
    		                                    break;
    		                                case 7765:
    		                                    lastReceivedTask = new MediaExportReportTaskItem(taskType);
    		                                    break;
    		                                case 7766:
    		                                    lastReceivedTask = new MediaInformationReportTaskItem(taskType);
    		                                    break;
    		                                case 7767:
    		                                    lastReceivedTask = new TrackingRptTaskItem(taskType);
    		                                    break;
    		                                case 7770:
    		                                    lastReceivedTask = new NASBackupArchiveRptTaskItem();
    		                                    break;
    		                                case 7780:
                                                lastReceivedTask = new BackupsOnMediaRptTaskItem(new IdNameItem(7780,NetStringBank.Data_on_Media_and_Aging_Forecast.getI18n() ));
                                                break;
    		                                case 7787:
    		                                    lastReceivedTask = new OfflineContentRptTaskItem();
    		                                    break;
    		                                case 7788:
    		                                    lastReceivedTask = new OnlineContentRptTaskItem();
    		                                    break;
    		                                case 7789:
    		                                    lastReceivedTask = new SearchRestoreRptTaskItem();
    		                                    break;
    		                                case 7791:
    		                                    lastReceivedTask = new CommCellReadynessReportTaskItem();
    		                                    break;
    		                                case 7792:
    		                                    lastReceivedTask = new FileReplicationReportTaskItem();
    		                                    break;
    		                                case 7795:
    		                                    lastReceivedTask = new JobsRptTaskItem(taskType);
    		                                    break;
    		                                case 7796:
    		                                    lastReceivedTask = new JobsInCopyRptTaskItem();
    		                                    break;
    		                                case 7797:
    		                                    lastReceivedTask = new LicenseRptTaskItem();
    		                                    break;
    		                                case 7798:
    		                                    lastReceivedTask = new AuditTrailRptTaskItem(taskType);
    		                                    break;
    		                                case 7799:
    		                                    lastReceivedTask = new UserCapabilityRptTaskItem(7799);
    		                                    break;
                                            default:
									            // Types not listed become generic CommonRptTaskItem
									            // reports built from the type.
									            lastReceivedTask = new CommonRptTaskItem(taskType);										
									            break;
                                        }
    		                         
    		                            // For types that isModifySupported rejects, reportTreeNode
    		                            // is not reassigned. setReportPanelInterface then receives
    		                            // the node left from an earlier report in this parser, or
    		                            // null.
    		                            if(ReportTaskItem.isModifySupported(taskType))
    		                            {
                                            switch ( taskType )
                                            {
                                            	case 7705:
                                            		reportTreeNode = new EventReportTreeNode(new IdNameItem(7705,StringBank.EVENT_1.getI18n()));
                                            		break;
    		                                    case 7710:
    		                                        reportTreeNode = new JobScheduleReportTreeNode(new IdNameItem(7710,StringBank.JOB_SCHEDULE_1.getI18n()));
    		                                        break;
                                                case 7711:
                                                    reportTreeNode = new JobScheduleReportTreeNode(new IdNameItem(7711,StringBank.JOB_SCHEDULE_1.getI18n()));
                                                    break;
    		                                    case 7713:
    		                                        // The 7713, 7737 and 7738 nodes are built with id
    		                                        // 7750 and the storage policy label rather than
    		                                        // their own type.
    		                                        reportTreeNode = new CommCellGrowthReportTreeNode(new IdNameItem(7750,StringBank.STORAGE_POLICY.getI18n()));
    		                                        break;
    		                                    case 7731:
    		                                        reportTreeNode = new CommCellSummaryReportTreeNode(new IdNameItem(7731,StringBank.COMMCELL_SUMMARY_1.getI18n()));
    		                                        break;
												case 7737:
                                                    reportTreeNode = new JobsOnMediaReportTreeNode(new IdNameItem(7750,StringBank.STORAGE_POLICY.getI18n()));
													break;  
    		                                    case 7738:
    		                                        reportTreeNode = new DRFCReportTreeNode(new IdNameItem(7750,StringBank.STORAGE_POLICY.getI18n()));
    		                                        break;
    		                                    case 7739:
                                                    reportTreeNode = new PruneForeCastReportTreeNode(new IdNameItem(7739,NetStringBank.Data_Retention_and_Compliance.getI18n()));
                                                    break;
       		                                    case 7740:
    		                                        reportTreeNode = new LibraryDriveReportTreeNode(new IdNameItem(7740,NewreportsStringBank.LIBRARY_AND_DRIVE_1.getI18n()));
                                                    break;
       		                                    case 7750:
                                                    reportTreeNode = new StoragePolicyReportTreeNode(new IdNameItem(7750,StringBank.STORAGE_POLICY.getI18n()));
       		                                        break;
       		                                    case 7756:
       		                                        reportTreeNode = new ScratchPoolReportTreeNode(new IdNameItem(7756,StringBank.SCRATCH_POOL_1.getI18n()));
       		                                        break;       	                                        
    		                                    case 7760:
    		                                        reportTreeNode = new MediaInLibraryReportTreeNode(new IdNameItem(7760,StringBank.MEDIA_IN_LIBRARY_1.getI18n()));
    		                                        break;
    		                                    case 7761:
    		                                        reportTreeNode = new MediaForRecoveryReportTreeNode(new IdNameItem(7761,StringBank.MEDIA_PREDICTION.getI18n()));
    		                                        break;
    		                                    case 7766:
			                                        reportTreeNode = new MediaInformationReportTreeNode(new IdNameItem(7766,NetStringBank.Media_Information.getI18n()));
    		                                        break;
                                                case 7767:
                                                    reportTreeNode = new TrackingReportTreeNode(new IdNameItem(7767,NetStringBank.Tracking.getI18n()));
                                                    break;
    		                                    case 7770:
    		                                    	reportTreeNode = new NasNdmpBackupArchReportTreeNode(new IdNameItem(7770,StringBank.NAS_NDMP_BACKUP_1.getI18n()));
    		                                        break;    	
                                                case 7780:
                                                    reportTreeNode = new PruneForeCastReportTreeNode(new IdNameItem(7780,NetStringBank.Data_on_Media_and_Aging_Forecast.getI18n()));
                                                    break;
										    	case 7791:
										    		reportTreeNode = new CommCellReadynessReportTreeNode(new IdNameItem(7791,new String(NetStringBank.CommCell_Readiness.getI18n() )));
									    			break;
     		                                    case 7796:
                                                    reportTreeNode = new JobsInSPCReportTreeNode(new IdNameItem(7796,StringBank.JOBS_IN_SP_COPIES_1.getI18n()));
                                                    break;
    		                                    case 7797:
    		                                        reportTreeNode = new LicenseSummaryReportTreeNode(new IdNameItem(7797,StringBank.LICENSE_SUMMARY_1.getI18n()));
    		                                        break;
    		                                    case 7798:
    		                                    	reportTreeNode = new GUIAuditTrailReportTreeNode(new IdNameItem(7798,NetStringBank.GUI_Audit_Trail.getI18n()));
    		                                        break;
    		                                    case 7799:
    		                                    	reportTreeNode = new UserCapabilityReportTreeNode(new IdNameItem(7799,StringBank.USER_CAPABILITY_1.getI18n()));
    		                                        break;
       		                                    default:
       		                                        // Supported types not listed above get a job summary
       		                                        // node built with id 7795.
       		                                        reportTreeNode = new JobSummaryReportTreeNode(new IdNameItem(7795,StringBank.JOB_SUMMARY_1.getI18n()));
       		                                        break;
    		                                }
    		                            }
    	                                
    		                            ((ReportTaskItem)lastReceivedTask).setTaskType(taskType);
    		                            ((ReportTaskItem)lastReceivedTask).setName(taskDescription);
    			                        ((ReportTaskItem)lastReceivedTask).setReportPanelInterface(reportTreeNode);
    		                            // Name, job id and task id come from the earlier
    		                            // description and report items, or their initial values
    		                            // when none came.
    		                            lastReceivedTask.setName(taskDescription);
    		                            lastReceivedTask.setJobId(jobId);
    		                            lastReceivedTask.setTaskId(taskId);
    		                            lastSchItem.setTaskItem(lastReceivedTask);
                                    break;
                                
		                        case 7350:
		                        
		                        	// Report time zone, separate from the schedule time zone item
		                        	// 2626.
		                        	Logger.instance().println(new Object[] {"GOT REPORT TIME ZONE ITEM"});

		                        	IdIdNameItem timeZoneIdItem = req.getIdIdNameItem();
		                        	
		                        	if( (Object)lastReceivedTask instanceof DefaultRptTaskItem ){
		                        			((DefaultRptTaskItem)(Object)lastReceivedTask).setTimeZoneIdItem(timeZoneIdItem);
		                        	}
		                        	else if( lastReceivedTask instanceof AdminRptTaskItem ){
		                        		((AdminRptTaskItem)lastReceivedTask).setTimeZoneIdItem(timeZoneIdItem);
		                        	}	
		                        	else if( lastReceivedTask instanceof JobsRptTaskItem ){
		                        		((JobsRptTaskItem)lastReceivedTask).setTimeZoneIdItem(timeZoneIdItem);
		                        	}
		                        	else if( lastReceivedTask instanceof MediaInformationReportTaskItem ){
		                        		((MediaInformationReportTaskItem)lastReceivedTask).setTimeZoneIdItem(timeZoneIdItem);                                	}
		                        	else if( lastReceivedTask instanceof AuditTrailRptTaskItem ){
		                        		((AuditTrailRptTaskItem)lastReceivedTask).setTimeZoneIdItem(timeZoneIdItem);                                	}
		                        	
		                            Logger.instance().println(new Object[] {"REPORT_TIME_ZONE_ITEM=" + itemType });
		                            
		                            break;
		                           
                                case 7352:
                                   {   	
                                    // Java evaluates arguments left to right, so the long is read
                                    // before the int, matching the item's field order. The
                                    // snap-to-tape, DR dump, aux copy and archive check items rely
                                    // on the same order.
                                    this.lastReceivedTask = new ContIndexTaskItem(req.readLong(), req.readInt());
                                     this.lastReceivedTask.setName(taskDescription);
                                     this.lastSchItem.setTaskItem(this.lastReceivedTask);
                                      Logger.instance().println(new Object[] {"CONTENT_INDEXING_ITEM=" + itemType + ", taskDescription=" + taskDescription});
                                 break;
                                   }
                               	
                            case 7355:
                            	// Snap-to-tape task, built and attached like the content indexing
                            	// task.
                            	this.lastReceivedTask = new SnapToTapeTaskItem(req.readLong(), req.readInt());
                            	this.lastReceivedTask.setName(taskDescription);
                            	this.lastSchItem.setTaskItem(this.lastReceivedTask);
                            	
                             Logger.instance().println(new Object[] {"SNAP_TO_TAPE_JOB_COUNT_ITEM=" + itemType + ", taskDescription=" + taskDescription});    
									
                            	break;
                            
                            case 7357:
                            	// Compliance task built from one int; a later 9347 item sets its
                            	// compliance id.
                            	lastReceivedTask = new ComplianceTask(req.readInt());
                            	lastReceivedTask.setName(taskDescription);
                            	lastSchItem.setTaskItem(lastReceivedTask);
                            	break;
                            
                            case 9347:
                            	{
                            		// The compliance id is used both as the task id and as the
                            		// compliance id; the cast expects a ComplianceTask.
                            		int complianceId = req.readInt();
                            		lastReceivedTask.setTaskId(complianceId);
                            		((ComplianceTask)lastReceivedTask).setComplianceId(complianceId);
                            	}
                            	break;
                            
                            case 7320:
                            	{
                            		// DR dump task, built from a long and an int.
                            		lastReceivedTask = new DumpDRTaskItem(req.readLong(), req.readInt());
                            		lastReceivedTask.setName(taskDescription);
                            		lastSchItem.setTaskItem(lastReceivedTask);
                            		Logger.instance().println(new Object[] {"DISASTER_RECOVERY_ITEM=" + itemType});
                            	}
                            	break;
                            
                            case 7321:
                            	{
                            		// Any non-zero type turns the DR dump options on.
                            		int drType = req.readInt();
                            		Logger.instance().println(new Object[] {"DISASTER_RECOVERY_TYPE_ITEM=" + itemType});
                            		if(lastReceivedTask instanceof DumpDRTaskItem)
                            			((DumpDRTaskItem)lastReceivedTask).setOptions(drType != 0);
                            	}
                            	break;
                            
                            case 7322:
                            	{
                            		// Dump location string for a DR dump task.
                            		String dumpLocation = req.getUTFString();
                            		Logger.instance().println(new Object[] {"DISASTER_RECOVERY_DESTINATION_DIR_ITEM=" + itemType});
                            		if(lastReceivedTask instanceof DumpDRTaskItem)
                            			((DumpDRTaskItem)lastReceivedTask).setDumpLocation(dumpLocation);
                            	}
                            	break;
                            
                            case 7330:
                            	{
                            		// Aux copy task, built from a long and an int.
                            		lastReceivedTask = new AuxCopyTaskItem(req.readLong(), req.readInt());
                            		lastReceivedTask.setName(taskDescription);
                            		lastSchItem.setTaskItem(lastReceivedTask);
                            		Logger.instance().println(new Object[] {"AUXILIARY_COPY_ITEM=" + itemType + ", taskDescription=" + taskDescription});
                            	}
                            	break;
                            
                            case 7331:
                            	{
                            		// One options int, given to aux copy or snap-to-tape tasks.
                            		int auxCopyOptions = req.readInt();
                            		Logger.instance().println(new Object[] {"AUXILIARY_COPY_OPTIONS_ITEM=" + itemType + ", aux copy options=", auxCopyOptions});
                            		if(lastReceivedTask instanceof AuxCopyTaskItem)
                            			((AuxCopyTaskItem)lastReceivedTask).setAuxCopyOptions(auxCopyOptions);
                            		if(lastReceivedTask instanceof SnapToTapeTaskItem)
                            			((SnapToTapeTaskItem)lastReceivedTask).setSnapCopyOptions(auxCopyOptions);
                            	}
                            	break;
                            
                            case 7332:
                            	{
                            		// Archive check task, built from a long and an int.
                            		lastReceivedTask = new ArchCheckTaskItem(req.readLong(), req.readInt());
                            		lastReceivedTask.setName(taskDescription);
                            		lastSchItem.setTaskItem(lastReceivedTask);
                            		Logger.instance().println(new Object[] {"ARCHIVE_CHECK_ITEM=" + itemType});
                            	}
                            	break;
                            
                            case 7336:
                            	{
                            		// Workflow task: two ints are read and only the first becomes
                            		// the task id. It is not attached here; the end item attaches
                            		// it and names it from the task description.
                            		int workflowFirstId = req.readInt();
                            		int workflowSecondId = req.readInt();
                            		Logger.instance().println(new Object[] {"WORKFLOW_ADMIN_ITEM=" + itemType + ", first id=" + workflowFirstId + ", second id=" + workflowSecondId});
                            		lastReceivedTask = new WfScheduleTaskItem();
                            		lastReceivedTask.setTaskId(workflowFirstId);
                            	}
                            	break;
                            
                            case 15011:
                            	{
                            		// Workflow id-name item for a WfScheduleTaskItem.
                            		IdNameItem workflowItem = req.getIdNameItem();
                            		Logger.instance().println(new Object[] {"WORKFLOW_NAME_ITEM=" + itemType + ", id=" + workflowItem.getId() + ", name=" + workflowItem.getName()});
                            		if(lastReceivedTask instanceof WfScheduleTaskItem)
                            			((WfScheduleTaskItem)lastReceivedTask).setWorkflowItem(workflowItem);
                            	}
                            	break;
                            
                            case 8015:
                            	{
                            		// Storage copy item: the first matching task class takes it,
                            		// and archive pruning appends it to its copy list.
                            		IdNameItem copyItem = req.getIdNameItem();
                            		Logger.instance().println(new Object[] {"ARCHIVE_GROUP_COPY_ITEM=" + itemType + ", aux copy id =", copyItem.getId() + "CopyName = " + copyItem.getName()});
                            		if(lastReceivedTask instanceof AuxCopyTaskItem)
                            			((AuxCopyTaskItem)lastReceivedTask).setCopyId(copyItem);
                            		else if(lastReceivedTask instanceof ArchCheckTaskItem)
                            			((ArchCheckTaskItem)lastReceivedTask).setCopyId(copyItem);
                            		else if(lastReceivedTask instanceof ArchivePruningTaskItem)
                            			((ArchivePruningTaskItem)lastReceivedTask).addCopyIdItems(copyItem);
                            		else if(lastReceivedTask instanceof ContIndexTaskItem)
                            			((ContIndexTaskItem)lastReceivedTask).setCopyId(copyItem);
                            		else if(lastReceivedTask instanceof SnapToTapeTaskItem)
                            			((SnapToTapeTaskItem)lastReceivedTask).setCopyId(copyItem);
                            	}
                            	break;
                            
                            case 8071:
                            	{
                            		// Alternate drive pool, set through independent ifs on aux
                            		// copy and snap-to-tape tasks.
                            		int drivePoolId = req.readInt();
                            		Logger.instance().println(new Object[] {"ALTERNATE_DRIVEPOOL_ITEM=", drivePoolId});
                            		if(lastReceivedTask instanceof AuxCopyTaskItem)
                            			((AuxCopyTaskItem)lastReceivedTask).setAlternateDrivePoolId(drivePoolId);
                            		if(lastReceivedTask instanceof SnapToTapeTaskItem)
                            			((SnapToTapeTaskItem)lastReceivedTask).setAlternateDrivePoolId(drivePoolId);
                            	}
                            	break;
                            
                            case 8462:
                            	{
                            		IdNameItem movementPolicyItem = req.getIdNameItem();
                            		// Policy data is built fresh for each item. Its policy type is
                            		// 1 when isVaultTrackerLiteLicense reports true, else 0, and
                            		// it is used only by media movement policy tasks.
                            		MediaMovementPolicyData data = new MediaMovementPolicyData(getContext());
                            		data.setPolicyId(movementPolicyItem);
                            		data.setPolicyType(LicenseType.instance(getContext()).isVaultTrackerLiteLicense() ? 1 : 0);
                            		if(lastReceivedTask instanceof MediaMovementPolicyTaskItem)
                            		{
                            			((MediaMovementPolicyTaskItem)lastReceivedTask).setTaskData(data);
                            		}
                            		else if(lastReceivedTask instanceof TrackingRptTaskItem)
                            		{
                            			((TrackingRptTaskItem)lastReceivedTask).addPolicy(movementPolicyItem);
                            			((TrackingRptTaskItem)lastReceivedTask).setPoliciesFlag(true);
                            		}
                            	}
                            	break;
                            
                            case 9290:
                            	{
                            		// Simultaneous job count, stored only on an exact
                            		// SnapToTapeTaskItem.
                            		int numSimultaneousJobs = req.readInt();
                            		if(lastReceivedTask.getClass() == SnapToTapeTaskItem.class)
                            		{
                            			((SnapToTapeTaskItem)lastReceivedTask).setNumSumulJobs(numSimultaneousJobs);
                            			Logger.instance().println(new Object[] {"SNAP_TO_TAPE_JOB_COUNT_ITEM=" + itemType + ", SnapToTape.numSumulJobs:", numSimultaneousJobs});
                            		}
                            	}
                            	break;
                           
			   case 9225:
			        Logger.instance().println(new Object[] {"GOT FORECAST_DATA_AGING_IN_NUM_OF_DAYS ITEM"});
					// Forecast day count for DRFC reports.
					int numOfDays = req.readInt();
					Logger.instance().println(new Object[] {"FORECAST_DATA_AGING_IN_NUM_OF_DAYS=" + numOfDays});
					if(lastReceivedTask instanceof DRFCReportTaskItem)
	                {
						((DRFCReportTaskItem)lastReceivedTask).setNumberOfDays(numOfDays);
					}
			   break;
                           
                   	  case 2626:
                      	
                      	// Schedule time zone, kept for the rest of the message.
                      	timeZone = req.getIdIdNameItem();
                      	
                          Logger.instance().println(new Object[] {"TIME_ZONE_ITEM=" + itemType });            		
                      	Logger.instance().println(new Object[] {"GOT TIME ZONE ITEM"});
                      	
                  		// With no current task, a BackupTaskItem placeholder is created, which a
                  		// later backup task item fills in place.
                  		if(lastReceivedTask == null)
                  		  lastReceivedTask = new BackupTaskItem();
                  		 
                      	break;
													
                                            case 9294:
                                                // Silo copy id for backup tasks.
                                                int siloCopyItem = req.readInt();
                                                
                                                Logger.instance().println(new Object[] {"BACKUP_SILO_COPY_ID_ITEM=" + siloCopyItem});
                                                
                                                if(lastReceivedTask != null)
                                			{
                                                    if(lastReceivedTask instanceof BackupTaskItem)
                                                    {
                                                        ((BackupTaskItem)lastReceivedTask).setSiloCopyId(siloCopyItem);
                                                    }
                                                }
                                                
                                                break;

                                            case 9299:
                                                
                                                // Snap engine int for backup tasks.
                                                int snapEngineItem = req.readInt();
                                                if(lastReceivedTask instanceof BackupTaskItem)
                                                {
                                                    ((BackupTaskItem)lastReceivedTask).setSnapEngine(snapEngineItem);
                                                }
                                                break;
                                                													
                        case 2801:
                            // Block corruption count, set through getOracleAdvancedBackupOptions
                            // on a backup task.
                            int iValue1 = req.readInt();
		                                if(lastReceivedTask instanceof BackupTaskItem)
		                                {
			                                    ((BackupTaskItem)lastReceivedTask).getOracleAdvancedBackupOptions().setNumDatabaseBlockCorruptions(iValue1);
		                                }
			              break;
                        case 9239:
                            {
                                // Disk ratio, set through the same advanced options object.
                                int rmanDiskRatio = req.readInt();
                                if(lastReceivedTask instanceof BackupTaskItem)
                                {
                                    ((BackupTaskItem)lastReceivedTask).getOracleAdvancedBackupOptions().setRmanDiskRatio(rmanDiskRatio);
                                }
                            }
                            break;
                        case 9188:
                            {
                                int nasOptions = req.readInt();
                                // Replication is tested first, so a replication task gets its NAS
                                // options object updated instead of going through setEbNasOptions.
                                if(lastReceivedTask instanceof ReplicationBackupTaskItem)
                                    ((ReplicationBackupTaskItem)lastReceivedTask).getNasBackupOptions().setOptions(nasOptions);
                                else if(lastReceivedTask instanceof BackupTaskItem)
                                    ((BackupTaskItem)lastReceivedTask).setEbNasOptions(nasOptions);
                            }
                            break;
                        case 9189:
                            {
                                // NAS options for restore tasks.
                                int restoreNasOptions = req.readInt();
                                if(lastReceivedTask instanceof RestoreTaskItem)
                                    ((RestoreTaskItem)lastReceivedTask).setErNasOptions(restoreNasOptions);
                            }
                            break;
                        case 2670:
                            {
                                String optionString = req.getUTFString();
                                // Option string, stored only on an exact
                                // ReplicationBackupTaskItem.
                                if(lastReceivedTask.getClass() == ReplicationBackupTaskItem.class)
                                    ((ReplicationBackupTaskItem)lastReceivedTask).setOptionString(optionString);
                            }
                            break;
                        case 11737:
                            {
                                // Only exactly 1 turns the option on, here and in the next two
                                // replication items.
                                int transportable = req.readInt();
                                if(lastReceivedTask instanceof ReplicationBackupTaskItem)
                                    ((ReplicationBackupTaskItem)lastReceivedTask).setMakeShadowTransportable(transportable == 1);
                            }
                            break;
                        case 11777:
                            {
                                int importShadow = req.readInt();
                                if(lastReceivedTask instanceof ReplicationBackupTaskItem)
                                    ((ReplicationBackupTaskItem)lastReceivedTask).setImportVSSShadow(importShadow == 1);
                            }
                            break;
                        case 11789:
                            {
                                int activateSnapshot = req.readInt();
                                if(lastReceivedTask instanceof ReplicationBackupTaskItem)
                                    ((ReplicationBackupTaskItem)lastReceivedTask).setActivateSnapshot(activateSnapshot == 1);
                            }
                            break;
                        case 11832:
                            {
                                int destinationMounted = req.readInt();
                                // Any positive value sets the mounted flag, on an exact
                                // ReplicationBackupTaskItem only.
                                if(lastReceivedTask.getClass() == ReplicationBackupTaskItem.class)
                                    ((ReplicationBackupTaskItem)lastReceivedTask).setDestinationMounted(destinationMounted > 0);
                            }
                            break;
                        case 2671:
                            {
                                // Undo file path taken from the item's name, for CVSqlRstTask.
                                IdNameItem undoFileItem = req.getIdNameItem();
                                if(lastReceivedTask instanceof CVSqlRstTask)
                                    ((CVSqlRstTask)lastReceivedTask).setUndoFilepath(undoFileItem.getName());
                            }
                            break;
                        case 6613:
                            {
                                // Restore options as a long, for CVSqlRstTask.
                                long sqlRestoreOptions = req.readLong();
                                if(lastReceivedTask instanceof CVSqlRstTask)
                                    ((CVSqlRstTask)lastReceivedTask).setRestoreOptions(sqlRestoreOptions);
                            }
                            break;
                        case 9111:
                            {
                                // Destination instance for CVSqlRstTask.
                                IdNameItem destinationInstance = req.getIdNameItem();
                                if(lastReceivedTask instanceof CVSqlRstTask)
                                    ((CVSqlRstTask)lastReceivedTask).setDestinationInstance(destinationInstance);
                            }
                            break;
                        case 16010:
                            {
                                // Only exactly 1 turns on SRM data pruning for archive pruning
                                // tasks.
                                int pruneSRMData = req.readInt();
                                if(lastReceivedTask instanceof ArchivePruningTaskItem)
                                    ((ArchivePruningTaskItem)lastReceivedTask).setPruneSRMData(pruneSRMData == 1);
                            }
                            break;
                        case 19001:
                            {
                                // The alert goes to the open row, not to the task.
                                LongIdNameItem alertItem = req.getLongIdNameItem();
                                lastSchItem.setAlert(alertItem);
                                Logger.instance().println(new Object[] {"GOT ALETERT ID ITERM"});
                            }
                            break;

					case 2335:
				        // Paths are collected for the selective-deletion task of this schedule and
				        // applied by the end item.
				        String selDelBackupPath = req.getUTFString();	
				        Logger.instance().println(new Object[]{"SELCTIVE_DEL_BACKUP_PATH = " + selDelBackupPath});
				        selDelVector.addElement(selDelBackupPath);
									break;
									
					case 19006: 
			   	String gdssearchCriteria = req.getUTFString();	
			   	// The search criteria go to the current task through getRestoreTaskItem, which
			   	// casts it to RestoreTaskItem.
			   	getRestoreTaskItem().setSuperSearchCriteria(gdssearchCriteria);
						break;

					default:
                    	// Unknown types are skipped by their declared size and logged, and parsing
                    	// continues with the next item.
                    	req.skip(itemSize);
						Logger.instance().println(new Object[] {"Unknown item received, Item = " + itemType });
										    
								    break;		    
								}
								// Inside the per-item try, so an item that throws does not advance
								// the progress display.
								RuntimeContext.instance().setProgress(req);
							}
							catch (Exception ex)
							{
								Logger.instance().println(new Object[] {ex});
								ex.printStackTrace();
							}
						}
						
						// If an IOException escapes the loop, the outer handler logs it and this
						// reset is skipped.
						RuntimeContext.instance().setProgress(0);
						
						break;
					}
					catch (IOException ex)
					{
						// Logged only; the message ends, and rows already added stay in
						// listOfItems.
						Logger.instance().println(new Object[] {ex});
					}
				}
				break;

				// Other message types are ignored.
				default:
				break;
		}
	}
	/**
	 * Casts the current task; a null task passes the cast and comes back as null.
	 */
	private RestoreTaskItem getRestoreTaskItem()
	{
		return (RestoreTaskItem)lastReceivedTask;
	}
	/**
	 * Creates the collection on first use with this parser's context and the BaseFrame instance,
	 * then returns the same object on later calls.
	 */
	private GalaxyAndExternalUsersCollection getUsersCollection()
	{
		if ( galaxyAndExternalUsersCollection == null )
			galaxyAndExternalUsersCollection = new GalaxyAndExternalUsersCollection(getContext(), BaseFrame.instance());

		return galaxyAndExternalUsersCollection;
	}

	/**
	 * Tree node handed to the most recent report task; it is reassigned only for types that
	 * isModifySupported accepts.
	 */
	private ReportTreeNode reportTreeNode;	
	
	private GalaxyAndExternalUsersCollection galaxyAndExternalUsersCollection=null;
	/**
	 * Item type of the next event item, used as a case label in update.
	 */
	public static final int SCHED_NEXT_EVENT_ITEM = 2336;

	/**
	 * Context passed to objects created during parsing: media export tasks, movement policy data,
	 * CvEntity, the license check and the users collection.
	 */
	@Override
	public IContext getContext() {
		return CommCellAware.OLD_SCHEDULE;
	}
}
