/*
 * Provides an action that deletes the selected volume from its host after a warning confirmation.
 * On confirm, the manager is marked busy and a new thread sends the delete request. That thread
 * shows the first returned error message, if any, and then requests a fresh volume list. Selection
 * events enable the action for any selected volume except a transportable shadow.
 */
package telnerex.snrconfig.action;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.snrconfig.net.DeleteVolumeMsg;
import telnerex.snrconfig.net.GetSANVolumesMsg;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class DeleteVolumeAction extends AbstractAction implements ListSelectionListener
{
    public DeleteVolumeAction(CVSanNameMgr volmgr)
    {
        _volmgr = volmgr;
        putValue(AbstractAction.NAME, ACTION_NAME);
        putValue(AbstractAction.SMALL_ICON, new ImageIcon(getClass().getResource(ICON_RES)));
        putValue(AbstractAction.SHORT_DESCRIPTION, SnrconfigStringBank.Delete_Volume_From_Host.getI18n());
        putValue(AbstractAction.MNEMONIC_KEY, new Integer(KeyEvent.VK_D));
        // The accelerator keystroke is parsed from a localized string, so its key follows the
        // string bank entry.
        putValue(AbstractAction.ACCELERATOR_KEY, KeyStroke.getKeyStroke(SnrconfigStringBank.DELETE.getI18n()));
        setEnabled(false);
        _volmgr.addVolumeListSelectionListener(this);
    }
    
    public void actionPerformed(ActionEvent e)
    {
        // Final so the worker thread below can capture the volume chosen at click time.
        final SNRVolume volume = _volmgr.getSelectedVolume();
        
        if (Utilities.showOKCancelMessage(
            _volmgr,
            SnrconfigStringBank.Are_you_sure_you_want_to_delete_this_volume9.getI18n(),
            StringBank.CONFIRM_DELETE.getI18n(),
            JOptionPane.WARNING_MESSAGE)
               != JOptionPane.OK_OPTION)
        {
            // Cancelling leaves the volume untouched and returns before the manager is marked
            // busy.
            _volmgr.setStatusMessage(SnrconfigStringBank.User_cancelled_deletion6.getI18n());
            return;
        }

        _volmgr.setBusy();
        
        new Thread()
          {
              public void run()
              {
                  ArrayList messageList = new ArrayList();
                  // Errors come back through messageList; only the first entry is shown to the
                  // user.
                  new DeleteVolumeMsg(_volmgr.getSelectedHost(), volume).sendRequest(messageList);
                  if (messageList.size() > 0)
                  {
                      Utilities.showErrorMessage(_volmgr, (String) messageList.get(0));
                  }
                  // The refresh runs whether or not an error was reported, so the list always
                  // resyncs with the host.
                  new GetSANVolumesMsg(_volmgr, _volmgr.getSelectedHost()).sendRequest();
              }
          }.start();           
    }

    public void valueChanged(ListSelectionEvent e)
    {
        if (e.getValueIsAdjusting())
        {
            return;
        }

        SNRVolume volume = _volmgr.getSelectedVolume();
        // transportable shadows may not be deleted
        boolean enabled = (volume != null) && !volume.isTransportableShadow();
        setEnabled(enabled);
    }

    private CVSanNameMgr _volmgr = null;

    public static final String ACTION_NAME = StringBank.DELETE.getI18n();
    private static final String ICON_RES = "/images/svm-delete.gif";
}
