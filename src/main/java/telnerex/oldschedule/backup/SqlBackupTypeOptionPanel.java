/*
 * Old-schedule SQL panel with three grouped choices: full (bit 1), differential (bit 4) and
 * transaction log (bit 2). Log also gets bit 0x200 unless the do-not-truncate check box is ticked.
 * The log button's item listener enables that check box only while log is selected. getOption()
 * clears every bit this panel owns, rebuilds the selection and sets or clears the suspended-start
 * bit. scheduleAction() passes the result to a SqlBackupTaskItem and opens the schedule detail
 * dialog. add() and remove() are overridden to keep a row count and to indent the check box.
 */
package telnerex.oldschedule.backup;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.util.UTF8String;
import telnerex.ida.common.Utils;
import telnerex.ida.common.backup.BackupAdvancedOptionDialog;
import telnerex.ida.common.backup.BackupOptionInterface;
import telnerex.ida.common.backup.BackupTypeOptionPanel;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.OldscheduleStringBank;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.sys.LicenseType;
import telnerex.wizard.BackupTaskItem;
import telnerex.wizard.SqlBackupTaskItem;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class SqlBackupTypeOptionPanel extends BackupTypeOptionPanel implements
		BackupOptionInterface, ItemListener, ActionListener
{
    public SqlBackupTypeOptionPanel(int option, IdNameItem clientId, IdNameItem appId, IdNameItem instanceId,
        IdNameItem backupSetId, IdNameItem subclientId)
    {
        this(option, clientId, appId, instanceId, backupSetId, subclientId, false);
    }
    
    public SqlBackupTypeOptionPanel(int option,
                                    IdNameItem clientId,
                                    IdNameItem appId,
                                    IdNameItem instanceId,
                                    IdNameItem backupSetId,
                                    IdNameItem subClientId,
                                    boolean m_useSnapShot)
    {
		// The one-argument super() is used, so the fields are assigned here. init() comes last
		// because it reads appId and m_useSnapShot. The field initializers below have already run
		// by this point, so the buttons exist.
		super(CommCellAware.OLD_SCHEDULE);
		this.option = option;
		this.clientId = clientId;
		this.appId = appId;
		this.instanceId = instanceId;
		this.backupSetId = backupSetId;
		this.subClientId = subClientId;
		this.m_useSnapShot = m_useSnapShot;
		init();
	}
    /**
     * This private field hides any inherited field of the same name, so init() writes only this
     * class's copy.
     */
    private int helpAppType=-1;

	public boolean isDefault()
	{
		return isDefault;
	}

	@Override
	public void setDefault(boolean isDefault)
	{
		this.isDefault = isDefault;
	}

	@Override
	protected void init()
   {
		helpAppType = appId.getId();
		setLayout(new GridBagLayout());
		setBorder(new TitledBorder(OldscheduleStringBank.Select_database_backup_type7.getI18n()));
		this.fullRadioButton.setText(StringBank.FULL.getI18n());
		// Full is preselected, so a new panel yields option bit 1.
		this.fullRadioButton.setSelected(true);
		this.fullRadioButton.setMnemonic('F');
		add(this.fullRadioButton);
		this.diffRadioButton.setText(StringBank.DIFFERENTIAL.getI18n());
		this.diffRadioButton.setMnemonic('I');
		add(this.diffRadioButton);
		this.logBackupRadioButton.setText(StringBank.TRANSACTION_LOG.getI18n());
		this.logBackupRadioButton.setMnemonic('L');
		add(this.logBackupRadioButton);
		// Only the log button has a listener. Moving the group selection away from it fires a
		// DESELECTED event, and that disables the check box.
		this.logBackupRadioButton.addItemListener(this);
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(this.fullRadioButton);
		buttonGroup.add(this.diffRadioButton);
		buttonGroup.add(this.logBackupRadioButton);
		// The check box stays disabled until a transaction log backup is selected
		add(this.JCheckBox1);
		this.JCheckBox1.setMnemonic('T');
		// Added through the overridden add() below, so the check box gets indented constraints.
		this.JCheckBox1.setEnabled(false);
		
		// Only full backups are supported with snapshots
		if (m_useSnapShot)
		{    
		    this.diffRadioButton.setEnabled(false);
		    this.logBackupRadioButton.setEnabled(false);
		}
   }
		

	public boolean scheduleAction(JDialog dialog, boolean closeDialog)
	{
		// The composed word is stored back in the field before the task item copies it. Scheduling
		// always reports success.
		this.option = getOption();
		BackupTaskItem taskItem = new SqlBackupTaskItem(this.clientId,
				this.appId, this.instanceId, this.backupSetId, this.subClientId,
				this.option, UTF8String.emptyString);
		taskItem.setUseDefaultPriority(useDefaultPriority());
		taskItem.setNewPriority(getNewPriority());
		taskItem.setExportLocation(getExportLocation());
		taskItem.setInTransitLocation(getInTransitLocation());
		taskItem.setUseVirtualMailSlots(useVirtualMailSlots());	
                taskItem.setMediaStatus(getMediaStatus());
		dialogSetVisibleTrue(new ScheduleDetailDialog(taskItem, dialog), closeDialog);
		return true;
	}

	public void addOption(int opt)
	{
		// Replaces the whole stored option word. No bits are merged.
		this.option = opt;
	}

	@Override
	public int getBackupType()
	{
		if (this.fullRadioButton.isSelected())
			return 1;
		if (this.diffRadioButton.isSelected())
			return 4;
		if (this.logBackupRadioButton.isSelected())
		{
			// A log backup without do-not-truncate gives 0x202 (514). With the box ticked it gives
			// 2.
			int opt = 2;
			if (!this.JCheckBox1.isSelected())
				opt |= 0x200;
			return opt;
		}

		return 0;
	}

	@Override
	public void clearBitsSetInThisPanel()
	{
		// Clears 1, 2, 4, 0x200, 0x40, 0x800000 and 0x80. getOption() sets back only 1, 2, 4 and
		// 0x200, so bits 0x40, 0x800000 and 0x80 never survive it. For example, 0x8000C5 becomes
		// 0.
		this.option |= 1;
		this.option ^= 1;
		this.option |= 2;
		this.option ^= 2;
		this.option |= 4;
		this.option ^= 4;		
		this.option |= 0x200;
		this.option ^= 0x200;
		this.option |= 0x40;
		this.option ^= 0x40;
		this.option |= 0x800000;
		this.option ^= 0x800000;
		this.option |= 0x80;
		this.option ^= 0x80;

	}

	@Override
	protected int getOption()
	{
		clearBitsSetInThisPanel();
		// This is a local copy. The field keeps the cleared bits without the new selection.
		int option = this.option;
		
		// 0x40000000 starts the job in suspended state
		if (startJobInSuspendedState())
			option |= 0x40000000;
		else
			option = (option | 0x40000000) ^ 0x40000000;
		
		if (this.fullRadioButton.isSelected())
		{
			option |= 1;

		}
		else if (this.diffRadioButton.isSelected())
		{
			option |= 4;

		}
		else if (this.logBackupRadioButton.isSelected())
		{
			option |= 2;
			if (!this.JCheckBox1.isSelected())
				option |= 0x200;
		}
		
		return option;
	}

	@Override
	public Component add(Component comp)
	{
		// Counts every add, and remove() counts down, so the counter tracks the current number of
		// added components.
		addRowCounter++;
		if (comp == this.JCheckBox1)
		{
			GridBagConstraints gbc = Utils.getRightConstraints();
			// The check box sits 20 pixels further right than the standard right-hand constraints
			// place it.
			gbc.insets.left = gbc.insets.left + 20;
			super.add(comp, gbc);
		}
		else
		{
			super.add(comp);
		}
		return comp;
	}

	
	@Override
	public void remove(Component comp)
	{
		addRowCounter--;
		super.remove(comp);
	}

	public void advancedAction()
	{
		// The advanced dialog gets the stored option word, not a freshly composed one. Call
		// getOption() or scheduleAction() first if the current selection must be reflected.
		JDialog advancedOptionDialog = new BackupAdvancedOptionDialog(
				getContext(), this.option, this, getBackupType(), appId.getId(), isFromSchedulePolicy(), isBackupAllSubClients());
		advancedOptionDialog.setVisible(true);
	}
	   @Override
	   public void itemStateChanged(ItemEvent e)
	    {
	        // A disabled check box keeps its tick. That is harmless, because getOption() and
	        // getBackupType() read the box only while log is selected.
	        if (e.getStateChange() == ItemEvent.SELECTED)
	            JCheckBox1.setEnabled(true);
	        else
	            JCheckBox1.setEnabled(false);
	    }
	@Override
	public void setCurrentSelection(int option)
	{
		// Priority is full, then differential, then log. A word with none of bits 1, 4 or 2 leaves
		// the current selection as it is. The check box is ticked when log is chosen and 0x200 is
		// clear, which mirrors getOption().
		if ((option & 1) != 0)
		{
			this.fullRadioButton.setSelected(true);
		}
		else if ((option & 4) != 0)
		{
			this.diffRadioButton.setSelected(true);
		}
		else if ((option & 2) != 0)
		{
			this.logBackupRadioButton.setSelected(true);
			if ((option & 0x200) == 0)
				this.JCheckBox1.setSelected(true);
		}
	}

	public void setAvailableBackupOptions(int availableOption)
	{
		// Each available-option bit enables or disables its matching button, using the same bit
		// values as getOption(). The selection itself is not changed.
		if ((availableOption & 1) != 0)
		{
			this.fullRadioButton.setEnabled(true);
		}
		else
		{
			this.fullRadioButton.setEnabled(false);
		}
		if ((availableOption & 4) != 0)
		{
			this.diffRadioButton.setEnabled(true);
		}
		else
		{
			this.diffRadioButton.setEnabled(false);
		}
		if ((availableOption & 2) != 0)
		{
			this.logBackupRadioButton.setEnabled(true);
		}
		else
		{
			this.logBackupRadioButton.setEnabled(false);
		}
	}

	public void setAdvancedBtnState()
	{
		boolean state = true;
		// The advanced button is disabled only when the inherited fourth radio button is selected,
		// the check box is clear and the vault tracker licence is absent. Otherwise it stays
		// enabled.
		if ((JRadioButton4.isSelected())
				&& !JCheckBox1.isSelected()
				&& !LicenseType.instance(getContext()).isVaultTrackerLicensed())
		{
			state = false;
		}
		advancedBt.setEnabled(state);
	}

	int addRowCounter = 0;
	protected JRadioButton fullRadioButton = new JRadioButton();
	protected JRadioButton diffRadioButton = new JRadioButton();
	protected JRadioButton logBackupRadioButton = new JRadioButton();
	/**
	 * This field hides the inherited check box of the same name, so the class's own methods and
	 * the listener all use this instance.
	 */
	protected JCheckBox JCheckBox1 = new JCheckBox(
			StringBank.DO_NOT_TRUNCATE_1.getI18n());
}
