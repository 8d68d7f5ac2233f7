/*
 * Builds a SQL restore request as a list of byte buffers and sends them as one conversation: an
 * open message of type 46, one type-47 message per buffer, then a close message of type 48, all
 * sharing the sequence number taken from this request's message queue. The subtype-6100
 * constructor writes a job-info buffer, an entity buffer, database and file-name lists split near
 * 60000 characters, and a closing buffer. The subtype-6035 constructor writes the job-info buffer,
 * one buffer per SQL backup set, the file-name chunks and a closing buffer. Each constructor sets
 * the first buffer as the message data, and send or sendFile replays every stored buffer in order.
 */
package telnerex.net;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.ProgressDialog;
import telnerex.ida.sql.SqlContentItem;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.sys.CommCellRuntimeContext;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Observer;
import java.util.Vector;

/**
 * This class is Used for sending SQL Restore Request to CommServe
 */
public class SqlRstMessage extends GUIMessage implements CommCellAware
{

    /**
     * Context of this request. getContext returns it, so it must be set before
     * initCommCellAwareFields builds the message queue.
     */
    private IContext context;


    /**
     * Bit flags that are combined with OR into the restoreOptions value written as item 6111; for
     * example OVERWRITE | POINT_OF_TIME_RST gives 0x2 | 0x8 = 0xA.
     */
    public static final int DBO_ONLY = 0x1; // If true, recovers database objects only
    public static final int OVERWRITE = 0x2; // Overwrites the existing database objects
    public static final int START_STOPPED_SERVER = 0x4; // Starts the stopped server
    public static final int POINT_OF_TIME_RST = 0x8; // Indicates whether recovery has to happen to a point of time
    public static final int STEP_RST = 0x10; // Indicates whether recovery has to happen to a point of time, step to a
                                // mark
    public static final int DB_STATE_RECOVER = 0x20; // Database state after recovery
    public static final int DB_STATE_NORECOVER = 0x40; // Database state after recovery
    public static final int DB_STATE_STANDBY = 0x80; // Database state after recovery
    public static final int RECOVER_ONLY = 0x100; // Starts the restore job in recovery only mode
    public static final int HOT_SERVER = 0x200; // Hot Server
    public static final int DISCRETE_TIME_RST = 0x400; // Indicates whether recovery has to happen to a discrete time
    public static final int STOPSTART_SSA = 0x800; // stop and starts SQL Server Agent
    public static final int KEEPREPLICATION = 0x1000; // indicates whether to preserve the settings on DB when
                                // restored on another instance.
    public static final int STOPATMARK_RST = 0x2000; // Indicates STOP_AT_MARK point in time restore
    public static final int STOPBEFOREMARK_RST = 0x4000; // Indicates STOP_BEFORE_MARK point in time restore

    public static final int CVSQL_GUI_PARTIAL_RST = 0x8000; // PARTIAL RST from GUI
    public static final int CVSQL_LOGSHIPPING_ONLY = 0x10000; // Applies Log & Deconly & Differential Backups from the
                                        // list of SQL Files in JobResultInfo
    public static final int CVSQL_FFGRESTORE = 0x20000; // Indicates Restore is FFG Restore
    /**
     * Declared as long, unlike its neighbours, so OR-ing it with an int restoreOptions value
     * yields a long that needs a cast to go back into the int parameter.
     */
    public static final long CVSQL_IGNOREFULLBACKUP = 0x40000L; // Ignore Full Backup from list of SQL Files, if it was
                                            // selected by mistake while creating Job Policy
    public static final int CVSQL_SKIPRESTOREIFDBEXISTS = 0x80000; // Skips the restore if the database already exists
    public static final int MEDIA_PREDICTION_RAW_SQL = 0x40000000; // Should the Media Prediction be performed for
                                        // non-ifind SQL Restore
    public static final int ER_RUN_POSTCOMMAND_ALWAYS_SQL = 0x80000000; // Indicates whether the command runs after
                                // the job is completed

    public void initCommCellAwareFields()
    {
        // Each call creates a new queue, and its id becomes the sqn that ties the open, body and
        // close messages together.
        messageQueue = new MessageQueue(getContext());
    }

    @Override
    public IContext getContext()
    {
        return context;
    }

    /**
     * Message Queue associated with this request.
     */
    protected MessageQueue messageQueue = null;
    /**
     * Ordered byte buffers of the request, with the job-info buffer added first. The constructors
     * set the first entry as the message data, and send or sendFile transmits all of them in this
     * order.
     */
    Vector dataBufferVector = new Vector();

    /**
     * Construct a SQL Restore Request Message
     */
    public SqlRstMessage(IContext context, int archiveGroupId, int restoreOptions, int time, int newServerId,
            String mountPath, Vector entities, Vector databases, Vector fileNames, int copyNo, String restoreTime,
            String backupType, IdNameItem firstSet, IdNameItem secondSet, IdNameItem userCred, String password,
            boolean isHotFix, int priority, boolean startSuspended, int mediaAgentId, int drivepoolId, Observer observer)
    {
        // Delegates with a fresh ScheduleViewItem, so the job info carries that item's output and
        // the count of two it adds; the item's context is used until the lines below replace it.
        this(new ScheduleViewItem(), archiveGroupId, restoreOptions, time, newServerId, mountPath, entities, databases,
                fileNames, copyNo, restoreTime, backupType, firstSet, secondSet, userCred, password, isHotFix,
                priority, startSuspended, mediaAgentId, drivepoolId, observer);
        // Replaces the schedule item's context with the given one and builds a second queue in it.
        // That queue's id overwrites the sqn set during delegation, and the observer is registered
        // on this new queue.
        this.context = context;
        initCommCellAwareFields();
        sqn = messageQueue.getId();
        messageQueue.addObserver(observer);
    }

    /**
     * Construct a SQL Restore Request Message
     */
    public SqlRstMessage(ScheduleViewItem scv, int archiveGroupId, int restoreOptions, int time, int newServerId,
            String mountPath, Vector entities, Vector databases, Vector fileNames, int copyNo, String restoreTime,
            String backupType, IdNameItem firstSet, IdNameItem secondSet, IdNameItem userCred, String password,
            boolean isHotFix, int priority, boolean startSuspended, int mediaAgentId, int drivepoolId, Observer observer)
    {
        // Message type 47 with subtype 6100; the payload starts null and is set from the first
        // buffer at the end of the constructor.
        super(scv.getContext(), 47, 6100, 0, (byte[]) null);

        // Associate Message Queue to this request
        context = scv.getContext();
        // The context must be assigned first, because initCommCellAwareFields reads it through
        // getContext.
        initCommCellAwareFields();
        sqn = messageQueue.getId();
        messageQueue.addObserver(observer);
        CXByteArrayOutputStream outJobInfo = new CXByteArrayOutputStream();
        UTFOuputStream outsJobInfo = new UTFOuputStream(outJobInfo);
        try
        {
            /* Scheduler View Job */
            int noOfItems = 6;
            // The base count of six covers the always-written items 6111, 6027, the restore time,
            // 4155, 6112 and 6113, and a schedule item counts as two more. The count is written
            // before the items, so every conditional below must mirror a conditional write further
            // down.
            if (scv != null)
            {
                noOfItems = noOfItems + 2;
            }
           /**
            * if job option is set as un-attended then send running default options
            * so that server uses running default and make decision on job.
            */
            if (scv == null && observer != null &&
               observer instanceof ProgressDialog && ((ProgressDialog)observer).getRestoreAdditionalField() != null)
            {
                // Adds the number of items the dialog's additional field reports, which must cover
                // what its addToStream call appends at the end of the job info. This applies only
                // when there is no schedule item and the observer is such a dialog.
                noOfItems = noOfItems + ((ProgressDialog) observer).getRestoreAdditionalField().getNoOfItems();
            }

            if (((restoreOptions & STOPATMARK_RST) != 0) || ((restoreOptions & STOPBEFOREMARK_RST)) != 0)
            {
                noOfItems = noOfItems + 1;
            }
            if (backupType != null)
            {
                noOfItems = noOfItems + 1;
            }
            if (firstSet != null) // associate the first dll
            {
                noOfItems = noOfItems + 1;
            }
            if (secondSet != null) // associate the second dll
            {
                noOfItems = noOfItems + 1;
            }
            if (userCred != null) // associate the user credentials
            {
                noOfItems = noOfItems + 1;
            }
            if (password != null) // associate network / domain password
            {
                noOfItems++;
            }
            // These four items are always written: start mode 2590, task priority, media agent
            // 2597 and drive pool 8061. Example: with a schedule item, a backup type and no sets,
            // credentials, password or mark flags, the count is 6 + 2 + 1 + 4 = 13.
            noOfItems = noOfItems + 1; //  job start mode item.
            noOfItems = noOfItems + 1; // server priority item
            noOfItems = noOfItems + 1; //mediaAgentId
            noOfItems = noOfItems + 1;//  drivepool

            outsJobInfo.writeInt(noOfItems);

            Object[] params = {"noOfItems" + "=" + noOfItems};
            Logger.instance().println(params);
            // The schedule item's own items come first, before the media agent and drive pool
            // items.
            if (scv != null)
            {
                // Write Scheduler View Job
                scv.writeToStream(outsJobInfo);
            }

            Object[] params1 = {"MEDIA_AGENT_FOR_RESTORE_ITEM" + "=" + mediaAgentId};
            Logger.instance().println(params1);

            outsJobInfo.writeIDItem(2597, mediaAgentId);
            outsJobInfo.writeIDItem(8061, drivepoolId);
            Object[] params2 = {"DRIVE_POOL_ITEM = ", drivepoolId};
            Logger.instance().println(params2);

            // The boolean is sent as an id item holding 1 or 0.
            int startSuspendedId = startSuspended ? 1 : 0;
            outsJobInfo.writeIDItem(2590, startSuspendedId);
            Object[] params3 = {"TASK_START_SUSPENDED_ITEM=2590, id=" + startSuspendedId};
            Logger.instance().println(params3);

            outsJobInfo.writeTaskPriorityItem(isHotFix, priority);

            if (firstSet != null)
            {
                outsJobInfo.writeIDNameItem(2328, firstSet);
            }
            if (secondSet != null)
            {
                outsJobInfo.writeIDNameItem(2329, secondSet);
            }
            if (userCred != null)
            {
                // Credentials go out as a secure id/name item 5513, and the password through
                // writePasswordItem as 5514, instead of as plain name items.
                outsJobInfo.writeSecureIDNameItem(5513, userCred.getId(),
                        userCred.getName());
            }
            if (password != null)
            {
                outsJobInfo.writePasswordItem(5514, password);
            }
            // Write RestoreOptions
            outsJobInfo.writeIDItem(6111, restoreOptions);
            // The archive group id is written as 6027. The time item that follows uses id 6109
            // only when there is exactly one entity with a non-zero backup set id and none of the
            // mark, point-in-time or hot-server flags is set. Example: one entity with backup set
            // id 9 and options 0x2 gives 6109; adding POINT_OF_TIME_RST (0x8), or passing two
            // entities or none, gives 6995.
            outsJobInfo.writeIDItem(6027, archiveGroupId);
            // The item id for the restore time depends on the backup set and the restore options
            if (entities.size() == 1 && ((CvEntity) entities.get(0)).getBackupsetId() != 0
                    && ((restoreOptions & STOPATMARK_RST) == 0) && ((restoreOptions & STOPBEFOREMARK_RST) == 0)
                    && ((restoreOptions & POINT_OF_TIME_RST) == 0) && ((restoreOptions & HOT_SERVER) == 0))
            {
                // Write Restore Time
                outsJobInfo.writeIDItem(6109, time);
            }
            else
            {
                // Write Restore Time
                outsJobInfo.writeIDItem(6995, time);
            }
			// Write Copy Number
            outsJobInfo.writeIDItem(4155, copyNo);

            // Write New Server Name
            outsJobInfo.writeIDItem(6112, newServerId);

            // Write Mount Drive Path
            outsJobInfo.writeNameItem(6113, mountPath);

            // When either mark flag is set, the restoreTime string travels as the name of a
            // log-mark item with id 0; otherwise it is not written at all.
            if (((restoreOptions & STOPATMARK_RST) != 0) || ((restoreOptions & STOPBEFOREMARK_RST) != 0))
            {
                // Write log mark name
                outsJobInfo.writeIDNameItem(6038, new IdNameItem(0, restoreTime));
            }

            if (backupType != null)
            {
                // Write SqlBackupType
                outsJobInfo.writeNameItem(2333, backupType);
                Object[] params4 = {backupType};
                Logger.instance().println(params4);
            }

            // Written last in the job info, and only under the same condition that added its count
            // earlier.
            if (scv == null && observer != null && observer instanceof ProgressDialog
                                    && ((ProgressDialog) observer).getRestoreAdditionalField() != null)
            {
                ((ProgressDialog)observer).getRestoreAdditionalField().addToStream(outsJobInfo);
            }

            // Stores the job-info buffer; each later section is written to a stream of its own.
            dataBufferVector.add(outJobInfo.toByteArray());

            // CV Entity
            outJobInfo = new CXByteArrayOutputStream();
            outsJobInfo = new UTFOuputStream(outJobInfo);
            int count = entities.size();
            // With several entities whose first one has a non-zero backup set id, an extra item
            // 6030 with value 1 is written before them and counted. Example: three such entities
            // give a count of 4.
            if (entities.size() > 1 && ((CvEntity) entities.get(0)).getBackupsetId() != 0)
            {
                count = count + 1;
            }
            outsJobInfo.writeInt(count);

            Object[] params4 = {"noOfItems" + "=" + count};
            Logger.instance().println(params4);
            if (entities.size() > 1 && ((CvEntity) entities.get(0)).getBackupsetId() != 0)
            {
                outsJobInfo.writeIDItem(6030, 1);
            }
            // Each entity serializes itself after the optional 6030 item.
            Enumeration i = entities.elements();
            while (i.hasMoreElements())
            {
                ((CvEntity) i.nextElement()).writeToStream(outsJobInfo);
            }
            dataBufferVector.add(outJobInfo.toByteArray());

            // Database items are grouped into buffers, and each buffer starts with its own item
            // count.
            int databaseNameLen = 0;
            int totallistItems = 0;
            int noOfListItems = 0;
            // Databases, sent in chunks of about 60000 characters
            totallistItems = databases.size();
            for (int m = 0; m < totallistItems; m++)
            {
                // Each item's size is estimated as its toString length plus 12. Example:
                // 20-character names add 32 each, so 1875 of them total exactly 60000, which does
                // not flush; the 1876th brings the total to 60032 and flushes a chunk of 1876, so
                // a chunk can exceed 60000 by one item.
                databaseNameLen = databaseNameLen + ((IdNameItem) databases.get(m)).toString().length() + 12;
                noOfListItems++;
                // The last index flushes whatever remains. An empty vector runs no iteration and
                // adds no database buffer.
                if (databaseNameLen > 60000 || m == totallistItems - 1)
                {
                    outJobInfo = new CXByteArrayOutputStream();
                    outsJobInfo = new UTFOuputStream(outJobInfo);
                    outsJobInfo.writeInt(noOfListItems);
                    // Starts at the first unflushed index, m - noOfListItems + 1, so each item
                    // lands in exactly one chunk.
                    for (int j = m - noOfListItems + 1; j <= m; j++)
                    {
                        outsJobInfo
                                .writeIDNameItem(6114, (IdNameItem) databases
                                        .get(j));
                    }
                    dataBufferVector.add(outJobInfo.toByteArray());
                    // Both counters reset so the next chunk starts empty.
                    databaseNameLen = 0;
                    noOfListItems = 0;
                }
            }

            // contentItems
            int fileNameLen = 0;
            totallistItems = 0;
            noOfListItems = 0;
            totallistItems = fileNames.size();
            for (int m = 0; m < totallistItems; m++)
            {
                // Uses the same chunking as the databases, for IdIdNameItem entries written as
                // 6115.
                fileNameLen = fileNameLen + ((telnerex.cte.net.IdIdNameItem) fileNames.get(m)).toString().length() + 12;
                noOfListItems++;
                if (fileNameLen > 60000 || m == totallistItems - 1)
                {
                    outJobInfo = new CXByteArrayOutputStream();
                    outsJobInfo = new UTFOuputStream(outJobInfo);
                    outsJobInfo.writeInt(noOfListItems);
                    for (int j = m - noOfListItems + 1; j <= m; j++)
                    {
                        outsJobInfo.writeIDIDNameItem(6115,
                                (telnerex.cte.net.IdIdNameItem) fileNames.get(j));
                    }
                    dataBufferVector.add(outJobInfo.toByteArray());
                    fileNameLen = 0;
                    noOfListItems = 0;
                }
            }

            outJobInfo = new CXByteArrayOutputStream();
            outsJobInfo = new UTFOuputStream(outJobInfo);
            // The closing buffer holds a count of one followed by the end item.
            int noOfInnerListItems = 1;
            outsJobInfo.writeInt(noOfInnerListItems);
            outsJobInfo.writeEndItem();
            dataBufferVector.add(outJobInfo.toByteArray());
        }
        catch (IOException e)
        {
            // An IOException is only printed. Buffers added before it stay in the vector and are
            // still sent.
            e.printStackTrace();
        }

        // Logging runs after the buffers are built and does not change them.
        Object[] params4 = {"SQL Restore sent: time=" + time + " option=" + restoreOptions + " dstSqlServer=" + newServerId
                + " undoPath=" + mountPath};
        Logger.instance().println(params4);
        Object[] params5 = {"New DB Names:"};
        Logger.instance().println(params5);
        Enumeration allvect = databases.elements();
        while (allvect.hasMoreElements())
        {
            Object[] params = {allvect.nextElement()};
            Logger.instance().println(params);
        }
        Object[] params6 = {"New DB File Names:"};
        Logger.instance().println(params6);
        Enumeration allvect1 = fileNames.elements();
        while (allvect1.hasMoreElements())
        {
            Object[] params = {allvect1.nextElement()};
            Logger.instance().println(params);
        }
        // The first buffer, the job info, becomes the data; send and sendFile overwrite it with
        // each buffer in turn.
        super.setData((byte[]) dataBufferVector.get(0));
    }

    /**
     * Builds the ifind-format request with subtype 6035. It writes the same job-info items as the
     * other constructor, but always sends the time as 6995, then adds one buffer per distinct SQL
     * backup set in contentItems, the file-name chunks and a closing buffer. The caller's
     * contentItems vector is empty after this constructor.
     */
    public SqlRstMessage(ScheduleViewItem scv, int archiveGroupId, int restoreOptions, int timestamp, int newServerId,
            String mountPath, CvEntity backupSet, Vector databases, Vector contentItems, Vector fileNames, int copyNo,
            String backupType, IdNameItem firstSet, IdNameItem secondSet, String logMarkName, IdNameItem userCred,
            String password, boolean isHotFix, int priority, boolean startSuspended, int mediaAgentId, int drivepoolId,
            Observer observer)
    {
        // Message type 47 with subtype 6035, the same subtype sendFile uses for its open and close
        // messages.
        super(scv.getContext(), 47, 6035,
                0, (byte[]) null);

        // Associate Message Queue to this request
        context = scv.getContext();
        initCommCellAwareFields();
        sqn = messageQueue.getId();
        messageQueue.addObserver(observer);
        CXByteArrayOutputStream outJobInfo = new CXByteArrayOutputStream();
        UTFOuputStream outsJobInfo = new UTFOuputStream(outJobInfo);
        try
        {
            /* Scheduler View Job */
            int noOfItems = 6;
            if (scv != null)
            {
                noOfItems = noOfItems + 2;
            }

         /**
            * if job option is set as un-attended then send running default options
            * so that server uses running default and make decision on job.
            */
            if (scv == null && observer != null &&
               observer instanceof ProgressDialog && ((ProgressDialog)observer).getRestoreAdditionalField() != null)
            {
                noOfItems = noOfItems + ((ProgressDialog) observer).getRestoreAdditionalField().getNoOfItems();
            }

            if (backupType != null)
            {
                noOfItems = noOfItems + 1;
            }
            if (firstSet != null) // associate the first dll
            {
                noOfItems = noOfItems + 1;
            }
            if (secondSet != null) // associate the second dll
            {
                noOfItems = noOfItems + 1;
            }
            if (userCred != null) // associate the user credentials
            {
                noOfItems = noOfItems + 1;
            }
            if (password != null) // associate network / domain password
            {
                noOfItems++;
            }
            if (((restoreOptions & STOPATMARK_RST) != 0) || ((restoreOptions & STOPBEFOREMARK_RST)) != 0)
            {
                noOfItems = noOfItems + 1;
            }

            noOfItems = noOfItems + 1; //  job start mode item.
            noOfItems = noOfItems + 1; // server priority item
            noOfItems = noOfItems + 1; //mediaAgentId
            noOfItems = noOfItems + 1;//  drivepool

            outsJobInfo.writeInt(noOfItems);

            Object[] params = {"noOfItems" + "=" + noOfItems};
            Logger.instance().println(params);

            if (scv != null)
            {
                // Write Scheduler View Job
                scv.writeToStream(outsJobInfo);
            }

            Object[] params1 = {"MEDIA_AGENT_FOR_RESTORE_ITEM"+ "=" + mediaAgentId};
            Logger.instance().println(params1);
            outsJobInfo.writeIDItem(2597, mediaAgentId);

            outsJobInfo.writeIDItem(8061, drivepoolId);
            Object[] params2 = {"DRIVE_POOL_ITEM = ", drivepoolId};
            Logger.instance().println(params2);

            int startSuspendedId = startSuspended ? 1 : 0;
            outsJobInfo.writeIDItem(2590, startSuspendedId);
            Object[] params3 = {"TASK_START_SUSPENDED_ITEM=2590, id=" + startSuspendedId};
            Logger.instance().println(params3);

            outsJobInfo.writeTaskPriorityItem(isHotFix, priority);

            if (firstSet != null)
            {
                outsJobInfo.writeIDNameItem(2328, firstSet);
            }
            if (secondSet != null)
            {
                outsJobInfo.writeIDNameItem(2329, secondSet);
            }
            if (userCred != null)
            {
                outsJobInfo.writeSecureIDNameItem(5513, userCred.getId(),
                        userCred.getName());
            }
            if (password != null)
            {
                outsJobInfo.writePasswordItem(5514, password);
            }

            // Write RestoreOptions
            outsJobInfo.writeIDItem(6111, restoreOptions);
            Object[] params4 = {"option=" + restoreOptions};
            Logger.instance().println(params4);
            outsJobInfo.writeIDItem(6027, archiveGroupId);
            Object[] params5 = {"dbType=" + archiveGroupId};
            Logger.instance().println(params5);
            // Write Restore Time
            outsJobInfo.writeIDItem(6995, timestamp);
            Object[] params6 = {"time=" + timestamp};
            Logger.instance().println(params6);

            // Write Copy Number
            outsJobInfo.writeIDItem(4155, copyNo);
            Object[] params7 = {"copyNumber=" + copyNo};
            Logger.instance().println(params7);
            // Write New Server Name
            outsJobInfo.writeIDItem(6112, newServerId);
            Object[] params8 = {"destinationServerId=" + newServerId};
            Logger.instance().println(params8);

            // Write Mount Drive Path
            outsJobInfo.writeNameItem(6113, mountPath);
            Object[] params9 = {"undoPath=" + mountPath};
            Logger.instance().println(params9);

            // The mark name comes from logMarkName here, not from a restore time string.
            if (((restoreOptions & STOPATMARK_RST) != 0) || ((restoreOptions & STOPBEFOREMARK_RST) != 0))
            {
                outsJobInfo.writeIDNameItem(6038, new IdNameItem(0, logMarkName));
                Object[] params10 = {"logMarkName=" + logMarkName};
                Logger.instance().println(params10);
            }

            if (backupType != null)
            {
                // Write SqlBackupType
                outsJobInfo.writeNameItem(2333, backupType);
                Object[] params10 = {backupType};
                Logger.instance().println(params10);
            }

            if (scv == null && observer != null && observer instanceof ProgressDialog
                    && ((ProgressDialog) observer).getRestoreAdditionalField() != null)
            {
                ((ProgressDialog) observer).getRestoreAdditionalField().addToStream(outsJobInfo);
            }

            /*
             * Send the database element IdName object to server only if one was selected.
             */
            IdNameItem database = null;
            // Only the first database is used, and it is repeated in every backup-set buffer. With
            // an empty vector no database item is written or counted.
            if (databases.size() > 0)
            {
                database = (IdNameItem) databases.firstElement();
            }

            // One buffer per backup set; handled content items are removed from the vector
            while (contentItems.size() > 0)
            {
                // Adding the current buffer at the top of each pass stores the job info on the
                // first pass and the previous backup set's buffer on later passes. The buffer
                // built on the last pass is added after the loop.
                dataBufferVector.add(outJobInfo.toByteArray());
                outJobInfo = new CXByteArrayOutputStream();
                outsJobInfo = new UTFOuputStream(outJobInfo);

                // The backup set id of the first remaining item picks the group for this pass.
                int boId = ((SqlContentItem) contentItems.elementAt(0)).sqlBackupSetId;
                int noOfBackupSet = 0;
                for (int index = 0; index < contentItems.size(); index++)
                {
                    if (boId == ((SqlContentItem) contentItems.elementAt(index)).sqlBackupSetId)
                    {
                        noOfBackupSet = noOfBackupSet + 1;
                    }
                }
                // The two fixed items are the 6109 backup set id and the backupSet entity, plus
                // one 6013 item per content item of this set and one for the database. Example:
                // for ids 5, 7, 5 the first pass counts 2 + 2 = 4 items, or 5 with a database.
                int innernoOfItems = noOfBackupSet + 2;
                if (database != null)
                {
                    innernoOfItems = innernoOfItems + 1;
                }
                outsJobInfo.writeInt(innernoOfItems);
                Object[] params10 = {"noOfItems" + "=" + innernoOfItems};
                Logger.instance().println(params10);
                outsJobInfo.writeIDItem(6109, boId);
                Object[] params11 = {"sqlBackupSetId=" + boId};
                Logger.instance().println(params11);

                backupSet.writeToStream(outsJobInfo);

                if (database != null)
                {
                    outsJobInfo.writeIDNameItem(6114, database);
                    Object[] params12 = {"DatabaseId=" + database.getId() + ", DatabaseName=" + database.getName()};
                    Logger.instance().println(params12);
                }

                Enumeration y = contentItems.elements();
                while (y.hasMoreElements())
                {
                    SqlContentItem obj = ((SqlContentItem) y.nextElement());
                    if (boId == obj.sqlBackupSetId)
                    {
                        outsJobInfo.writeIDNameItem(6013, obj.physicalFileId,
                                obj.logicalFileName);
                        Object[] params12 = {"contentItem.physicalFileId=" + obj.physicalFileId};
                        Logger.instance().println(params12);
                    }
                }

                // Removing from the end keeps the earlier indexes valid. In the example both id-5
                // items go, leaving only the id-7 item for the next pass, so the loop ends once
                // every group has been written.
                for (int index = contentItems.size() - 1; index >= 0; index--)
                {
                    if (boId == ((SqlContentItem) contentItems.elementAt(index)).sqlBackupSetId)
                    {
                        contentItems.removeElementAt(index);
                    }
                }
            }
            // With no content items the loop never runs and this line adds the job-info buffer, so
            // the job info still comes first.
            dataBufferVector.add(outJobInfo.toByteArray());

            // ContentItems
            int fileNameLen = 0;
            int totallistItems = 0;
            int noOfListItems = 0;
            totallistItems = fileNames.size();
            for (int temp = 0; temp < totallistItems; temp++)
            {
                // Uses the same 60000-character chunking as the other constructor, and also logs
                // each file name.
                fileNameLen = fileNameLen + ((telnerex.cte.net.IdIdNameItem) fileNames.get(temp)).toString().length() + 12;
                noOfListItems++;
                if (fileNameLen > 60000 || temp == totallistItems - 1)
                {
                    outJobInfo = new CXByteArrayOutputStream();
                    outsJobInfo = new UTFOuputStream(outJobInfo);
                    outsJobInfo.writeInt(noOfListItems);
                    for (int j = temp - noOfListItems + 1; j <= temp; j++)
                    {
                        outsJobInfo.writeIDIDNameItem(6115, (telnerex.cte.net.IdIdNameItem) fileNames
                                .get(j));
                        Object[] params10 = {"FileName = "
                                + ((telnerex.cte.net.IdIdNameItem) fileNames.get(j)).getName()};
                        Logger.instance().println(params10);
                    }
                    dataBufferVector.add(outJobInfo.toByteArray());
                    fileNameLen = 0;
                    noOfListItems = 0;
                }
            }
            // Closing buffer: a count of one followed by the end item.
            outJobInfo = new CXByteArrayOutputStream();
            outsJobInfo = new UTFOuputStream(outJobInfo);
            int noOfInnerListItems = 1;
            outsJobInfo.writeInt(noOfInnerListItems);
            outsJobInfo.writeEndItem();
            dataBufferVector.add(outJobInfo.toByteArray());

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // The job-info buffer becomes the initial data here too.
        super.setData((byte[]) dataBufferVector.get(0));
    }

    /*
     * (non-Javadoc)
     *
     * @see telnerex.net.GUIMessage#send()
     */

    @Override
    public void send()
    {
        // The queue is registered with the network thread before any message carrying this sqn is
        // sent.
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
        byte[] b;
        // The open (46) and close (48) messages both carry this one-byte payload.
        b = new byte[1];

        /*
         * Send GUI Open Request message
         */
        new GUIMessage(getContext(), 46, 6100, sqn,
                b).sendSub();

        // write the other body message
        Enumeration e = dataBufferVector.elements();
        // Each buffer in turn becomes this message's data and is sent, so after sending the data
        // holds the last buffer.
        while (e.hasMoreElements())
        {
            super.setData((byte[]) e.nextElement());
            super.sendSub();
        }

        /*
         * Send GUI Close Request message
         */
        new GUIMessage(getContext(), 48, 6100, sqn,
                b).sendSub();
    }

    /**
     * For doing the SQL restore in ifind format
     */
    public void sendFile()
    {
        // Follows the same sequence as send but puts subtype 6035 on the open and close messages,
        // matching the ifind constructor.
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(messageQueue);
        byte[] b;
        b = new byte[1];

        /*
         * Send GUI Open Request message
         */
        new GUIMessage(getContext(), 46, 6035, sqn, b)
                .sendSub();

        // write the other body message
        Enumeration e = dataBufferVector.elements();
        while (e.hasMoreElements())
        {
            super.setData((byte[]) e.nextElement());
            super.sendSub();
        }

        /*
         * Send GUI Close Request message
         */
        new GUIMessage(getContext(), 48, 6035, sqn, b)
                .sendSub();
    }

}
