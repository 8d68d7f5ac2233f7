/*
 * Provides an action that removes device configuration from the selected Unix volume. It is
 * enabled only when that volume is configured and is not a snapvault primary or NAS local volume.
 * After a warning confirmation, it marks the manager busy, sends the deconfigure request and then
 * requests a refreshed volume list, all in actionPerformed itself. Cancelling only updates the
 * status message.
 */
package telnerex.snrconfig.action;

import telnerex.components.Utilities;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.snrconfig.net.ConfigureDeviceMsg;
import telnerex.snrconfig.net.GetSANVolumesMsg;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class DeconfigureDeviceAction extends AbstractAction implements ListSelectionListener
{
    public DeconfigureDeviceAction(CVSanNameMgr volmgr)
    {
        _volmgr = volmgr;
        putValue(AbstractAction.NAME, ACTION_NAME);
        putValue(AbstractAction.SHORT_DESCRIPTION, SnrconfigStringBank.De15configure_CXBF_device.getI18n());
        putValue(AbstractAction.MNEMONIC_KEY, new Integer(KeyEvent.VK_G));
        setEnabled(false);
        _volmgr.addVolumeListSelectionListener(this);
    }
    
    public void actionPerformed(ActionEvent e)
    {
       SNRVolume volume = _volmgr.getSelectedVolume();
       // Only OK proceeds; cancel or closing the dialog falls to the status message branch.
       if (Utilities.showOKCancelMessage(
          _volmgr,
          SnrconfigStringBank.snrconfig_action_DeconfigureDeviceAction_key3.getI18n(),
          SnrconfigStringBank.Confirm_CXBF_de15configuration.getI18n(),
          JOptionPane.WARNING_MESSAGE)
             == JOptionPane.OK_OPTION)
       {
          _volmgr.setBusy();
          ConfigureDeviceMsg.deconfigureDevice(_volmgr.getSelectedHost(), volume);
          // Sent right after deconfigureDevice returns so the volume list shows the changed state.
          new GetSANVolumesMsg(_volmgr, _volmgr.getSelectedHost()).sendRequest();
       }
       else
       {
          _volmgr.setStatusMessage(SnrconfigStringBank.User_cancelled_de15configuration6.getI18n());
       }
    }
    
    public void valueChanged(ListSelectionEvent e)
    {
      if (e.getValueIsAdjusting())
      {
         return;
      }
       
      SNRVolume volume = _volmgr.getSelectedVolume();
      if (volume == null || (!volume.isUnixVolume()))
      {
         setEnabled(false);
      }
      else
      {
        // Both conditions must hold: the volume is configured and it is not a snapvault primary or
        // NAS local volume.
        if(volume.isDeviceConfigured() && (!volume.isSnapvaultPrimaryOrNasLocalVolume()))
          setEnabled(true);
        else
          setEnabled(false);
      }
    }

    private CVSanNameMgr _volmgr = null;

    public static final String ACTION_NAME = SnrconfigStringBank.De15configure_CXBF_device.getI18n();
}
