/*
 * Provides a Swing action that ends protection on the selected volume after the user confirms a
 * warning. Its enabled state tracks the volume manager's list selection and is true only for a
 * volume that reports being protected. On OK the manager shows busy, and a worker thread sends the
 * terminate command for the selected host and volume before reloading that host's volumes. Cancel
 * records a status message instead.
 */
package telnerex.snrconfig.action;

import telnerex.components.Utilities;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.snrconfig.net.EchoviewTerminateMsg;
import telnerex.snrconfig.net.GetSANVolumesMsg;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class EchoviewTerminateAction extends AbstractAction implements ListSelectionListener {
    
    public static final String		ACTION_NAME			= SnrconfigStringBank.Terminate.getI18n();
    
    private CVSanNameMgr			_volmgr				= null;
    
	/**
	 * Creates a new instance of EchoviewTerminateAction
	 */
	public EchoviewTerminateAction(CVSanNameMgr mgr) {
		_volmgr = mgr;
		putValue(Action.NAME, ACTION_NAME);
		putValue(Action.SHORT_DESCRIPTION, SnrconfigStringBank.Terminate_Echoview_Protection.getI18n());
		putValue(Action.MNEMONIC_KEY, new Integer('S'));
		setEnabled(false);
		// The listener is added after setEnabled(false), so the action stays off until a settled
		// selection picks a protected volume.
		_volmgr.addVolumeListSelectionListener(this);
    }
    
    public void actionPerformed(ActionEvent e) {
        // The volume is read before the blocking confirmation dialog and kept final for the worker
        // thread below.
        final SNRVolume volume = _volmgr.getSelectedVolume();
        
        final int opt = Utilities.showOKCancelMessage(_volmgr,
                SnrconfigStringBank.snrconfig_action_EchoviewTerminateAction_key3.getI18n(),
                SnrconfigStringBank.Confirm_terminate_action.getI18n(),
                JOptionPane.WARNING_MESSAGE);
        if (opt == JOptionPane.OK_OPTION) {
            _volmgr.setBusy();
            // The reload request follows the terminate command on the same thread, so the
            // refreshed list is asked for only after the command call finishes.
            new Thread() {
                public void run() {
	                EchoviewTerminateMsg.sendCommand(_volmgr.getSelectedHost(), volume);
	                new GetSANVolumesMsg(_volmgr, _volmgr.getSelectedHost()).sendRequest();
                }
            }.start();
        } else {
            _volmgr.setStatusMessage(SnrconfigStringBank.User_cancelled_terminate_action6.getI18n());
            return;
        }
    }
    
    public void valueChanged(ListSelectionEvent e) {
        // Only the final selection event counts; adjusting events are ignored.
        if (e.getValueIsAdjusting()) {return;}
        final SNRVolume vol = _volmgr.getSelectedVolume();
        if ((vol != null) && vol.isEchoviewProtectedVolume()) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }
    
}
