/*
 * Old-schedule panel with a full choice and a provision choice, where option bit 0x1000000 means
 * provision and bit 1 means full. init() hides provision for certain app types and adjusts both
 * buttons for snapshot backups on specific app families and client versions. Finally it strips bit
 * 0x8000, which was only needed for the app-type 78 check. getOption() rebuilds the word from the
 * selection, adds bit 0x100 when the subclient id is 0, and sets or clears the suspended-start
 * bit.
 */
package telnerex.oldschedule.backup;

import telnerex.bizdata.ClientsUtil;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.ida.common.backup.BackupAdvancedOptionDialog;
import telnerex.ida.common.backup.BackupTypeOptionPanel;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.TaskItem;

import java.awt.Dimension;
import java.awt.GridBagLayout;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.border.TitledBorder;

public class XBackupOptionPanel extends BackupTypeOptionPanel
{

	/**
	 * Copy of the first constructor argument. The same value is passed to super() as the option
	 * word.
	 */
	int backupLevel;

    public XBackupOptionPanel(int backupLevel, IdNameItem clientId, IdNameItem appId, IdNameItem instanceId, IdNameItem backupSetId, IdNameItem subclientId, boolean m_useSnapShot)
    {
        this(backupLevel, clientId, appId, instanceId, backupSetId, subclientId, m_useSnapShot, null);
    }
    
    public XBackupOptionPanel(int backupLevel, IdNameItem clientId, IdNameItem appId, IdNameItem instanceId, IdNameItem backupSetId, IdNameItem subClientId, boolean m_useSnapShot, TaskItem taskItem)
    {
        super(CommCellAware.OLD_SCHEDULE, backupLevel, clientId, appId, instanceId, backupSetId, subClientId, m_useSnapShot, taskItem);
        this.backupLevel = backupLevel;
        this.m_useSnapShot = m_useSnapShot;
    }

    @Override
    protected void init()
    {
        setLayout(new GridBagLayout());
        setBorder(new TitledBorder(StringBank.SELECT_BACKUP_TYPE_1.getI18n()));
        // The full button is sized to the title text plus 40 pixels, so the two choices line up
        // under the border.
        Dimension labelDim = new JSLabel(StringBank.SELECT_BACKUP_TYPE_1.getI18n()).getPreferredSize();
        labelDim.width+=  40; 
        JRadioButton1.setPreferredSize(labelDim);
        JRadioButton1.setText(StringBank.FULL.getI18n());
        JRadioButton1.setMnemonic('F');
        add(JRadioButton1);
        JRadioButton2.setText(GUIMessage.PROVISION_STRING);
        JRadioButton2.setMnemonic('P');
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(JRadioButton1);
        buttonGroup.add(JRadioButton2);
        // Provision starts selected. The branches below switch to full where provision is hidden
        // or unsuitable.
        JRadioButton2.setSelected(true);
        // These app types (and app type 78 with option bit 0x8000) offer only the full backup
        if(appId.getId() == 27 || appId.getId() == 69 ||
        	appId.getId() == 32 || appId.getId() == 31 ||
			(appId.getId() == 78 && ((option & 0x8000)!= 0)))
        {
            JRadioButton1.setSelected(true);
        }
        else
        {
            // Provision is added to the panel only on this branch. Elsewhere it stays in the group
            // but never appears.
            add(JRadioButton2);
        }
        if (m_useSnapShot && GUIMessage.isTitaniumAppType(appId.getId()))
        {
            // For these snapshot app types provision stays enabled, but full is selected by
            // default.
            JRadioButton2.setEnabled(true);
            JRadioButton1.setSelected(true);
        }
        
        if (m_useSnapShot && GUIMessage.isXchangeDBAppType(appId.getId()))
        {
        	// For Exchange database snapshots, provision is disabled when the
        	// is70OrMoreRecentClient check fails for the client.
        	if(!ClientsUtil.getInstance(getContext()).is70OrMoreRecentClient(clientId.getId()))
        		JRadioButton2.setEnabled(false);
        }
 
        // Cleared only after the app-type 78 test above has read it.
        if ((option & 0x8000) != 0)
            this.option ^= 0x8000;
    }

	@Override
    public void setCurrentSelection(int option)
    {
	    // Selects provision when bit 0x1000000 is set, then also applies the base class handling
	    // to the same word.
	    if ((option & 0x1000000) != 0)
	    {
	        JRadioButton2.setSelected(true);
	    }   
	    
	    super.setCurrentSelection(option);
    }
    @Override
    public void clearBitsSetInThisPanel()
    {
        // Clears the full bit and the provision bit. Other bits are kept.
        option |= 1;
        option ^= 1;
        option |= 0x1000000;
        option ^= 0x1000000;
       
    }

    @Override
    protected int getOption()
    {
        clearBitsSetInThisPanel();
        // The value starts as 1 (full) and is replaced by 0x1000000 for provision, then the
        // remaining field bits are ORed in. For example, a field of 0x1001 with provision selected
        // gives 0x1001000, or 0x1001100 when the subclient id is 0.
        int option = 1;
        if (JRadioButton2.isSelected())
            option = 16777216;
        option |= this.option;
        // A null subclient skips the 0x100 bit.
        if(subClientId!= null && subClientId.getId() == 0)
        	option |= 0x100;

        // 0x40000000 starts the job in suspended state
        if (startJobInSuspendedState())
            option |= 0x40000000;
        else
            option = (option | 0x40000000) ^ 0x40000000;

        return option;
    }

    @Override
    public int getBackupType()
    {
        if (JRadioButton1.isSelected())
            return 1;
        // Any state other than full counts as provision, so this never returns 0.
        return 16777216;
    }

    public void advancedAction()
    {
        // Like the SQL panel, this passes the stored option word, not a freshly composed one.
        JDialog advancedOptionDialog = new BackupAdvancedOptionDialog(getContext(),
        	 this.option, this, getBackupType(), appId.getId(), isFromSchedulePolicy(), isBackupAllSubClients());
        advancedOptionDialog.setVisible(true);
    }
    
    public int getThrottleValue()
    {
    	return throttleValue;
    }
    

}
