/*
 * Builds the Backup Copy submit dialog: an options tab (SnapToTapeOptionsPanel), a job-initiation
 * tab (JobInitPanel), and an Advanced button placed just before Help. The job-initiation choice
 * sets the OK icon through selectionChanged and getIcon, and also decides which panel action OK
 * calls. The Advanced dialog works on the same task and argument holder, so its settings travel
 * with the task when OK is pressed. Disposing the dialog clears the fields of both panels and of
 * the dialog itself.
 */
package telnerex.oldschedule.admin;

import telnerex.components.ScheduleSelectionListener;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.components.Utilities.DefaultCapableButton;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.oldschedule.JobInitPanel;
import telnerex.oldschedule.OldscheduleStringBank;
import telnerex.oldschedule.admin.VaultTrackingOptionsForJobDialog.VaultTrackingOptionsData;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;

import java.awt.event.ActionEvent;
import java.lang.reflect.Field;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;

public class SnapToTapeOptionsDialog extends PDialog implements ScheduleSelectionListener
{
	SnapToTapeOptionsPanel snapToTapePanel;
	JobInitPanel jobInitPanel;
	SnapToTapeAdvancedDialog advDialog;
	/**
	 * The field is final, so the reflective clearing in collectGarbage cannot null it.
	 */
	protected final DefaultCapableButton advancedButton = new DefaultCapableButton(StringBank.ADVANCED.getI18n());

	/**
	 * A fresh holder is made for each options dialog and is shared with every Advanced dialog it
	 * opens.
	 */
	private AuxCopyDataHolder arg;
	
	private SnapToTapeTaskItem task;

	public SnapToTapeOptionsDialog(SnapToTapeTaskItem p_task, DeviceNode p_dev_node)
	{
		super(p_dev_node.getContext());
		task = p_task;
		
		arg = new AuxCopyDataHolder();
		// The options panel is built here, and it sets this dialog's title from the task's archive
		// group, so the task needs an archive group first.
		initialize(p_dev_node);
		
		tabbedPane.addTab(OldscheduleStringBank.Backup_Copy_Options.getI18n(), snapToTapePanel);
		tabbedPane.addTab(StringBank.JOB_INITATION.getI18n(), jobInitPanel);
		JComponent jc = (JComponent) helpButton.getParent();
		
		advancedButton.addActionListener(this);
		// Help is taken out and put back so the Advanced button ends up to the left of it in the
		// same button container.
		jc.remove(helpButton);
		jc.add(advancedButton);

		// add help button again
		jc.add(helpButton);
		this.setLocationRelativeTo(BaseFrame.instance());
		
		createHelpBroker(Utilities.MAINHELPMODULE);
		
		// Help IDs go by tab position: 0 is the options tab and 1 is job initiation, matching the
		// order of the addTab calls above.
		this.addIDForTab(0, "english-en-us-main-nt-NO_TOCHEADINGS.txt-AuxiliaryCopyDialog(StoragePolicyLevel)");
		this.addIDForTab(1, "english-en-us-main-nt-NO_TOCHEADINGS.txt-JobInitiation");
		
		this.enableHelpKey(0);

		pack();
		this.setLocationRelativeTo(BaseFrame.instance());
	}
	
	private void initialize(DeviceNode p_node)
	{
		
		snapToTapePanel = new SnapToTapeOptionsPanel(task, p_node, this);

		jobInitPanel = new JobInitPanel(true);				

		jobInitPanel.addScheduleSelectionListener(this);
		
		// selection type flags: 1 schedule, 2 run immediately, 8 save as script, 16 auto schedule
		if(jobInitPanel.isScheduleSelected()) {
			okButton.setIcon(getIcon(1));
		}
		else if(jobInitPanel.isRunImmediateJobSelected()) {
			okButton.setIcon(getIcon(2));
		}
		else if(jobInitPanel.isSaveAsSelected())  {
			okButton.setIcon(getIcon(8));
		}
        else if(jobInitPanel.isAutoScheduleSelected())  {
            okButton.setIcon(getIcon(16));
        }
	}
	
	private void showAdvancedDialog()
	{
	    // A new Advanced dialog is made on every click. Earlier settings survive only through the
	    // shared holder and task.
	    advDialog =  new SnapToTapeAdvancedDialog(arg, task, this);
	
		advDialog.setTitle(OldscheduleStringBank.Advanced_options_for_Backup_Copy.getI18n());
		
		// Reloads the vault panel from the task, so changes made since construction show up.
		advDialog.initializeVaultTrackerPanel();

		advDialog.setVisible(true);
	}
	
	@Override
	public void actionPerformed(ActionEvent p_evt)
	{
		if(p_evt.getSource().equals(advancedButton)) {
			// Advanced opens on the shared thread pool. The button stays disabled until setVisible
			// returns, which blocks repeated clicks.
			Runnable advancedRunnable = new Runnable() {
				public void run() {
					showAdvancedDialog();
					advancedButton.setEnabled(true);
				}
			};
			advancedButton.setEnabled(false);
			ThreadPoolManager.runJobInSharedInstance(advancedRunnable);
		}
		else {
			super.actionPerformed(p_evt);
		}
	}
	
    /**
     * Nulls every non-primitive field this class declares through reflection and ignores any
     * exception. It runs only from dispose.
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
    
	/**
	 * OK does not close the dialog itself. The chosen panel action disposes it once the job is
	 * submitted, scheduled or saved. If no mode is selected, nothing happens.
	 */
	@Override
	public void okButtonActionPerformed(ActionEvent p_evt)
	{
			
		if(jobInitPanel.isScheduleSelected()) snapToTapePanel.scheduleAction();
		else if(jobInitPanel.isSaveAsSelected()) snapToTapePanel.saveAsAction();
		else if(jobInitPanel.isRunImmediateJobSelected()) snapToTapePanel.submitRunImmediately();
		else if(jobInitPanel.isAutoScheduleSelected()) snapToTapePanel.autoScheduleAction();
	}
	
	@Override
	public void dispose()
	{
	  // The panels are cleared before this dialog's own fields are nulled, because that nulling
	  // removes the references used here.
	  if(snapToTapePanel != null)
	    snapToTapePanel.collectGarbage();
	  if(jobInitPanel != null)
	    jobInitPanel.collectGarbage();
	  collectGarbage();
	  super.dispose();
	}
	
	public JobInitPanel getJobInitPanel() {
		return jobInitPanel;
	}
	
	@Override
	public void selectionChanged(int p_selected_type)
	{
		okButton.setIcon(getIcon(p_selected_type));		
	}

	/**
	 * Bits are tested in priority order, so a mixed value shows the higher-priority icon. For
	 * example, 3 (schedule and run immediately) gets the backup icon, and a value with none of
	 * bits 1, 2, 8 or 16 returns null.
	 */
	public static ImageIcon getIcon(int p_selected_type)
	{
		ImageIcon imageIcon=null;
		
		if((p_selected_type & 2) != 0) {
			imageIcon = ImageManager.getInstance().getIcon("backupIcon12");
		}
		else if((p_selected_type & 1) != 0) {
			imageIcon = ImageManager.getInstance().getIcon("schedulerIcon12");
		}
		else if((p_selected_type & 8) != 0) {
			imageIcon = ImageManager.getInstance().getIcon("saveAsScript");
		}
        else if((p_selected_type & 0x10) != 0) {
            imageIcon = ImageManager.getInstance().getIcon("schedulerIcon12");
        }
        
		
		return imageIcon;
	}

	/**
	 * A menu action that edits a snap task's vault tracking settings in a separate dialog. The
	 * settings are copied into a VaultTrackingOptionsData and written back only on OK, so
	 * cancelling leaves the task as it was.
	 */
	public static class VaultTrackOptionsAction extends AbstractAction
	{
		private SnapToTapeTaskItem m_snapTask;
		private boolean m_editable = true;

	    public VaultTrackOptionsAction(SnapToTapeTaskItem p_snapTask, boolean p_editable)
	    {
			super(StringBank.VAULT_TRACKING_1.getI18n());
			m_snapTask = p_snapTask;
			m_editable = p_editable;
			setEnabled(true);

			this.putValue(SHORT_DESCRIPTION, StringBank.SELECT_VAULT_TRACKING_1.getI18n());
	    }

		/* (non-Javadoc)
	     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	     */
	    public void actionPerformed(ActionEvent p_evt)
	    {
	        // The dialog that has focus becomes the owner of the vault options dialog.
	        JDialog PDialog = (JDialog) Utilities.getModalDialogWithCurrentFocus();
	        
			VaultTrackingOptionsData vaultData = getDataFromTask();

	        
	        VaultTrackingOptionsForJobDialog vaultOptionsDialog = new VaultTrackingOptionsForJobDialog(PDialog, StringBank.SELECT_VAULT_TRACKING_1.getI18n(), vaultData, m_editable);

	        vaultOptionsDialog.setVisible(true);
	        // The dialog edits vaultData in place, so the same object is read back when OK was
	        // clicked.
	        if(vaultOptionsDialog.isOkClicked()) {
	        	saveDataToTask(vaultData);
	        }
	    }
	
	    /**
	     * Copies each vault field, including extended options, out of the task. saveDataToTask
	     * writes the same set back.
	     */
	    private VaultTrackingOptionsData getDataFromTask()
	    {
			final VaultTrackingOptionsData data = new VaultTrackingOptionsData();
			data.exportMediaAfterJob = m_snapTask.exportMediaAfterJob();
			data.exportLocation = m_snapTask.getExportLocation();
			data.inTransitLocation = m_snapTask.getInTransitLocation();
			data.useVms = m_snapTask.useVirtualMailSlots();
			data.mediaStatus = m_snapTask.getMediaStatus();
			data.setExtendedOptions(m_snapTask.getExtendedOptions());
	    	return data;
	    }
	
	    private void saveDataToTask(VaultTrackingOptionsData p_data)
	    {
	    	m_snapTask.setExportMediaAfterJob(p_data.exportMediaAfterJob);
	    	m_snapTask.setExportLocation(p_data.exportLocation);
	    	m_snapTask.setInTransitLocation(p_data.inTransitLocation);
	    	m_snapTask.setUseVirtualMailSlots(p_data.useVms);
	    	m_snapTask.setMediaStatus(p_data.mediaStatus);
	    	m_snapTask.setExtendedOptions(p_data.getExtendedOptions());
	    }
	}

}
