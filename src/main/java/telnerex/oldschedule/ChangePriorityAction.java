/*
 * Action that fetches the default task priority for a client, app type and operation, opens
 * ChangePriorityDialog2 seeded from a ChangePriorityInterface, and writes the dialog's result back
 * to it. The default priority is requested again on each actionPerformed call.
 */
package telnerex.oldschedule;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.net.GetDefaultTaskPriorityMsg;
import telnerex.oem.OEMType;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;

public class ChangePriorityAction extends AbstractAction
{
    private JDialog m_owner;
    private String  m_title;

    private int m_operationId;
    private int m_appTypeId;
    private int m_clientId;

    private int m_defaultPriority;

    private ChangePriorityInterface m_cp;

    public
    ChangePriorityAction( JDialog owner, String title, int clientId,
                          int appTypeId, int operationId,
                          ChangePriorityInterface cp )
    {
        super( StringBank.CHANGE_PRIORITY_1.getI18n() );

        putValue(MNEMONIC_KEY, Integer.valueOf('c'));
        m_owner = owner;
        m_title = title;
        m_clientId = clientId;
        m_appTypeId = appTypeId;
        m_operationId = operationId;
        m_cp = cp;
        setEnabled( true );
		// The action starts enabled and is switched off when OEMType.isLittleQOem() holds.
		if ( OEMType.isLittleQOem() ) {
        	this.setEnabled(false);
        }
    }

    public
    void actionPerformed( ActionEvent e )
    {
		m_defaultPriority = GetDefaultTaskPriorityMsg.getDefaultTaskPriority( CommCellAware.OLD_SCHEDULE,
                                                                            m_clientId, m_appTypeId,
                                                                            m_operationId );

        // Owner fallback: the given dialog, else the active window if it is a JDialog, else a new
        // JDialog.
        JDialog owner = m_owner;
        if ( owner == null)
        {
          Window win = Utilities.getActiveWindow(); 
          if ( win instanceof JDialog )
            owner = (JDialog) win; 
          else
            owner = new JDialog();
        }
        ChangePriorityDialog2 changePriorityDialog = 
		  new ChangePriorityDialog2(owner, m_title, m_cp.useDefaultPriority(), m_defaultPriority, m_cp.getNewPriority()
		                            );

        changePriorityDialog.setVisible( true );

        // The write-back is unconditional; if the dialog closes without OK, its getters return the
        // values it was given, so m_cp gets the same values back.
        m_cp.setUseDefaultPriority( changePriorityDialog.useDefaultPriority() );
        m_cp.setNewPriority( changePriorityDialog.getNewPriority() );
    }
}
