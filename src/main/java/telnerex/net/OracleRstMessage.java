/*
 * Serializes an Oracle restore task into an ordered list of byte buffers and sends them to the
 * network layer as one framed request. The constructor writes all task settings into a first
 * buffer, then adds path lists in chunks of at most 100 items, each chunk prefixed by its item
 * count, and finally adds a closing end-item buffer. send() registers the message queue, then
 * sends a start message (type 46), each stored buffer through this object (type 47), and an end
 * message (type 48). All of these carry the same sequence number, taken from the queue, and the
 * buffers must be built before send() is called.
 */
package telnerex.net;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.ida.oracle.tablebrowse.OracleTableRestoreOptionsData;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.wizard.OracleRstTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Vector;

/**
 * This Message is a representation of the message used to create the restore task. The task data is sent as a
 * sequence of buffers, with path lists split into chunks of at most 100 items.
 */

public class OracleRstMessage extends GUIMessage implements CommCellAware
{
	/**
	 * Taken from the task and shared by the message queue and every message this object creates.
	 */
	private IContext context;
	public IContext getContext(){return this.context;}
	
	/**
	 * Written with value 1 only when the task asks to list media.
	 */
	public static final int ORA_MEDIA_PREDICTION_ITEM = 10137;
	/**
	 * A queue is created for each message; its id becomes the sequence number, and the observer
	 * passed to the constructor watches it.
	 */
	protected MessageQueue messageQueue = null;
	/**
	 * Ordered byte arrays: the settings buffer first, then the path chunk buffers, then the end
	 * buffer; send() walks them in insertion order.
	 */
	Vector dataBufferVector = null;
	
	public OracleRstMessage(OracleRstTask task, Observer win)
	{
		// No data is passed here; send() later swaps each stored buffer into this object before
		// sending it.
		super(task.getContext(), 47, 10099, 0, (byte[])null);
		context = task.getContext();
		messageQueue = new MessageQueue(getContext());
		dataBufferVector = new Vector();
		// Using the queue id keeps the start, data and end messages on one sequence number.
		this.sqn = messageQueue.getId();
		messageQueue.addObserver(win);

		try
		{
			CXByteArrayOutputStream bdata = new CXByteArrayOutputStream();
			UTFOuputStream ds = new UTFOuputStream(bdata);
			
			ds.writeBooleanItem(9345, task.isForRMANScriptPreview());
			if (task.getSchedule() != null)
			{
				task.getSchedule().writeToStream(ds);
			}
			
			Object log[] = {	"MEDIA_AGENT_FOR_RESTORE_ITEM=" + task.getMediaAgent()};;
			Logger.instance().println(log);
			
			ds.writeIDItem(2597, task.getMediaAgent());
			ds.writeIDItem(8061, task.getDrivePool());
			
			log = new Object[2];
			log[0] = "DRIVE_POOL_ITEM = ";
			log[1] = task.getDrivePool();
			Logger.instance().println(log);
			
			// Writes one pair per instance with its stream count; a null map writes nothing, and
			// the order follows the map's key iteration.
			Map<Integer, Integer> instanceStreamMap = task.getRestoreInstanceStreams();
			if(instanceStreamMap != null)
			{
				for (int instanceId : instanceStreamMap.keySet())
				{
					ds.writeIDIDItem(10051, instanceId, instanceStreamMap.get(instanceId));
				}
			}
			// The boolean is written as 1 or 0 because the item takes an int.
			int tmpInt = task.startJobInSuspendedState() ? 1 : 0;
			ds.writeIDItem(TASK_START_SUSPENDED_ITEM, tmpInt);

			log = new Object[1];
			log[0] = "TASK_START_SUSPENDED_ITEM=" + TASK_START_SUSPENDED_ITEM + ", id=" + tmpInt;
			Logger.instance().println(log);
			
			ds.writeNameItem(2407, task.getDescription());
			
			log = new Object[1];
			log[0] = "USER_DESCRIPTION_ITEM=" + task.getDescription();
			Logger.instance().println(log);

			ds.writeIDNameItem(TASK_EXTENDED_OPTIONS, 0, new String(task.getExtendedOptions()));
			log = new Object[1];
			log[0] = "TASK_EXTENDED_OPTIONS=" + TASK_EXTENDED_OPTIONS + ", id=" + 0 +", name= " +
				new String(task.getExtendedOptions());
			Logger.instance().println(log);

			ds.writeTaskPriorityItem(task.useDefaultPriority(), task.getNewPriority());
			ds.writeIDNameItem(10102, task.getDestClient());
			if (task.getPreItem() != null)
			{
				ds.writeIDNameItem(2328, task.getPreItem());
			}
			if (task.getPostItem() != null)
			{
				ds.writeIDNameItem(2329, task.getPostItem());
				// The run-on-failure item is only written when a post item is also present.
				if (task.getRunPostWhenFail())
				{
					ds.writeIDItem(10135, 1);
				}
			}
			 // User and password are each written only when set.
			 if (task.getPrePostUser() != null)	ds.writeSecureIDNameItem(5513, task.getPrePostUser().getId(), task.getPrePostUser().getName());
			 if (task.getPrePostPassword() != null)	ds.writePasswordItem(5514, task.getPrePostPassword());

			// For table-level restores the restore time also goes out paired with 0; it is written
			// again unconditionally under 10111 further down.
			if (task.getOracleTableRestoreOptionsData() != null)
			{
				ds.writeIDIDItem(9397, new IdIdItem(task.getRestoreTime(), 0));
			}
			
			if (task.isListMedia())
			{
				ds.writeIDItem(ORA_MEDIA_PREDICTION_ITEM, 1);
			}
			
			ds.writeAppIdItem(new CvEntity(getContext(),
				task.getClient().getId(),
				task.getAppType().getId(),
				task.getInst().getId(), 0,0));
			if (task.getDestinationInstance() != null)
			{
				ds.writeIDNameItem(2011, task.getDestinationInstance());
			}
			// Item 9340 is built from bit flags and 9341 from the import choice; see the two
			// helpers at the end.
			if (task.getOracleTableRestoreOptionsData() != null)
			{
				ds.writeIDItem(9340, getOracleTableRestoreOptionsItem(task.getOracleTableRestoreOptionsData()));
				ds.writeIDItem(9341, getOracleTableRestoreImportOptionsItem(task.getOracleTableRestoreOptionsData()));
				if (task.getOracleTableRestoreOptionsData().getDestinationClient() != null)
				{
					ds.writeIDNameItem(9342, task.getOracleTableRestoreOptionsData().getDestinationClient());
				}
				ds.writeNameItem(9343, task.getOracleTableRestoreOptionsData().getStagingPath());
				ds.writeNameItem(9337, task.getOracleTableRestoreOptionsData().getDatabaseName());
				ds.writeNameItem(9338, task.getOracleTableRestoreOptionsData().getPfile());
				ds.writeNameItem(9339, task.getOracleTableRestoreOptionsData().getImportDatatabase());
				ds.writeIDNameItem(9364, task.getOracleTableRestoreOptionsData().getDatabaseClient());
			}
			ds.writeSecureNameItem(10120, task.getCatalogConnect1());
			ds.writePasswordItem(10121, task.getCatalogConnect2());
			ds.writeNameItem(10122, task.getCatalogConnect3());
			ds.writeIDItem(10103, task.getControlFile() ? 1 : 0);
			
			ds.writeIDItem(10133, task.getSpecifyControlFilePath() ? 1:0);
			ds.writeNameItem(10123, task.getControlPath());
			ds.writeIDItem(10124, task.getSpecifyControlFileTime() ? 1:0);
			ds.writeIDItem(10125, task.getControlFileTime());
			
			ds.writeIDItem(10104, task.getArchiveLog() ? 1 : 0);
			
			ds.writeIDItem(10126, task.getArchiveLogBy());
			ds.writeIDItem(10105, task.getStartLSN() ? 1 : 0);
			ds.writeNameItem(10106, task.getStartLSNNum());
			ds.writeIDItem(10107, task.getEndLSN() ? 1 : 0);
			ds.writeNameItem(10108, task.getEndLSNNum());
			
			ds.writeIDItem(10178, task.getMaxOpenFiles());
			
			ds.writeIDItem(10190, task.getIncarnation());
			
			ds.writeIDItem(10170, task.getControlFileAutobackup() ? 1 : 0);
			ds.writeIDItem(10171, task.getControlFileReplicate() ? 1 : 0);
			ds.writeIDItem(10172, task.getSPFile() ? 1 : 0);
			ds.writeIDItem(10173, task.getSPFileAutobackup() ? 1 : 0);
			ds.writeIDItem(10174, task.getSpecifySPFilePath() ? 1 : 0);
			ds.writeNameItem(10175, task.getSPFilePath());
			ds.writeIDItem(10176, task.getSpecifySPFileTime() ? 1 : 0);
			ds.writeIDItem(10177, task.getSPFileTime());
			
			ds.writeIDItem(10127, task.getStartLog() ? 1 : 0);
			ds.writeIDItem(10117, task.getStartLogTime());
			ds.writeIDItem(10128, task.getEndLog() ? 1 : 0);
			ds.writeIDItem(10118, task.getEndLogTime());
			ds.writeNameItem(10129, task.getLogTaget());
			
			ds.writeIDItem(10109, task.getRestoreData() ? 1 : 0);
			ds.writeIDItem(10101, task.getPatial() ? 1 : 0);
			ds.writeIDItem(10110, task.getRestoreFrom());
			ds.writeIDItem(10111, task.getRestoreTime());
			ds.writeNameItem(10112, task.getRestoreTag());
			ds.writeIDItem(10132, task.getCheckReadOnly() ? 1 : 0);
			
			ds.writeIDItem(10113, task.getRecover() ? 1 : 0);
			ds.writeIDItem(10114, task.getRecoverFrom());
			ds.writeIDItem(10115, task.getRecoverTime());
			ds.writeNameItem(10116, task.getSCN());
			ds.writeIDItem(10119, task.getNoCatalog() ? 1 : 0);
			
			ds.writeIDItem(10134, task.getRestoreStream());
			ds.writeIDItem(10136, task.getResetDataBase() ? 1 : 0);
			ds.writeIDItem(10138, task.getNoRedoLog() ? 1 : 0);
			ds.writeIDItem(10142, task.getOpenDb() ? 1 : 0);
			ds.writeIDItem(10143, task.getResetLogs());
			
			// Set to 1 for any non-empty redirect list, including the single-string case that is
			// written separately below.
			ds.writeIDItem(10140, task.getRedirectItems().size() > 0 ? 1 : 0);

			ds.writeIDItem(10164, task.getValidate() ? 1 : 0);
			
			// Copied into a new Vector, so the remove calls below do not change the task's
			// redirect list.
			Vector duplicates = new Vector(task.getRedirectItems());
			// A redirect list holding exactly one String is written as a single name item and
			// removed from the copy, so the chunk loop for 10139 sends nothing. For example, ["a"]
			// gives 10141 "a" and no 10139 buffer, while two entries give one 10139 chunk of 2
			// items.
			if (task.getRedirectItems().size() == 1 && task.getRedirectItems().elementAt(0) instanceof String)
			{
				ds.writeNameItem(10141, duplicates.remove(0).toString());
			}
			ds.writeIDItem(10151, task.getDuplicate() ? 1 : 0);
			if (task.getDuplicate())
			{
				ds.writeIDItem(10152, task.getDuplicateNoFileNameCheck() ? 1 : 0);
				ds.writeIDItem(10153, task.getDuplicateStandby() ? 1 : 0);
				ds.writeIDItem(10154, task.getDuplicateStandbyDorecover() ? 1 : 0);
				ds.writeIDItem(10155, task.getDuplicateTo() ? 1 : 0);
				ds.writeNameItem(10156, task.getDuplicateToName());
				ds.writeNameItem(10157, task.getDuplicateToPfile());
				ds.writeIDItem(10158, task.getDuplicateToSkipReadOnly() ? 1 : 0);
				ds.writeIDItem(10159, task.getDuplicateToOpenRestricted() ? 1 : 0);
				ds.writeIDItem(10160, task.getDuplicateToSkipTablespace() ? 1 : 0);
				// Joins the trimmed tablespace names with commas, e.g. " USERS" and "TEMP " become
				// "USERS,TEMP"; an empty list gives "".
				StringBuffer skipTS = new StringBuffer("");
				for (int cds = 0; cds < task.getDuplicateToSkipTablespaces().size(); cds++)
				{
					skipTS.append( (cds == 0 ? "" : ",") + task.getDuplicateToSkipTablespaces().elementAt(cds).toString().trim());
				}
				ds.writeNameItem(10161, skipTS.toString());
				ds.writeIDItem(10162, task.getDuplicateToLogFile() ? 1 : 0);
				// The flag picks whether the files list or the groups list is sent, as its
				// toString() text.
				ds.writeNameItem(10163,
					task.getDuplicateToLogFileFile() ? task.getDuplicateToFiles().toString() : task.getDuplicateToGroups().toString());
			}
			
			
			ds.writeCopyPrecedence(0,task.getCopyId());
			// Retry duration in minutes and retry count go out together as one pair.
			ds.writeIDIDItem(2358, new IdIdItem(task.getJobRetryOptions().getRetryDurationMinutes(), task.getJobRetryOptions().getRetryNumber()));

			// Client name for Snap Restore.
			if( GUIMessage.isSnapBackupSupported(task.getAppTypeID()) && task.getSnapProxyHost() != null){
				ds.writeIDNameItem(9293, task.getSnapProxyHost()) ;
			}
			
			// Additional fields are only added when no schedule is set.
			if (task.getSchedule() == null && task.getRestoreAdditionalField() != null)
			{
				task.getRestoreAdditionalField().addToStream(ds);
			}

			// Completes the item count for the settings buffer; it must follow the last item and
			// come before toByteArray().
			ds.writeItemCount();
			dataBufferVector.add(bdata.toByteArray());

			if (task.getOracleTableRestoreOptionsData() != null)
			{
				// Table paths are copied so removing them does not change the task data.
				List paths = new ArrayList(task.getOracleTableRestoreOptionsData().getRestorePaths());
				while (paths.size() > 0)
				{
					CXByteArrayOutputStream bdata1 = new CXByteArrayOutputStream();
					UTFOuputStream ds1 = new UTFOuputStream(bdata1);
					// Chunk size is capped at 100: 250 paths give buffers of 100, 100 and 50, and
					// an empty list adds no buffer.
					int cds = paths.size() > 100 ? 100 : paths.size();
					ds1.writeInt(cds);
					for (int i = 0; i < cds; i++)
					{
						ds1.writeIDNameItem(4091, 1, ((String)paths.remove(0)).toString());
					}
					dataBufferVector.add(bdata1.toByteArray());
				}
			}

			// Like the table paths, the source and filter Vectors are copied, so the removes do
			// not change the task.
			Vector paths = new Vector(task.getSrcPath());
			while (paths.size() > 0)
			{
				CXByteArrayOutputStream bdata1 = new CXByteArrayOutputStream();
				UTFOuputStream ds1 = new UTFOuputStream(bdata1);
				int cds = paths.size() > 100 ? 100 : paths.size();
				ds1.writeInt(cds);
				for (int i = 0; i < cds; i++)
				{
					ds1.writeNameItem(10130, paths.remove(0).toString());
				}
				dataBufferVector.add(bdata1.toByteArray());
			}

			// Filter paths use the same chunking as the source paths, under item 10131.
			paths = new Vector(task.getFilterPath());
			while (paths.size() > 0)
			{
				CXByteArrayOutputStream bdata1 = new CXByteArrayOutputStream();
				UTFOuputStream ds1 = new UTFOuputStream(bdata1);
				int cds = paths.size() > 100 ? 100 : paths.size();
				ds1.writeInt(cds);
				for (int i = 0; i < cds; i++)
				{
					ds1.writeNameItem(10131, paths.remove(0).toString());
				}
				dataBufferVector.add(bdata1.toByteArray());
			}
			
			// Whatever redirect items remain in the copy are chunked under 10139.
			while (duplicates.size() > 0)
			{
				CXByteArrayOutputStream bdata1 = new CXByteArrayOutputStream();
				UTFOuputStream ds1 = new UTFOuputStream(bdata1);
				int cds = duplicates.size() > 100 ? 100 : duplicates.size();
				ds1.writeInt(cds);
				for (int i = 0; i < cds; i++)
				{
					ds1.writeNameItem(10139, duplicates.remove(0).toString());
				}
				dataBufferVector.add(bdata1.toByteArray());
			}
			
			// Always appended last: a count of 1 followed by the end item closes the data stream.
			CXByteArrayOutputStream bdata1 = new CXByteArrayOutputStream();
			UTFOuputStream ds1 = new UTFOuputStream(bdata1);
			ds1.writeInt(1);
			ds1.writeEndItem();
			dataBufferVector.add(bdata1.toByteArray());
		}
		catch (IOException ie)
		{
			// The exception is only printed; the constructor still returns, keeping whatever
			// buffers were added before the failure.
			ie.printStackTrace();
		}
	}
	
	/**
	 * The queue is registered with the network thread before the start marker is sent.
	 */
	public void send()
	{
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
		
		// Start and end markers carry a single byte as data.
		byte data[] = new byte[1]; // dummy
		// start marker
		GUIMessage gm = new GUIMessage(getContext(), 46,
			10099, sqn, data);
		gm.sendSub();
		for (Enumeration e = dataBufferVector.elements(); e.hasMoreElements(); )
		{
			// Each stored buffer replaces this object's data before sending, so every data message
			// uses type 47 and the shared sequence number.
			super.setData((byte[])e.nextElement());
			sendSub();
		}
		// end marker
		gm = new GUIMessage(getContext(), 48,
			10099, sqn, data);
		gm.sendSub();
	}

	/**
	 * Starts from 4 and ORs in 1 for an auxiliary instance and 2 for dropping the table. For
	 * example, both set gives 7 and neither gives 4.
	 */
	private int getOracleTableRestoreOptionsItem(OracleTableRestoreOptionsData oracleTableRestoreOptionsData)
	{
		// individual tables
		int item = 4;
		if (oracleTableRestoreOptionsData.isAuxiliaryInstance())
		{
			item = item | 1;
		}
				
		if (oracleTableRestoreOptionsData.isDropTable())
		{
			item = item | 2;
		}
		
		return item;
	}

	/**
	 * Maps the import choice to 0, 1 or 2; any other value falls back to 0, the same as not
	 * importing.
	 */
	private int getOracleTableRestoreImportOptionsItem(OracleTableRestoreOptionsData oracleTableRestoreOptionsData)
	{
		int item;
		switch (oracleTableRestoreOptionsData.getImportToWhere())
		{
		case DO_NOT_IMPORT:
			item = 0;
			break;
		case IMPORT_TO_SOURCE:
			item = 1;
			break;
		case IMPORT_TO_ANOTHER:
			item = 2;
			break;
		default:
			item = 0;
		}
		return item;
	}
}
