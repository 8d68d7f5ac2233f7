/*
 * Client side of the schedule-policy (template) protocol. Each request builds a binary payload
 * with UTFOuputStream, registers a new MessageQueue with the network thread, and sends GUIMessage
 * frames that carry that queue's id. Queries either block on a ListCollector, or, when this
 * singleton is the observer, wait() on its own monitor until update() parses the reply and calls
 * releaseLock(). update() fills the shared fields allTemplates, actions, associations,
 * clientGroupAssociations and alertItem as it walks the reply items in order, and uses lastSchItem
 * and lastReceivedTask as a cursor so later items attach to the most recent schedule and task. The
 * add, set, decouple, delete, disable, clone and run requests send an empty 46 frame, one or more
 * 47 frames and an empty 48 frame on code 3806, then return without waiting for the reply.
 */
package telnerex.oldschedule;

import telnerex.components.ListCollector;
import telnerex.components.SnapToTapeTemplateAction;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.net.IdNameItem;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.ida.oracle.ArchiveLogBackupOptions;
import telnerex.ida.oracle.ArchiveLogDeleteOptions;
import telnerex.ida.oracle.ArchiveLogMessageItem;
import telnerex.net.AbstractGUIServer;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.GUIServer;
import telnerex.net.IdIdItem;
import telnerex.net.LongIdNameItem;
import telnerex.net.MessageQueue;
import telnerex.net.MessageStruct;
import telnerex.net.NetStringBank;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.oldschedule.admin.AuxCopyTaskItem;
import telnerex.oldschedule.admin.SnapToTapeTaskItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.wizard.BackupTaskItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Singleton reached through instance(). The private constructor fetches three app type lists, so
 * the first instance() call makes three blocking round trips before it returns.
 */
public class TemplateMessanger implements ObserverEx, GUIMessageConstants {
    /**
     * Lazily created by instance() while holding the class lock.
     */
    static TemplateMessanger self = null;
    static boolean response = true;
    static final int SCHEDULE_INFO = 1;
    static final int ASSOCIATE_INFO = 2;
    /**
     * Selectors written as the only int of request 3810 in getAvailableTypes. Only SCHEDULE_POLICY
     * also adds the transaction-log entries there. The instance caches the lists for selectors 0,
     * 3 and 5.
     */
    public static final int SCHEDULE_POLICY = 0;
    public static final int SUBCLIENT_POLICY = 1;
    public static final int COMMSERVE_ALL_IDAS = 2;
    public static final int SUPPORTED_APPTYPE_SCHEDULE_POLICY = 3;
    public static final int COMMSERVE_ALL_SRM_IDAS = 4;
    public static final int COMMSERVE_ALL_SRM_SCHEDULE_POLICY = 5;
    /**
     * Cached reply lists, where null means not fetched yet. getAvailableTypes always returns a
     * list, so each one is fetched at most once for the lifetime of the singleton.
     */
    private ArrayList availableTypes = null;
    private ArrayList supportedApptypesForSchedule = null;
    private ArrayList _availableSrmAppTypes = null;
    /**
     * Last alert read from an ALERT_ID_ITEM. update() stamps it on every template it builds, and
     * getTemplateDetail copies it into the detailed item. Nothing resets it between requests, so
     * it keeps its value until another ALERT_ID_ITEM arrives.
     */
    private IdNameItem alertItem = null;

	/**
	 * Fills all three caches up front, so the lookups that update() makes through getAppTypeIdName
	 * and getSrmAppTypeIdName read lists that are already loaded.
	 */
	private TemplateMessanger() {
		getAvailableTypes();
		getSupportedApptypesForSchedule();
		getAvailableSrmAppTypes();
    }

    /**
     * Cached SCHEDULE_POLICY list, including the transaction-log entries that getAvailableTypes
     * appends. getAppTypeIdName searches this list.
     */
    public ArrayList getAvailableTypes() {
		if (availableTypes == null) {
			availableTypes = getAvailableTypes(this.getContext(), SCHEDULE_POLICY);
		}
		return availableTypes;
    }

    public ArrayList getSupportedApptypesForSchedule() {
		if (supportedApptypesForSchedule == null) {
			supportedApptypesForSchedule = getAvailableTypes(this.getContext(), SUPPORTED_APPTYPE_SCHEDULE_POLICY);
		}
		return supportedApptypesForSchedule;
    }

    /**
     * SRM list, searched by getSrmAppTypeIdName when a template type passes
     * TemplateItem.isSrmDCTemplate.
     */
    public ArrayList getAvailableSrmAppTypes() {
		if (_availableSrmAppTypes == null) {
			_availableSrmAppTypes = getAvailableTypes(this.getContext(), COMMSERVE_ALL_SRM_SCHEDULE_POLICY);
		}
		return _availableSrmAppTypes;
    }

    /**
     * Sends request 3804 whose only payload is the IDA's id, then blocks in waitForReturn until
     * the ListCollector has gathered the reply. The collected entries come back as an array in the
     * collector's order, and the array is empty when nothing was returned.
     */
    public IdIdNameItem[] getClientOfIDA(telnerex.net.IdNameItem idaAppItem) {
		ListCollector listCollector = new ListCollector(getContext(), 2119, 3);
		MessageQueue messageQueue = new MessageQueue(getContext());
        int queueId = messageQueue.getId();
        // The collector observes the queue, and the queue is registered with the network thread,
        // before the message is sent. A reply that arrives quickly therefore already has a
        // listener.
        messageQueue.addObserver(listCollector);
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
        CXByteArrayOutputStream cXByteArrayOutputStream = new CXByteArrayOutputStream();
        UTFOuputStream utfoutputstream = new UTFOuputStream(cXByteArrayOutputStream);
		try {
			// A write failure is only printed. The request is still sent with whatever bytes were
			// written.
			utfoutputstream.writeInt(idaAppItem.getId());
		} catch (IOException ioe) {
			ioe.printStackTrace();
        }
        (new GUIMessage(getContext(), 3804, queueId, cXByteArrayOutputStream.toByteArray())).send();
        listCollector.waitForReturn();
		List resultList = listCollector.getListNames();
		IdIdNameItem[] retval = new IdIdNameItem[resultList.size()];
		resultList.toArray(retval);
        return retval;
    }

    /**
     * Blocking query: appType is the only int of request 3810. After the collector returns, the
     * items go into a TreeSet ordered by descending id. The comparator returns 0 for equal ids, so
     * duplicate ids collapse to the first item added; replies with ids 5, 12, 5 give [12, 5].
     */
    public static ArrayList<telnerex.net.IdNameItem> getAvailableTypes(IContext context, int appType) {
	ListCollector listCollector = null;
	Object result = null;

		listCollector = new ListCollector(ASSIGNED, 2230, 2);
		MessageQueue messageQueue = new MessageQueue(ASSIGNED);
		int queueId = messageQueue.getId();
		messageQueue.addObserver(listCollector);
		CommCellRuntimeContext.instance(context).getNetworkThread().addMessageQueue(messageQueue);
		CXByteArrayOutputStream cXByteArrayOutputStream = new CXByteArrayOutputStream();
		UTFOuputStream utfoutputstream = new UTFOuputStream(cXByteArrayOutputStream);
		try {
			utfoutputstream.writeInt(appType);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		(new GUIMessage(context, 3810, queueId, cXByteArrayOutputStream.toByteArray())).send();
		listCollector.waitForReturn();

		Set temp = new TreeSet(new Comparator<telnerex.net.IdNameItem>() {

			public int compare(telnerex.net.IdNameItem one, telnerex.net.IdNameItem two) {
				// Subtracting one from two puts the larger id first.
				return (two.getId() - one.getId());
			}
		});

		temp.addAll(listCollector.getListNames());
		ArrayList availableTypes = new ArrayList(temp);

		// For any selector other than SCHEDULE_POLICY the sorted, deduplicated list is returned
		// unchanged.
		if (appType != SCHEDULE_POLICY) {
			return availableTypes;
		}

		// Adds a transaction log entry for every Notes database type
		for (int index = 0; index < availableTypes.size(); index++) {
			telnerex.net.IdNameItem item = (telnerex.net.IdNameItem) availableTypes.get(index);
			// Group-encoded ids are reduced before the Notes test, so 100050 is tested as 50.
			int id = getIdFromGroup(item.getId());
			if (GUIMessage.isNotesDb(id)) {
				// The added entry has bit 0x8000000 set in its id. setTemplate and addTemplate
				// later turn that bit into the 0x2000 configuration flag and clear it from the app
				// id they send.
				telnerex.net.IdNameItem newItem = new telnerex.net.IdNameItem(
						item.getId() | 0x8000000,
						item.toString() + NetStringBank._3Transaction_Log_Subclients4.getI18n());
				availableTypes.add(newItem);
			}
		}
		return availableTypes;
    }

    /**
     * Values up to 100000, and negative values, pass through unchanged. Larger values keep only
     * their last three digits, after values from 100095 to 100102 are first raised by 405. For
     * example, 100050 gives 50, 100096 becomes 100501 and gives 501, and 250 stays 250.
     */
    public static int getIdFromGroup(int value) {
		if (value > 100000) {
		    if ((value >= 100095) && (value <= 100102)) {
				value += 405;
		    }
		    // Integer division drops the last three digits, so for these positive values the
		    // result equals value % 1000.
		    value = value - (value / 1000) * 1000;
		}
		return value;
    }

    /**
     * Synchronized on the class, so concurrent first calls create one instance. The constructor's
     * three blocking requests run while that lock is held.
     */
    public static synchronized TemplateMessanger instance() {
		if (self == null) {
		    self = new TemplateMessanger();
		}
		return self;
    }

    /**
     * Reply buffer for template lists. Each list or detail request replaces it with an empty
     * Vector, and update() then appends one TemplateItem per SCHED_TEMPLATE_ITEM or
     * SCHED_TEMPLATE_WITH_SUBCLIENT_COUNT_ITEM.
     */
    public Vector allTemplates = null;

    /**
     * Blocking form: passing this as the observer makes the call wait until update() has filled
     * allTemplates.
     */
    public synchronized Vector getTemplatesOfAppId(int appid, int mode) {
		return getTemplatesOfAppId(appid, mode, this);
    }

    /**
     * Asks for appid 0 and mode 0, blocks for the reply, then keeps only the templates whose type
     * has bit 8 set. The local allTemplates shadows the field but holds the same Vector the field
     * refers to after the call.
     */
    public synchronized Vector getGenericTemplates() {
	Vector genericTemplates = new Vector();
	Vector allTemplates = getTemplatesOfAppId(0, 0, this);
	for(int index = 0; index < allTemplates.size(); index++) {
	    TemplateItem item = (TemplateItem)allTemplates.get(index);
	    if((item.getType() & 8) == 8) {
		genericTemplates.add(item);
	    }
	}
	return genericTemplates;
    }

    /**
     * Writes appid and then mode into request 3800. With this singleton as the observer, wait()
     * releases the monitor so that update() can enter releaseLock(), and the filled allTemplates
     * is returned. With any other observer the reply goes to that observer, and the call returns
     * at once with the new empty Vector.
     */
    public synchronized Vector getTemplatesOfAppId(int appid, int mode, Observer observer) {
		// Reset before sending, so update() appends only this reply's templates.
		allTemplates = new Vector();
		MessageQueue messageQueue = new MessageQueue(getContext());
		int queueId = messageQueue.getId();
		messageQueue.addObserver(observer);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
		CXByteArrayOutputStream cXByteArrayOutputStream = new CXByteArrayOutputStream();
		UTFOuputStream utfoutputstream = new UTFOuputStream(cXByteArrayOutputStream);
		try {
			utfoutputstream.writeInt(appid);
			utfoutputstream.writeInt(mode);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		(new GUIMessage(getContext(), 3800, queueId, cXByteArrayOutputStream.toByteArray())).send();
		if (observer instanceof TemplateMessanger) { // lock till response is received
		    try {
		    	// Returns once update() handles a type 8 message, or a RESPONSE_ITEM with sub type
		    	// 1024, since both call releaseLock(). An interruption is only printed, and the
		    	// method returns whatever has arrived so far.
		    	wait();
		    } catch (Exception ex) {
		    	ex.printStackTrace();
		    }
		}
		return allTemplates;
    }

    /**
     * Same as getTemplates(1): appid 0 and mode 1, blocking.
     */
    public synchronized Vector getTemplates() {
		return getTemplatesOfAppId(0, 1);
    }

    public synchronized Vector getTemplates(int mode) {
		return getTemplatesOfAppId(0, mode);
    }

    /**
     * Detail reply buffers, reset by getTemplateDetail and filled by update(). actions gets one
     * entry per task built from the reply, associations gets the entity associations and
     * clientGroupAssociations the client group ids. templateAppTypeId becomes the application of
     * each BackupTaskItem built from the reply.
     */
    Vector actions = null;
    int templateAppTypeId = 0;
    Vector associations = null;
    List clientGroupAssociations = null;

    /**
     * Requests the detail of one template (request 3802 with its id and 3) and blocks until
     * update() signals the end. The parsed state then moves into templateItem: the summary of the
     * first template in the reply, the actions, the associations, the current alertItem and the
     * client groups as an array.
     */
    public synchronized void getTemplateDetail(TemplateItem templateItem) {
		// Every buffer is replaced before the request goes out, because update() only appends to
		// them as items arrive.
		actions = new Vector();
		templateAppTypeId = templateItem.appTypeIdName.getId();
		associations = new Vector();
		allTemplates = new Vector();
		clientGroupAssociations = new ArrayList();
		MessageQueue messageQueue = new MessageQueue(getContext());
		int queueId = messageQueue.getId();
		messageQueue.addObserver(this);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
		CXByteArrayOutputStream cXByteArrayOutputStream = new CXByteArrayOutputStream();
		UTFOuputStream utfoutputstream = new UTFOuputStream(cXByteArrayOutputStream);
		try {
		    utfoutputstream.writeInt(templateItem.templateIdName.getId());
		    utfoutputstream.writeInt(3);
		} catch (IOException ioe) {
		    ioe.printStackTrace();
		}
		(new GUIMessage(getContext(), 3802, queueId, cXByteArrayOutputStream.toByteArray())).send();
		try {
		    wait(); // lock till response is received
		} catch (Exception ex) {
		    ex.printStackTrace();
		}
		// When the reply holds no template item, templateItem keeps its existing summary fields.
		if (allTemplates.size() > 0) {
		    templateItem.copySummary((TemplateItem) allTemplates.elementAt(0));
		}
		templateItem.actions = actions;
    // Each task of an SRM data-collection template is tagged with the SRM job sub type after
    // parsing.
    if (TemplateItem.isSrmDCTemplate(templateItem.getType())) {
        for (TemplateAction action : (Vector<TemplateAction>)templateItem.actions) {
            action.taskItem.setJobSubType(BackupTaskItem.JobSubType.SRM);
        }
    }
		templateItem.associations = associations;

    templateItem.setAlert(alertItem);

    telnerex.net.IdNameItem[] clientGroups = null;
    if (clientGroupAssociations != null) {
        clientGroups = new telnerex.net.IdNameItem[clientGroupAssociations.size()];
        clientGroupAssociations.toArray(clientGroups);
    } else {
        clientGroups = new telnerex.net.IdNameItem[0];
    }
    templateItem.setClientGroupAssociations(clientGroups);
    }

    /**
     * Sends a modified template as one 3806 sequence: an empty 46 frame, a 47 frame with the main
     * stream, one 47 frame per batch of up to 100 associations, a 47 frame with the client-group
     * stream, and an empty 48 frame. Item counts are appended by writeItemCount rather than
     * written first. Replies go to observer, and the method returns true without waiting, even if
     * building a stream threw.
     */
    public synchronized boolean setTemplate(TemplateItem templateItem, Observer observer) {
		MessageQueue messageQueue = new MessageQueue(getContext());
		int queueId = messageQueue.getId();
		messageQueue.addObserver(observer);		
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
		CXByteArrayOutputStream mainStream = new CXByteArrayOutputStream();
		UTFOuputStream mainUTFOutputStream = new UTFOuputStream(mainStream);
		// Association batches, each sent as its own 47 frame after the main stream and in the
		// order built.
		List outputStreams = new ArrayList();
		
		CXByteArrayOutputStream clientGroupStream = new CXByteArrayOutputStream();
		UTFOuputStream clientGroupUtfOutputStream = new UTFOuputStream(clientGroupStream);
		
		try {
			
			// The policy flag goes first, ahead of the template item.
			mainUTFOutputStream.writeIDItem(SCHEDULE_POLICY_FLAG_ITEM, templateItem.getSchedulePolicyFlag());
			telnerex.net.IdNameItem[] clientGroups;
			clientGroups = templateItem.getClientGroupAssociations();
			// A null group list is treated as no groups, so the group stream then holds only its
			// end item.
			if (clientGroups == null) {
				clientGroups = new telnerex.net.IdNameItem[0];
			}
            mainUTFOutputStream.writeSchTemplateItem(templateItem);

		// The alert is sent only when one is set. addTemplate always sends one, with id 0 when the
		// template has none.
		if (templateItem.getAlert() != null)
		{
			mainUTFOutputStream.writeLongIDNameItem(ALERT_ID_ITEM, new LongIdNameItem(templateItem.getAlert().getId(), templateItem.getAlert().getName()));
		}
		// The block layout depends on the template type. Bit 2, or an SRM data-collection type,
		// uses the backup TemplateAction layout; otherwise bit 0x40 selects snap-to-tape and
		// anything else aux copy. The actions must be of the matching class, or the cast throws
		// and the outer catch prints it.
		for (int index = 0; index < templateItem.actions.size(); index++)
		{
			if ((templateItem.getType() & 2) != 2
                && !TemplateItem.isSrmDCTemplate(templateItem.getType()))
			{
				if ((templateItem.getType() & 0x40) == 0x40)
				{
					SnapToTapeTemplateAction stta = (SnapToTapeTemplateAction) templateItem.actions.elementAt(index);
					// The schedule is written before the task fields. update() pairs each task
					// with the last schedule it has seen, so the schedule must lead each block.
					stta.scheduleItem.writeToStream(mainUTFOutputStream);
					SnapToTapeTaskItem stti = stta.taskItem;
					IdIdNameItem exportLocn = stti.getExportLocation();
					// A missing location is sent as ids 0 and 0 with a single-space name, so the
					// destination item is always present.
					if (exportLocn == null)
					{
						exportLocn = new IdIdNameItem(0, 0, " ");
					}
					mainUTFOutputStream.writeNameItem(USER_DESCRIPTION_ITEM, stta.taskItem.getDescription());
					mainUTFOutputStream.writeIDIDItem(JOB_RETRY_ITEM, new IdIdItem(stti.getJobRetryOptions().getRetryDurationMinutes(), stti.getJobRetryOptions().getRetryNumber()));
					mainUTFOutputStream.writeIDNameItem(BACKUP_EXTENDED_OPTIONS, 0, stti.getExtendedOptions());
					mainUTFOutputStream.writeIDIDNameItem(TM_DESTINATION_ITEM, exportLocn);
					Object writeMessage[] = new Object[]{"TM_DESTINATION_ITEM=" + TM_DESTINATION_ITEM + ", id1=" + Integer.toHexString(exportLocn.getFirstId()) + ", id2=" + Integer.toHexString(exportLocn.getSecondId()) + ", name=" + exportLocn.getName()};
					Logger.instance().println(writeMessage);

					IdIdNameItem inTransitLocn = stti.getInTransitLocation();
					if (inTransitLocn == null)
					{
						inTransitLocn = new IdIdNameItem(0, 0, " ");
					}
					mainUTFOutputStream.writeIDIDNameItem(TM_POLICY_INTRANSIT_ITEM, inTransitLocn);
					writeMessage = new Object[]{"TM_POLICY_INTRANSIT_ITEM=" + TM_POLICY_INTRANSIT_ITEM + ", id1=" + Integer.toHexString(inTransitLocn.getFirstId()) + ", id2=" + Integer.toHexString(inTransitLocn.getSecondId()) + ", name=" + inTransitLocn.getName()};
					Logger.instance().println(writeMessage);

					// Booleans are sent as 1 or 0. When reading, update() treats USE_VMS as true
					// only for exactly 1.
					int useVmsInt = ((stti.useVirtualMailSlots() == true) ? 1 : 0);
					mainUTFOutputStream.writeIDItem(USE_VMS_FOR_MEDIAMOVEMENT_ITEM, ((stti.useVirtualMailSlots() == true) ? 1 : 0));
					writeMessage = new Object[]{"USE_VMS_FOR_MEDIAMOVEMENT_ITEM=" + USE_VMS_FOR_MEDIAMOVEMENT_ITEM + ", id=" + useVmsInt};
					Logger.instance().println(writeMessage);

					int mediaAction = stti.getMediaStatus();
					mainUTFOutputStream.writeIDItem(TM_MEDIA_STATUS_ITEM, mediaAction);
					writeMessage = new Object[]{"TM_MEDIA_STATUS_ITEM=" + TM_MEDIA_STATUS_ITEM + ", id=" + mediaAction};
					Logger.instance().println(writeMessage);

					// When reading, update() treats this flag as true for any non-zero value.
					int eMediaAfterJobInt = ((stti.exportMediaAfterJob() == true) ? 1 : 0);
					mainUTFOutputStream.writeIDItem(TM_EXPORT_LOC_FLAG_ITEM, ((stti.exportMediaAfterJob() == true) ? 1 : 0));
					writeMessage = new Object[]{"TM_EXPORT_LOC_FLAG_ITEM=" + TM_EXPORT_LOC_FLAG_ITEM + ", id=" + eMediaAfterJobInt};
					Logger.instance().println(writeMessage);

					// Snap copy options share the AUXILIARY_COPY_OPTIONS_ITEM code. update() tells
					// the two apart by whether its current task is already a SnapToTapeTaskItem.
					mainUTFOutputStream.writeIDItem(AUXILIARY_COPY_OPTIONS_ITEM, stta.taskItem.getSnapCopyOptions());
					mainUTFOutputStream.writeIDItem(SNAP_TO_TAPE_JOB_COUNT_ITEM, stti.getNumSumulJobs());

					int startJobSuspended = ((stti.startJobInSuspendedState() == true) ? 1 : 0);
					mainUTFOutputStream.writeIDItem(TASK_START_SUSPENDED_ITEM, ((stti.startJobInSuspendedState() == true) ? 1 : 0));
					writeMessage = new Object[]{"TASK_START_SUSPENDED_ITEM=" + TASK_START_SUSPENDED_ITEM + ", id=" + startJobSuspended};
					Logger.instance().println(writeMessage);

					mainUTFOutputStream.writeTaskPriorityItem(stti.useDefaultPriority(), stti.getNewPriority());

					mainUTFOutputStream.writeIDItem(AUXCOPY_COPY_MOST_RECENT_FULL_ITEM, stti.getRecentFulls());
					// The block ends with SNAP_TO_TAPE_COPY_ITEM set to 0. When update() reads
					// this item it creates a new SnapToTapeTaskItem and adds its action.
					mainUTFOutputStream.writeIDItem(SNAP_TO_TAPE_COPY_ITEM, 0);

				} else
				{
					// Aux copy block. Unlike the snap-to-tape block it also writes the schedule
					// name as TASK_DESCRIPTION_ITEM and the stream count as
					// AUX_COPY_CONCURRENT_THREADS_ITEM, and it ends with AUXILIARY_COPY_ITEM set
					// to 0.
					AuxCopyTemplateAction atta = (AuxCopyTemplateAction) templateItem.actions.elementAt(index);
					atta.scheduleItem.writeToStream(mainUTFOutputStream);
					AuxCopyTaskItem atti = atta.taskItem;
					IdIdNameItem destination = atti.getExportLocation();
					if (destination == null)
					{
						destination = new IdIdNameItem(0, 0, " ");
					}
					mainUTFOutputStream.writeNameItem(USER_DESCRIPTION_ITEM, atta.taskItem.getDescription());
					mainUTFOutputStream.writeIDIDItem(JOB_RETRY_ITEM, new IdIdItem(atti.getJobRetryOptions().getRetryDurationMinutes(), atti.getJobRetryOptions().getRetryNumber()));
					mainUTFOutputStream.writeIDNameItem(BACKUP_EXTENDED_OPTIONS, 0, atti.getExtendedOptions());
					mainUTFOutputStream.writeIDIDNameItem(TM_DESTINATION_ITEM, destination);
					Object writeMessage[] = new Object[]{"TM_DESTINATION_ITEM=" + TM_DESTINATION_ITEM + ", id1=" + Integer.toHexString(destination.getFirstId()) + ", id2=" + Integer.toHexString(destination.getSecondId()) + ", name=" + destination.getName()};
					Logger.instance().println(writeMessage);

					mainUTFOutputStream.writeNameItem(TASK_DESCRIPTION_ITEM, atta.scheduleItem.getSchedueName());
					writeMessage = new Object[]{"TASK_DESCRIPTION_ITEM=" + TASK_DESCRIPTION_ITEM + ", name=", atta.scheduleItem.getSchedueName()};
					Logger.instance().println(writeMessage);

					IdIdNameItem inTransitLocn = atti.getInTransitLocation();
					if (inTransitLocn == null)
					{
						inTransitLocn = new IdIdNameItem(0, 0, " ");
					}
					mainUTFOutputStream.writeIDIDNameItem(TM_POLICY_INTRANSIT_ITEM, inTransitLocn);
					writeMessage = new Object[]{"TM_POLICY_INTRANSIT_ITEM=" + TM_POLICY_INTRANSIT_ITEM + ", id1=" + Integer.toHexString(inTransitLocn.getFirstId()) + ", id2=" + Integer.toHexString(inTransitLocn.getSecondId()) + ", name=" + inTransitLocn.getName()};
					Logger.instance().println(writeMessage);

					int useVmsInt = ((atti.useVirtualMailSlots() == true) ? 1 : 0);
					mainUTFOutputStream.writeIDItem(USE_VMS_FOR_MEDIAMOVEMENT_ITEM, useVmsInt);
					writeMessage = new Object[]{"USE_VMS_FOR_MEDIAMOVEMENT_ITEM=" + USE_VMS_FOR_MEDIAMOVEMENT_ITEM + ", id=" + useVmsInt};
					Logger.instance().println(writeMessage);

					int mediaAction = atti.getMediaStatus();
					mainUTFOutputStream.writeIDItem(TM_MEDIA_STATUS_ITEM, mediaAction);
					writeMessage = new Object[]{"TM_MEDIA_STATUS_ITEM=" + TM_MEDIA_STATUS_ITEM + ", id=" + mediaAction};
					Logger.instance().println(writeMessage);

					int eMediaAfterJobInt = ((atti.exportMediaAfterJob() == true) ? 1 : 0);
					mainUTFOutputStream.writeIDItem(TM_EXPORT_LOC_FLAG_ITEM, ((atti.exportMediaAfterJob() == true) ? 1 : 0));
					writeMessage = new Object[]{"TM_EXPORT_LOC_FLAG_ITEM=" + TM_EXPORT_LOC_FLAG_ITEM + ", id=" + eMediaAfterJobInt};
					Logger.instance().println(writeMessage);

					// When update() reads this item and its current task is not snap-to-tape, it
					// creates a new AuxCopyTaskItem and action.
					mainUTFOutputStream.writeIDItem(AUXILIARY_COPY_OPTIONS_ITEM, atta.taskItem.getOptions());
					mainUTFOutputStream.writeIDItem(AUX_COPY_CONCURRENT_THREADS_ITEM, atta.taskItem.getNumberOfStreams());

					int startJobSuspended = ((atti.startJobInSuspendedState() == true) ? 1 : 0);
					mainUTFOutputStream.writeIDItem(TASK_START_SUSPENDED_ITEM, startJobSuspended);
					writeMessage = new Object[]{"TASK_START_SUSPENDED_ITEM=" + TASK_START_SUSPENDED_ITEM + ", id=" + startJobSuspended};
					Logger.instance().println(writeMessage);

					mainUTFOutputStream.writeTaskPriorityItem(atti.useDefaultPriority(), atti.getNewPriority());

					mainUTFOutputStream.writeIDItem(AUXCOPY_COPY_MOST_RECENT_FULL_ITEM, atti.getRecentFulls());
					mainUTFOutputStream.writeIDItem(AUXILIARY_COPY_ITEM, 0);
				}

			} else
			{
				// Backup block, written in this order: retry, description, priority, both
				// locations, VMS and media status, extended options, the four Oracle archive log
				// items, the corruption and RMAN settings, and last BACKUP_TASK_SET_ITEM.
				TemplateAction ta = (TemplateAction) templateItem.actions.elementAt(index);
				ta.scheduleItem.writeToStream(mainUTFOutputStream);
				BackupTaskItem bti = ta.taskItem;
                IdIdNameItem exportLocn = bti.getExportLocation();
                if (exportLocn == null) {
                    exportLocn = new IdIdNameItem(0, 0, " ");
                }
                mainUTFOutputStream.writeIDIDItem(JOB_RETRY_ITEM, new IdIdItem(bti.getJobRetryOptions().getRetryDurationMinutes(), bti.getJobRetryOptions().getRetryNumber()));
                mainUTFOutputStream.writeNameItem(USER_DESCRIPTION_ITEM, bti.getDescription());
                mainUTFOutputStream.writeTaskPriorityItem(bti.useDefaultPriority(), bti.getNewPriority());
                mainUTFOutputStream.writeIDIDNameItem(TM_DESTINATION_ITEM, exportLocn);
                Object writeMessage[] = new Object[]{"TM_DESTINATION_ITEM=" + TM_DESTINATION_ITEM + ", id1=" + Integer.toHexString(exportLocn.getFirstId()) + ", id2=" + Integer.toHexString(exportLocn.getSecondId()) + ", name=" + exportLocn.getName()};
                Logger.instance().println(writeMessage);

                // update() keeps this name and uses it for the next BackupTaskItem it builds.
                mainUTFOutputStream.writeNameItem(TASK_DESCRIPTION_ITEM, ta.scheduleItem.getSchedueName());
                writeMessage = new Object[]{"TASK_DESCRIPTION_ITEM=" + TASK_DESCRIPTION_ITEM + ", name=", ta.scheduleItem.getSchedueName()};
                Logger.instance().println(writeMessage);

                IdIdNameItem inTransitLocn = bti.getInTransitLocation();
                if (inTransitLocn == null) {
                    inTransitLocn = new IdIdNameItem(0, 0, " ");
                }
                mainUTFOutputStream.writeIDIDNameItem(TM_POLICY_INTRANSIT_ITEM, inTransitLocn);
                writeMessage = new Object[]{"TM_POLICY_INTRANSIT_ITEM=" + TM_POLICY_INTRANSIT_ITEM + ", id1=" + Integer.toHexString(inTransitLocn.getFirstId()) + ", id2=" + Integer.toHexString(inTransitLocn.getSecondId()) + ", name=" + inTransitLocn.getName()};
                Logger.instance().println(writeMessage);

                int useVmsInt = ((bti.useVirtualMailSlots() == true) ? 1 : 0);
                mainUTFOutputStream.writeIDItem(USE_VMS_FOR_MEDIAMOVEMENT_ITEM, useVmsInt);
                writeMessage = new Object[]{"USE_VMS_FOR_MEDIAMOVEMENT_ITEM=" + USE_VMS_FOR_MEDIAMOVEMENT_ITEM + ", id=" + useVmsInt};
                Logger.instance().println(writeMessage);

                int mediaAction = bti.getMediaStatus();
                mainUTFOutputStream.writeIDItem(TM_MEDIA_STATUS_ITEM, mediaAction);
                writeMessage = new Object[]{"TM_MEDIA_STATUS_ITEM=" + TM_MEDIA_STATUS_ITEM + ", id=" + mediaAction};
                Logger.instance().println(writeMessage);

                mainUTFOutputStream.writeIDNameItem(BACKUP_EXTENDED_OPTIONS, 0, bti.getExtendedOptions());
                writeMessage = new Object[]{"BACKUP_EXTENDED_OPTIONS=" + BACKUP_EXTENDED_OPTIONS + ", id=" + bti.getExtendedOptions()};
                Logger.instance().println(writeMessage);

                // With no stored archive log options, a default item built from
                // ArchiveLogBackupOptions(true) is sent, so the main item and the extra item are
                // always present.
                ArchiveLogMessageItem archiveLogBackupItem = bti.getOracleArchiveLogBackupOptionsItem();
                if (archiveLogBackupItem == null) {
                    archiveLogBackupItem = new ArchiveLogMessageItem(new ArchiveLogBackupOptions(true));
                }
                // Each archive log item is written by hand as code, size and body.
                // incrementItemCount then registers it for the total that writeItemCount emits.
                mainUTFOutputStream.writeInt(ARCH_LOG_BACKUP_OPTS_ITEM);
                int archiveLogBackupMessageSize = archiveLogBackupItem.getMessageSize();
                writeMessage = new Object[]{"sending BACKUP_ARCHIVE_LOG_ITEM=" + ARCH_LOG_BACKUP_OPTS_ITEM + ", size=" + archiveLogBackupMessageSize};
                Logger.instance().println(writeMessage);
                mainUTFOutputStream.writeInt(archiveLogBackupMessageSize);
                archiveLogBackupItem.writeTo(mainUTFOutputStream);
                writeMessage = new Object[]{"oracleArchiveLogBackupOptionsItem=" + archiveLogBackupItem};
                Logger.instance().println(writeMessage);
                mainUTFOutputStream.incrementItemCount(ARCH_LOG_BACKUP_OPTS_ITEM);

                mainUTFOutputStream.writeInt(EXTRA_ARCH_LOG_BACKUP_OPTS_ITEM);
                int extraArchiveLogBackupMessageSize = archiveLogBackupItem.getExtraItemMessageSize();
                writeMessage = new Object[]{"sending BACKUP_EXTRA_ARCHIVE_LOG_ITEM=" + EXTRA_ARCH_LOG_BACKUP_OPTS_ITEM + ", size=" + extraArchiveLogBackupMessageSize};
                Logger.instance().println(writeMessage);
                mainUTFOutputStream.writeInt(extraArchiveLogBackupMessageSize);
                archiveLogBackupItem.writeExtraItemTo(mainUTFOutputStream);
                writeMessage = new Object[]{"oracleArchiveLogBackupOptionExtraItem=" + archiveLogBackupItem.toExtraItemString()};
                Logger.instance().println(writeMessage);
                mainUTFOutputStream.incrementItemCount(EXTRA_ARCH_LOG_BACKUP_OPTS_ITEM);

                ArchiveLogMessageItem archiveLogDeleteItem = bti.getOracleArchiveLogDeleteOptionsItem();
                if (archiveLogDeleteItem == null) {
                    // Same default rule as the backup options, using
                    // ArchiveLogDeleteOptions(true).
                    archiveLogDeleteItem = new ArchiveLogMessageItem(new ArchiveLogDeleteOptions(true));
                }
                mainUTFOutputStream.writeInt(ARCH_LOG_PURGE_OPTS_ITEM);
                int archiveLogDeleteMessageSize = archiveLogDeleteItem.getMessageSize();
                writeMessage = new Object[]{"Sending DELETE_ARCHIVE_LOG_ITEM=" + ARCH_LOG_PURGE_OPTS_ITEM + ", size=" + archiveLogDeleteMessageSize};
                Logger.instance().println(writeMessage);
                mainUTFOutputStream.writeInt(archiveLogDeleteMessageSize);
                archiveLogDeleteItem.writeTo(mainUTFOutputStream);
                writeMessage = new Object[]{"oracleArchiveLogDeleteOptionsItem=" + archiveLogDeleteItem};
                Logger.instance().println(writeMessage);
                mainUTFOutputStream.incrementItemCount(ARCH_LOG_PURGE_OPTS_ITEM);

                mainUTFOutputStream.writeInt(EXTRA_ARCH_LOG_PURGE_OPTS_ITEM);
                int extraArchiveLogDeleteMessageSize = archiveLogDeleteItem.getExtraItemMessageSize();
                writeMessage = new Object[]{"sending DELETE_EXTRA_ARCHIVE_LOG_ITEM=" + EXTRA_ARCH_LOG_PURGE_OPTS_ITEM + ", size=" + extraArchiveLogDeleteMessageSize};
                Logger.instance().println(writeMessage);
                mainUTFOutputStream.writeInt(extraArchiveLogDeleteMessageSize);
                archiveLogDeleteItem.writeExtraItemTo(mainUTFOutputStream);
                writeMessage = new Object[]{"oracleArchiveLogDeleteOptionExtraItem=" + archiveLogDeleteItem.toExtraItemString()};
                Logger.instance().println(writeMessage);
                mainUTFOutputStream.incrementItemCount(EXTRA_ARCH_LOG_PURGE_OPTS_ITEM);

                mainUTFOutputStream.writeIDItem(MAX_CORRUPT_ITEM, bti.getOracleAdvancedBackupOptions().getNumDatabaseBlockCorruptions());
                mainUTFOutputStream.writeIDItem(RMAN_DISK_RATIO_ITEM, bti.getOracleAdvancedBackupOptions().getRmanDiskRatio());

                boolean isDetailUpdateToLegacy = false;
                // Bit 0x80000000 of the app type id maps to 0x10000000 in configuration, and bit
                // 0x8000000 (set on the transaction-log entries from getAvailableTypes) maps to
                // 0x2000. For example, app id 0x8000012 adds 0x2000 to configuration and sends app
                // id 0x12.
                if ((templateItem.appTypeIdName.getId() & 0x80000000) == 0x80000000) {
                    isDetailUpdateToLegacy = true;
                }

                int configuration = ta.taskItem.getOptions();
                if (isDetailUpdateToLegacy) {
                    configuration |= 0x10000000;
                }
                if ((templateItem.appTypeIdName.getId() & 0x8000000) == 0x8000000) {
                    configuration |= 0x2000;
                }

                // clear the two flag bits carried in the app type id
                int appId = templateItem.appTypeIdName.getId();
                appId &= ~0x80000000;
                appId &= ~0x8000000;

                // Eight fields in this order: user id, configuration, default domain, 0, app id
                // and three zeros. addTemplate writes the same layout by hand, with size 32.
                mainUTFOutputStream.writeStructure(new MessageStruct(BACKUP_TASK_SET_ITEM, new Object[]{new Integer(ta.taskItem.getUserId()), new Integer(configuration),
                        new Integer(CommCellRuntimeContext.DEFAULT_DOMAIN_ID), new Integer(0), new Integer(appId),
                        new Integer(0), new Integer(0), new Integer(0)}));
            }
        }
        // Writes the main stream's accumulated item count, so it must follow the last action
        // block.
        mainUTFOutputStream.writeItemCount();

        // Adding Associations
        Vector alocalAssociations = new Vector(templateItem.associations);
        while (alocalAssociations.size() > 0) {
            CXByteArrayOutputStream outputStream = new CXByteArrayOutputStream();
            UTFOuputStream utfoutputstream = new UTFOuputStream(outputStream);
            // Batches hold at most 100 entries, so 250 associations give three streams of 100, 100
            // and 50.
            int maxSize = alocalAssociations.size() > 100 ? 100 : alocalAssociations.size();
            for (int index = 0; (index < maxSize) && (alocalAssociations.size() != 0); index++) {
                CvEntity entity = (CvEntity) alocalAssociations.remove(0);
                // When type bit 0x10 is set, entries are still removed but nothing is written for
                // them, so those batches carry only their item count.
                if ((templateItem.getType() & 0x10) != 0x10) {
                    // Backup and SRM templates send a full entity association. Other types send
                    // SCHED_AUXCOPY_ASSOC_ITEM with the template id, client id, application id and
                    // a trailing 0.
                    if ((templateItem.getType() & 2) == 2
                        || TemplateItem.isSrmDCTemplate(templateItem.getType())) {
                        utfoutputstream.writeSchAssocItem(entity, templateItem.templateIdName.getId());
                    } else {
                        utfoutputstream.writeStructure(new MessageStruct(SCHED_AUXCOPY_ASSOC_ITEM, new Object[]{new Integer(templateItem.templateIdName.getId()), new Integer(entity.getClientId()),
                                new Integer(entity.getApplicationId()), new Integer(0)}));
                    }
                }
            }
            utfoutputstream.writeItemCount();
            outputStreams.add(outputStream);
        }
        
        // Updating client group associations
        for (int index = 0; index < clientGroups.length; index++) {
            // Each group is tied to this template's id and app type id. addTemplate sends 0 as the
            // template id instead.
            clientGroupUtfOutputStream.writeGroupAssociation(clientGroups[index].getId(), templateItem.templateIdName.getId(), templateItem.appTypeIdName.getId());
        }
        // The end item is written even when there are no groups, so this stream is never empty.
        clientGroupUtfOutputStream.writeEndItem();
        clientGroupUtfOutputStream.writeItemCount();
		
	} catch (Exception ex) {
	    ex.printStackTrace();
	}

	//send the header
	(new GUIMessage(getContext(), 46, 3806, queueId, new byte[0])).sendSub();
	(new GUIMessage(getContext(), 47, 3806, queueId, mainStream.toByteArray())).sendSub();
	Iterator iterator = outputStreams.iterator();
	while (iterator.hasNext()) {
	    CXByteArrayOutputStream stream = (CXByteArrayOutputStream) (iterator.next());
	    (new GUIMessage(getContext(), 47, 3806, queueId, stream.toByteArray())).sendSub();
        }
                    
        //Send the client-group associations message
        (new GUIMessage(getContext(), 47, 3806, queueId, clientGroupStream.toByteArray())).sendSub();
	
        //send End Item
        (new GUIMessage(getContext(), 48, 3806, queueId, new byte[0])).sendSub();
	return true;
    }

    /**
     * Creates a template using the same 3806 frame sequence as setTemplate, with these
     * differences: the main stream starts with an explicit item count, and the template header is
     * written field by field with template id 0. Each association batch begins with its own count,
     * and the group stream begins with one more than the number of groups. Returns true without
     * waiting.
     */
    public synchronized boolean addTemplate(TemplateItem templateItem, Observer observer) {
		MessageQueue messageQueue = new MessageQueue(getContext());
		int queueId = messageQueue.getId();
		messageQueue.addObserver(observer);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
		CXByteArrayOutputStream mainStream = new CXByteArrayOutputStream();
		UTFOuputStream stream2 = new UTFOuputStream(mainStream);
		List outputStreams = new ArrayList();
		
		CXByteArrayOutputStream clientGroupStream = new CXByteArrayOutputStream();
		UTFOuputStream clientGroupUtfOutputStream = new UTFOuputStream(clientGroupStream);
        
		try {
            telnerex.net.IdNameItem[] clientGroups;
            clientGroups = templateItem.getClientGroupAssociations();
	        if (clientGroups == null) {
	            clientGroups = new telnerex.net.IdNameItem[0];
	        }
		    int bytesToBeAllocated = 0;
			int templateType = templateItem.getType();
			int entrySize;
			// entrySize feeds the item count written first: 13 for non-backup templates with bit
			// 0x10 set, 17 for other non-backup templates, and 16 for backup or SRM templates.
			if ((templateType & 2) != 2
	            && !TemplateItem.isSrmDCTemplate(templateType)) {
				if ((templateType & 0x10) == 0x10) {
					entrySize = 13;
				} else {
					entrySize = 17;
				}
			} else {
				entrySize = 16;
			}
			// Example: two backup actions give 1 + 16*2 + 1 + 1 + 2 = 37.
			stream2.writeInt(1 + (entrySize * templateItem.actions.size()) + 1 + 1 + 2); // for vector of actions
            stream2.writeIDItem(SCHEDULE_POLICY_FLAG_ITEM, templateItem.getSchedulePolicyFlag());
		    stream2.writeInt(SCHED_TEMPLATE_ITEM);
		    // The declared length is 80 (the four ints plus the 64-wide name), plus the
		    // description length plus one, plus diff. writePadding emits the same diff afterwards,
		    // so the declared length matches the bytes that follow.
		    int diff = UTFOuputStream.getPaddedLength(80 + templateItem.description.length() + 1);
		    stream2.writeInt(80 + templateItem.description.length() + 1 + diff);
		    stream2.writeInt(0);
		    stream2.writeInt(templateItem.getType());
		    stream2.writeInt(templateItem.status);
		    if (templateItem.appTypeIdName != null) {
		    	stream2.writeInt(templateItem.appTypeIdName.getId());
		    } else {
		    	stream2.writeInt(0);
		    }
			AbstractGUIServer.addToStream(64, templateItem.toString(), stream2);
			AbstractGUIServer.addToStream(templateItem.description.length() + 1, templateItem.description, stream2);
			stream2.writePadding(diff);

			// An ALERT_ID_ITEM is always sent, with an empty name, and with id 0 when the template
			// has no alert.
			if (templateItem.getAlert() != null)
			{
				stream2.writeLongIDNameItem(ALERT_ID_ITEM, new LongIdNameItem(templateItem.getAlert().getId(), "")); 
			}
			else
			{
				stream2.writeLongIDNameItem(ALERT_ID_ITEM, new LongIdNameItem(0L, "")); 
			}
			// These are the same action blocks as in setTemplate. The differences are that the
			// archive log items are not registered with incrementItemCount, because the count was
			// written first, and that BACKUP_TASK_SET_ITEM is written as raw ints.
			for (int index = 0; index < templateItem.actions.size(); index++) {
				if ((templateItem.getType() & 2) != 2
                    && !TemplateItem.isSrmDCTemplate(templateType)) {
					if ((templateItem.getType() & 0x40) == 0x40) {
					    SnapToTapeTemplateAction action1 = (SnapToTapeTemplateAction) templateItem.actions.elementAt(index);
					    action1.scheduleItem.writeToStream(stream2);
					    SnapToTapeTaskItem stti = action1.taskItem;
					    IdIdNameItem exportLocn = stti.getExportLocation();
					    if (exportLocn == null) {
					        exportLocn = new IdIdNameItem(0, 0, " ");
					    }	
					    stream2.writeIDIDItem(JOB_RETRY_ITEM, new IdIdItem(stti.getJobRetryOptions().getRetryDurationMinutes(), stti.getJobRetryOptions().getRetryNumber()));
					    stream2.writeNameItem(USER_DESCRIPTION_ITEM, action1.taskItem.getDescription());
					    stream2.writeIDNameItem(BACKUP_EXTENDED_OPTIONS, 0, stti.getExtendedOptions());
					    stream2.writeIDIDNameItem(TM_DESTINATION_ITEM, exportLocn);
					    Object message[] = new Object[]{"TM_DESTINATION_ITEM=" + TM_DESTINATION_ITEM + ", id1=" + Integer.toHexString(exportLocn.getFirstId()) + ", id2=" + Integer.toHexString(exportLocn.getSecondId()) + ", name=" + exportLocn.getName()};
					    Logger.instance().println(message);

					    IdIdNameItem inTransitLocn = stti.getInTransitLocation();
					    if (inTransitLocn == null) {
					        inTransitLocn = new IdIdNameItem(0, 0, " ");
					    }
					    stream2.writeIDIDNameItem(TM_POLICY_INTRANSIT_ITEM, inTransitLocn);
					    message = new Object[]{"TM_POLICY_INTRANSIT_ITEM=" + TM_POLICY_INTRANSIT_ITEM + ", id1=" + Integer.toHexString(inTransitLocn.getFirstId()) + ", id2=" + Integer.toHexString(inTransitLocn.getSecondId()) + ", name=" + inTransitLocn.getName()};
					    Logger.instance().println(message);

					    int useVmsInt = ((stti.useVirtualMailSlots() == true) ? 1 : 0);
					    stream2.writeIDItem(USE_VMS_FOR_MEDIAMOVEMENT_ITEM, useVmsInt);
					    message = new Object[]{"USE_VMS_FOR_MEDIAMOVEMENT_ITEM=" + USE_VMS_FOR_MEDIAMOVEMENT_ITEM + ", id=" + useVmsInt};
					    Logger.instance().println(message);

					    int mediaAction = stti.getMediaStatus();
					    stream2.writeIDItem(TM_MEDIA_STATUS_ITEM, mediaAction);
					    message = new Object[]{"TM_MEDIA_STATUS_ITEM=" + TM_MEDIA_STATUS_ITEM + ", id=" + mediaAction};
					    Logger.instance().println(message);

					    int eMediaAfterJobInt = ((stti.exportMediaAfterJob() == true) ? 1 : 0);
					    stream2.writeIDItem(TM_EXPORT_LOC_FLAG_ITEM, eMediaAfterJobInt);
					    message = new Object[]{"TM_EXPORT_LOC_FLAG_ITEM=" + TM_EXPORT_LOC_FLAG_ITEM + ", id=" + eMediaAfterJobInt};
					    Logger.instance().println(message);

					    stream2.writeIDItem(AUXILIARY_COPY_OPTIONS_ITEM, action1.taskItem.getSnapCopyOptions());
					    stream2.writeIDItem(SNAP_TO_TAPE_JOB_COUNT_ITEM, action1.taskItem.getNumSumulJobs());

					    int startJobSuspended = ((stti.startJobInSuspendedState() == true) ? 1 : 0);
					    stream2.writeIDItem(TASK_START_SUSPENDED_ITEM, ((stti.startJobInSuspendedState() == true) ? 1 : 0));
					    message = new Object[]{"TASK_START_SUSPENDED_ITEM=" + TASK_START_SUSPENDED_ITEM + ", id=" + startJobSuspended};
					    Logger.instance().println(message);
					    stream2.writeTaskPriorityItem(stti.useDefaultPriority(), stti.getNewPriority());

					    stream2.writeIDItem(AUXCOPY_COPY_MOST_RECENT_FULL_ITEM, action1.taskItem.getRecentFulls());
					    stream2.writeIDItem(SNAP_TO_TAPE_COPY_ITEM, 0);
					} else {
					    AuxCopyTemplateAction action1 = (AuxCopyTemplateAction) templateItem.actions.elementAt(index);
					    action1.scheduleItem.writeToStream(stream2);
					    AuxCopyTaskItem atti = action1.taskItem;
					    IdIdNameItem destination = atti.getExportLocation();
					    if (destination == null) {
					        destination = new IdIdNameItem(0, 0, " ");
					    }
					    stream2.writeIDIDItem(JOB_RETRY_ITEM, new IdIdItem(atti.getJobRetryOptions().getRetryDurationMinutes(), atti.getJobRetryOptions().getRetryNumber()));					    
					    stream2.writeNameItem(USER_DESCRIPTION_ITEM, action1.taskItem.getDescription());
					    stream2.writeIDNameItem(BACKUP_EXTENDED_OPTIONS, 0, atti.getExtendedOptions());
					    stream2.writeIDIDNameItem(TM_DESTINATION_ITEM, destination);
					    Object message[] = new Object[]{"TM_DESTINATION_ITEM=" + TM_DESTINATION_ITEM + ", id1=" + Integer.toHexString(destination.getFirstId()) + ", id2=" + Integer.toHexString(destination.getSecondId()) + ", name=" + destination.getName()};
					    Logger.instance().println(message);

					    stream2.writeNameItem(TASK_DESCRIPTION_ITEM, action1.scheduleItem.getSchedueName());
					    message = new Object[]{"TASK_DESCRIPTION_ITEM=" + TASK_DESCRIPTION_ITEM + ", name=", action1.scheduleItem.getSchedueName()};
					    Logger.instance().println(message);

					    IdIdNameItem inTransitLocn = atti.getInTransitLocation();
					    if (inTransitLocn == null) {
					        inTransitLocn = new IdIdNameItem(0, 0, " ");
					    }
					    stream2.writeIDIDNameItem(TM_POLICY_INTRANSIT_ITEM, inTransitLocn);
					    message = new Object[]{"TM_POLICY_INTRANSIT_ITEM=" + TM_POLICY_INTRANSIT_ITEM + ", id1=" + Integer.toHexString(inTransitLocn.getFirstId()) + ", id2=" + Integer.toHexString(inTransitLocn.getSecondId()) + ", name=" + inTransitLocn.getName()};
					    Logger.instance().println(message);

					    int useVmsInt = ((atti.useVirtualMailSlots() == true) ? 1 : 0);
					    stream2.writeIDItem(USE_VMS_FOR_MEDIAMOVEMENT_ITEM, useVmsInt);
					    message = new Object[]{"USE_VMS_FOR_MEDIAMOVEMENT_ITEM=" + USE_VMS_FOR_MEDIAMOVEMENT_ITEM + ", id=" + useVmsInt};
					    Logger.instance().println(message);

					    int mediaAction = atti.getMediaStatus();
					    stream2.writeIDItem(TM_MEDIA_STATUS_ITEM, mediaAction);
					    message = new Object[]{"TM_MEDIA_STATUS_ITEM=" + TM_MEDIA_STATUS_ITEM + ", id=" + mediaAction};
					    Logger.instance().println(message);

					    int eMediaAfterJobInt = ((atti.exportMediaAfterJob() == true) ? 1 : 0);
					    stream2.writeIDItem(TM_EXPORT_LOC_FLAG_ITEM, eMediaAfterJobInt);
					    message = new Object[]{"TM_EXPORT_LOC_FLAG_ITEM=" + TM_EXPORT_LOC_FLAG_ITEM + ", id=" + eMediaAfterJobInt};
					    Logger.instance().println(message);

					    stream2.writeIDItem(AUXILIARY_COPY_OPTIONS_ITEM, action1.taskItem.getOptions());
					    stream2.writeIDItem(AUX_COPY_CONCURRENT_THREADS_ITEM, action1.taskItem.getNumberOfStreams());

					    int startJobSuspended = ((atti.startJobInSuspendedState() == true) ? 1 : 0);
					    stream2.writeIDItem(TASK_START_SUSPENDED_ITEM, startJobSuspended);
					    message = new Object[]{"TASK_START_SUSPENDED_ITEM=" + TASK_START_SUSPENDED_ITEM + ", id=" + startJobSuspended};
					    Logger.instance().println(message);
					    stream2.writeTaskPriorityItem(atti.useDefaultPriority(), atti.getNewPriority());

					    stream2.writeIDItem(AUXCOPY_COPY_MOST_RECENT_FULL_ITEM, action1.taskItem.getRecentFulls());
					    stream2.writeIDItem(AUXILIARY_COPY_ITEM, 0);
					}
				} else {
				    TemplateAction ta = (TemplateAction) templateItem.actions.elementAt(index);
				    ta.scheduleItem.writeToStream(stream2);
				    BackupTaskItem bti = ta.taskItem;
				    IdIdNameItem exportLocn = bti.getExportLocation();
				    if (exportLocn == null) {
				        exportLocn = new IdIdNameItem(0, 0, " ");
				    }
				    stream2.writeIDIDItem(JOB_RETRY_ITEM, new IdIdItem(bti.getJobRetryOptions().getRetryDurationMinutes(), bti.getJobRetryOptions().getRetryNumber()));
				    stream2.writeNameItem(USER_DESCRIPTION_ITEM, bti.getDescription());
				    stream2.writeTaskPriorityItem(bti.useDefaultPriority(), bti.getNewPriority());
				    stream2.writeIDIDNameItem(TM_DESTINATION_ITEM, exportLocn);
				    Object message[] = new Object[]{"TM_DESTINATION_ITEM=" + TM_DESTINATION_ITEM + ", id1=" + Integer.toHexString(exportLocn.getFirstId()) + ", id2=" + Integer.toHexString(exportLocn.getSecondId()) + ", name=" + exportLocn.getName()};
				    Logger.instance().println(message);

				    stream2.writeNameItem(TASK_DESCRIPTION_ITEM, ta.scheduleItem.getSchedueName());
				    message = new Object[]{"TASK_DESCRIPTION_ITEM=" + TASK_DESCRIPTION_ITEM + ", name=", ta.scheduleItem.getSchedueName()};
				    Logger.instance().println(message);

				    IdIdNameItem inTransitLocn = bti.getInTransitLocation();
				    if (inTransitLocn == null) {
				        inTransitLocn = new IdIdNameItem(0, 0, " ");
				    }
				    stream2.writeIDIDNameItem(TM_POLICY_INTRANSIT_ITEM, inTransitLocn);
				    message = new Object[]{"TM_POLICY_INTRANSIT_ITEM=" + TM_POLICY_INTRANSIT_ITEM + ", id1=" + Integer.toHexString(inTransitLocn.getFirstId()) + ", id2=" + Integer.toHexString(inTransitLocn.getSecondId()) + ", name=" + inTransitLocn.getName()};
				    Logger.instance().println(message);

				    int useVmsInt = ((bti.useVirtualMailSlots() == true) ? 1 : 0);
				    stream2.writeIDItem(USE_VMS_FOR_MEDIAMOVEMENT_ITEM, useVmsInt);
				    message = new Object[]{"USE_VMS_FOR_MEDIAMOVEMENT_ITEM=" + USE_VMS_FOR_MEDIAMOVEMENT_ITEM + ", id=" + useVmsInt};
				    Logger.instance().println(message);

				    int mediaAction = bti.getMediaStatus();
				    stream2.writeIDItem(TM_MEDIA_STATUS_ITEM, mediaAction);
				    message = new Object[]{"TM_MEDIA_STATUS_ITEM=" + TM_MEDIA_STATUS_ITEM + ", id=" + mediaAction};
				    Logger.instance().println(message);

				    stream2.writeIDNameItem(BACKUP_EXTENDED_OPTIONS, 0, bti.getExtendedOptions());

				    ArchiveLogMessageItem archiveLogBackupItem = bti.getOracleArchiveLogBackupOptionsItem();
				    if (archiveLogBackupItem == null) {
				        archiveLogBackupItem = new ArchiveLogMessageItem(new ArchiveLogBackupOptions(true));
				    }
				    // Code, then size, then body, as in setTemplate.
				    stream2.writeInt(ARCH_LOG_BACKUP_OPTS_ITEM);				    
				    int archiveLogBackupMessageSize = archiveLogBackupItem.getMessageSize();
				    message = new Object[]{"sending BACKUP_ARCHIVE_LOG_ITEM=" + ARCH_LOG_BACKUP_OPTS_ITEM + ", size=" + archiveLogBackupMessageSize};
				    Logger.instance().println(message);
				    stream2.writeInt(archiveLogBackupMessageSize);
				    archiveLogBackupItem.writeTo(stream2);
				    message = new Object[]{"oracleArchiveLogBackupOptionsItem=" + archiveLogBackupItem};
				    Logger.instance().println(message);				    

				    stream2.writeInt(EXTRA_ARCH_LOG_BACKUP_OPTS_ITEM);
					int extraArchiveLogBackupMessageSize = archiveLogBackupItem.getExtraItemMessageSize();
				    message = new Object[]{"sending BACKUP_EXTRA_ARCHIVE_LOG_ITEM=" + EXTRA_ARCH_LOG_BACKUP_OPTS_ITEM + ", size=" + extraArchiveLogBackupMessageSize};
				    Logger.instance().println(message);
					stream2.writeInt(extraArchiveLogBackupMessageSize);
					archiveLogBackupItem.writeExtraItemTo(stream2);
					message = new Object[]{"oracleArchiveLogBackupOptionExtraItem=" + archiveLogBackupItem.toExtraItemString()};
					Logger.instance().println(message);
					
				    ArchiveLogMessageItem archiveLogDeleteItem = bti.getOracleArchiveLogDeleteOptionsItem();
				    if (archiveLogDeleteItem == null) {
				        archiveLogDeleteItem = new ArchiveLogMessageItem(new ArchiveLogDeleteOptions(true));
				    }
				    stream2.writeInt(ARCH_LOG_PURGE_OPTS_ITEM);
				    int archiveLogDeleteMessageSize = archiveLogDeleteItem.getMessageSize();
				    message = new Object[]{"Sending DELETE_ARCHIVE_LOG_ITEM=" + ARCH_LOG_PURGE_OPTS_ITEM + ", size=" + archiveLogDeleteMessageSize};
				    Logger.instance().println(message);
				    stream2.writeInt(archiveLogDeleteMessageSize);
				    archiveLogDeleteItem.writeTo(stream2);
				    message = new Object[]{"oracleArchiveLogDeleteOptionsItem=" + archiveLogDeleteItem};
				    Logger.instance().println(message);

				    stream2.writeInt(EXTRA_ARCH_LOG_PURGE_OPTS_ITEM);
				    int extraArchiveLogDeleteMessageSize = archiveLogDeleteItem.getExtraItemMessageSize();
				    message = new Object[]{"sending DELETE_EXTRA_ARCHIVE_LOG_ITEM=" + EXTRA_ARCH_LOG_PURGE_OPTS_ITEM + ", size=" + extraArchiveLogDeleteMessageSize};
				    Logger.instance().println(message);
				    stream2.writeInt(extraArchiveLogDeleteMessageSize);
				    archiveLogDeleteItem.writeExtraItemTo(stream2);
				    message = new Object[]{"oracleArchiveLogDeleteOptionExtraItem=" + archiveLogDeleteItem.toExtraItemString()};
				    Logger.instance().println(message);
				    
				    stream2.writeIDItem(MAX_CORRUPT_ITEM, bti.getOracleAdvancedBackupOptions().getNumDatabaseBlockCorruptions());
				    stream2.writeIDItem(RMAN_DISK_RATIO_ITEM, bti.getOracleAdvancedBackupOptions().getRmanDiskRatio());

				    // Size 32 covers the eight ints that follow: user id, configuration, domain,
				    // 0, app id and three zeros.
				    stream2.writeInt(BACKUP_TASK_SET_ITEM);
				    stream2.writeInt(32); // structure size
				    stream2.writeInt(ta.taskItem.getUserId()); // user id

				    int configuration = ta.taskItem.getOptions();

				    boolean isDetailUpdateToLegacy = false;
				    // Same bit mapping as in setTemplate: 0x80000000 adds 0x10000000, 0x8000000
				    // adds 0x2000, and both bits are cleared from the app id that is sent.
				    if ((templateItem.appTypeIdName.getId() & 0x80000000) == 0x80000000) {
				        isDetailUpdateToLegacy = true;
				    }

				    if (isDetailUpdateToLegacy) {
				        configuration |= 0x10000000;
				    }
                    if ((templateItem.appTypeIdName.getId() & 0x8000000) == 0x8000000) {
                        configuration |= 0x2000;
                    }

                    int appId = templateItem.appTypeIdName.getId();
                    appId &= ~0x80000000;
                    appId &= ~0x8000000;
                    
				    stream2.writeInt(configuration); // send options.
				    stream2.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID); // domain id
				    stream2.writeInt(0);
				    stream2.writeInt(appId);
				    stream2.writeInt(0);
				    stream2.writeInt(0);
				    stream2.writeInt(0);
				}
			}

			// Batches of up to 100 are built the same way as in setTemplate, from a copy so the
			// template's own list is not emptied.
			Vector alocalAssociations = new Vector(templateItem.associations);
			while (alocalAssociations.size() > 0) {
				CXByteArrayOutputStream astream = new CXByteArrayOutputStream();
				UTFOuputStream utfoutputstream = new UTFOuputStream(astream);
				int temp = alocalAssociations.size() > 100 ? 100 : alocalAssociations.size();
				// Each batch starts with its entry count, computed before any entry is removed;
				// the same value is computed again as maxSize.
				utfoutputstream.writeInt(temp);
				int maxSize = alocalAssociations.size() > 100 ? 100 : alocalAssociations.size();
				for (int index = 0; (index < maxSize) && (alocalAssociations.size() != 0); index++) {
			            CvEntity entity = (CvEntity) alocalAssociations.remove(0);
			            if ((templateItem.getType() & 0x10) != 0x10) {
					        if ((templateItem.getType() & 2) == 2
                                || TemplateItem.isSrmDCTemplate(templateType)) {
				                //send each association
				                entity.writeToStream(utfoutputstream, 0);
					        } else {
                                // Hand-written SCHED_AUXCOPY_ASSOC_ITEM: size 16 for the four ints
                                // that follow, namely template id 0, client id, application id and
                                // 0.
                                utfoutputstream.writeInt(SCHED_AUXCOPY_ASSOC_ITEM);
                                utfoutputstream.writeInt(16);
                                utfoutputstream.writeInt(0);
                                utfoutputstream.writeInt(entity.getClientId());
                                utfoutputstream.writeInt(entity.getApplicationId());
                                utfoutputstream.writeInt(0);
					        }
					   }
		        }
				outputStreams.add(astream);
			}
		        
		        // Adding Client Group Associations
			clientGroupUtfOutputStream.writeInt(clientGroups.length + 1);
            		for (int index = 0; index < clientGroups.length; index++) {
                		// Template id 0 here, where setTemplate sends the real template id.
                		clientGroupUtfOutputStream.writeGroupAssociation(clientGroups[index].getId(), 0, templateItem.appTypeIdName.getId());
            		}
            		clientGroupUtfOutputStream.writeEndItem();

		} catch (Exception ex) {
		    ex.printStackTrace();
		}
		
	(new GUIMessage(getContext(), 46, 3806, queueId, new byte[0])).sendSub();
	(new GUIMessage(getContext(), 47, 3806, queueId, mainStream.toByteArray())).sendSub();
        Iterator iterator = outputStreams.iterator();
        while (iterator.hasNext()) {
            CXByteArrayOutputStream stream7 = (CXByteArrayOutputStream) (iterator.next());
            (new GUIMessage(getContext(), 47, 3806, queueId, stream7.toByteArray())).sendSub();
        }
		(new GUIMessage(getContext(), 47, 3806, queueId, clientGroupStream.toByteArray())).sendSub();
        (new GUIMessage(getContext(), 48, 3806, queueId, new byte[0])).sendSub();
        return true;
    }

    /**
     * Sends a three-item request: the count 3 covers the template item, one association item and
     * the end item. The template header carries status 0x41. A BackupTaskItem task gets a full
     * SCHED_ASSOC_ITEM for the entity, and any other task gets SCHED_AUXCOPY_ASSOC_ITEM. Returns
     * at once, and replies go to observer.
     */
    public void decoupleTemplate(CvEntity entity, TemplateItem ti, TaskItem task, Observer observer) {
	MessageQueue messageQueue = new MessageQueue(getContext());
	int queueId = messageQueue.getId();
	messageQueue.addObserver(observer);
	CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
	CXByteArrayOutputStream stream = new CXByteArrayOutputStream();
	UTFOuputStream dos = new UTFOuputStream(stream);
	try {
	    dos.writeInt(3);
	    dos.writeInt(SCHED_TEMPLATE_ITEM);
	    // The header length is computed as in addTemplate, except that the real template id is
	    // written.
	    int diff = UTFOuputStream.getPaddedLength(80 + ti.description.length() + 1);
	    dos.writeInt(80 + ti.description.length() + 1 + diff);
	    dos.writeInt(ti.templateIdName.getId());
	    dos.writeInt(ti.getType());
	    dos.writeInt(0x41);
	    if (ti.appTypeIdName != null) {
	    	dos.writeInt(ti.appTypeIdName.getId());
	    } else {
	    	dos.writeInt(0);
	    }
	    GUIServer.addToStream(64, ti.toString(), dos);
	    GUIServer.addToStream(ti.description.length() + 1, ti.description, dos);
	    dos.writePadding(diff);

	    if (task instanceof BackupTaskItem) {
		dos.writeInt(SCHED_ASSOC_ITEM);
		// 28 bytes for the seven ints below. diff pads the length, and the same padding is written
		// after the ints.
		int length = 28;
		diff = UTFOuputStream.getPaddedLength(length);
		dos.writeInt(length + diff);

		dos.writeInt(ti.templateIdName.getId());
		dos.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
		dos.writeInt(entity.getClientId());
		dos.writeInt(entity.getApplicationId());
		dos.writeInt(entity.getInstanceId());
		dos.writeInt(entity.getBackupsetId());
		dos.writeInt(entity.getSubclientId());
		dos.writePadding(diff);
	    } else {
		dos.writeInt(SCHED_AUXCOPY_ASSOC_ITEM);
		// 16 bytes for the four ints that follow.
		dos.writeInt(16);
		dos.writeInt(ti.templateIdName.getId());
		dos.writeInt(entity.getClientId());
		dos.writeInt(entity.getApplicationId());
		dos.writeInt(0);
	    }
	    dos.writeEndItem();
	} catch (IOException ex) {
	    ex.printStackTrace();
	}
	(new GUIMessage(getContext(), 46, 3806, queueId, new byte[0])).sendSub();
	(new GUIMessage(getContext(), 47, 3806, queueId, stream.toByteArray())).sendSub();
	(new GUIMessage(getContext(), 48, 3806, queueId, new byte[0])).sendSub();
    }

    /**
     * Sends the template item with 2 as its second argument, followed by one
     * SCHED_TEMPLATE_ID_ITEM for each positive id in associations. Zero and negative ids are
     * skipped, and a null array adds none. writeItemCount runs after the end item, so the count
     * includes it.
     */
    public void deleteTemplate(TemplateItem template, int[] associations, Observer observer) {
	MessageQueue messageQueue = new MessageQueue(getContext());
	int queueId = messageQueue.getId();
	messageQueue.addObserver(observer);
	CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
	CXByteArrayOutputStream stream = new CXByteArrayOutputStream();
	UTFOuputStream utfostream = new UTFOuputStream(stream);
	try {
	    utfostream.writeTemplateitem(template, 2);
	    for (int index = 0; (associations != null) && (index < associations.length); index++) {
		if (associations[index] > 0) {
		    utfostream.writeIDItem(SCHED_TEMPLATE_ID_ITEM, associations[index]);
		}
	    }
	    if (associations == null) {
		int[] dd = new int[]{template.templateIdName.getId()};
	    }
	    utfostream.writeEndItem();
	    utfostream.writeItemCount();
	} catch (IOException ex) {
	    ex.printStackTrace();
	}
	(new GUIMessage(getContext(), 46, 3806, queueId, new byte[0])).sendSub();
	(new GUIMessage(getContext(), 47, 3806, queueId, stream.toByteArray())).sendSub();
	(new GUIMessage(getContext(), 48, 3806, queueId, new byte[0])).sendSub();
    }

    /**
     * Toggles the template's state. An enabled template is sent with 1048576, which is 0x100000,
     * the bit update() reads as disabled. A disabled template is sent with 2097152. A
     * SCHED_TEMPLATE_ID_ITEM follows for each positive association id. associations must not be
     * null here, because the loop reads its length directly.
     */
    public synchronized void disableTemplate(TemplateItem template, int[] associations, Observer observer) {
		MessageQueue messageQueue = new MessageQueue(getContext());
		int queueId = messageQueue.getId();
		messageQueue.addObserver(observer);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
		CXByteArrayOutputStream stream = new CXByteArrayOutputStream();
		UTFOuputStream utfostream = new UTFOuputStream(stream);
		try {
		    utfostream.writeTemplateitem(template, (template.isEnabled() ? 1048576 : 2097152));
		    for (int i = 0; i < associations.length; i++) {
			if (associations[i] > 0) {
			    utfostream.writeIDItem(SCHED_TEMPLATE_ID_ITEM, associations[i]);
			}
		    }
		    utfostream.writeEndItem();
		    utfostream.writeItemCount();
		} catch (IOException ex) {
		    ex.printStackTrace();
		}
		(new GUIMessage(getContext(), 46, 3806, queueId, new byte[0])).sendSub();
		(new GUIMessage(getContext(), 47, 3806, queueId, stream.toByteArray())).sendSub();
		(new GUIMessage(getContext(), 48, 3806, queueId, new byte[0])).sendSub();
    }

    /**
     * Wakes one thread blocked in getTemplatesOfAppId or getTemplateDetail. It is synchronized so
     * notify() runs while holding the monitor those methods wait on. When no thread is waiting,
     * the call has no effect.
     */
    synchronized void releaseLock() {
		try {
		    notify();
		} catch (Exception ex) {
		    ex.printStackTrace();
		}
    }

    /**
     * Parsing cursor for update(): the last schedule, task and time zone seen, used to attach the
     * items that follow. These fields persist between messages, and only a type 8 message clears
     * lastReceivedTask.
     */
    ScheduleViewItem lastSchItem = null;
    TaskItem lastReceivedTask = null;
    IdIdNameItem timeZoneItem = null;

    /**
     * Linear search of the cached schedule app types for an exact id match, returning the match's
     * copy(). When nothing matches it returns a new item with the id and an empty name.
     */
    public telnerex.net.IdNameItem getAppTypeIdName(int appId) {
        Vector apps = new Vector(getAvailableTypes());
        for (int index = 0; index < apps.size(); index++) {
            if (((telnerex.net.IdNameItem) apps.elementAt(index)).getId() == appId) {
                return ((telnerex.net.IdNameItem) apps.elementAt(index)).copy();
            }
        }
        return new telnerex.net.IdNameItem(appId, "");
    }

    /**
     * Same search over the SRM list, used for SRM data-collection templates.
     */
    public telnerex.net.IdNameItem getSrmAppTypeIdName(int appId) {
        Vector apps = new Vector(getAvailableSrmAppTypes());
        for (int index = 0; index < apps.size(); index++) {
            telnerex.net.IdNameItem appItem = (telnerex.net.IdNameItem) apps.elementAt(index);
            if (appItem.getId() == appId) {
                return appItem.copy();
            }
        }
        return new telnerex.net.IdNameItem(appId, "");
    }

   /**
    * Two-item request made of the template item and the end item. The header declares length 80
    * and carries taskId as the template id, type 0, status 115, app type 0 and name in the 64-wide
    * name field. No description is written.
    */
   public synchronized void clonePolicy(int taskId, String name, Observer observer) {
      MessageQueue messageQueue = new MessageQueue(getContext());
      int queueId = messageQueue.getId();
      messageQueue.addObserver(observer);
      CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
      CXByteArrayOutputStream mainStream = new CXByteArrayOutputStream();
      UTFOuputStream utfos = new UTFOuputStream(mainStream);
      try {
         utfos.writeInt(2);
         utfos.writeInt(SCHED_TEMPLATE_ITEM);
         utfos.writeInt(80);
         utfos.writeInt(taskId);
         utfos.writeInt(0);
         utfos.writeInt(115);
         utfos.writeInt(0);
         GUIServer.addToStream(64, name, utfos);
         utfos.writeEndItem();
      } catch (IOException ex) {
         ex.printStackTrace();
      }
      (new GUIMessage(getContext(), 46, 3806, queueId, new byte[0])).sendSub();
      (new GUIMessage(getContext(), 47, 3806, queueId, mainStream.toByteArray())).sendSub();
      (new GUIMessage(getContext(), 48, 3806, queueId, new byte[0])).sendSub();
   }

    /**
     * Sends the template header with status 4194304, followed by the schedule of each association
     * that is a TemplateAction, AuxCopyTemplateAction or SnapToTapeTemplateAction; objects of
     * other classes add nothing. The count written first is one plus the vector size. Replies
     * reach this singleton's update(), but no caller waits for them.
     */
    public void runScheduleTemplate(TemplateItem template, Vector associations) {
        MessageQueue messageQueue = new MessageQueue(getContext());
        int queueId = messageQueue.getId();
        messageQueue.addObserver(this);
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
        CXByteArrayOutputStream stream = new CXByteArrayOutputStream();
        UTFOuputStream utfostream = new UTFOuputStream(stream);
        try {
            int size = associations.size();
            utfostream.writeInt(1 + size); // 1 for header
            utfostream.writeInt(SCHED_TEMPLATE_ITEM);
            int diff = UTFOuputStream.getPaddedLength(80 + template.description.length() + 1);
            utfostream.writeInt(80 + template.description.length() + 1 + diff);
            utfostream.writeInt(template.templateIdName.getId());
            utfostream.writeInt(template.getType());
            utfostream.writeInt(4194304);
            if (template.appTypeIdName != null) {
            	utfostream.writeInt(template.appTypeIdName.getId());
            } else {
            	utfostream.writeInt(0);
            }
            GUIServer.addToStream(64, template.toString(), utfostream);
            GUIServer.addToStream(template.description.length() + 1, template.description, utfostream);
            utfostream.writePadding(diff);

            for (int index = 0; index < size; index++) {
                Object obj = associations.get(index);
                ScheduleViewItem item = null;
                if (obj instanceof TemplateAction) {
                    item = ((TemplateAction) obj).scheduleItem;
                } else if (obj instanceof AuxCopyTemplateAction) {
                    item = ((AuxCopyTemplateAction) obj).scheduleItem;
                } else if (obj instanceof SnapToTapeTemplateAction) {
                    item = ((SnapToTapeTemplateAction) obj).scheduleItem;
                }
                if (item != null) {
                    utfostream.writeScheduleViewItem(item);
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        (new GUIMessage(getContext(), 46, 3806, queueId, new byte[0])).sendSub();
        (new GUIMessage(getContext(), 47, 3806, queueId, stream.toByteArray())).sendSub();
        (new GUIMessage(getContext(), 48, 3806, queueId, new byte[0])).sendSub();
    }

    /**
     * Observer callback for the message queues, where arg is the GUIMessageIterator of one reply.
     * Type 8 resets the progress and the task cursor and releases a waiting caller. Type 9 walks
     * the reply's items in order, dispatches on item type and updates progress after each item.
     * Other types are ignored, and an IOException is printed and ends processing of the message.
     */
    public void update(Observable caller, Object arg) {
	GUIMessageIterator iterator = (GUIMessageIterator) arg;
			
	// These are created anew on each call, so an archive log item and its extra item only combine
	// when both arrive in the same message.
	ArchiveLogMessageItem archiveLogMessageBackupItem = new ArchiveLogMessageItem();
	ArchiveLogMessageItem archiveLogMessageDeleteItem = new ArchiveLogMessageItem();
	
	int type = iterator.getType();
	try {
	    switch (type) {
            case 8:
	    	lastReceivedTask = null;
	    	RuntimeContext.instance();
	    	RuntimeContext.setProgress(0);
	    	RuntimeContext.resetStatusMessage();
	    	releaseLock();
	    	break;
            case 9:
	        int noOfItems = iterator.getNoOfItems();
	        Object writeMessage[] = new Object[]{"noOfItems=" + noOfItems};
	        Logger.instance().println(writeMessage);
	        RuntimeContext.setResponseStatusMessage();
	        int queueId = 0;
	        int subType = 0;
	        int identifier = 0;
	        int currentItemType = 0;
	        // Holds the last TASK_DESCRIPTION_ITEM string, which names the next BackupTaskItem or
	        // SnapToTapeTaskItem.
	        String appType = UTF8String.emptyString;

	        while (iterator.next()) {
		    int itemType = iterator.getItemType();
		    switch (itemType) {
                // A RESPONSE_ITEM ends processing of the whole message. Status 0 shows
                // errorMessage, and sub type 1024 also releases the waiting caller. Progress is
                // not updated for this item.
                case RESPONSE_ITEM:
                    int status = iterator.readInt();
		            String errorMessage = iterator.getString();
		            subType = iterator.getSubType();
                    if (subType == 1024) {
		                RuntimeContext.instance();
		                RuntimeContext.setProgress(0);
		                RuntimeContext.resetStatusMessage();
		                releaseLock();
                    }
		            if (status == 0) {
		                Utilities.showErrorMessage(errorMessage);
		            }
		            return;
                case SCHEDULE_VIEW_ITEM:
                    // Applies the last TIME_ZONE_ITEM seen, so a time zone item must come before
                    // the schedules it applies to.
                    lastSchItem = iterator.getScheduleViewItem();
                    if (timeZoneItem != null) {
                        lastSchItem.setTimeZoneItem(timeZoneItem);
                    }
                    break;
                case TASK_DESCRIPTION_ITEM: {
                    appType = iterator.getUTFString();
                    // Needs an earlier SCHEDULE_VIEW_ITEM, because lastSchItem is used directly.
                    lastSchItem.setSchedueName(appType);
                    Object message[] = new Object[]{"TASK_DESCRIPTION_ITEM=" + itemType + ", name=", appType};
                    Logger.instance().println(message);
                    break;
                }
                case BACKUP_TASK_ITEM: {
                    // Reads the subtask id, app id and subclient id, then skips one int. The
                    // application is then set from templateAppTypeId of the current
                    // getTemplateDetail request.
                    long subtaskId = iterator.readLong();
                    int appId = iterator.readInt();
                    int subclientId = iterator.readInt();
                    lastReceivedTask = new BackupTaskItem(subtaskId, appId, subclientId);
                    lastReceivedTask.setName(appType);
                    iterator.skip(4);
                    ((BackupTaskItem) lastReceivedTask).setApplication(templateAppTypeId, "");
                    // Pairs the new task with the last schedule seen. actions must already have
                    // been created by getTemplateDetail.
                    actions.addElement(new TemplateAction((BackupTaskItem) lastReceivedTask, lastSchItem));
                    break;
                }
                case JOB_RETRY_ITEM:
                    IdIdItem jobRetry = iterator.getIdIdItem();
                    // instanceof is false for null, so a retry item that arrives with no current
                    // task is ignored.
                    if (lastReceivedTask instanceof TaskItem)
                    {
                        lastReceivedTask.setJobRetryOptions(new JobDurationPanel.JobDurationObject(jobRetry.getFirstId(), jobRetry.getSecondId()));
                    }
                    break;
                case USER_DESCRIPTION_ITEM:
                    String desc = iterator.getUTFString();
		            Object message[] = new Object[]{"USER_DESCRIPTION_ITEM: value = " + desc};
		            Logger.instance().println(message);
		            lastReceivedTask.setDescription(desc);
                    break;
                case TASK_PRIORITY_ITEM:
                    IdIdItem prioItem = iterator.getIdIdItem();
                    message = new Object[]{"TASK_PRIORITY_ITEM Id1 = " + prioItem.getFirstId() + " Id2 = " + prioItem.getSecondId()};
                    Logger.instance().println(message);
                    // A first id of 1 means the default priority is used, and the second id
                    // becomes the explicit priority.
                    boolean defPrio = prioItem.getFirstId() == 1;
                    if (lastReceivedTask != null) {
                        lastReceivedTask.setUseDefaultPriority(defPrio);
                        lastReceivedTask.setNewPriority(prioItem.getSecondId());
                    }
                    break;
                case TM_MEDIA_STATUS_ITEM:
                {
                    int mediaAction = iterator.readInt();
                    message = new Object[]{"TM_MEDIA_STATUS_ITEM=" + itemType + ", id=" + mediaAction};
                    Logger.instance().println(message);
                    // Only the three task classes receive the value; for any other current task it
                    // is read and dropped.
                    if (lastReceivedTask instanceof BackupTaskItem)
                    {
                        ((BackupTaskItem)lastReceivedTask).setMediaStatus(mediaAction);
                    }
                    else if (lastReceivedTask instanceof AuxCopyTaskItem)
                    {
                        ((AuxCopyTaskItem)lastReceivedTask).setMediaStatus(mediaAction);
                    }
                    else if (lastReceivedTask instanceof SnapToTapeTaskItem)
                    {
                        ((SnapToTapeTaskItem)lastReceivedTask).setMediaStatus(mediaAction);
                    }
                    break;
                }
                case TASK_START_SUSPENDED_ITEM:
                {
                    int startSusp = iterator.readInt();
                    message = new Object[]{"TASK_START_SUSPENDED_ITEM=" + itemType + ", id=" + startSusp};
                    Logger.instance().println(message);
                    // Only exactly 1 counts as suspended.
                    boolean startSuspended = (startSusp == 1);
                    if (lastReceivedTask != null)
                    {
                        lastReceivedTask.setStartJobInSuspendedState(startSuspended);
                    }
                    break;
                }
                case TM_DESTINATION_ITEM: {
                    IdIdNameItem exportLocn = iterator.getIdIdNameItem();
                    message = new Object[]{"TM_DESTINATION_ITEM=" + itemType + ", id1=" + exportLocn.getFirstId() + ", id2=" + exportLocn.getSecondId() + ", name=" + exportLocn.getName()};
                    Logger.instance().println(message);
                    if (lastReceivedTask instanceof BackupTaskItem)
                    {
                        ((BackupTaskItem)lastReceivedTask).setExportLocation(exportLocn);
                    }
                    else if (lastReceivedTask instanceof AuxCopyTaskItem)
                    {
                        ((AuxCopyTaskItem)lastReceivedTask).setExportLocation(exportLocn);
                    }
                    else if(lastReceivedTask instanceof SnapToTapeTaskItem)
                    {
                        ((SnapToTapeTaskItem)lastReceivedTask).setExportLocation(exportLocn);
                    }
                    break;
                }
                case TM_POLICY_INTRANSIT_ITEM:
                {
                    IdIdNameItem inTransitLocn = iterator.getIdIdNameItem();
                    message = new Object[]{"TM_POLICY_INTRANSIT_ITEM=" + itemType + ", id1=" + inTransitLocn.getFirstId() + ", id2=" + inTransitLocn.getSecondId() + ", name=" + inTransitLocn.getName()};
                    Logger.instance().println(message);
                    if (lastReceivedTask instanceof BackupTaskItem)
                    {
                        ((BackupTaskItem)lastReceivedTask).setInTransitLocation(inTransitLocn);
                    }
                    else if (lastReceivedTask instanceof AuxCopyTaskItem)
                    {
                        ((AuxCopyTaskItem)lastReceivedTask).setInTransitLocation(inTransitLocn);
                    }
                    else if(lastReceivedTask instanceof SnapToTapeTaskItem)
                    {
                        ((SnapToTapeTaskItem)lastReceivedTask).setInTransitLocation(inTransitLocn);
                    }
                    break;
                }
                case USE_VMS_FOR_MEDIAMOVEMENT_ITEM:
                { 
                    int useVmsInt = iterator.readInt();
                    message = new Object[]{"USE_VMS_FOR_MEDIAMOVEMENT_ITEM=" + itemType + ", useVmsInt=" + useVmsInt};
                    Logger.instance().println(message);
                    boolean useVms = (useVmsInt == 1); 
                    if (lastReceivedTask instanceof BackupTaskItem)
                    {
                        ((BackupTaskItem)lastReceivedTask).setUseVirtualMailSlots(useVms);
                    }
                    else if (lastReceivedTask instanceof AuxCopyTaskItem)
                    {
                        ((AuxCopyTaskItem)lastReceivedTask).setUseVirtualMailSlots(useVms);
                    }
                    else if(lastReceivedTask instanceof SnapToTapeTaskItem)
                    {
                        ((SnapToTapeTaskItem)lastReceivedTask).setUseVirtualMailSlots(useVms);
                    }
                    break;
                }
                case TM_EXPORT_LOC_FLAG_ITEM:
                {
                    int eMediaAfterJobInt = iterator.readInt();
                    message = new Object[]{"TM_EXPORT_LOC_FLAG_ITEM=" + itemType + ", id=" + eMediaAfterJobInt};
                    Logger.instance().println(message);
                    // Any non-zero value counts as true, while the VMS and start-suspended items
                    // require exactly 1. BackupTaskItem does not receive this flag.
                    boolean eMediaAfterJob = (eMediaAfterJobInt != 0);
                    if (lastReceivedTask instanceof AuxCopyTaskItem)
                    {
                        ((AuxCopyTaskItem)lastReceivedTask).setExportMediaAfterJob(eMediaAfterJob);
                    }
                    else if(lastReceivedTask instanceof SnapToTapeTaskItem)
                    {
                        ((SnapToTapeTaskItem)lastReceivedTask).setExportMediaAfterJob(eMediaAfterJob);
                    }
                    break;
                }
                case AUXILIARY_COPY_OPTIONS_ITEM:
                    // The same item code carries the snap copy options when the current task is a
                    // SnapToTapeTaskItem. Otherwise it starts a new aux copy task, reads its
                    // options, pairs it with lastSchItem and adds it to actions.
                    if (lastReceivedTask!=null && lastReceivedTask instanceof SnapToTapeTaskItem)
                    {
                        ((SnapToTapeTaskItem)lastReceivedTask).setSnapCopyOptions(iterator.readInt());
                    }
                    else
                    {
                        lastReceivedTask = new AuxCopyTaskItem();
                        if (lastReceivedTask instanceof AuxCopyTaskItem)
                        {
                            ((AuxCopyTaskItem)lastReceivedTask).setAuxCopyOptions(iterator.readInt());
                            actions.addElement(new AuxCopyTemplateAction((AuxCopyTaskItem) lastReceivedTask, lastSchItem));
                        }
                    }
                    break;
                // Requires the current task to be an AuxCopyTaskItem, such as the one the
                // preceding AUXILIARY_COPY_OPTIONS_ITEM creates.
                case AUX_COPY_CONCURRENT_THREADS_ITEM: 
                    ((AuxCopyTaskItem) lastReceivedTask).setNumberOfStreams(iterator.readInt());
                    break;
                case SNAP_TO_TAPE_COPY_ITEM:
                    // Starts a new snap-to-tape task named from the last task description. The
                    // schedule receives the task, and the new action receives the schedule.
                    lastReceivedTask = new SnapToTapeTaskItem();
                    lastReceivedTask.setName(appType);
                    lastSchItem.setTaskItem(lastReceivedTask);
                    actions.addElement(new SnapToTapeTemplateAction((SnapToTapeTaskItem) lastReceivedTask, lastSchItem));
                    break;
                case SRM_REPORT_ITEM:
                    message = new Object[]{"SRM_REPORT_ITEM:"};
                    Logger.instance().println(message);
                    break;
                case SNAP_TO_TAPE_JOB_COUNT_ITEM:
                {
                    // Requires the current task to be the SnapToTapeTaskItem created by
                    // SNAP_TO_TAPE_COPY_ITEM.
                    int numSumulJobs = iterator.readInt();
                    ((SnapToTapeTaskItem)lastReceivedTask).setNumSumulJobs(numSumulJobs);
                    // make numStreams of snap jobs equal to num sumul jobs
                    ((SnapToTapeTaskItem)lastReceivedTask).setNumberOfStreams(numSumulJobs);
                    break;
                }
                case AUXCOPY_COPY_MOST_RECENT_FULL_ITEM:
                {
                    // The value is read only when the current task is an aux copy or snap-to-tape
                    // task.
                    if (lastReceivedTask!=null)
                    {
                        if(lastReceivedTask instanceof AuxCopyTaskItem)
                        {
                            ((AuxCopyTaskItem)lastReceivedTask).setRecentFulls(iterator.readInt());
                        }
                        else if (lastReceivedTask instanceof SnapToTapeTaskItem)
                        {
                            ((SnapToTapeTaskItem)lastReceivedTask).setRecentFulls(iterator.readInt());
                        }
                    }
                    break;
                }
                case SCHED_ASSOC_ITEM: {
                    // The two skipped ints sit where decoupleTemplate writes the template id and
                    // the domain id. A positive trailing client group id records a group
                    // association instead of an entity association.
                    iterator.skip(4);
                    iterator.skip(4);
                    int clientId = iterator.readInt();
                    int appId = iterator.readInt();
                    int instId = iterator.readInt();
                    int backupsetId = iterator.readInt();
                    int subclientId = iterator.readInt();
                    int clientGroupId = iterator.readInt();
                    
                    if (clientGroupId > 0) {
                    	clientGroupAssociations.add(new telnerex.net.IdNameItem(clientGroupId, ""));
                    } else {
                		CvEntity entity = new CvEntity(this.getContext(), clientId, appId, instId, backupsetId, subclientId);
                		associations.addElement(entity);
                	}
                    break;
                }
                
                case SCHED_AUXCOPY_ASSOC_ITEM: {
                    // The layout matches what addTemplate and decoupleTemplate write: template id
                    // (skipped), client, application, then a trailing int (skipped). Instance,
                    // backup set and subclient are set to 0.
                    iterator.skip(4);
                    int clientId = iterator.readInt();
                    int appId = iterator.readInt();
                    iterator.skip(4);
                    CvEntity entity = new CvEntity(this.getContext(), clientId, appId, 0, 0, 0);
					associations.addElement(entity);
                    break;
                }
							
                // Template list entry that includes an associated count. It holds the ids, flags
                // and app type id, then a 64-wide name and a description. SRM data-collection
                // types resolve their app type from the SRM list, and other types from the
                // schedule list.
                case SCHED_TEMPLATE_WITH_SUBCLIENT_COUNT_ITEM: {
                    int taskIdSP = iterator.readInt();
                    int appTypeSP = iterator.readInt();
                    int flagsSP = iterator.readInt();
                    int appTypeId = iterator.readInt();
                    int associatedCount = iterator.readInt();
                    String nameSP = iterator.getString(64);
                    String descrSP = iterator.getString();
                    telnerex.net.IdNameItem appTypeIdName = null;

                    if (TemplateItem.isSrmDCTemplate(appTypeSP)) {
                        appTypeIdName = getSrmAppTypeIdName(appTypeId);
                    } else {
                        appTypeIdName = getAppTypeIdName(appTypeId);
                    }

                    TemplateItem template = new TemplateItem(new telnerex.net.IdNameItem(taskIdSP, nameSP), appTypeIdName, descrSP);
                    // A template is enabled when bit 0x100000 of the flags is clear, so flags
                    // 0x100000 give a disabled template and flags 0 an enabled one.
                    template.setEnabled(((flagsSP & 0x100000) != 0x100000));
                    template.setType(appTypeSP);
                    template.setAlert(alertItem);
                    template.setAssociatedCount(associatedCount);
                    allTemplates.addElement(template);
                    break;
                }
                
            // Same as the case above, but without the associated count.
            case SCHED_TEMPLATE_ITEM: {
                int taskIdTM = iterator.readInt();
                int appTypeTM = iterator.readInt();
                int flagsTM = iterator.readInt();
                int appTypeIdForItem = iterator.readInt();
                String descTM = iterator.getString(64);
                String descrTM = iterator.getString();
                telnerex.net.IdNameItem appTypeIdNameForItem = null;
                if (TemplateItem.isSrmDCTemplate(appTypeTM)) {
                    appTypeIdNameForItem = getSrmAppTypeIdName(appTypeIdForItem);
                } else {
                    appTypeIdNameForItem = getAppTypeIdName(appTypeIdForItem);
                }
                TemplateItem templateTm = new TemplateItem(new telnerex.net.IdNameItem(taskIdTM, descTM), appTypeIdNameForItem, descrTM);
                templateTm.setEnabled(((flagsTM & 0x100000) != 0x100000));
                templateTm.setType(appTypeTM);
                templateTm.setAlert(alertItem);
                allTemplates.addElement(templateTm);
                break;
            }
				// The alert id arrives as a long and is narrowed to int. The stored item applies
				// to templates and details parsed after it.
				case ALERT_ID_ITEM:
					LongIdNameItem alertNameItm = iterator.getLongIdNameItem();
					alertItem = new telnerex.net.IdNameItem((int)alertNameItm.getId(),alertNameItm.getName());
				break;
                // The options string is carried in the name part of the IdNameItem.
                case BACKUP_EXTENDED_OPTIONS:
                    String extendedOptions = iterator.getIdNameItem().getName();
                    if (lastReceivedTask != null)
                    {
                        (lastReceivedTask).setExtendedOptions(extendedOptions);
                    }
                    break;
                // Kept for the SCHEDULE_VIEW_ITEMs that follow, and it persists across messages.
                case TIME_ZONE_ITEM:
                    timeZoneItem = iterator.getIdIdNameItem();
                    break;

                case GUIMessageConstants.ARCH_LOG_BACKUP_OPTS_ITEM:
                    // The object stored in the task is the same one that a later
                    // EXTRA_ARCH_LOG_BACKUP_OPTS_ITEM in this message fills through
                    // readExtraItemFrom.
                    archiveLogMessageBackupItem.readFrom(iterator);
                    archiveLogMessageBackupItem.setFromGenericSchedulePolicy(true);
                    if (lastReceivedTask instanceof BackupTaskItem) {
                        ((BackupTaskItem) lastReceivedTask).setOracleArchiveLogBackupOptionsItem(archiveLogMessageBackupItem);
                    } 
                    break;

                case GUIMessageConstants.EXTRA_ARCH_LOG_BACKUP_OPTS_ITEM:
                    archiveLogMessageBackupItem.readExtraItemFrom(iterator);
                    if (lastReceivedTask instanceof BackupTaskItem) {
                        ((BackupTaskItem) lastReceivedTask).setOracleArchiveLogBackupOptionsItem(archiveLogMessageBackupItem);
                    }
                    break;

                case GUIMessageConstants.ARCH_LOG_PURGE_OPTS_ITEM:
                    // Same handling as the backup options, for the delete options object of this
                    // call.
                    archiveLogMessageDeleteItem.readFrom(iterator);
                    archiveLogMessageDeleteItem.setFromGenericSchedulePolicy(true);
                    
                    if (lastReceivedTask instanceof BackupTaskItem) {
                    	((BackupTaskItem) lastReceivedTask).setOracleArchiveLogDeleteOptionsItem(archiveLogMessageDeleteItem);
                    }
                    break;
                    
                case GUIMessageConstants.EXTRA_ARCH_LOG_PURGE_OPTS_ITEM:
                    archiveLogMessageDeleteItem.readExtraItemFrom(iterator);
                    
        			if (lastReceivedTask instanceof BackupTaskItem) {
        				((BackupTaskItem) lastReceivedTask).setOracleArchiveLogDeleteOptionsItem(archiveLogMessageDeleteItem);
        			}
                    break;

                // Applied only to a current BackupTaskItem's Oracle advanced options.
                case MAX_CORRUPT_ITEM:
                    int corruptionOpt = iterator.readInt();
                    if (lastReceivedTask instanceof BackupTaskItem) {
                        ((BackupTaskItem) lastReceivedTask).getOracleAdvancedBackupOptions().setNumDatabaseBlockCorruptions(corruptionOpt);
                    }
                    break;
                    
                 case RMAN_DISK_RATIO_ITEM:
                     int rmanDiskRatio = iterator.readInt();
                     if (lastReceivedTask instanceof BackupTaskItem) {
                    	 ((BackupTaskItem) lastReceivedTask).getOracleAdvancedBackupOptions().setRmanDiskRatio(rmanDiskRatio);
                     }
                     break;
                default:
                    break;
		        }
				RuntimeContext.instance();
				// Progress in percent, rounded down by integer division; item 3 of 12 gives 25.
				RuntimeContext.setProgress(100 * iterator.getCurrentItemNo() / iterator.getNoOfItems());
		}
		break;
            default:
                break;
        }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    private ArchiveLogMessageItem getDummyBackupArchiveLogItem() {
    	ArchiveLogBackupOptions options = new ArchiveLogBackupOptions(true);
    	options.setExecuteOperation(true);
    	options.setLikeText("pqr");
    	options.setSelectBy(6);
    	List destinations = new ArrayList<String>();
    	destinations.add("dest1");
    	
    	options.setArchiveLogDestinations(destinations);
    	options.setArchiveLogDestinationsSelected(true);
    	
    	return new ArchiveLogMessageItem(options);
    }

    /**
     * Context for the queues, messages and CvEntity objects created in this class.
     */
    public IContext getContext() {
        return OLD_SCHEDULE;
    }
}
