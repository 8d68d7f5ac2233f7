/*
 * Provides a Swing action that mounts a point-in-time snapshot of the selected protected volume.
 * It is enabled only while the selected volume reports being protected. Clicking gathers the known
 * hosts from the context's regular host cache, then shows a mount dialog with the volume name,
 * those hosts and the current host. If the dialog returns input, the chosen mount point, host id
 * and time are combined with the volume's id, name and appliance name and sent from a worker
 * thread, followed by a reload of the selected host's volumes.
 */
package telnerex.snrconfig.action;

import telnerex.components.StringBank;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.MountSnapshotDialog;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRHostsCache;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.snrconfig.net.EchoviewMountMsg;
import telnerex.snrconfig.net.GetSANVolumesMsg;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class MountEchoviewSnapshotAction extends AbstractAction implements ListSelectionListener {
    
    public static final String		ACTION_NAME			= StringBank.MOUNT_SNAPSHOT_1.getI18n();
    
    private CVSanNameMgr			_volmgr				= null;
    
    /**
     * Creates a new instance of MountEchoviewSnapshotAction
     */
    public MountEchoviewSnapshotAction(CVSanNameMgr mgr) {
        _volmgr = mgr;
        putValue(Action.NAME, ACTION_NAME);
        putValue(Action.SHORT_DESCRIPTION, SnrconfigStringBank.Mount_Echoview_Snapshot_at_Point15In15Time.getI18n());
        putValue(Action.MNEMONIC_KEY, new Integer('M'));
        setEnabled(false);
        _volmgr.addVolumeListSelectionListener(this);
    }
    
    public void actionPerformed(ActionEvent e) {
        final SNRHost host = _volmgr.getSelectedHost();
        final SNRVolume volume = _volmgr.getSelectedVolume();
        // Resolved once and reused both as the dialog's volume label and as the name sent in the
        // mount command.
        final String volumeName = volume.getDisplayText2();
        final ArrayList snrHosts = new ArrayList();
        
        // Busy is shown only while the host list is filled from the cache and is reset before the
        // dialog opens, so the dialog is not shown while the manager is busy.
        _volmgr.setBusy();
        telnerex.snrconfig.RegularSNRHostsCache cache = SNRHostsCache.getRegularCache(_volmgr.getContext());
        cache.getSNRHosts(snrHosts);
        _volmgr.resetBusy();
        MountSnapshotDialog dlg = new MountSnapshotDialog(_volmgr,
                StringBank.MOUNT_SNAPSHOT_1.getI18n(),
                volumeName, snrHosts, host,
                true);
        dlg.setVisible(true);
        // A null result means the dialog produced no input, and nothing is sent.
        MountSnapshotDialog.MountSnapshotInputData val = dlg.getInputData();
        if (val == null) {return;}
        // The remaining values are copied into finals so the worker thread uses what the dialog
        // returned, not later state.
        final String enName = volume.getEchoviewApplianceId().getName();
        final String mntPath = val.mountPoint;
        final int hostID = val.hostId;
        final int volID = volume.getVolumeID();
        final int unixTime = val.unixTime;
        // volume name defined above
        
        _volmgr.setBusy();
        // The mount command and the reload run in this order on one thread, so the volume list is
        // asked for only after the mount call returns.
        Thread t = new Thread() {
        	public void run() {
        		EchoviewMountMsg.sendCommand(
        				_volmgr.getContext(),
        				enName,
        				mntPath,
        				hostID,
        				volID,
        				volumeName,
        				true, unixTime);
        		new GetSANVolumesMsg(_volmgr,
        				_volmgr.getSelectedHost()).sendRequest();        		
        	}
        };
        t.start();
    }
    
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {return;}
        final SNRVolume vol = _volmgr.getSelectedVolume();
        // Rollback is enabled by the same protected-volume check.
        if ((vol != null) && vol.isEchoviewProtectedVolume()) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }

}
