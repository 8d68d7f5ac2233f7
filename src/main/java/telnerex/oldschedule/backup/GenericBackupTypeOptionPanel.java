/*
 * Old-schedule panel that offers only a full or an incremental backup choice. It replaces the base
 * layout instead of extending it. getOption() first clears the bits this panel owns and then sets
 * bit 1 for full, or bits 2 and 0x200 for incremental. setCurrentSelection() reads those bits back
 * and falls back to full.
 */
package telnerex.oldschedule.backup;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.ida.common.backup.BackupTypeOptionPanel;
import telnerex.net.IdNameItem;

import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

public class GenericBackupTypeOptionPanel extends BackupTypeOptionPanel

{
    public GenericBackupTypeOptionPanel(int option, IdNameItem clientId, IdNameItem appId, IdNameItem instanceId, IdNameItem backupSetId, IdNameItem subClientId, IdNameItem jobId, boolean m_useSnapShot)
    {
        super(CommCellAware.OLD_SCHEDULE, option, clientId, appId, instanceId, backupSetId, subClientId, jobId, m_useSnapShot);
    }

    protected boolean isFromGenericSchedulePolicy()
    {
        return true;
    }

    @Override
	protected void init()
    {
        // super.init() is not called, so this grid is the whole layout of the panel.
        helpAppType = appId.getId();
        setLayout(new GridBagLayout());

        JRadioButton1.setText(StringBank.FULL.getI18n());
        JRadioButton1.setMnemonic('F');
        add(JRadioButton1);
        JRadioButton2.setMnemonic('I');
        JRadioButton2.setText(StringBank.INCREMENTAL.getI18n());
        add(JRadioButton2);
        
        // Both buttons share one group, so at most one of them is selected.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(JRadioButton1);
        buttonGroup.add(JRadioButton2);
        
        setBorder(BorderFactory.createTitledBorder(StringBank.SELECT_BACKUP_TYPE_1.getI18n()));
    }

    @Override
	public int getBackupType()
    {
        // Returns 1 for full, 2 for incremental and 0 when neither is selected.
        if (JRadioButton1.isSelected())
            return 1;
        if (JRadioButton2.isSelected())
            return 2;
        return 0;
    }

    @Override
	public void clearBitsSetInThisPanel()
    {
        // Each OR-then-XOR pair clears one bit whatever its previous state. For example, 0x1203
        // becomes 0x1000 once bits 1, 2 and 0x200 are cleared.
        option |= 1;
        option ^= 1;
        option |= 2;
        option ^= 2;
        option |= 0x200;
        option ^= 0x200;
    }

    @Override
	protected int getOption()
    {
        clearBitsSetInThisPanel();
        // The local copy shadows the field. The field keeps only the cleared bits, and the new
        // selection goes into the returned value alone. For example, 0x1000 with incremental
        // selected gives 0x1202.
        int option = this.option;
        if (JRadioButton1.isSelected())
            option |= 1;
        else
        if (JRadioButton2.isSelected())
        {
            option |= 2;
            option |= 0x200;
        }
        return option;
    }

    @Override
	public void setCurrentSelection(int option)
    {
        // Full takes priority when both bits are set. A word with neither bit still selects full.
        if ((option & 1) != 0)
            JRadioButton1.setSelected(true);
        else
        if ((option & 2) != 0)
            JRadioButton2.setSelected(true);
        else
            JRadioButton1.setSelected(true);
    }
    
    protected boolean showOracleOptions()
    {
        return true;
    }

}
