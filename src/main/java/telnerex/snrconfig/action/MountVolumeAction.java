package telnerex.snrconfig.action;

import telnerex.cte.component.events.ActionInNewThread;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.snrconfig.VolumeConfigDialog;
import telnerex.snrconfig.net.GetSANVolumesMsg;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Action class to mount a new volume
 */
public class MountVolumeAction extends ActionInNewThread  implements ListSelectionListener {
    
    
    public static final String	ACTION_NAME	= SnrconfigStringBank.Mount_Volume.getI18n();
    private static final String	ICON_RES	= "/images/svm-mount.gif";
    
    private CVSanNameMgr        _volmgr     = null;
    
    
    /**
     * Constructor.
     * @param mgr the volume manager
     */
    public MountVolumeAction(CVSanNameMgr mgr) {
    	_volmgr = mgr;
        putValue(Action.NAME, ACTION_NAME);
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource(ICON_RES)));
        putValue(Action.SHORT_DESCRIPTION, SnrconfigStringBank.Adds_a_new_mount_point_to_current_volume6.getI18n());
        putValue(Action.MNEMONIC_KEY, new Integer('M'));
        setEnabled(false);
        _volmgr.addVolumeListSelectionListener(this);
    }
    
    /**
     * Fired when user changed selection and enable or disable the button based on
     * the current selected volume.
     * @param lse the list selection event
     */
    public void valueChanged(ListSelectionEvent lse) {
        if (lse.getValueIsAdjusting()) {return;}
        SNRHost host = _volmgr.getSelectedHost();
        SNRVolume vol = _volmgr.getSelectedVolume();
        if (vol == null) {
            setEnabled(false);
            // This early return guarantees that vol is non-null below, so the null tests that
            // follow always pass.
            return;
        }
        final boolean isdiv = (vol != null) && vol.isFakeDevice();
        final boolean isSnapVaultPrimary = (vol != null) && vol.isSnapvaultPrimaryVolume();
        final boolean isSnapvaultSecondary = (vol != null) && vol.isSnapvaultSecondaryVolume();
        final boolean issnapshot = vol.isNasSnapshotOrLocalVolume();
        setEnabled((vol != null) 
                && !isdiv 
                && !isSnapVaultPrimary 
                && !isSnapvaultSecondary
                && !issnapshot);
    }
	
	
	/**
	 * Gets invoked only when 'Mount Volume' is clicked; shows the add mount
	 * point dialog for the selected volume and reloads the volumes.
	 * @param ae the Action Event
	 */
	public void actionPerformedInNewThread(ActionEvent ae) {
    	SNRVolume vol = _volmgr.getSelectedVolume();
    	SNRHost   host = _volmgr.getSelectedHost();
    	// The selection may have been cleared between the click and this thread running, so a null
    	// volume does nothing.
    	if (vol == null) {return;}
    	
        VolumeConfigDialog pdlg = new VolumeConfigDialog(_volmgr, false, host, vol,
                true,
                true);
        // The reload after the dialog is what makes any new mount point show up in the list.
        pdlg.showAddMountPoint();
        new GetSANVolumesMsg(_volmgr, _volmgr.getSelectedHost()).sendRequest();
    }
    
}
