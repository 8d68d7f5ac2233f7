/*
 * Tracks which activity kinds one controller covers and whether backup and restore are enabled,
 * and asks the GUI server to enable or disable activities. The nested ActivityControllerRemote
 * builds each request from a copy of itemsToSend plus (item number, flag) pairs, and marks the
 * activities as in progress through setControllingActivity. It then stores the signed activity
 * code against the sequence number the server returns. When a type 9 message arrives, update finds
 * that entry, applies the result through setActivityStatus, clears the in-progress bits and
 * notifies the listeners. Each activity code is a separate bit, so a set of them fits in one int.
 */
package telnerex.commcell;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.msgs.App.EntityActivityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Vector;

public final class ActivityControllerXML
{
    /**
     * Each code is a distinct single bit, so masks can combine them. ALL_ACTIVITY is its own bit
     * (0x80), not the union of the others.
     */
    public static final int BACKUP_ACTIVITY         =    0x00000001;
    public static final int RESTORE_ACTIVITY        =    0x00000002;
    public static final int AUXCOPY_ACTIVITY        =    0x00000004;
    public static final int DRBACKUP_ACTIVITY       =    0x00000008;
    public static final int ARCHPRUNE_ACTIVITY      =    0x00000010;
    public static final int MEDIARECYCLE_ACTIVITY   =    0x00000020;
    public static final int SYNTHETICFULL_ACTIVITY  =    0x00000040;
    public static final int ALL_ACTIVITY            =    0x00000080;
    public static final int SCHEDULE_ACTIVITY       =    0x00000100;
	public static final int CONTENTINDEX_ACTIVITY	=	 0x00000200;
	public static final int OFFLINECONTENTINDEX_ACTIVITY =	 0x00000400;
	public static final int DDB_ACTIVITY         = 0x00000800;
    public static final int DATA_ANALYTICS_ACTIVITY = 0x00001000;
    public static final int DATA_VERIFICATION_ACTIVITY = 0x00002000;

    /**
     * Bit mask of the activity kinds this controller covers; isControllingActivity and
     * getCurrentStatus test against it.
     */
    public int activitiesToControl = 0;

    /**
     * Base request items; every controlActivity call clones this list before appending its pairs,
     * so it must be non-null by then and is never changed by a request.
     */
    private Vector itemsToSend = null;

    /**
     * Listener told when a request starts and when its reply is handled; may be null, and every
     * use checks for that.
     */
    ActivityStatusListener defaultCaller = null;

    /**
     * Passed unchanged as the first argument of the GUI server's controlActivity call.
     */
    private int activityControlType = 0;

    /**
     * Only backup and restore keep an enabled flag here; setActivityStatus ignores other codes.
     */
    private boolean backup, restore;

    private boolean unInstalled = false;
    
    /**
     * Bits of activities whose request is still awaiting a reply: set before sending and cleared
     * when the reply is handled or by setCurrentValues.
     */
    private int activitiesCurrentlyControlling = 0;

    private IContext context;

    private telnerex.msgs.CvEntities.GenericEntity genericEntity;

	public enum ActivityEnum{
		DataProtectionActivity, DataRecoveryActivity, AuxiliaryCopyActivity, DrBackupActivity, DataAgingActivity
		, MediaRecycleActivity, SyntheticFullActivity, AllActivity, SchedulerActivity, OnlineContentIndexingActivity
		, OfflineContentIndexingActivity
	};
    

    /**
     * Sends control requests and is passed as the observer of each request, so it receives the
     * replies in update. All three request and reply methods are synchronized on this object, so
     * they never touch the tables at the same time.
     */
    public static class ActivityControllerRemote implements ObserverEx
    {
        /**
         * Looked up and cleared by sequence number in update; nothing in this class adds entries
         * to it.
         */
        public Hashtable callbackTable = new Hashtable();
        /**
         * Sequence number to pending request: an Integer for a single request or an int[] for a
         * batch, each code signed positive for enable and negative for disable.
         */
        public Hashtable activityTable = new Hashtable();
        /**
         * While true, update skips every reply code other than ALL_ACTIVITY; update sets it back
         * to false when an ALL_ACTIVITY reply is handled.
         */
        public boolean fullActivityControlInProcess = false;
        ActivityControllerXML activityController;

        public ActivityControllerRemote(ActivityControllerXML ac) {
            this.activityController = ac;
        }

        /**
         *  Sends the activity to server for contorl.
         *
         *  @param Activity that needs to be controlled.
         */
        public synchronized void controlActivity(int _activity, boolean enable) {
            // Clone so the shared base list is left unchanged for later requests.
            Vector items = (Vector)(activityController.itemsToSend.clone());
            // getItemNo gives -1 for codes it does not map (for example DDB_ACTIVITY), and that -1
            // is sent as it is.
            items.addElement(new Integer( ActivityControllerXML.getItemNo( _activity ) ));
            items.addElement(new Integer(enable ? 1 : 0));

            if (activityController.defaultCaller != null)
                activityController.defaultCaller.activityControlInProgress(_activity, true);

            activityController.setControllingActivity(_activity, true);

            // A request covering all activities replaces pending single ones. Their entries are
            // dropped, so when their replies arrive update finds no entry and returns.
            if (_activity == ActivityControllerXML.ALL_ACTIVITY)
                removeAllActivities();

            int sqn = CommCellRuntimeContext.instance(activityController.getContext()).getGUIServer().controlActivity(activityController.activityControlType, items, this);
            // The sign carries the requested state and Math.abs tolerates either sign from the
            // caller. Example: disabling RESTORE_ACTIVITY (2) stores -2, and update later calls
            // setActivityStatus(2, false).
            Integer activity = new Integer(Math.abs(_activity)*(enable ? 1 : -1));
           
            // Stored after sending. Because update is synchronized on the same object, a reply
            // handled on another thread waits until this entry exists.
            activityTable.put(new Integer(sqn), activity);
        }

        /**
         * Batch form: enables must be at least as long as _activities, since it is read at each
         * index. Zero codes are skipped. For example, {1, 2} with {true, false} appends 7461, 1,
         * 7462, 0 to the items.
         */
        public synchronized void controlActivity(int[] _activities, boolean[] enables) {
            Vector items = (Vector)(activityController.itemsToSend.clone());
            boolean isAll = false;
            
            for(int i = 0; i < _activities.length; i++)
            {
                int j = Math.abs(_activities[i]);
                if (j != 0)
                {
                    items.addElement(new Integer(ActivityControllerXML.getItemNo(j)));
                    items.addElement(new Integer(enables[i] ? 1 : 0));

                    // Rewrites the caller's array in place with signed codes; the same array is
                    // stored in activityTable and read back in update, so the caller should not
                    // reuse it.
                    _activities[i] = j*(enables[i] ? 1 : -1);

                    if (j == ActivityControllerXML.ALL_ACTIVITY)
                        isAll = true;
                }
            }

           

            if (activityController.defaultCaller != null)
                activityController.defaultCaller.activityControlInProgress(_activities, true);

            // Signs and zero entries are harmless here: setControllingActivity strips the sign,
            // and a zero bit changes nothing.
            activityController.setControllingActivity(_activities, true);

            if (isAll)
                removeAllActivities();

            int sqn = CommCellRuntimeContext.instance(activityController.getContext()).getGUIServer().controlActivity( activityController.activityControlType, items, this );
            activityTable.put(new Integer(sqn), _activities);
             
        }

        /**
         * Drops Integer entries whose stored value differs from ALL_ACTIVITY, and array entries
         * holding any element that differs from it. The comparison uses the signed value, so a
         * pending -128 entry is dropped as well.
         */
        private void removeAllActivities()
        {
            Enumeration keys = activityTable.keys();
            // Keys are collected first and removed after the enumeration finishes, so the table is
            // not changed while being enumerated.
            Vector removeKeys = new Vector();

            while (keys.hasMoreElements())
            {
                Object key = keys.nextElement();
                Object val = activityTable.get(key);

                if (val instanceof Integer)
                {
                    if (((Integer)val).intValue() != ActivityControllerXML.ALL_ACTIVITY)
                        removeKeys.addElement(key);
                }
                else if (val instanceof int[])
                {
                    int[] axs = (int[])val;
                    for(int q = 0; q<axs.length; q++)
                    {
                        if (axs[q] != ActivityControllerXML.ALL_ACTIVITY)
                        {
                            // One non-ALL element is enough; the break also keeps the key from
                            // being added twice.
                            removeKeys.addElement(key);
                            break;
                        }
                    }
                }
            }

            for(int i = 0; i<removeKeys.size(); i++)
                activityTable.remove(removeKeys.elementAt(i));
            keys = null;
        }

        /**
         *  Handles the server responses to activity control requests.
         */
        @Override
        public synchronized void update(Observable obs, Object obj) {
            // Only message type 9 is read as a control reply. Each item holds a 4-byte int
            // response code followed by size - 4 bytes of UTF-8 text.
            GUIMessageIterator msgIterator = (GUIMessageIterator) obj;
            switch (msgIterator.getType()) {
                case 9 : {
                    try {
                        int noOfItems = msgIterator.getNoOfItems();

                        boolean errShown = false;

                        while (msgIterator.next()) {
                            int type = msgIterator.getItemType();
                            int size = msgIterator.getItemSize();

                            Object[] msg = {"Received type=" + type +
                                            "; size=" + size};
                            Logger.instance().println(msg);

                            int responseCode = 0;
                            String responseText = null;
                            responseCode = msgIterator.readInt();

                            // The 4 bytes already read as the response code are subtracted. An
                            // item size below 4 gives a negative array size and throws
                            // NegativeArraySizeException.
                            byte[] tb = new byte[size - 4];

                            msgIterator.readFully(tb);
                            responseText = UTF8String.newString(tb, 0, size - 4);

                            Object[] omsg = {"responseText="+responseText};
                            Logger.instance().println(omsg);

                            // The reply is matched to its request by sequence number, and both
                            // entries are removed at once, so a second reply with the same number
                            // finds nothing.
                            Integer sqn = new Integer(msgIterator.getSqn());
                            ActivityStatusListener acsListener = (ActivityStatusListener) callbackTable.get(sqn);
                            Object activity = activityTable.get(sqn);

                            callbackTable.remove(sqn);
                            activityTable.remove(sqn);

                            // A missing entry (unknown number, already answered, or dropped by
                            // removeAllActivities) returns from update at once, skipping any
                            // remaining items and the case 48 step.
                            if (activity == null)
                                return;

                            int[] activities = null;

                            if (activity instanceof Integer)
                                activities = new int [] {((Integer)activity).intValue()};
                            else if (activity instanceof int[])
                                activities = (int[])activity;

                            if (activities == null)
                                return;


                             for(int k = 0; k<activities.length; k++)
                             {
                                int act = activities[k];

                                if ((fullActivityControlInProcess && Math.abs(act) != ActivityControllerXML.ALL_ACTIVITY))
                                    continue;

                                if (act != 0)
                                {
                                    // Response code 0 counts as failure: the text is shown once
                                    // per message (errShown) and the flags are left unchanged. Any
                                    // other code applies the signed value, e.g. act = 1 sets
                                    // backup to true.
                                    if( responseCode == 0 )
                                    {
                                        if( !errShown)
                                        {
                                            Utilities.showErrorMessage(responseText);
                                            errShown = true;
                                        }
                                    }
                                    else
                                        activityController.setActivityStatus(Math.abs(act), act >= 0);

                                    // The in-progress bit is cleared whether the request succeeded
                                    // or failed.
                                    activityController.setControllingActivity(act, false);


                                    if (acsListener != null)
                                      acsListener.updateStatus();

                                    if (activityController.defaultCaller != null)
                                        activityController.defaultCaller.updateStatus();

                                    // Both branches call updateGUIStatus, whose body in this class
                                    // is empty; only the ALL case also resets
                                    // fullActivityControlInProcess.
                                    if (Math.abs(act) == ActivityControllerXML.ALL_ACTIVITY)
                                    {
                                        fullActivityControlInProcess = false;
                                        activityController.updateGUIStatus();
                                    }
                                    else
                                        activityController.updateGUIStatus();

                                    // After an ALL_ACTIVITY reply, the default listener gets one
                                    // extra updateStatus call for each listed bit set in
                                    // activitiesToControl. For example, mask 0x3 gives two extra
                                    // calls. Scheduler, DDB, analytics and verification bits are
                                    // not counted.
                                    if (Math.abs(act) == ActivityControllerXML.ALL_ACTIVITY)
                                    {
                                        if (activityController.defaultCaller != null)
                                        {
                                            if ((activityController.activitiesToControl & ActivityControllerXML.BACKUP_ACTIVITY) == ActivityControllerXML.BACKUP_ACTIVITY)
                                                activityController.defaultCaller.updateStatus();

                                            if ((activityController.activitiesToControl & ActivityControllerXML.RESTORE_ACTIVITY) == ActivityControllerXML.RESTORE_ACTIVITY)
                                                activityController.defaultCaller.updateStatus();

                                            if ((activityController.activitiesToControl & ActivityControllerXML.AUXCOPY_ACTIVITY) == ActivityControllerXML.AUXCOPY_ACTIVITY)
                                                activityController.defaultCaller.updateStatus();

                                            if ((activityController.activitiesToControl & ActivityControllerXML.DRBACKUP_ACTIVITY) == ActivityControllerXML.DRBACKUP_ACTIVITY)
                                                activityController.defaultCaller.updateStatus();

                                            if ((activityController.activitiesToControl & ActivityControllerXML.ARCHPRUNE_ACTIVITY) == ActivityControllerXML.ARCHPRUNE_ACTIVITY)
                                                activityController.defaultCaller.updateStatus();

                                            if ((activityController.activitiesToControl & ActivityControllerXML.MEDIARECYCLE_ACTIVITY) == ActivityControllerXML.MEDIARECYCLE_ACTIVITY)
                                                activityController.defaultCaller.updateStatus();

                                            if ((activityController.activitiesToControl & ActivityControllerXML.SYNTHETICFULL_ACTIVITY) == ActivityControllerXML.SYNTHETICFULL_ACTIVITY)
                                                activityController.defaultCaller.updateStatus();

                                            if ((activityController.activitiesToControl & ActivityControllerXML.CONTENTINDEX_ACTIVITY) == ActivityControllerXML.CONTENTINDEX_ACTIVITY)
                                                activityController.defaultCaller.updateStatus();

                                            if ((activityController.activitiesToControl & ActivityControllerXML.OFFLINECONTENTINDEX_ACTIVITY) == ActivityControllerXML.OFFLINECONTENTINDEX_ACTIVITY)
                                                activityController.defaultCaller.updateStatus();
                                        }

                                    }
                                }
                            }
                        }

                    } catch (IOException e) {
                        // A read failure stops handling the message and then, like normal
                        // completion, falls through to case 48.
                        e.printStackTrace();
                    }
                }
                // With no break after case 9, a type 9 message that is not left by an early return
                // also resets the status message.
                case 48: {
                    RuntimeContext.resetStatusMessage();
                }
            }
        }

        @Override
        public IContext getContext() {
            return activityController.getContext();
        }
    }

    /**
     * Initializes the controller.
     */
    public ActivityControllerXML(int _activitiesToBeControlled, boolean backup, boolean restore, ActivityStatusListener defaultCaller, Vector itemsToSend, int activityControlType, IContext context) {
        // The itemsToSend reference is kept rather than copied, so later changes the caller makes
        // to that Vector show up in future requests.
        this.context = context;
        this.activitiesToControl = _activitiesToBeControlled;
        this.backup = backup;
        this.restore = restore;
        this.itemsToSend = itemsToSend;
        this.activityControlType = activityControlType;
        this.context = context;

        this.defaultCaller = defaultCaller;

        updateGUIStatus();
    }

    public void setBackup(boolean value) {
        backup = value;
    }

    public boolean getBackup() {
        return backup;
    }

    public void setRestore(boolean value) {
        restore = value;
    }

    public boolean getRestore() {
        return restore;
    }

    /**
     * Replaces the base list for future requests only; requests already sent used their own clone.
     */
    public void setItemsToSend(Vector itemsToSend) {
        this.itemsToSend = itemsToSend;
    }

    /**
     * ALL_ACTIVITY sets both backup and restore; any code other than BACKUP, RESTORE or ALL is
     * ignored.
     */
    public synchronized void setActivityStatus(int _activity, boolean enabled) {
        if (_activity == ActivityControllerXML.ALL_ACTIVITY) {
            setBackup(enabled);
            setRestore(enabled);
            return;
        }
        else {
            if (_activity == ActivityControllerXML.BACKUP_ACTIVITY)
                setBackup(enabled);
            else if (_activity == ActivityControllerXML.RESTORE_ACTIVITY)
                setRestore(enabled);
        }
    }

    /**
     * Maps one single-bit code to its request item number. Combined masks and unlisted codes (DDB,
     * data analytics, data verification) return -1.
     */
    public static int getItemNo( int _activity )
    {
        int item = -1;

        switch( _activity )
       {
           case ActivityControllerXML.BACKUP_ACTIVITY:
                item = 7461;
                break;
           case ActivityControllerXML.RESTORE_ACTIVITY:
                item = 7462;
                break;
           case ActivityControllerXML.AUXCOPY_ACTIVITY:
                item = 7463;
                break;
           case ActivityControllerXML.DRBACKUP_ACTIVITY:
                item = 7464;
                break;
           case ActivityControllerXML.ARCHPRUNE_ACTIVITY:
                item = 7465;
                break;
           case ActivityControllerXML.MEDIARECYCLE_ACTIVITY:
                item = 7466;
                break;
           case ActivityControllerXML.SYNTHETICFULL_ACTIVITY:
                item = 7467;
                break;
           case ActivityControllerXML.ALL_ACTIVITY:
                item = 7468;
                break;
           case ActivityControllerXML.SCHEDULE_ACTIVITY:
           		item = 7412;
           		break;
	       case ActivityControllerXML.CONTENTINDEX_ACTIVITY:
	       		item =7479;
	       		break;
	       case ActivityControllerXML.OFFLINECONTENTINDEX_ACTIVITY:
	       		item =7480;
	       		break;

        }

        return item;
   }

    /**
     * An activity outside the controlled mask reports true. Inside it, only backup and restore
     * have a flag and every other code reports false. With mask 0x5, AUXCOPY (4) gives false and
     * DRBACKUP (8) gives true.
     */
    public boolean getCurrentStatus(int _activity)
    {
        if (!isControllingActivity(_activity))
            return true;

        if (_activity == ActivityControllerXML.BACKUP_ACTIVITY)
            return getBackup();
        if (_activity == ActivityControllerXML.RESTORE_ACTIVITY)
            return getRestore();

        return false;
    }

    public boolean isControllingActivity(int _activity) {
        // True only when every bit of the argument lies within the mask, so an argument of 0 also
        // returns true.
        if ((activitiesToControl & _activity) == _activity)
            return true;

        return false;
    }

    /**
     * Empty here; it is still called from the constructor and after each handled reply.
     */
    public void updateGUIStatus() {

    }

    /**
     * Besides updateStatus, tells the listener that control of ALL_ACTIVITY is no longer in
     * progress; activitiesCurrentlyControlling itself is not changed.
     */
    public void setUninstalledState(boolean _unInstalled)
    {
        unInstalled = _unInstalled;
        if (defaultCaller != null) {
            defaultCaller.updateStatus();
            defaultCaller.activityControlInProgress(ActivityControllerXML.ALL_ACTIVITY, false);
        }
    }

    /**
     * Same flag change as setUninstalledState, but the listener is told only through
     * updateStatusXML.
     */
    public void setUninstalledStateXML(boolean _unInstalled)
    {
        unInstalled = _unInstalled;
        if (defaultCaller != null)
            defaultCaller.updateStatusXML();
    }

    public boolean isUninstalled()
    {
        return unInstalled;
    }

    protected void setControllingActivity(int[] activities, boolean value)
    {
        for (int i = 0; i<activities.length; i++)
            setControllingActivity(activities[i], value);
    }

    /**
     * The sign is stripped first. ALL with false clears every in-progress bit, including those of
     * other requests still pending. ALL with true sets ALL plus the ten listed codes, which leaves
     * out DDB, data analytics and data verification.
     */
    protected void setControllingActivity(int activity, boolean value)
    {
        activity = Math.abs(activity);
        if (activity == ActivityControllerXML.ALL_ACTIVITY)
        {
            if (!value)
                activitiesCurrentlyControlling = 0;
            else
            {
                setControlling(ActivityControllerXML.ALL_ACTIVITY);

                setControlling(ActivityControllerXML.BACKUP_ACTIVITY);
                setControlling(ActivityControllerXML.RESTORE_ACTIVITY);
                setControlling(ActivityControllerXML.AUXCOPY_ACTIVITY);
                setControlling(ActivityControllerXML.DRBACKUP_ACTIVITY);
                setControlling(ActivityControllerXML.ARCHPRUNE_ACTIVITY);
                setControlling(ActivityControllerXML.MEDIARECYCLE_ACTIVITY);
                setControlling(ActivityControllerXML.SYNTHETICFULL_ACTIVITY);
                setControlling(ActivityControllerXML.SCHEDULE_ACTIVITY);
                setControlling(ActivityControllerXML.CONTENTINDEX_ACTIVITY);
                setControlling(ActivityControllerXML.OFFLINECONTENTINDEX_ACTIVITY);
            }

            return;
        }

        if (!value)
            activitiesCurrentlyControlling = activitiesCurrentlyControlling & (~activity);
        else
            setControlling(activity);
    }

    private void setControlling(int act)
    {
        activitiesCurrentlyControlling = activitiesCurrentlyControlling | act;
    }

    public boolean isControlInProgress(EntityActivityType _activity)
    {
        // True only when every bit of the enum's value is set in the in-progress mask; a value of
        // 0 always gives true.
        if((activitiesCurrentlyControlling & _activity.getEnumValue()) == _activity.getEnumValue())
            return true;

        return false;
    }

    public int getActivitiesToControl() {
        return activitiesToControl;
    }

    public int getActivityControlType() {
        return activityControlType;
    }

    /**
     * Sets both flags directly and clears every in-progress bit through the ALL_ACTIVITY path.
     */
    public void setCurrentValues(boolean enableBackup, boolean enableRestore)
    {
        setBackup(enableBackup);
        setRestore(enableRestore);

        setControllingActivity(ActivityControllerXML.ALL_ACTIVITY, false);
    }

    public IContext getContext() {
        return context;
    }

    /**
     * Only stored for getEntity; nothing else in this class reads it.
     */
    public void setEntity(telnerex.msgs.CvEntities.GenericEntity entity) {
        this.genericEntity = entity;
    }

    public telnerex.msgs.CvEntities.GenericEntity getEntity() {
      return genericEntity;
    }

}
