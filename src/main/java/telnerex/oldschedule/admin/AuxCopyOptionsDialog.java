package telnerex.oldschedule.admin;

import telnerex.components.ScheduleSelectionListener;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.oldschedule.JobInitPanel;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;

import java.awt.event.ActionEvent;
import java.lang.reflect.Field;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Dialog to configure the Auxiliary Copy task
 */
public class AuxCopyOptionsDialog extends PDialog implements ScheduleSelectionListener
{
	AuxCopyOptionsPanel auxCopyPanel;
	JobInitPanel jobInitPanel;
	AuxCopyAdvancedDialog advDialog;

	protected final Utilities.DefaultCapableButton advancedButton = new Utilities.DefaultCapableButton(StringBank.ADVANCED.getI18n());
	private AuxCopyDataHolder arg;
	private AuxCopyTaskItem task;

	/**
	 * Creates a new empty auxiliary copy parameters dialog
	 */
	public AuxCopyOptionsDialog(AuxCopyTaskItem task, DeviceNode devNode)
	{
		// The task must be assigned before initialize, because the options panel built there reads
		// the task's context and archive group.
		super(task.getContext());
		this.task = task;
		arg = new AuxCopyDataHolder();
		initialize(devNode);

		// Tab order fixes the help IDs registered below: index 0 is the copy options tab, index 1
		// the job initiation tab.
		tabbedPane.addTab(StringBank.AUXILIARY_COPY_OPTIONS.getI18n(), auxCopyPanel);
		tabbedPane.addTab(StringBank.JOB_INITATION.getI18n(), jobInitPanel);

		// Add Advanced button, and push Help button one place to the right
		JComponent p = (JComponent)helpButton.getParent();
		advancedButton.addActionListener(this);
		// Removing and re-adding the help button moves it after the new Advanced button, since add
		// appends to the end of the container.
		p.remove(helpButton);
		p.add(advancedButton);
		p.add(helpButton);

		setLocationRelativeTo(BaseFrame.instance());

		// Register help IDs
		createHelpBroker(Utilities.MAINHELPMODULE);
		addIDForTab(0, "english-en-us-main-nt-NO_TOCHEADINGS.txt-AuxiliaryCopyDialog(StoragePolicyLevel)");
		addIDForTab(1, "english-en-us-main-nt-NO_TOCHEADINGS.txt-JobInitiation");
		enableHelpKey(0);

		// The dialog is packed after all tabs and buttons exist and is then centred again, because
		// centring before pack would use the unpacked size.
		this.pack();
		setLocationRelativeTo(BaseFrame.instance());
	}

	/**
	 * @param devNode the device node of which to group aux copies under, or <CODE>null</CODE>
	 * if the selection of which device shall be done in <I>dialog</I>
	 */
	private void initialize(DeviceNode devNode)
	{
		auxCopyPanel = new AuxCopyOptionsPanel(task, devNode, this);
		jobInitPanel = new JobInitPanel(false);
		jobInitPanel.addScheduleSelectionListener(this);
		// The initial OK icon mirrors whichever job initiation option is preselected; the flag
		// passed matches the bit tested in getIcon.
		if (jobInitPanel.isScheduleSelected())
			okButton.setIcon(getIcon(1));
		else if (jobInitPanel.isRunImmediateJobSelected())
			okButton.setIcon(getIcon(2));
		else if (jobInitPanel.isSaveAsSelected())
			okButton.setIcon(getIcon(8));
		else if (jobInitPanel.isAutoScheduleSelected())
			okButton.setIcon(getIcon(16));
	}

	/**
	 * Shows the {@link #advDialog}
	 */
	private void showAdvancedDialog()
	{
		// A fresh advanced dialog is built on every click, so it always reads the current shared
		// data holder and task.
		advDialog = new AuxCopyAdvancedDialog(arg, task, this);
		advDialog.initializeVaultTrackerPanel();
		advDialog.setVisible(true);
	}

	/**
	 * Override superclass to handle advanced button
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource().equals(advancedButton))
		{
			Runnable run = new Runnable()
			{
				public void run()
				{
					showAdvancedDialog();
					// Re-enabled only after the advanced dialog returns from setVisible, so a
					// second click cannot open another one meanwhile.
					advancedButton.setEnabled(true);
				}
			};
			advancedButton.setEnabled(false); // one advanced dialog effective
			ThreadPoolManager.runJobInSharedInstance(run);
		}
		else
			super.actionPerformed(e);
	}

	/**
	 * Sets every non-primitive field declared on this class to null through reflection, so fields
	 * inherited from the superclass are left untouched. Any reflection failure is swallowed and
	 * the remaining fields are skipped.
	 */
	private void collectGarbage()
	{
		try	{
			Field[] nullifiableDialogFields = this.getClass().getDeclaredFields();
			for (int i=0;i < nullifiableDialogFields.length;i++) {
				if(!nullifiableDialogFields[i].getType().isPrimitive()) {
					nullifiableDialogFields[i].set(this,null);
				}
			}
		}
		catch (Exception ignored)	{}
	}

	/**
	 * Override superclass to handle action for ok button
	 */
	public void okButtonActionPerformed(ActionEvent e)
	{
		// Schedule is tested before save-as and run-immediately, so schedule wins if more than one
		// of these reports selected.
		if (jobInitPanel.isScheduleSelected())
			auxCopyPanel.scheduleAction();
		else if (jobInitPanel.isSaveAsSelected())
			auxCopyPanel.saveAsAction();
		else if (jobInitPanel.isRunImmediateJobSelected())
			auxCopyPanel.submitRunImmediately();
		else if (jobInitPanel.isAutoScheduleSelected())
			auxCopyPanel.autoScheduleAction();
	}

	/**
	 * Override superclass to set garbage for gc.
	 */
	public void dispose()
	{
		// The panels are cleared before this dialog's own fields, because the collectGarbage call
		// below nulls the references to them.
		if (auxCopyPanel != null )
		{
			auxCopyPanel.collectGarbage();
		}
		if (jobInitPanel != null )
		{
			jobInitPanel.collectGarbage();
		}
		collectGarbage();
		// super.dispose runs last, after all fields have been nulled.
		super.dispose();
	}


	/**
	 * Return the panel containing the Job Initiate options
	 * @return JobInitPanel the job init panel contained in this dialog
	 */
	public JobInitPanel getJobInitPanel()
	{
		return this.jobInitPanel;
	}

	/**
	 * Gets called when the job initiation option selection is changed
	 * @param type the selection flags of the new choice
	 */
	public void selectionChanged(int type)
	{
		okButton.setIcon(getIcon(type));
	}

	/**
	 * Reflects selected option in the icon of the main button
	 * @param type selection flags: 1 schedule, 2 run immediately, 8 save as script, 16 auto schedule
	 * @return A suitable icon
	 */
	public static ImageIcon getIcon(int type)
	{
		ImageIcon icon = null;
		// Bit 2 is tested first, so run immediately wins over schedule when both flags are set;
		// bits 1 and 16 map to the same icon. Returns null if no known bit is set.
		if ((type & 2) != 0)
			icon = ImageManager.getInstance().getIcon("backupIcon12");
		else if ((type & 1) != 0)
			icon = ImageManager.getInstance().getIcon("schedulerIcon12");
		else if ((type & 8) != 0)
			icon = ImageManager.getInstance().getIcon("saveAsScript");
		else if ((type & 16) != 0)
			icon = ImageManager.getInstance().getIcon("schedulerIcon12");
		return icon;
	}
}
