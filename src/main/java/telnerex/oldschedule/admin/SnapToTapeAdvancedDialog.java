/*
 * Builds the Advanced dialog for a Backup Copy job, with up to three tabs: vault tracking (only
 * when licensed), startup priority and job retry. Each tab panel reads its data from the shared
 * AuxCopyDataHolder and SnapToTapeTaskItem. OK writes every panel's data back to them. When a
 * parent dialog was given, OK only hides this dialog, so the parent later submits the updated
 * task.
 */
package telnerex.oldschedule.admin;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.TabNames;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.oldschedule.JobDurationPanel;
import telnerex.oldschedule.OldscheduleStringBank;
import telnerex.sys.LicenseType;

import java.awt.event.ActionEvent;
import java.lang.reflect.Field;

import javax.swing.WindowConstants;

/**
 * This dialog is function as Advanced dialog for Submit Backup Copy (SnapToTape) operation.
 * It appears when the user selects &quot;Advanced&quot; button on the Backup Copy Options dialog.
 * @see  telnerex.oldschedule.admin.VaultTrackerPanel
 */
public class SnapToTapeAdvancedDialog extends PDialog
{
	/**
	 * Holds the job-submission arguments shared with the parent dialog; it must be non-null, and
	 * the startup panel is built from it.
	 */
	private AuxCopyDataHolder arguments;
	private PDialog parentDialog;
	private VaultTrackerPanel vaultTrackerPanel;
	private ChangePriorityStartSuspendedPanel changePriorityPanel;

	private JobDurationPanel jobRetryOptionsPanel;

	private SnapToTapeTaskItem sn_task;

	/** Creates a dialog that can be used to configure Advance options for Backup Copy.
	 * @param p_auxCopyArgs    the copy argument that captures the job submission information
	 * @param p_dialogParent   the dialog that is the parent of this dialog
	 */
    public SnapToTapeAdvancedDialog(AuxCopyDataHolder p_auxCopyArgs, SnapToTapeTaskItem p_sn_task,SnapToTapeOptionsDialog p_dialogParent)
    {
		// The task's context is handed to the superclass, but getContext below always returns
		// CommCellAware.DEFAULT, which is what the license check uses.
		super(p_sn_task.getContext());
		this.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
		this.parentDialog = p_dialogParent;
		this.sn_task = p_sn_task;
		// This check runs after super has been called and the task has been read, so a null task
		// fails before a null holder does.
		if(p_auxCopyArgs == null) {
			throw new IllegalArgumentException();
		}
		this.arguments = p_auxCopyArgs;

		this.setTitle(OldscheduleStringBank.Advanced_SnapShot_Copy_Dialog.getI18n());

		initDialog();
		pack();
		setLocationRelativeTo(p_dialogParent);
    }

    /**
     * Besides answering the question, this builds or refreshes the vault tracking panel as a side
     * effect when the license allows it, so initDialog can add it as a tab right away.
     */
    public boolean showVaultTrackerTab()
    {
        if(LicenseType.instance(getContext()).isVaultTrackerLicensed())
        {
            initializeVaultTrackerPanel();
            return true;
        }
        return false;
    }
    
    public boolean showPriorityTab()
    {
        return true;
    }
    
    /**
     * Called several times: from the license check, at the end of initDialog, and again by the
     * parent before showing. Each call after the first only reloads the panel from the task.
     */
    protected void initializeVaultTrackerPanel()
    {
        if(vaultTrackerPanel != null)
        {
            vaultTrackerPanel.getDataFromTask();
        }
        else
        {
            vaultTrackerPanel = new VaultTrackerPanel(arguments, this, sn_task);
            
        }
    }
    
    protected boolean showJobRetryOptionTab()
    {
        return true;      
    }

    protected void initDialog()
    {


        // Counts the tabs actually added, so each help ID is bound to the right tab position
        // whichever tabs are present. For example, with no vault license the Startup help goes to
        // tab 0.
        int index = 0;

        this.createHelpBroker(Utilities.MAINHELPMODULE);
        if(showVaultTrackerTab())
        {
            arguments.setEditable(true);
            tabbedPane.addTab(TabNames.VAULT_TRACKING_OPTIONS, vaultTrackerPanel);
            this.addIDForTab(index++, "english-en-us-main-nt-NO_TOCHEADINGS.txt-VaultTracking");           
        }

        if(showPriorityTab())
        {
            changePriorityPanel = new ChangePriorityStartSuspendedPanel(arguments,sn_task);
            tabbedPane.addTab(StringBank.STARTUP_1.getI18n(), changePriorityPanel);
            this.addIDForTab(index++, "english-en-us-main-nt-NO_TOCHEADINGS.txt-Startup");
            
        }
        
        if(showJobRetryOptionTab())
        {
            jobRetryOptionsPanel = new JobDurationPanel(sn_task.getJobRetryOptions());
            tabbedPane.add(StringBank.JOB_RETRY_1.getI18n(),jobRetryOptionsPanel);
            this.addIDForTab(index++, "english-en-us-main-nt-NO_TOCHEADINGS.txt-JobRetry");
        }
        
        this.enableHelpKey(0);

        // Makes sure vaultTrackerPanel is never null after init. Without a license it is still
        // built, just not shown, so OK can call updatePanelData on it.
        this.initializeVaultTrackerPanel();
    }
    
    @Override
    public void okButtonActionPerformed(ActionEvent p_evt)
    {
		
		if(vaultTrackerPanel != null) vaultTrackerPanel.updatePanelData();
		if(changePriorityPanel != null) changePriorityPanel.updatePanelData();
		if(jobRetryOptionsPanel != null) sn_task.setJobRetryOptions(jobRetryOptionsPanel.getJobDurationObject());
		// Only a dialog opened without a parent clears its references and closes through the
		// superclass. Under SnapToTapeOptionsDialog it just hides.
		if(parentDialog == null)
		{
		    if(vaultTrackerPanel != null) vaultTrackerPanel.collectGarbage();
		    if(changePriorityPanel != null) changePriorityPanel.collectGarbage();
		    collectGarbage();
		    super.okButtonActionPerformed(p_evt);
		    
		}
		else
		    setVisible(false);
	}
	
	/**
	 * Uses reflection to null every non-primitive field this class declares. Any exception is
	 * swallowed, so clearing can stop early without a sign.
	 */
	private void  collectGarbage()
    {	
        try
        {
            Field[] fields = this.getClass().getDeclaredFields();
        
            for(int i=0; i<fields.length; i++)
            {
                if(!fields[i].getType().isPrimitive())
                    fields[i].set(this, null);
            }
        }
        catch(Exception ex)
        {
        }
    }
	
    @Override
    public void cancelButtonActionPerformed(ActionEvent arg)
    {
        setVisible(false);
    }
	
	@Override
	public IContext getContext()
	{
		 return CommCellAware.DEFAULT;
	}
}
