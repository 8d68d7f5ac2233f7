/*
 * Old-schedule DB2 backup-type panel built on the shared backup-type panel, with the third radio
 * button relabelled as the delta choice. The six-argument constructor also adds a DB2StatusPanel
 * for the selected entity, and the three cursor methods pass straight through to that status
 * panel. init() keeps the base layout but takes out the fourth radio button, the check box and
 * both synthetic-full controls.
 */
package telnerex.oldschedule.backup;

import telnerex.commcell.CommCellAware;
import telnerex.dialog.CursorInterface;
import telnerex.ida.common.backup.BackupTypeOptionPanel;
import telnerex.ida.db2.DB2StatusPanel;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.OldscheduleStringBank;

import javax.swing.border.EmptyBorder;

public class DB2BackupTypeOptionPanel extends BackupTypeOptionPanel
{

    public static final String DELTA = OldscheduleStringBank.Delta.getI18n();
    /**
     * Set only by the six-argument constructor. The cursor methods rely on it, so they need a
     * panel built that way.
     */
    DB2StatusPanel statusPanel = null;

    public DB2BackupTypeOptionPanel(int option, IdNameItem clientId,
                                    IdNameItem appId)
    {
        super(CommCellAware.OLD_SCHEDULE, option, clientId, appId,
                      null, null, null);
        setBorder(new EmptyBorder(0,24,0,24));
        JRadioButton3.setText(DELTA);

    }

    public DB2BackupTypeOptionPanel(int option, IdNameItem clientId,
                                    IdNameItem appId, IdNameItem instanceId, IdNameItem backupSetId,
                                    IdNameItem subClientId)
    {
        super(CommCellAware.OLD_SCHEDULE, option, clientId, appId, instanceId,
                backupSetId, subClientId, false, null);

        // The entity is built from the inherited id fields after super() has run. The last
        // component is an item with id 0.
        add( statusPanel = new DB2StatusPanel (new CvEntity(getContext(), this.clientId, this.appId, 
                        this.instanceId, this.backupSetId, new IdNameItem (0, ""))));

        JRadioButton3.setText(DELTA);
    }
    public void setCursorInterface (CursorInterface ci)
    {
        statusPanel.setCursorInterface(ci);
    }
    public void setBusyCursor()
    {
        statusPanel.setBusyCursor();
    }
    public void resetBusyCursor()
    {
        statusPanel.resetBusyCursor();
    }
    /**
     * Always reports a non-default panel.
     */
    public boolean isDefault (){ return false;}
    @Override
    protected void init()
    {
        super.init();
        // This runs after super.init(), so these removals act on the layout that call has just
        // built.
        remove(JRadioButton4);
        remove(JCheckBox1);
        remove(beforeSynFull);
        remove(afterSynFull);
    }
}
