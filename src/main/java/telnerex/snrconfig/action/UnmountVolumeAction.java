/*
 * Adds a menu or toolbar action that removes a mount point from the volume selected in the
 * CVSanNameMgr. The constructor registers the action as a listener on the manager's volume list
 * selection, and valueChanged enables it only for an ordinary selected volume. When run through
 * the ActionInNewThread hook, it opens a VolumeConfigDialog in remove-mount-point mode and then
 * sends GetSANVolumesMsg for the selected host.
 */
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
*action to remove a mount point from the selected volume
*/
public class UnmountVolumeAction extends ActionInNewThread
	implements ListSelectionListener {

	/**name of the action
	*/
	public static final String ACTION_NAME = SnrconfigStringBank.Unmount_Volume.getI18n();

	private static final String  ICON_RES   = "/images/svm-unmount.gif";

	private CVSanNameMgr     	_volmgr = null;

	/**
	*constructor
	*/
	public UnmountVolumeAction(CVSanNameMgr mgr)
	{
		_volmgr = mgr;

		putValue(Action.NAME, ACTION_NAME);
		putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource(ICON_RES)));
		putValue(Action.SHORT_DESCRIPTION, SnrconfigStringBank.Removes_a_mount_point_from_the_current_volume6.getI18n());
		// The char 'U' is boxed as its key code, so the menu mnemonic is the U key.
		putValue(Action.MNEMONIC_KEY, new Integer('U'));

		// Starts disabled because no volume is selected yet; only a later selection event can
		// enable it.
		setEnabled(false);

		_volmgr.addVolumeListSelectionListener(this);
	}

	public void valueChanged(ListSelectionEvent e)
	{
		// Intermediate events while the selection is still changing are ignored, so the enabled
		// state is computed once for the final selection.
		if (e.getValueIsAdjusting()) return;

		SNRHost selectedHost = _volmgr.getSelectedHost();
		SNRVolume selectedVol = _volmgr.getSelectedVolume();

        // After this early return selectedVol is known to be non-null, so the null tests in the
        // checks below always pass.
        if (selectedVol == null) {
            setEnabled(false);
            return;
        }

		boolean fakeVolume = selectedVol != null && selectedVol.isFakeDevice();
		boolean snapvaultPrimarySelected = selectedVol != null && selectedVol.isSnapvaultPrimaryVolume();
		boolean snapvaultSecondarySelected = selectedVol != null && selectedVol.isSnapvaultSecondaryVolume();
		boolean nasSnapshotSelected = selectedVol.isNasSnapshotOrLocalVolume();

		// Enabled only when the volume is none of these: fake device, snapvault primary, snapvault
		// secondary, NAS snapshot, or local volume.
		setEnabled(selectedVol != null && 
				   ! fakeVolume &&
				   ! snapvaultPrimarySelected && ! snapvaultSecondarySelected  &&
				   ! nasSnapshotSelected); // not to show unmount menu item in local volumes

	}

	public void actionPerformedInNewThread(ActionEvent e)
	{
		SNRVolume selVol = _volmgr.getSelectedVolume();
		SNRHost selHost = _volmgr.getSelectedHost();

		if (selVol != null) {
			VolumeConfigDialog vcd =
			new VolumeConfigDialog( _volmgr, true, selHost, selVol, true, true);
			// After the dialog's remove-mount-point step, a volume list request goes out for the
			// selected host so the shown volumes reflect the change.
			vcd.showRemoveMountPoint();

			(new GetSANVolumesMsg(_volmgr, _volmgr.getSelectedHost())).sendRequest();
		}
	}
}
