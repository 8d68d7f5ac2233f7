/*
 * Provides a Swing action that suspends protection on the volume selected in the volume manager
 * after an OK/Cancel warning. It follows the manager's volume list selection and is enabled only
 * while the selected volume reports a connected state, the state that suspending applies to.
 * Confirming marks the manager busy and starts a thread that sends the suspend command, then
 * requests the selected host's volumes again. Cancelling leaves a status message and sends
 * nothing.
 */
package telnerex.snrconfig.action;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.snrconfig.net.EchoviewSuspendMsg;
import telnerex.snrconfig.net.GetSANVolumesMsg;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class EchoviewSuspendAction extends AbstractAction implements ListSelectionListener {
    
    public static final String		ACTION_NAME			= StringBank.SUSPEND_1.getI18n();
    
    private CVSanNameMgr			_volmgr				= null;
    
	/**
	 * Creates a new instance of EchoviewSuspendAction
	 */
	public EchoviewSuspendAction(CVSanNameMgr mgr) {
        _volmgr = mgr;
        putValue(Action.NAME, ACTION_NAME);
        putValue(Action.SHORT_DESCRIPTION, SnrconfigStringBank.Suspend_Echoview_Protection.getI18n());
        putValue(Action.MNEMONIC_KEY, new Integer('S'));
        // Starts disabled; the selection listener registered next turns it on only for a suitable
        // volume.
        setEnabled(false);
        _volmgr.addVolumeListSelectionListener(this);
    }
    
    public void actionPerformed(ActionEvent e) {
        // Captured on the event thread before the dialog, so the same volume is passed to the
        // worker thread whatever the selection becomes afterwards.
        final SNRVolume volume = _volmgr.getSelectedVolume();
        
        final int opt = Utilities.showOKCancelMessage(_volmgr,
                SnrconfigStringBank.snrconfig_action_EchoviewSuspendAction_key3.getI18n(),
                SnrconfigStringBank.Confirm_suspend_action.getI18n(),
                JOptionPane.WARNING_MESSAGE);
        if (opt == JOptionPane.OK_OPTION) {
            _volmgr.setBusy();
            // Sending and refreshing share one background thread, so the volume list is requested
            // only after the suspend command call has returned.
            new Thread() {
                public void run() {
                    EchoviewSuspendMsg.sendCommand(_volmgr.getSelectedHost(), volume);
                    new GetSANVolumesMsg(_volmgr, _volmgr.getSelectedHost()).sendRequest();
                }
            }.start();
        } else {
            _volmgr.setStatusMessage(SnrconfigStringBank.User_cancelled_suspend_action6.getI18n());
            return;
        }
    }
    
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {return;}
        final SNRVolume vol = _volmgr.getSelectedVolume();
        // A null selection and any volume not in the connected state both disable the action.
        if ((vol != null) && vol.isEchoviewConnectedVolume()) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }
    
}
