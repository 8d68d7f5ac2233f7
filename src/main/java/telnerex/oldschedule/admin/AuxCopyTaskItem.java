/*
 * Holds the settings of an auxiliary copy task: storage policy, copy, option bits, stream count
 * and media export choices. It shows them either as a Swing panel of label and value rows or as a
 * plain-text summary. Both views take their option and stream wording from getOptionString and
 * getStreamString, so the two texts match. As an observer it reads server replies in update,
 * handling only message type 9, where an item of type 2051 with id 0 is shown as a save error.
 * getTaskType returns 7330 here, so the branches on 7355 run only when that method is overridden.
 */
package telnerex.oldschedule.admin;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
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

public class AuxCopyTaskItem extends TaskItem implements ObserverEx {

    /**
     * Job and task identifiers, set only by the two-argument constructor.
     */
    long jobId;
    int taskId;
    /**
     * Id 0 means every copy of the storage policy: both display methods then show the all-copies
     * text instead of a copy name.
     */
    IdNameItem copyId = new IdNameItem(0,"");
    IdNameItem ag = new IdNameItem();
    /**
     * Bit field read by isStartMedia (bit 1) and isMarkMediaFullAfterSuccess (bit 0x4000).
     */
    int m_auxCopyOption = 0;
    int drivePoolId = -1;
    /**
     * 0 stands for the maximum allowed number of streams, as getStreamString and isMaxStream read
     * it.
     */
    int m_streamCount = 0;
    /**
     * Only the value 1 counts as set in isRecentFulls.
     */
    private int m_recentFulls = 0;
    
	/**
	 * Names sit 10 pixels from the left edge and values 40 pixels from their column, with equal
	 * top and bottom gaps.
	 */
	private static final Insets nameInsets = new Insets( 5, 10, 5, 0 );
	private static final Insets valueInsets = new Insets( 5, 40, 5, 10 );
	private IdNameItem m_extOptions;
	/**
	 * Only 1 counts as waiting in isWaitforInlineCopy.
	 */
	private int m_waitForInline = 0;
	/**
	 * Option index passed to the inherited isExtendedOptionSet when getOptionString builds its
	 * list.
	 */
	public static final int AD_EX_WAIT_INLINE_COPY_RES = 0;


    public AuxCopyTaskItem(){
    }

    /**
     * Uses the storage policy id and the copy id as the first two entity ids and sets the rest to
     * zero.
     */
    public CvEntity getAppIdItem() {
        return new CvEntity ( getContext(), ag.getId(), copyId.getId(), 0, 0, 0 );
    }

    public String getOptionText() {
        return getOptionString();
    }

    public AuxCopyTaskItem( IdNameItem ag ) {
        this.ag = ag;
    }

    public AuxCopyTaskItem( long jobId, int taskId ) {
        this.jobId = jobId;
        this.taskId = taskId;
    }


    public void setArchiveGroup( IdNameItem ag ) {
        this.ag = ag;
    }

    public IdNameItem getArchiveGroup() {
        return ag;
    }

    public void setCopyId(IdNameItem copyId) {
        this.copyId = copyId;
    }

    public IdNameItem getCopyId() {
        return copyId;
    }

    public void setAlternateDrivePoolId( int drivePoolId ) {
        this.drivePoolId = drivePoolId;
    }

    public int getAlternateDrivePoolId() {
        return drivePoolId;
    }

    public void setNumberOfStreams( int streamCount ) {
        this.m_streamCount = streamCount;
    }

    public int getNumberOfStreams() {
        return m_streamCount;
    }


	/**
	 * With gridy RELATIVE each component goes directly below the last one added to its column, so
	 * each call adds one row. The value spans the rest of the row and takes all horizontal weight,
	 * so it stretches while the name keeps its width.
	 */
	private void addRow(JPanel pnl, GridBagConstraints gbc, JSLabel name, JSLabel value) 
	{
		pnl.add( name, Utilities.getConstraints( gbc, 0, GridBagConstraints.RELATIVE, 1, 1, 0f, 0f,
			GridBagConstraints.WEST, GridBagConstraints.NONE, nameInsets ) );
		pnl.add( value, Utilities.getConstraints( gbc, 1, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER,
			1, 1f, 0f, GridBagConstraints.WEST, GridBagConstraints.BOTH, valueInsets ) );	
	}

    public JPanel getDisplayComponent() {
        JPanel pnl = new JPanel();
        pnl.setLayout( new GridBagLayout() );
        GridBagConstraints gbc = new GridBagConstraints();

		pnl.setBorder( BorderFactory.createTitledBorder( StringBank.TASK_DETAILS.getI18n() ) );

        JSLabel lblTaskTypeTxt = new JSLabel( StringBank.JOB_TYPE.getI18n() );
        JSLabel lblSPTxt = new JSLabel( StringBank.STORAGE_POLICY2.getI18n() );
        JSLabel lblOptionTxt = new JSLabel( OldscheduleStringBank.Option7.getI18n() );
        JSLabel lblCopyNmeTxt = new JSLabel( OldscheduleStringBank.Copy_Name7.getI18n() );
        JSLabel lblStreamTxt = new JSLabel( OldscheduleStringBank.Number_Of_Streams7.getI18n() );
        JSLabel lblAltMediaTxt = new JSLabel( OldscheduleStringBank.Alternate_MediaAgent7.getI18n() );

        JSLabel lblTaskType = new JSLabel();
        JSLabel lblSP = new JSLabel();
        JSLabel lblOption = new JSLabel();
        JSLabel lblCopyName = new JSLabel();
        JSLabel lblStream = new JSLabel();
        JSLabel lblAltMedia = new JSLabel();

        addRow( pnl, gbc, lblTaskTypeTxt, lblTaskType );
        addRow( pnl, gbc, lblSPTxt, lblSP );
        addRow( pnl, gbc, lblOptionTxt, lblOption );
        addRow( pnl, gbc, lblCopyNmeTxt, lblCopyName );
        addRow( pnl, gbc, lblStreamTxt, lblStream );
      	// A priority row is shown only when a non-default priority is set.
      	if( !useDefaultPriority() ) {  			
      		String priorityTxt = StringBank.JOB_PRIORITY_COLON_1.getI18n();
      		String priority = String.valueOf(getNewPriority());
      		addRow( pnl, gbc, new JSLabel( priorityTxt ), new JSLabel( priority ) );           
        }
        // This row is shown only when the job starts suspended.
        if( startJobInSuspendedState() ) {  			
            String startJobInSuspendedStateTxt = StringBank.START_JOB_IN_SUSPENDED_STATE_1.getI18n();
            String startJobInSuspendedState = startJobInSuspendedState() ? StringBank.YES.getI18n() : StringBank.NO.getI18n();
            addRow( pnl, gbc, new JSLabel( startJobInSuspendedStateTxt ), new JSLabel( startJobInSuspendedState ) );
        }

        AuxCopyOptionDialog.VaultTrackOptionsAction vto = new AuxCopyOptionDialog.VaultTrackOptionsAction(this, false);
  		JButton vaultOptions = new JButton(vto);
     	// Takes the top and left gaps from the name insets and the bottom and right gaps from the
     	// value insets, so the button panel lines up with both columns.
     	Insets tmpInsets = new Insets( nameInsets.top, nameInsets.left, valueInsets.bottom, valueInsets.right );
		JPanel vaultBtnPnl = new JPanel( new FlowLayout( FlowLayout.RIGHT, 5, 0 ) );
		// A gridwidth of 0 equals REMAINDER, so the panel fills the whole row. It is added even
		// when the license check below leaves it empty.
		pnl.add( vaultBtnPnl, 
			Utilities.getConstraints( gbc, 0, GridBagConstraints.RELATIVE, 0, 1, 
				1f, 0f, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, tmpInsets ) );
		if(LicenseType.instance( getContext() ).isVaultTrackerLicensed())
	    	vaultBtnPnl.add( vaultOptions );
			    	
		// An empty label with weight 1 in both directions takes up the leftover space and keeps
		// the rows packed at the top.
		pnl.add( new JSLabel( "" ), 
			Utilities.getConstraints( gbc, 0, GridBagConstraints.RELATIVE, 0, 0, 
				1f, 1f, GridBagConstraints.WEST, GridBagConstraints.NONE ) );

        // In this class getTaskType returns 7330, so the backup copy label appears only when an
        // override returns 7355.
        if( getTaskType() == 7355 ) 
            lblTaskType.setText( OldscheduleStringBank.Backup_Copy.getI18n());
        else 
            lblTaskType.setText( StringBank.AUXILIARY_COPY.getI18n() );
        lblSP.setText( ag.getName() );
        lblOption.setText( getOptionString() );
        if( copyId.getId() == 0 )
            lblCopyName.setText( StringBank.ALL_COPIES_1.getI18n() );
        else
            lblCopyName.setText( copyId.getName() );
        lblStream.setText( getStreamString() );

        return pnl;
    }

    public int getOptions() {
        return m_auxCopyOption;
    }

    /**
     * Unlike the panel, this summary always names the job type as auxiliary copy, whatever
     * getTaskType returns. Each label is followed by a fixed run of spaces before its value.
     */
    public String getJobDetails() {
        StringBuffer jobDetails = new StringBuffer();
        
        //task type:
        String taskType;
        
        taskType = StringBank.AUXILIARY_COPY.getI18n(); 
        
		jobDetails.append( StringBank.JOB_TYPE_1.getI18n() + "       : " + taskType );

		jobDetails.append( "\n" + StringBank.STORAGE_POLICY.getI18n() + " : " );
        jobDetails.append( ag.getName() );

        jobDetails.append( "\n" + StringBank.COPY_NAME_1.getI18n() + "      : " );
        if( copyId.getId() == 0 )
            jobDetails.append( StringBank.ALL_COPIES_1.getI18n() );
        else
            jobDetails.append( copyId.getName() );

        jobDetails.append( "\n" + OldscheduleStringBank.Option.getI18n() + "         : " + getOptionString() );

        jobDetails.append( "\n" + OldscheduleStringBank.Number_Of_Streams.getI18n() + "          :" + getStreamString() );

        return jobDetails.toString();
    }

    /**
     * Appends the label of each set option followed by a comma, then strips the last comma. With
     * the start-media bit set and recent fulls equal to 1 the result is the two labels joined by
     * one comma. With nothing set the result is the NONE text.
     */
    public String getOptionString() {
        String options = UTF8String.emptyString;
        if( isStartMedia() )
			options += StringBank.START_NEW_MEDIA_1.getI18n() + ",";
        if( isMarkMediaFullAfterSuccess() )
            options += OldscheduleStringBank.Mark_media_full_after_successful_operation.getI18n() + ",";
        if( isRecentFulls() )
            options += OldscheduleStringBank.wizard_AuxCopyTaskItem_key26.getI18n() + ",";
        if( isExtendedOptionSet(AD_EX_WAIT_INLINE_COPY_RES) )
            options += OldscheduleStringBank.Job_should_wait_for_all_parallel_copy_resources.getI18n() + ",";

        // The NONE text has no trailing comma, so the trim below leaves it unchanged.
        if( options.length() == 0 )
            options = StringBank.NONE_1.getI18n();

        if( options.endsWith(",") )
            return options.substring(0,options.length()-1);
        return options;
    }
    
    /**
     * For type 7355 the count comes from the static SnapToTapeTaskItem.numSumulJobs instead of
     * this task's m_streamCount. In both branches 0 shows the Max Allowed text, and any other
     * count shows as a number, so 4 gives "4".
     */
    public String getStreamString() {
        String streamString = UTF8String.emptyString;
        if (this.getTaskType() == 7355) {
            if(SnapToTapeTaskItem.numSumulJobs == 0)
                streamString = OldscheduleStringBank.Max_Allowed.getI18n();
            else
                streamString = Integer.toString(SnapToTapeTaskItem.numSumulJobs);
        }
        else {
           if( m_streamCount == 0 )
               streamString = OldscheduleStringBank.Max_Allowed.getI18n();
           else
               streamString = Integer.toString( m_streamCount );
        }
        return streamString;
    }

    public boolean isMaxStream() {
        if( m_streamCount == 0 ) return true;
        return false;
    }

    /**
     * Casts the argument to GUIMessageIterator without a check. Message types other than 9 fall
     * through the switch and are ignored.
     */
    public void update(Observable observable, Object object) {
        GUIMessageIterator iterator = (GUIMessageIterator) object;

		switch( iterator.getType() ) {
			case 9:
				try {
					int noItems = iterator.getNoOfItems();
					Logger.instance().println( "Number of Items = " + noItems );
					while( iterator.next() ) {
						int itemType = iterator.getItemType();
						int itemSize = iterator.getItemSize();
						Logger.instance().println( "Type = " + itemType + " Size = " + itemSize );
						// A 2051 item carries an id and name; id 0 signals failure, and its name
						// is shown as the error text.
						if( itemType == 2051 ) {
						    IdNameItem idName = iterator.getIdNameItem();
						    if( idName.getId() == 0 ) 
						        Utilities.showErrorMessage( idName.getName(), StringBank.SAVE_ERROR_1.getI18n() );
						    else
						        Logger.instance().println( "Received success for ArchivePruningTaskItem" );
						}
						else {
							Logger.instance().println( "Unrecognized type = ", itemType );
							// Items of any other type are discarded instead of read.
							iterator.discard();
						}
					}
				}
				catch ( IOException e ) {
					// An I/O error stops reading the remaining items; it is only printed and not
					// shown to the user.
					e.printStackTrace();
				}
				break;
		}
    }

    public int getTaskType(){
        return 7330;
    }
    public void setAuxCopyOptions (int options) {
        m_auxCopyOption = options;
    }
    public int getAuxCopyOptions() {
        return m_auxCopyOption;
    }
    public boolean isStartMedia() {
        return (m_auxCopyOption & 1)!=0;
    }
    public boolean isMarkMediaFullAfterSuccess() {
        return (m_auxCopyOption & 0x4000)!=0;
    }
    public String toString(){
        return OldscheduleStringBank.Admin7_Auxiliary_Copy.getI18n();
    }

    private boolean    m_exportMediaAfterJob;
    private IdIdNameItem m_exportLocation;
    private IdIdNameItem m_inTransitLocation;
    private boolean    m_useVms;
    /**
     * Default status sent with media export settings until setMediaStatus changes it.
     */
    private int        m_mediaStatus = 386;

    public void setExportMediaAfterJob(boolean b) { m_exportMediaAfterJob = b; }
    public boolean exportMediaAfterJob() { return m_exportMediaAfterJob; }
    public void setExportLocation(IdIdNameItem aLocation) { m_exportLocation = aLocation; }
    public IdIdNameItem getExportLocation() { return m_exportLocation; }
    public void setInTransitLocation(IdIdNameItem aLocation) { m_inTransitLocation = aLocation; }
    public IdIdNameItem getInTransitLocation() { return m_inTransitLocation; }
    public void setUseVirtualMailSlots(boolean b) { m_useVms = b; }
    public boolean useVirtualMailSlots() { return m_useVms; }
    public void setMediaStatus(int mediaStatus) { m_mediaStatus = mediaStatus; }
    public int getMediaStatus() { return m_mediaStatus; }
    
    public void setRecentFulls(int recentFulls)
	{
		m_recentFulls = recentFulls;
	}

	public int getRecentFulls()
	{
		return m_recentFulls;
	}

	/**
	 * Any value other than 1, including 2 or a negative number, reads as false.
	 */
	public boolean isRecentFulls()
	{
		return (m_recentFulls == 1);
	}
	
	public void setWaitforInlineCopy(int waitforcopy)
	{
		m_waitForInline = waitforcopy;
	}

	public int getWaitforInlineCopy()
	{
		return m_waitForInline;
	}


	public boolean isWaitforInlineCopy()
	{
		return (m_waitForInline == 1); //0false;1true
			
	}

/**
 * Returns a separate help topic when the task comes from a template, as the inherited
 * isFromTemplate reports.
 */
public String getHelpIdForJobSummaryTab() {
	String helpID = "english-en-us-main-nt-NO_TOCHEADINGS.txt-SummaryforAuxiliaryCopy";
	if(isFromTemplate()){
		helpID = "english-en-us-main-nt-NO_TOCHEADINGS.txt-ScheduleDetails-SchedulePolicy(JobSummary)-AuxiliaryCopy";
	}
	return helpID;
}
}
