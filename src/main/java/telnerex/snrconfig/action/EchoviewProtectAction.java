/*
 * Provides an action that asks for Echoview protection of the selected volume. Selection events
 * enable it for volumes that are not already protected and are not fake devices, and that are
 * either Unix volumes or have a non-blank mount point on the selected host. When it fires, the
 * user confirms, then picks an appliance through getEchoviewAppliance. The protect command is sent
 * with the manager marked busy and the busy state is cleared once the call returns. Cancelling at
 * either step sends nothing.
 */
package telnerex.snrconfig.action;

import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SList;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.snrconfig.net.EchoviewProtectMsg;
import telnerex.snrconfig.net.EnumEchoviewAppliances;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class EchoviewProtectAction extends AbstractAction implements ListSelectionListener
{
    public EchoviewProtectAction(CVSanNameMgr volmgr)
    {
        _volmgr = volmgr;
        putValue(AbstractAction.NAME, ACTION_NAME);
        putValue(AbstractAction.SHORT_DESCRIPTION, SnrconfigStringBank.Protect_with_Echoview.getI18n());
        putValue(AbstractAction.MNEMONIC_KEY, new Integer(KeyEvent.VK_P));
        setEnabled(false);
        _volmgr.addVolumeListSelectionListener(this);
    }
    
    public void actionPerformed(ActionEvent e)
    {
        SNRVolume volume = _volmgr.getSelectedVolume(); 
        String volMsgArg = volume.getDisplayText2();
        // The volume's display text is substituted into the localized confirmation pattern with
        // MessageFormat.
        String msgText = MessageFormat.format(SnrconfigStringBank.snrconfig_action_EchoviewProtectAction_key3.getI18n(), volMsgArg);
        String title = SnrconfigStringBank.Confirm_Echoview_protection.getI18n();
        int ok = Utilities.showOKCancelMessage(
            _volmgr,
            msgText,
            title,
            JOptionPane.WARNING_MESSAGE);
        
        if (ok == JOptionPane.OK_OPTION)
        {

            // choose an appliance if there are several
            IdNameItem appliance = getEchoviewAppliance();
            // Null covers no defined appliances, a cancelled chooser, or OK with nothing selected;
            // in each case nothing is sent.
            if (appliance == null)
            {
                return;
            }
 
            _volmgr.setBusy();
 
            // request protection of the volume by the chosen Echoview appliance
            EchoviewProtectMsg.sendCommand(_volmgr.getSelectedHost(), volume, appliance);
            
            // sendCommand runs synchronously here, so busy is cleared only after it returns.
            _volmgr.resetBusy();
        }
        else
        {
            _volmgr.setStatusMessage(SnrconfigStringBank.User_cancelled_protect_action6.getI18n());
        }
    }
    
    public void valueChanged(ListSelectionEvent e)
    {
      if (e.getValueIsAdjusting())
      {
         return;
      }
       
      SNRVolume volume = _volmgr.getSelectedVolume();
      SNRHost hostDevice = _volmgr.getSelectedHost();
      
      // Checked first so getMountPointPath below is never called on a null volume.
      if (volume == null  || volume.isEchoviewProtectedVolume() || volume.isFakeDevice() )
      {
         setEnabled(false);
         return;
      }
 	 
      // A non-Unix volume needs a mount point that is not blank after trimming; e.g. a path of "
      // " trims to empty and disables the action.
      if (volume.isUnixVolume() || !(volume.getMountPointPath(hostDevice).trim().length() == 0))
      {
         setEnabled(true);
      }
      else 
      {
         setEnabled(false);
      }
      return;
    }

    
    /**
     * Chooses how to pick by appliance count: zero shows an error and returns null, one is
     * returned without asking, and more show a single-selection list in an OK/Cancel dialog.
     */
    private IdNameItem getEchoviewAppliance()
    {
        IdNameItem item = null;
        Vector appliances = new Vector();

        // Busy wraps only the enumeration, so it is already cleared before any dialog opens.
        _volmgr.setBusy();
        EnumEchoviewAppliances.getAppliances(_volmgr.getContext(), appliances);
        _volmgr.resetBusy();

        if (appliances.size() == 0)
        {
            String title = SnrconfigStringBank.Error7_Echoview_appliance_not_defined.getI18n();
            String msgText = SnrconfigStringBank.snrconfig_action_EchoviewProtectAction_key7.getI18n();
            JOptionPane.showMessageDialog(
                _volmgr,
                msgText,
                title,
                JOptionPane.ERROR_MESSAGE);
            return null;
        }
        else if (appliances.size() == 1)
        {
            item = (IdNameItem)appliances.get(0);
        }
        else
        {
            JPanel panel = new JPanel();
            panel.setLayout(new BorderLayout());
            JSLabel selectAppTxt = new JSLabel(SnrconfigStringBank.snrconfig_action_EchoviewProtectAction_key8.getI18n());
            panel.add(selectAppTxt, BorderLayout.NORTH);
            SList list = new SList(appliances);
            // Single selection ensures getSelectedValue yields at most one appliance.
            list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            panel.add(new JScrollPane(list), BorderLayout.CENTER);
            String title = SnrconfigStringBank.Echoview_Appliances.getI18n();
            int ok = JOptionPane.showConfirmDialog(
                _volmgr,
                panel,
                title,
                JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.PLAIN_MESSAGE);
            if (ok == JOptionPane.OK_OPTION)
            {
                // If OK is pressed with no row selected, getSelectedValue returns null and the
                // caller aborts.
                item = (IdNameItem)list.getSelectedValue();
            }
            
        }
        
        return item;
    }
    
    private CVSanNameMgr _volmgr = null;
    
    public static final String ACTION_NAME = SnrconfigStringBank.Protect.getI18n();

}
