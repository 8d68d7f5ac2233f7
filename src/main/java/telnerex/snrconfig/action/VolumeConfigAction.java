/*
 * Adds a Swing action that opens the configuration dialog for the selected volume and then reloads
 * the manager's volume list. It starts disabled and listens to the manager's volume list
 * selection. It is enabled whenever any row is selected, with no check on the kind of volume.
 */
package telnerex.snrconfig.action;

import telnerex.components.StringBank;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.snrconfig.VolumeConfigDialog;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
*action for volume configuration
*/
public class VolumeConfigAction extends AbstractAction
	implements ListSelectionListener {

	/**name of the action
	*/
	public static final String ACTION_NAME = StringBank.CONFIGURE.getI18n();

	private static final String  ICON_RES   = "/images/svm-config.gif";

	private CVSanNameMgr     	_volmgr = null;

	/**
	*constructor
	*/
	public VolumeConfigAction(CVSanNameMgr mgr)
	{
		_volmgr = mgr;

		putValue(Action.NAME, ACTION_NAME);
		putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource(ICON_RES)));
		putValue(Action.SHORT_DESCRIPTION,SnrconfigStringBank.Configure_Selected_Volume.getI18n());
		// The mnemonic is C, and Alt+Enter is the keyboard accelerator that triggers the action.
		putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_C));
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke("alt ENTER"));

		setEnabled(false);

		_volmgr.addVolumeListSelectionListener(this);
	}

	public void actionPerformed(ActionEvent e)
	{
		SNRVolume selVol = _volmgr.getSelectedVolume();
		SNRHost selHost = _volmgr.getSelectedHost();

		if (selVol != null) {
			VolumeConfigDialog vcd =
			new VolumeConfigDialog( _volmgr, true, selHost, selVol, true, true);
			// loadVolumes is called only after setVisible returns and only when a volume was
			// selected, so the manager's volumes are reread after the dialog.
			vcd.setVisible(true);

			if(_volmgr != null)
			{
				_volmgr.loadVolumes();
			}
		}

	}

	public void valueChanged(ListSelectionEvent e) {
	    if (e.getValueIsAdjusting()) return;

	    // The cast assumes the event source is a DefaultListSelectionModel; any other selection
	    // model type would throw ClassCastException here.
	    DefaultListSelectionModel dlsm =
	    	(DefaultListSelectionModel) e.getSource();
	    setEnabled(dlsm != null && !dlsm.isSelectionEmpty());
	}

}
