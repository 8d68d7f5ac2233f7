/*
 * Old-schedule panel that keeps the base panel's layout and selection logic but handles the ASR
 * level (0x8000) specially. setCurrentSelection() ignores any word with 0x8000 set. getOption()
 * removes that bit from the stored word before the base composes the result. Both scheduleAction()
 * and okButtonActionPerformed() ask for confirmation when the selected level is 32768. A result of
 * 2 returns false without reaching the base class.
 */
package telnerex.oldschedule.backup;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.ida.common.backup.BackupTypeOptionPanel;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.OldscheduleStringBank;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;

public class XpBackupTypeOptionPanel extends BackupTypeOptionPanel
{
    /**
     * Wrapped in HTML so the message box can break the long text over several lines.
     */
    public static final String ASR_WARNING_MESSAGE = "<html><p>"+OldscheduleStringBank.components_XpBackupTypeOptionPanel_key1.getI18n()+"</p></html>";
    
    public XpBackupTypeOptionPanel(int option, IdNameItem clientId, IdNameItem appId, IdNameItem instanceId, IdNameItem backupSetId, IdNameItem subclientId, IdNameItem jobId, boolean m_useSnapShot)
    {
        super(CommCellAware.OLD_SCHEDULE, option, clientId, appId, instanceId, backupSetId, subclientId, jobId, m_useSnapShot);
    }

    @Override
    public void setDefault(boolean Default)
    {
        super.setDefault(Default);
    }

    @Override
    protected void init()
    {
        super.init();
    }

    @Override
    public void setCurrentSelection(int option)
    {
        // A word with 0x8000 set leaves the current selection untouched.
        if((option&0x8000)== 0)
            super.setCurrentSelection(option);
    }

    @Override
    public boolean scheduleAction(JDialog dialog, long scheduleTime, boolean closeDialog)
    {
        int backupLevel = getBackupType();
        // 32768 (0x8000) is the ASR backup level, which needs confirmation
        if(backupLevel == 32768)
        {
            // A result of 2 ends scheduling here with false, so the base scheduleAction() is not
            // called.
            if(Utilities.showOKCancelMessage(ASR_WARNING_MESSAGE, StringBank.WARNING .getI18n(), 1) == 2)
                return false;
        }
        return super.scheduleAction(dialog, scheduleTime, closeDialog);
    }

    @Override
    public int getBackupType()
    {
       return super.getBackupType();
    }

    private void setOptionForASR()
    {
    }
    @Override
    protected int getOption()
    {
        // Clears 0x8000 from the stored word before the base builds the option. For example,
        // 0x8001 becomes 0x0001.
        option = option|0x8000;
        option = option^0x8000;
        return super.getOption();
    }

    @Override
    public boolean okButtonActionPerformed(ActionEvent e, long time)
    {
        int backupLevel = getBackupType();
        // Same confirmation as in scheduleAction(), so pressing OK cannot skip the warning.
        if(backupLevel == 32768)
        {
            if(Utilities.showOKCancelMessage(ASR_WARNING_MESSAGE, StringBank.WARNING .getI18n(), 1) == 2)
                return false;
        }
        return super.okButtonActionPerformed(e, time);
    }

}
