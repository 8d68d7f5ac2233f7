/*
 * Provides a Swing action that rolls the selected protected volume back to a point in time by
 * submitting a replication rollback task. It keeps the volume manager's context so the host's OS
 * can be looked up, and it is enabled only while the selected volume reports being protected.
 * Clicking opens a rollback options dialog; its input picks diff mode, keep-online, a time and,
 * outside diff mode, an optional destination volume. These values are copied into finals and used
 * by a worker thread to fill and submit the task.
 */
package telnerex.snrconfig.action;

import telnerex.commcell.CommCellAware;
import telnerex.components.HostToOSMap;
import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.ReplicationRollbackTaskItem;
import telnerex.snrconfig.RollbackOptionsDialog;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class RollbackEchoviewSnapshotAction extends AbstractAction implements ListSelectionListener, CommCellAware {

    private IContext context;

    public IContext getContext() {
        return context;
    }

    public static final String		ACTION_NAME			= SnrconfigStringBank.Rollback.getI18n();
    
    private CVSanNameMgr			_volmgr				= null;
    
	/**
	 * Creates a new instance of RollbackEchoviewSnapshotAction
	 */
    public RollbackEchoviewSnapshotAction(CVSanNameMgr mgr) {
        // The context is taken from the manager once and served by getContext for the OS lookup
        // below.
        this.context = mgr.getContext();
    	_volmgr = mgr;
        putValue(Action.NAME, ACTION_NAME);
        putValue(Action.SHORT_DESCRIPTION, SnrconfigStringBank.Rollback_Echoview_Snapshot_at_Point15In15Time.getI18n());
        putValue(Action.MNEMONIC_KEY, new Integer('R'));
        setEnabled(false);
        _volmgr.addVolumeListSelectionListener(this);
    }
    
    public void actionPerformed(ActionEvent e) {      
    	
        String title = SnrconfigStringBank.Rollback_Echoview_Snapshot.getI18n();
        SNRVolume selectedVolume = _volmgr.getSelectedVolume();
        SNRHost selectedHost = _volmgr.getSelectedHost();
        RollbackOptionsDialog rodlg = new RollbackOptionsDialog(
                _volmgr,
                title,
                selectedVolume,
                true);
        rodlg.setVisible(true);
        RollbackOptionsDialog.RollbackOptionsInputData ridata = rodlg.getInputData();
        // No input from the dialog means the rollback is abandoned before anything is built.
        if (ridata == null) {return;}
        final int clientId = selectedHost.getClientID();
        final int volumeId = selectedVolume.getVolumeID();
        // app type id depends on the client's OS
        final int appTypeId = (HostToOSMap.isUnixOs(getContext(), clientId))
                ? 50 
                : 47;
        final String volName = selectedVolume.getDisplayText2();
        // Options in ridata
        final boolean diffMode = ridata.diffMode;
        final boolean keepOnline = ridata.keepOnline;
        int volID = 0;
        int hostID = 0;
        String volName2 = "";
        // A destination is used only outside diff mode. Otherwise the ids stay 0 and the name
        // stays empty, and the task is told to roll back in place on the source client.
        if (!diffMode && (ridata.destVolume != null)) {
	        volID = ridata.destVolume.getVolumeID();
	        hostID = ridata.destVolume.getFirstAssociatedHost().getClientID();
	        volName2 = ridata.destVolume.getDisplayText2();
        }
        final int volumeId2 = volID;
        // Falls back to the source client when no destination host was chosen or its client id is
        // 0. For example, with diffMode false and a destination on client 12, clientId2 is 12;
        // with diffMode true it equals clientId.
        final int clientId2 = (hostID != 0) ? hostID : clientId;
        final String volName3 = volName2;
        final int unixTime = ridata.unixTime;
        
        _volmgr.setBusy();
        // The task is built and submitted off the event thread. Unlike the other Echoview actions,
        // no volume reload follows it here.
        Thread t = new Thread() {
        	public void run() {    
                ReplicationRollbackTaskItem task = new ReplicationRollbackTaskItem();
                task.setSourceClientId(clientId);
                task.setDestClientId(clientId2);
                task.setAppTypeId(appTypeId);
                task.setSourceVolItem(new IdNameItem(volumeId, volName));
                task.setDestVolItem(new IdNameItem(volumeId2, volName3));
                task.setEchoviewApplianceName("");
                task.setDiffMode(diffMode);
                task.setKeepOnline(keepOnline);
                // Point-in-time mount is always requested, and the time comes from the dialog.
                task.setPitMount(true);
                task.setUnixTime(unixTime);

                task.submitTask();
        	}
        };
        t.start();
    }
    
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {return;}
        final SNRVolume vol = _volmgr.getSelectedVolume();
        if ((vol != null) && vol.isEchoviewProtectedVolume()) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }
    
}
