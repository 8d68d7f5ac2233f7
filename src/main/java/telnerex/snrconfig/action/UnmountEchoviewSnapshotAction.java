/*
 * Provides a Swing action that unmounts a mounted Echoview snapshot shown in the volume list. It
 * is enabled only when the selected entry reports being a fake device, which is how mounted
 * snapshots appear here. Clicking asks a Yes/No question built from a localized format and the
 * volume name. A Yes answer collects the appliance name, host id and volume id, then a worker
 * thread sends the unmount command and reloads the selected host's volumes.
 */
package telnerex.snrconfig.action;

import telnerex.components.Utilities;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.snrconfig.net.EchoviewUnmountMsg;
import telnerex.snrconfig.net.GetSANVolumesMsg;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class UnmountEchoviewSnapshotAction extends AbstractAction implements ListSelectionListener {
    
    public static final String		ACTION_NAME			= SnrconfigStringBank.Unmount_Echoview_Snapshot.getI18n();
    
    private CVSanNameMgr			_volmgr				= null;
    
    /**
     * Creates a new instance of UnmountEchoviewSnapshotAction
     */
    public UnmountEchoviewSnapshotAction(CVSanNameMgr mgr) {
        _volmgr = mgr;
        putValue(Action.NAME, ACTION_NAME);
        putValue(Action.SHORT_DESCRIPTION, SnrconfigStringBank.Unmount_Echoview_Snapshot.getI18n());
        putValue(Action.MNEMONIC_KEY, new Integer('U'));
        setEnabled(false);
        _volmgr.addVolumeListSelectionListener(this);
    }
    
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {return;}
        final SNRVolume vol = _volmgr.getSelectedVolume();
        // Any real volume, and no selection, leaves the action disabled.
        if ((vol != null) && vol.isFakeDevice()) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }
    
    public void actionPerformed(ActionEvent e) {
        final SNRVolume volume = _volmgr.getSelectedVolume();
        final String volumeName = volume.getDisplayText2();
        final String message;
        {
            // The localized pattern is filled by MessageFormat with the volume name as its single
            // argument, so the warning names the snapshot being unmounted.
            String format = SnrconfigStringBank.snrconfig_action_UnmountEchoviewSnapshotAction_key3.getI18n();
            message = MessageFormat.format(format, volumeName);
        }

        final String title = SnrconfigStringBank.Confirm_Unmount_Operation.getI18n();
        int res = Utilities.showYesNoMessage(_volmgr, message, title, JOptionPane.WARNING_MESSAGE);
        // Anything but an explicit Yes, including closing the dialog, returns without sending a
        // command.
        if (res != JOptionPane.YES_OPTION) { return; }
        
        // These values are gathered only after confirmation and held in finals for the worker
        // thread.
        final SNRHost host = _volmgr.getSelectedHost();
        final String enName = volume.getEchoviewApplianceId().getName();
        final int hostId = host.getClientID();
        final int volId = volume.getVolumeID();
        
        {
            _volmgr.setBusy();
            // The unmount and the volume reload run in this order on one thread, so the refreshed
            // list is requested only after the unmount call returns.
            Thread t = new Thread() {
                public void run() {
                    EchoviewUnmountMsg.sendCommand(_volmgr.getContext(), enName, hostId, volId, volumeName);
                    new GetSANVolumesMsg(_volmgr, _volmgr.getSelectedHost()).sendRequest();
                }
            };
            t.start();
        }
    }
    
}
