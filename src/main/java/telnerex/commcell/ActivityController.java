/*
 * Tracks on/off state for a set of activity types as bit masks and sends requests to change that
 * state through the CommCell GUI server. ActivityController holds three masks: activitiesToControl
 * (which activities it covers), currentValues (which are on) and activitiesCurrentlyControlling
 * (which have a request in flight). ActivityControllerRemote builds each request from a copy of
 * itemsToSend plus item-number/on-off pairs, marks the activities as in progress and records the
 * returned tag against the signed activity, where a positive value means on and a negative one
 * means off. When a response arrives, update matches its sequence number to that record, applies
 * the new state or shows the error text, clears the in-progress flags and notifies listeners.
 * itemsToSend must be set before any request, because it is cloned without a null check.
 */
package telnerex.commcell;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Vector;

/**
 * This class controls the activity types (backup, restore, auxiliary copy, ...)
 * and keeps track of their current state and of the controls in progress.
 */
public final class ActivityController
{
   //activities
   public static final int BACKUP_ACTIVITY 			    = 0x000001; // 1
   /**
    * Each activity is a single bit, so activities combine into masks with OR and are tested with
    * AND.
    */
   public static final int RESTORE_ACTIVITY 			= 0x000002; // 2
   public static final int AUXCOPY_ACTIVITY 			= 0x000004; // 4
   public static final int DRBACKUP_ACTIVITY            = 0x000008; // 8
   public static final int ARCHPRUNE_ACTIVITY           = 0x000010; // 16
   public static final int MEDIARECYCLE_ACTIVITY        = 0x000020; // 32
   public static final int SYNTHETICFULL_ACTIVITY       = 0x000040; // 64
   /**
    * Stands for every activity at once: setActivityStatus and setControllingActivity expand it
    * into the individual bits, and removeAllActivities drops pending single-activity requests when
    * it is sent.
    */
   public static final int ALL_ACTIVITY 			    = 0x000080; // 128
   public static final int SCHEDULE_ACTIVITY   	        = 0x000100; // 256
   public static final int CONTENTINDEX_ACTIVITY        = 0x000200; // 512
   public static final int OFFLINECONTENTINDEX_ACTIVITY = 0x000400; // 1024
   public static final int DDB_ACTIVITY   = 0x000800; // 2048
   
   public static final int DATA_ANALYTICS_ACTIVITY   = 0x001000; // 4096
   
   public static final int DATA_VERIFICATION_ACTIVITY   = 0x002000; // 8192
   
   /**
    * The order matters: getActivities maps each constant's ordinal n to bit 1 << n.
    */
   public  enum ActivityEnum{
	   DataProtectionActivity,
	   DataRecoveryActivity,
	   AuxiliaryCopyActivity,
	   DrBackupActivity,
	   DataAgingActivity,
	   MediaRecycleActivity,
	   SyntheticFullActivity,
	   AllActivity,
	   SchedulerActivity,
	   OnlineContentIndexingActivity,
	   OfflineContentIndexingActivity,
	   dataAnalyticsActivity
   }
   
   /**
    * Mask of the activities this controller covers, for example 0x83 for backup, restore and all.
    */
   public int activitiesToControl = 0;
   /**
    * Mask of activities that are currently on; setActivityStatus and setCurrentValues change it.
    */
   private int currentValues = 0;
   private GenericEntity genericEntity;
   /**
    * Base items for every request; the remote clones it each time so appended pairs never
    * accumulate in this vector.
    */
   private Vector itemsToSend=null;
   /**
    * May be null; every use below checks for null first.
    */
   ActivityStatusListener defaultCaller = null;
   /**
    * Passed unchanged to the GUI server with each request.
    */
   private int activityControlType = 0;
   private boolean unInstalled = false;
   //the bits we are controlling from activitiesToControl
   private int activitiesCurrentlyControlling = 0;
   
   private IContext context;  
   
   /**
    * Observer that sends control requests and handles their responses, so both sides of a request
    * go through one object and share its tables.
    */
   public static class ActivityControllerRemote implements ObserverEx
   {
	  ActivityController activityController;
	  /**
	   * Read and cleared by sequence number in update; a missing entry yields a null listener,
	   * which update skips.
	   */
	  public Hashtable callbackTable = new Hashtable();
      /**
       * Maps a request tag to an Integer holding one signed activity or to an int[] of signed
       * activities, so update knows what each response applies to.
       */
      public Hashtable activityTable = new Hashtable();
      
      //whether full activity control is in process
      public boolean fullActivityControlInProcess;
	  public ActivityControllerRemote(ActivityController linkActivityController)
	  {
		activityController = linkActivityController;  
	  }
	  
	  /**
	   * Both this method and update are synchronized on the remote, so update cannot run on
	   * another thread between the send and the table entry below.
	   */
	  public synchronized void controlActivity(int activity,boolean onOff)
      {
        Vector itemsToSendPlus = (Vector)activityController.itemsToSend.clone();
        
        // Appends the item number and then 1 for on or 0 for off; an activity that getItemNo does
        // not map is sent as -1.
        itemsToSendPlus.addElement(new Integer(getItemNo(activity)));
        itemsToSendPlus.addElement(new Integer((onOff)?1:0));    
        
        if (activityController.defaultCaller != null)
          activityController.defaultCaller.activityControlInProgress(activity,true);
        activityController.setControllingActivity(activity,true); 
        
        if (activity==ALL_ACTIVITY)
          //remove all pending activities
          removeAllActivities();
        
        int tagNo = CommCellRuntimeContext.instance(
        		activityController.getContext()).getGUIServer().controlActivity(
                activityController.activityControlType,itemsToSendPlus,this);
        
        //Now associate the tag no. with activity, onOff
        Integer a = new Integer(Math.abs(activity)*((onOff)?1:-1));
        activityTable.put(new Integer(tagNo),a); 
      }
      
      /**
       * activity and onOff are read at the same index, so onOff needs at least as many entries as
       * activity. The activity array is rewritten in place to signed values and then stored in the
       * table, so the caller should not reuse it.
       */
      public synchronized void controlActivity(int[] activity,boolean[] onOff)
      {
        Vector itemsToSendPlus = (Vector)activityController.itemsToSend.clone();
              
        boolean all=false;
        //build the itemsToSend
        for (int counter = 0;counter<activity.length;counter++)
        {
          int itializedActivity = Math.abs(activity[counter]);
          
          // A zero entry adds nothing to the request and stays 0, and update later skips it.
          if (itializedActivity!=0)
          {
            itemsToSendPlus.addElement(new Integer(getItemNo(itializedActivity)));
            itemsToSendPlus.addElement(new Integer((onOff[counter])?1:0));   
            // Example: {4, 0, 128} with {true, false, false} becomes {4, 0, -128}, and all is set
            // because 128 occurs.
            activity[counter] = itializedActivity*((onOff[counter])?1:-1);
            if (itializedActivity==ALL_ACTIVITY) 
              all=true;
          }
        }
        
        if (activityController.defaultCaller != null)
          activityController.defaultCaller.activityControlInProgress(activity,true);
        activityController.setControllingActivity(activity,true); 
        
        if (all)
          //remove all pending activities
          removeAllActivities();
        
        int tagNo = CommCellRuntimeContext.instance(
        		activityController.getContext()).getGUIServer().controlActivity(
                activityController.activityControlType,itemsToSendPlus,this);
        
        //Now associate the tag no. with activity, onOff
        activityTable.put(new Integer(tagNo),activity); 
      }
      
      /**
       * Drops pending entries so that only requests for ALL_ACTIVITY stay in the table. The keys
       * are collected first and removed in a second pass after the walk over keys() has ended.
       */
      private void removeAllActivities()
      {
        Enumeration enumeration = activityTable.keys();
        Vector deleteKeys = new Vector();
        
        while (enumeration.hasMoreElements())
        {
          Object activity;
          Object key = enumeration.nextElement();
          Object object = activityTable.get(key);
          if (object instanceof Integer)
          {
            activity = object;
            // An Integer entry survives only when it equals +128 exactly; an off request for all
            // is stored as -128 and is removed.
            if (((Integer)activity).intValue()!=ALL_ACTIVITY) 
              deleteKeys.addElement(key);
          }
          else
          if (object instanceof int[])
          {
            int counter;
            activity = object;
            int[] activityArray = (int[])activity;
            for (counter=0;counter<activityArray.length;counter++)
            {
              // An array entry is removed as soon as one element differs from +128, and that
              // includes zero entries.
              if (activityArray[counter]!=ALL_ACTIVITY) 
              {
                deleteKeys.addElement(key);
                break;
              }
            }
          }
        }
        
        for (int counter=0;counter<deleteKeys.size();counter++)
            activityTable.remove(deleteKeys.elementAt(counter));
      
        deleteKeys = null;
      }
      
      /**
       * Only type 0x09, the response to controlActivity, changes state; type 0x30 only resets the
       * status message.
       */
      public synchronized void update(Observable o, Object arg)
      {
        GUIMessageIterator response = null;
        
        switch ((response=(GUIMessageIterator)arg).getType())
        {
          case 0x09:
          //Response from controlActivity
          try
          {
            int noOfItems = response.getNoOfItems();
    
            boolean errorDisplayed = false;
            while (response.next())
            {
              int type = response.getItemType();
              int size = response.getItemSize();
              Object[] receivedLog = {"Received type="+type+"; size="+size};
              Logger.instance().println(receivedLog);
    
              // Each item starts with an int result, where 0 means failure, followed by size - 4
              // bytes of UTF-8 response text.
              int resp = response.readInt();
              byte[] data = new byte[size-4];
              response.readFully(data);
              String responseText = UTF8String.newString(data,0,size-4);
              Object[] responseLog = {"responseText="+responseText};
              Logger.instance().println(responseLog);
              
              int sqn = response.getSqn();
              Integer sqnInt = new Integer(sqn);
              ActivityStatusListener activityControlListener = (ActivityStatusListener) callbackTable.get(sqnInt);
              // The sequence number of the response equals the tag that controlActivity stored,
              // and both table entries are removed so that each response is handled once.
              Object object = activityTable.get(sqnInt);
              //remove entries
              callbackTable.remove(sqnInt);
              activityTable.remove(sqnInt);              
              
              int[] activityArray = null;
              //single entry (Integer)
              if (object instanceof Integer)
              {
                activityArray = new int[1];
                activityArray[0]=((Integer)object).intValue();
              }
              else
              //multiple entry (int[])
              if (object instanceof int[])
              {
                activityArray = (int[])object;
              }
              else
              //no activity registered for this tag
              {
                
                // A response with no recorded activity returns at once, so later items and the
                // status reset at the end are skipped.
                return;
              
              }
              
              for (int activityCounter=0;activityCounter<activityArray.length;activityCounter++)
              { 
                int act = activityArray[activityCounter];   
                // While full control is in process only the ALL entry is handled, and the
                // in-progress flags of the other entries are not cleared here.
                if (fullActivityControlInProcess && (Math.abs(act)!=ALL_ACTIVITY))
                {
                    //User has requested full activity control.
                    //In which case only the first (ALL_ACTIVITY) activity
                    //must be controlled by this method.
                    continue; 
                }
               
                if (act==0)
                  continue;

                if (resp == 0) 
                {
                    // An error is shown once per response even when it covers several activities.
                    if (!errorDisplayed) {
                        Utilities.showErrorMessage(responseText);
                        errorDisplayed = true;
                    }
                } else
                {
                  // A success applies the sign stored with the request: 4 switches auxiliary copy
                  // on, -4 switches it off.
                  activityController.setActivityStatus(Math.abs(act),(act>=0)?true:false); 
                }
                // The in-progress flag is cleared for each handled entry, whether it succeeded or
                // failed.
                activityController.setControllingActivity(act,false);
                // Properties built for each handled entry from the activity, its current bit, the
                // error flag and the text, with an empty string in place of null text.
                Hashtable props = new Hashtable();
                props.put(StringBank.ACTIVITY_1.getI18n(),new Integer(Math.abs(act)));
                props.put(CommcellStringBank.Current_Status.getI18n(),new Boolean((activityController.currentValues & act)==act));
                props.put(StringBank.ERROR.getI18n(),new Boolean(resp==0));
                props.put(StringBank.ERROR_MESSAGE.getI18n(),(responseText==null)?"":responseText);
                if (activityControlListener!=null)
                  activityControlListener.updateStatus();
                    
                //update default listener;
                if (activityController.defaultCaller != null)
                  activityController.defaultCaller.updateStatus();
                if (Math.abs(act)==ALL_ACTIVITY) 
                {
                  fullActivityControlInProcess=false;
                  //enable activity control
                  activityController.updateGUIStatus();
                }
                else
                {
                  //enable individual activity control
                  activityController.updateGUIStatus();
                }
                
                // After an ALL entry the default listener is notified once more for each activity
                // bit that is set in activitiesToControl.
                if (Math.abs(act)==ALL_ACTIVITY)
                {    
                    if (activityController.defaultCaller != null)
                    {  
                      if ((activityController.activitiesToControl & BACKUP_ACTIVITY)==BACKUP_ACTIVITY)
                      {  
                        props.put(StringBank.ACTIVITY_1.getI18n(),new Integer(Math.abs(BACKUP_ACTIVITY)));
                        activityController.defaultCaller.updateStatus();
                      }
                        
                      if ((activityController.activitiesToControl & RESTORE_ACTIVITY)==RESTORE_ACTIVITY)
                      {
                        props.put(StringBank.ACTIVITY_1.getI18n(),new Integer(Math.abs(RESTORE_ACTIVITY)));
                        activityController.defaultCaller.updateStatus();
                      }  
                      
                      if ((activityController.activitiesToControl & AUXCOPY_ACTIVITY)==AUXCOPY_ACTIVITY)
                      {
                        props.put(StringBank.ACTIVITY_1.getI18n(),new Integer(Math.abs(AUXCOPY_ACTIVITY)));
                        activityController.defaultCaller.updateStatus();
                      }
                      
					  if ((activityController.activitiesToControl & DDB_ACTIVITY)==DDB_ACTIVITY)
                      {
                        props.put(StringBank.ACTIVITY_1.getI18n(),new Integer(Math.abs(DDB_ACTIVITY)));
                        activityController.defaultCaller.updateStatus();
                      }

					  //dataverification
					  if ((activityController.activitiesToControl & DATA_VERIFICATION_ACTIVITY)==DATA_VERIFICATION_ACTIVITY)
	                    {
	                      props.put(StringBank.ACTIVITY_1.getI18n(),new Integer(Math.abs(DATA_VERIFICATION_ACTIVITY)));
	                      activityController.defaultCaller.updateStatus();
	                    }
					  
                      if ((activityController.activitiesToControl & DRBACKUP_ACTIVITY)==DRBACKUP_ACTIVITY)
                      {
                        props.put(StringBank.ACTIVITY_1.getI18n(),new Integer(Math.abs(DRBACKUP_ACTIVITY)));
                        activityController.defaultCaller.updateStatus();
                      }
                      
                      if ((activityController.activitiesToControl & ARCHPRUNE_ACTIVITY)==ARCHPRUNE_ACTIVITY)
                      {
                        props.put(StringBank.ACTIVITY_1.getI18n(),new Integer(Math.abs(ARCHPRUNE_ACTIVITY)));
                        activityController.defaultCaller.updateStatus();
                      }
                      
                      if ((activityController.activitiesToControl & MEDIARECYCLE_ACTIVITY)==MEDIARECYCLE_ACTIVITY)
                      {
                        props.put(StringBank.ACTIVITY_1.getI18n(),new Integer(Math.abs(MEDIARECYCLE_ACTIVITY)));
                        activityController.defaultCaller.updateStatus();
                      }
                      
                      if ((activityController.activitiesToControl & SYNTHETICFULL_ACTIVITY)==SYNTHETICFULL_ACTIVITY)
                      {
                        props.put(StringBank.ACTIVITY_1.getI18n(),new Integer(Math.abs(SYNTHETICFULL_ACTIVITY)));
                        activityController.defaultCaller.updateStatus();
                      }
                      
                      if ((activityController.activitiesToControl & CONTENTINDEX_ACTIVITY)==CONTENTINDEX_ACTIVITY)
                      {
                        props.put(StringBank.ACTIVITY_1.getI18n(),new Integer(Math.abs(CONTENTINDEX_ACTIVITY)));
                        activityController.defaultCaller.updateStatus();
                      }
                    
                      if ((activityController.activitiesToControl & OFFLINECONTENTINDEX_ACTIVITY)==OFFLINECONTENTINDEX_ACTIVITY)
                      {
                        props.put(StringBank.ACTIVITY_1.getI18n(),new Integer(Math.abs(OFFLINECONTENTINDEX_ACTIVITY)));
                        activityController.defaultCaller.updateStatus();
                      } 
                      if ((activityController.activitiesToControl & DATA_ANALYTICS_ACTIVITY)==DATA_ANALYTICS_ACTIVITY)
                      {
                        props.put(StringBank.ACTIVITY_1.getI18n(),new Integer(Math.abs(DATA_ANALYTICS_ACTIVITY)));
                        activityController.defaultCaller.updateStatus();
                      } 
                    }  
                }
              }//end for activities
            }
          }
          catch (IOException e)
          {
            e.printStackTrace();
          }
          // Reached after every item is read or after an IOException, but not after the early
          // return above.
          RuntimeContext.resetStatusMessage();
          break;
          
          case 0x30:
          RuntimeContext.resetStatusMessage();
          break;
        }
      }
      
      public IContext getContext() {
    	  return activityController.getContext();
      }
   }

    /**
    * Constructor for ActivityController
    *
    * @param activitiesToControl the activities you are interested in controlling
    * @param currentValues       the current state of the activities you want to control from the server
    * @param defaultCaller       the listener notified of status changes, may be null
    * @param itemsToSend         the items sent to the server with each control request
    * @param activityControlType the type of activity control sent to the server
    * @param context             the context of the CommCell
    *
    */
    public ActivityController (int activitiesToControl,
                                int currentValues,
                                ActivityStatusListener defaultCaller,
                                Vector itemsToSend,
                                int activityControlType,
                                IContext context)
    {
      this.context = context;
      
      this.activitiesToControl = activitiesToControl;
      this.currentValues = currentValues;
      this.itemsToSend = itemsToSend;
      this.activityControlType = activityControlType;
      this.context = context;
      this.defaultCaller = defaultCaller;
      
	  // Called once the masks are set, so it sees the initial state.
	  updateGUIStatus();                
   }
   
   public void setItemsToSend(Vector itemsToSend)
   {
     this.itemsToSend = itemsToSend;
   }
   
   /**
    * ALL_ACTIVITY off clears the whole mask; ALL_ACTIVITY on sets the ALL bit and the bits listed
    * below. Any other activity sets or clears only its own bits, so with currentValues 7, clearing
    * 2 leaves 7 & ~2 = 5.
    */
   public synchronized void setActivityStatus(int activity,boolean status)
   {
      
      if (activity==ALL_ACTIVITY)
      {
          if (!status)
          {
            currentValues=0;  
          }
          else
          {
            setActivity(ALL_ACTIVITY);    
            setActivity(BACKUP_ACTIVITY);
            setActivity(RESTORE_ACTIVITY);
            setActivity(AUXCOPY_ACTIVITY);
            setActivity(DDB_ACTIVITY);
            setActivity(DATA_VERIFICATION_ACTIVITY);
            setActivity(DRBACKUP_ACTIVITY);
            setActivity(ARCHPRUNE_ACTIVITY);
            setActivity(MEDIARECYCLE_ACTIVITY);
            setActivity(SYNTHETICFULL_ACTIVITY);
            setActivity(SCHEDULE_ACTIVITY);
            setActivity(CONTENTINDEX_ACTIVITY);
            setActivity(OFFLINECONTENTINDEX_ACTIVITY);
            setActivity(DATA_ANALYTICS_ACTIVITY);
          }
          return;
      }
      
      if (!status)
      {
          //clear the bit corresponding to the activity
          currentValues=currentValues&(~activity);
      }
      else
      {
          //set the bit corresponding to the activity
          setActivity(activity);
      }
   }
   
   private void setActivity(int activity)
   {
        currentValues|=activity;
   }
   
   /**
    * Maps a single activity bit to the item number sent in a request, and returns -1 for combined
    * masks and for bits with no case here, such as DDB_ACTIVITY.
    */
   public static int getItemNo(int activity)
   {
       switch (activity)
       {
            case (BACKUP_ACTIVITY):         
            return 7461;
            
            case (RESTORE_ACTIVITY):        
            return 7462;

            case (AUXCOPY_ACTIVITY):        
            return 7463;
            
            case (DRBACKUP_ACTIVITY):       
            return 7464;
             
            case (ARCHPRUNE_ACTIVITY):      
            return 7465;
            
            case (MEDIARECYCLE_ACTIVITY):   
            return 7466;
 
            case (SYNTHETICFULL_ACTIVITY):  
            return 7467;
            
            case (ALL_ACTIVITY):            
            return 7468;
            
            case (SCHEDULE_ACTIVITY):
            return 7412;
            
            case (CONTENTINDEX_ACTIVITY):
            return 7479;
            
            case (OFFLINECONTENTINDEX_ACTIVITY):
            return 7480;
            
            case (DATA_ANALYTICS_ACTIVITY):
            return 7481;
            
         }
      return -1;
   }
    
   /**
    * An activity that this controller does not cover is reported as on; a covered one is on only
    * when all of its bits are set in currentValues.
    */
   public boolean getCurrentStatus(int activity)
   {
      if (!isControllingActivity(activity))
      {
          return true;
      }           
      else
      {
          if ((currentValues & activity)==activity) return true;
          return false;
      } 
   }
   
   /**
    * A controller covering exactly backup, restore or content index alone answers true for every
    * activity. Otherwise all bits of the activity must be inside the mask: with a mask of 0x81,
    * activity 4 gives false and activity 0 gives true.
    */
   public boolean isControllingActivity(int activity)
   {
      //if mediaagent or instance is selected
      if ((activitiesToControl==BACKUP_ACTIVITY)||
          (activitiesToControl==RESTORE_ACTIVITY)||
		  (activitiesToControl==CONTENTINDEX_ACTIVITY))       
      {
          return true;
      }
      else
      {
          //get current status of given activity
          if ((activitiesToControl & activity)==activity)
          {
              return true;
          }
          else
          {
              return false;
          }
      }  
   }
    
   public void updateGUIStatus(){}
   
   /**
    * Also tells the default listener that no control is in progress for ALL_ACTIVITY.
    */
   public void setUninstalledState(boolean onOff)
   {
       this.unInstalled = onOff;
       if (defaultCaller != null)
       {
       	defaultCaller.updateStatus();
       	defaultCaller.activityControlInProgress(ALL_ACTIVITY,false);
       }
           
   }
  
   public boolean isUninstalled()
   {
       return unInstalled;
   }
   
   /**
    * Handles each element in turn, so signed and zero values follow the rules of the single-value
    * method.
    */
   protected void setControllingActivity(int[] activity,boolean onOff)
   {
       for (int counter=0;counter<activity.length;counter++)
          setControllingActivity(activity[counter],onOff);
   }
   
    /**
     * Takes the absolute value, so the signed values stored by the remote can be passed straight
     * in. Clearing ALL_ACTIVITY empties the in-progress mask; setting it marks the ALL bit and the
     * listed bits.
     */
    protected void setControllingActivity(int activity,boolean onOff)
   {
      activity=Math.abs(activity);
      if (activity==ALL_ACTIVITY)
      {
          if (!onOff)
            activitiesCurrentlyControlling=0;
          else
          {
              setControlling(ALL_ACTIVITY);
              
              setControlling(BACKUP_ACTIVITY);
              setControlling(RESTORE_ACTIVITY);
              setControlling(AUXCOPY_ACTIVITY);
			  setControlling(DRBACKUP_ACTIVITY);
              setControlling(ARCHPRUNE_ACTIVITY);
              setControlling(MEDIARECYCLE_ACTIVITY);
              setControlling(SYNTHETICFULL_ACTIVITY);
              setControlling(SCHEDULE_ACTIVITY);
              setControlling(CONTENTINDEX_ACTIVITY);
              setControlling(OFFLINECONTENTINDEX_ACTIVITY);
              setControlling(DATA_ANALYTICS_ACTIVITY);
          }
          return;
      }
      
      if (!onOff)
          activitiesCurrentlyControlling=activitiesCurrentlyControlling&(~activity);
      else
          setControlling(activity);     
   }
   
   private void setControlling(int activity)
   {
        activitiesCurrentlyControlling|=activity;    
   }
    
   /**
    * True only when every bit of the activity has a request in flight; an activity of 0 always
    * gives true.
    */
   public boolean isControlInProgress(int activity)
   {
      if ((activitiesCurrentlyControlling & activity)==activity) 
          return true;
      else
          return false;
   }
    
    public int getActivitiesToControl()
    {
        return activitiesToControl;    
    }
    
    public int getCurrentValues()
    {
        return currentValues;    
    }
    
    public Vector getItemsToSend()
    {
        return itemsToSend;
    }
    
    public int getActivityControlType()
    {
        return activityControlType;
    }
    
   /**
    * Replacing the state also clears every in-progress flag, because the new values settle any
    * pending request.
    */
   public void setCurrentValues(int currentValues)
   {
      this.currentValues = currentValues;
      setControllingActivity(ALL_ACTIVITY,false);
   }
   
   public IContext getContext()
	{
		return this.context;
	}
   
   public void setEntity(GenericEntity gEntity) {
       this.genericEntity = gEntity;
   }
   
   public GenericEntity getEntity(){
       return this.genericEntity;
   }
   
   /**
    * Returns the enums whose bit is both controlled and on. Each constant's ordinal gives the
    * shift of its bit.
    */
   public ActivityEnum[] getActivities() {
       ArrayList<ActivityEnum> retList = new ArrayList<ActivityEnum>();
       for ( ActivityEnum ae:ActivityEnum.values() ) {
           if ( ( ( getActivitiesToControl() & getCurrentValues() ) &  ( 1 << ae.ordinal() ) ) > 0) {
               retList.add(ae);
           }
       }
       return retList.toArray(new ActivityEnum[0]);       
   }
   
}
