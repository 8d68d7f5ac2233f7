/*
 * Provides a Swing action that resumes protection on the volume selected in the volume manager
 * once the user confirms. The action listens to the manager's volume list selection and is enabled
 * only while the selected volume reports a suspended state. On confirmation the manager is marked
 * busy, and a background thread sends the resume command and then asks for the selected host's
 * volumes again so the display picks up the new state.
 */
package telnerex.snrconfig.action;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.snrconfig.net.EchoviewResumeMsg;
import telnerex.snrconfig.net.GetSANVolumesMsg;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class EchoviewResumeAction extends AbstractAction implements ListSelectionListener {
    
    public static final String		ACTION_NAME			= StringBank.RESUME_1.getI18n();
    
    private CVSanNameMgr			_volmgr				= null;
    
    /**
     * Creates a new instance of EchoviewResumeAction
     */
    public EchoviewResumeAction(CVSanNameMgr mgr) {
        _volmgr = mgr;
        putValue(Action.NAME, ACTION_NAME);
        putValue(Action.SHORT_DESCRIPTION, SnrconfigStringBank.Resume_Echoview_Protection.getI18n());
        putValue(Action.MNEMONIC_KEY, new Integer('S'));
        setEnabled(false);
        // Registration comes last, so the action stays disabled until the first settled selection
        // event re-evaluates it.
        _volmgr.addVolumeListSelectionListener(this);
    }
    
    public void actionPerformed(ActionEvent e) {
        // The volume is captured before the modal confirmation, so the command targets what was
        // selected at click time; the host, by contrast, is read inside the thread when it runs.
        final SNRVolume volume = _volmgr.getSelectedVolume();
        final int opt = Utilities.showOKCancelMessage(_volmgr,
                SnrconfigStringBank.snrconfig_action_EchoviewResumeAction_key3.getI18n(),
                SnrconfigStringBank.Confirm_resume_action.getI18n(),
                JOptionPane.WARNING_MESSAGE);
        if (opt == JOptionPane.OK_OPTION) {
            _volmgr.setBusy();
            // The command and the volume reload run off the event thread in this order, so the
            // reload is sent only after sendCommand returns.
            new Thread() {
                public void run() {
                    EchoviewResumeMsg.sendCommand(_volmgr.getSelectedHost(), volume);
                    new GetSANVolumesMsg(_volmgr, _volmgr.getSelectedHost()).sendRequest();
                }
            }.start();
        } else {
            _volmgr.setStatusMessage(SnrconfigStringBank.User_cancelled_resume_action6.getI18n());
            return;
        }
    }
    
    public void valueChanged(ListSelectionEvent e) {
        // Events fired while the selection is still adjusting are skipped; only the settled
        // selection decides the enabled state.
        if (e.getValueIsAdjusting()) {return;}
        final SNRVolume vol = _volmgr.getSelectedVolume();
        if ((vol != null) && vol.isEchoviewSuspendedVolume()) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }
    
}
