/*
 * Holds the settings of one scheduled copy task and renders them both as a Swing detail panel and
 * as a plain-text summary. The settings are an archive group, a copy, option bit flags, stream
 * counts, and export and media choices. getDisplayComponent and getJobDetails both draw on
 * getOptionString and getStreamString, which read the option bits and the stream counters. As an
 * observer, update walks a type 9 message iterator and shows an error dialog for any returned 2051
 * item whose id is 0. numSumulJobs is static, so a change made through any instance alters the
 * stream text of every instance.
 */
package telnerex.oldschedule.admin;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.oldschedule.OldscheduleStringBank;
import telnerex.oldschedule.TaskItem;
import telnerex.sys.LicenseType;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

public class SnapToTapeTaskItem extends TaskItem implements ObserverEx
{
    /**
     * Shared by all instances; 0 is treated as the maximum-allowed value by getStreamString and
     * isMaxStream.
     */
    public static int numSumulJobs = 1;
    long jobId;
    int taskId;
    /**
     * Starts with id 0, so a new item reports all copies in both the panel and the job details
     * until setCopyId is called.
     */
    IdNameItem copyId = new IdNameItem(0, "") ;
    IdNameItem ag = new IdNameItem();
	/**
	 * Bit flags read by isStartMedia (0x1) and isMarkMediaFullAfterSuccess (0x4000).
	 */
	int m_snapCopyOption = 0;//snapCopyOption
	int drivePoolId = -1;
	/**
	 * Read by getStreamString only when getTaskType is not 7355; there, 0 is shown as the
	 * maximum-allowed text.
	 */
	int m_streamCount = 0 ;

	/**
	 * isRecentFulls counts only the value 1 as set, so any other non-zero value reads as off.
	 */
	private int m_recentFulls = 0;
    
    /**
     * The name column uses these insets, and the value column is indented 40 pixels from the names
     * by valueInsets.
     */
    private static final Insets nameInsets = new Insets(5, 10, 5, 0) ;
    private static final Insets valueInsets = new Insets(5, 40, 5, 10) ;
    
  /**
     * Default constructor
     */
    public SnapToTapeTaskItem()
    {
    }
    
    public SnapToTapeTaskItem(IdNameItem ag)
    {
        this.ag = ag; 
    }
    
    /**
     * Sets the number of simultaneous jobs.
     * @param numSumulJobs
     */
    public void setNumSumulJobs(int numSumulJobs)
    {
        // Though an instance method, this writes the static field, so the value also changes for
        // every other SnapToTapeTaskItem.
        SnapToTapeTaskItem.numSumulJobs = numSumulJobs;
    }
    
    /**
     * Constructor - takes a job ID and a task ID.
     */ 
    public SnapToTapeTaskItem(long jobId, int taskId)
    {
        this.jobId = jobId;
        this.taskId = taskId;
    }
    
    public int getNumSumulJobs()
    {
        return numSumulJobs;
    }
    
    /* (non-Javadoc)
     * @see telnerex.oldschedule.TaskItem#getTaskType()
     */
    public int getTaskType()
    {
        // getDisplayComponent and getStreamString branch on this value, so an override here
        // switches both the job type label and the source of the stream count.
        return 7355 ;
    }
    
    public GenericEntity getAppIdItem()
    {
        // The entity carries the context, the archive group id and the copy id, with its last
        // three arguments fixed at 0.
        return new CvEntity(getContext(), ag.getId(), copyId.getId(), 0, 0, 0);
    }
    
    public String getOptionText()
    {
        return getOptionString() ;
    }

    public void setArchiveGroup(IdNameItem ag)
    {
        this.ag = ag ;
    }
    
    public IdNameItem getArchiveGroup()
    {
        return ag ;
    }
    
    public void setCopyId(IdNameItem copyId)
    {
        this.copyId = copyId ;
    }
    
    public IdNameItem getCopyId()
    {
        return copyId ;
    }
    
	public void setAlternateDrivePoolId(int dpId)
	{
		drivePoolId = dpId ;
	}

	public int getAlternateDrivePoolId()
	{
		return drivePoolId ;
	}

	public void setNumberOfStreams(int nStreams)
	{
    	m_streamCount = nStreams ;
	}
    
	public int getNumberOfStreams()
	{
    	return m_streamCount ;
	}

	/**
	 * Every row shares one constraints object and the two fixed inset sets, so rows line up in a
	 * name column and a value column.
	 */
	private void addRow(JPanel jpanel, GridBagConstraints gridbagconstraints, JSLabel jslabel, JSLabel jslabel1)
	{
		jpanel.add(jslabel, Utilities.getConstraints(gridbagconstraints, 0, -1, 1, 1, 0, 0, 17, 0, nameInsets));
		jpanel.add(jslabel1, Utilities.getConstraints(gridbagconstraints, 1, -1, 0, 1, 1, 0, 17, 1, valueInsets));
	}

	public JPanel getDisplayComponent()
	{
		// The value labels are created empty and added to the layout first; their texts are filled
		// in after every row is placed.
		JPanel jpanel = new JPanel();
		jpanel.setLayout(new GridBagLayout());
		GridBagConstraints gridbagconstraints = new GridBagConstraints();
		jpanel.setBorder(BorderFactory.createTitledBorder(StringBank.TASK_DETAILS.getI18n()));
		JSLabel jslabel = new JSLabel(StringBank.JOB_TYPE.getI18n());
		JSLabel jslabel1 = new JSLabel(StringBank.STORAGE_POLICY2.getI18n());
		JSLabel jslabel2 = new JSLabel(OldscheduleStringBank.Option7.getI18n());
		JSLabel jslabel3 = new JSLabel(OldscheduleStringBank.Copy_Name7.getI18n());
		JSLabel jslabel4 = new JSLabel(OldscheduleStringBank.Number_Of_Streams7.getI18n());
		JSLabel jslabel5 = new JSLabel(OldscheduleStringBank.Alternate_MediaAgent7.getI18n());
		JSLabel jslabel6 = new JSLabel();
		JSLabel jslabel7 = new JSLabel();
		JSLabel jslabel8 = new JSLabel();
		JSLabel jslabel9 = new JSLabel();
		JSLabel jslabel10 = new JSLabel();
		JSLabel jslabel11 = new JSLabel();
		addRow(jpanel, gridbagconstraints, jslabel, jslabel6);
		addRow(jpanel, gridbagconstraints, jslabel1, jslabel7);
		addRow(jpanel, gridbagconstraints, jslabel2, jslabel8);
		addRow(jpanel, gridbagconstraints, jslabel3, jslabel9);
		addRow(jpanel, gridbagconstraints, jslabel4, jslabel10);
		// A priority row is added only when the task overrides the default priority, so the
		// panel's row count varies with the task.
		if (!useDefaultPriority())
		{
			String s = StringBank.JOB_PRIORITY_COLON_1.getI18n();
			String s1 = String.valueOf(getNewPriority());
			addRow(jpanel, gridbagconstraints, new JSLabel(s), new JSLabel(s1));
		}
		// This row appears only while the suspended-start flag is set.
		if (startJobInSuspendedState())
		{
			String s = StringBank.START_JOB_IN_SUSPENDED_STATE_1.getI18n();
			String s2 = startJobInSuspendedState() ? StringBank.YES.getI18n() : StringBank.NO.getI18n();
			addRow(jpanel, gridbagconstraints, new JSLabel(s), new JSLabel(s2));
		}
		// The holder panel is always added, so the layout stays the same whether or not the
		// licence check lets the button in.
		SnapToTapeOptionsDialog.VaultTrackOptionsAction vaulttrackoptionsaction = new SnapToTapeOptionsDialog.VaultTrackOptionsAction(this, false);
		JButton jbutton = new JButton(vaulttrackoptionsaction);
		// These insets combine the top and left of the name column with the bottom and right of
		// the value column, so the button row spans both columns' margins.
		Insets insets = new Insets(nameInsets.top, nameInsets.left, valueInsets.bottom, valueInsets.right);
		JPanel jpanel1 = new JPanel(new FlowLayout(2, 5, 0));
		jpanel.add(jpanel1, Utilities.getConstraints(gridbagconstraints, 0, -1, 0, 1, 1, 0, 10, 2, insets));
		if (LicenseType.instance(getContext()).isVaultTrackerLicensed())
			jpanel1.add(jbutton);
		jpanel.add(new JSLabel(""), Utilities.getConstraints(gridbagconstraints, 0, -1, 0, 0, 1, 1, 17, 0));
		if (getTaskType() == 7355)
			jslabel6.setText(OldscheduleStringBank.Backup_Copy.getI18n());
		else
			jslabel6.setText(StringBank.AUXILIARY_COPY.getI18n());
		jslabel7.setText(ag.getName());
		jslabel8.setText(getOptionString());
		// Copy id 0 means the task covers all copies, so the localized "all copies" text replaces
		// a name.
		if (copyId.getId() == 0)
			jslabel9.setText(StringBank.ALL_COPIES_1.getI18n());
		else
			jslabel9.setText(copyId.getName());
		jslabel10.setText(getStreamString());
		return jpanel;
	}

	public int getOptions()
	{
		return m_snapCopyOption;
	}

	public String getJobDetails()
	{
		// The job type here is always the auxiliary copy text, unlike the panel, which chooses by
		// task type.
		StringBuffer stringbuffer = new StringBuffer(StringBank.JOB_TYPE_1.getI18n() + "       : " + StringBank.AUXILIARY_COPY.getI18n());
		stringbuffer.append("\n" + StringBank.STORAGE_POLICY.getI18n() + " : ");
		stringbuffer.append(ag.getName());
		stringbuffer.append("\n" + StringBank.COPY_NAME_1.getI18n() + "      : ");
		if (copyId.getId() == 0)
			stringbuffer.append(StringBank.ALL_COPIES_1.getI18n());
		else
			stringbuffer.append(copyId.getName());
		stringbuffer.append("\n" + OldscheduleStringBank.Option.getI18n() + "         : " + getOptionString());
		stringbuffer.append("\n" + OldscheduleStringBank.Number_Of_Streams.getI18n() + "          :" + getStreamString());
		return stringbuffer.toString();
	}

	/**
	 * Each set option adds its text and a comma, and the final comma is cut off; with start media
	 * and recent fulls set, "A,B," becomes "A,B", and with none set the NONE text is returned.
	 */
	public String getOptionString()
	{
		String s = UTF8String.emptyString;
		if (isStartMedia())
			s += StringBank.START_NEW_MEDIA_1.getI18n() + ",";
		if (isMarkMediaFullAfterSuccess())
			s += OldscheduleStringBank.Mark_media_full_after_successful_operation.getI18n() + ",";
		if (isRecentFulls())
			s += OldscheduleStringBank.wizard_AuxCopyTaskItem_key26.getI18n() + ",";
		// Extended option 0 is read through the inherited isExtendedOptionSet, not from
		// m_snapCopyOption.
		if (isExtendedOptionSet(0))
			s += OldscheduleStringBank.Job_should_wait_for_all_parallel_copy_resources.getI18n() + ",";
		if (s.length() == 0)
			s = StringBank.NONE_1.getI18n();
		if (s.endsWith(","))
			return s.substring(0, s.length() - 1);
		else
			return s;
	}

	/**
	 * For task type 7355 the static count is used, so numSumulJobs 0 gives the maximum-allowed
	 * text and 4 gives "4"; any other type formats m_streamCount the same way.
	 */
	public String getStreamString()
	{
		String s = UTF8String.emptyString;
		if (getTaskType() == 7355)
		{
			if (numSumulJobs == 0)
				s = OldscheduleStringBank.Max_Allowed.getI18n();
			else
				s = Integer.toString(numSumulJobs);
		}
		else
		if (m_streamCount == 0)
			s = OldscheduleStringBank.Max_Allowed.getI18n();
		else
			s = Integer.toString(m_streamCount);
		return s;
	}
    
    /**
     * Only the static numSumulJobs is checked here; m_streamCount plays no part.
     */
    public boolean isMaxStream()
    {
        if (numSumulJobs == 0)
            return true;
        return false;
    }

    /**
     * Only messages of type 9 are handled; for each item, type 2051 is read as an IdNameItem whose
     * id 0 signals a failed save, with its name shown as the error text.
     */
    public void update(Observable obs, Object arg)
    {
        GUIMessageIterator rowIt = null ;
        int messageType;
        try
        {
            messageType = ((GUIMessageIterator) arg).getType();
            switch(messageType) 
            {            
            case 9:
                rowIt = (GUIMessageIterator) arg;
               
                int noOfItems = rowIt.getNoOfItems();
                Object[] a1 = {"Number of Items = " + noOfItems } ;
                Logger.instance().println(a1);
                int itemType = -1 ;
                int itemSize = 0 ;
                while(rowIt.next()) 
                {
                    itemType = rowIt.getItemType() ;
                    itemSize = rowIt.getItemSize() ;
                    Object[] a2 = {"Type = " + itemType + " Size = " + itemSize } ;
                    Logger.instance().println(a2);
    
                    if (itemType == 2051)
                    {
                        // A non-zero id is only logged, with no change to this item's state.
                        IdNameItem item = rowIt.getIdNameItem() ;
                        if (item.getId() == 0)
                        {
                            Utilities.showErrorMessage(item.getName(), StringBank.SAVE_ERROR_1.getI18n());
                        }
                        else
                        {
                            Object[] a3 = {"Received success for ArchivePruningTaskItem"} ;
                            Logger.instance().println(a3);
                        }
                    }
                    else
                    {
                        // Items of other types are logged and discarded rather than read.
                        Object[] a3 = {"Unrecognized type = ", itemType} ;
                        Logger.instance().println(a3);
                        rowIt.discard() ;
                    }
                }
            }
        }
        catch (IOException e)
        { e.printStackTrace();}
    }

	public void setSnapCopyOptions(int options)
	{
    	m_snapCopyOption = options ;
	}

	public int getSnapCopyOptions()
	{
    	return m_snapCopyOption ;
	}

	public boolean isStartMedia()
	{
        return((m_snapCopyOption & 1) != 0); 	    
	}
	public boolean isMarkMediaFullAfterSuccess()
	{
        return((m_snapCopyOption & 0x4000) != 0);
	}	

    public String toString()
    {
        // The text is the same localized label for every instance, whatever the task's settings.
        return OldscheduleStringBank.Admin7_Backup_Copy.getI18n();
    }
    private IdNameItem m_extOptions;
    private int m_waitForInline = 0;
	/**
	 * Starts at 386 until setMediaStatus replaces it.
	 */
	private int m_mediaStatus = 386;
	private boolean m_exportMediaAfterJob;
    private IdIdNameItem m_exportLocation;
    private IdIdNameItem m_inTransitLocation;
	private boolean  m_useVms;
  
	public void setExportMediaAfterJob(boolean b)
	{
	    m_exportMediaAfterJob = b; 
	}
	public boolean exportMediaAfterJob()
	{
	    return m_exportMediaAfterJob;
	}
	public void setExportLocation(IdIdNameItem item)
	{
	    m_exportLocation = item;
	}
	public IdIdNameItem getExportLocation()
	{
	    return m_exportLocation;
	}
	public void setInTransitLocation(IdIdNameItem item)
	{
	    m_inTransitLocation = item;
	}
	public IdIdNameItem getInTransitLocation()
	{
	    return m_inTransitLocation;
	}
	public void setUseVirtualMailSlots(boolean b)
	{
	    m_useVms = b; 
	}
	public boolean useVirtualMailSlots()
	{
	    return m_useVms;
	}
    
public void setMediaStatus(int mediaStatus)
{
	m_mediaStatus = mediaStatus;
}
public int getMediaStatus()
{
	return m_mediaStatus;
}

public void setRecentFulls(int recentFulls)
{
	m_recentFulls = recentFulls;
}
public int getRecentFulls()
{
	return m_recentFulls;
}
public boolean isRecentFulls()
{
	return m_recentFulls == 1;
}

public void setWaitforInlineCopy(int flag){
	m_waitForInline = flag;
}
public int getWaitforInlineCopy(){
	return m_waitForInline;
}
/**
 * Like isRecentFulls, only the value 1 counts as set.
 */
public boolean isWaitforInlineCopy(){
	return m_waitForInline == 1;
}

public String getHelpIdForJobSummaryTab() {
	String helpId = "english-en-us-main-nt-NO_TOCHEADINGS.txt-SummaryforAuxiliaryCopy";

	// Tasks created from a template point to the schedule-policy summary help instead of the
	// auxiliary copy summary.
	if (isFromTemplate()) {
		helpId = "english-en-us-main-nt-NO_TOCHEADINGS.txt-ScheduleDetails-SchedulePolicy(JobSummary)-AuxiliaryCopy";
	}

	return helpId;
}

   }
