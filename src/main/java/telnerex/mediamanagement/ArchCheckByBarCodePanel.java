/*
 * Lists, by barcode, the media of a storage policy's primary copy so the user can pick some for a
 * data verification. The constructor sends the list request with this panel as its observer.
 * update() reads the reply and fills the list model on the Swing event thread.
 * getListOfSelectedMedia() and toString() read whatever is selected at the time they are called,
 * so they return nothing useful until the reply has arrived and the user has chosen.
 */
package telnerex.mediamanagement;

import telnerex.cte.util.Logger;
import telnerex.mediamanagement.treenode.CopyNode;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.BorderLayout;
import java.util.Observable;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * The media of a storage policy's primary copy, by barcode, for a data verification of chosen
 * media; toString() is the comma separated list of the chosen barcodes, as requests carry it.
 */
public class ArchCheckByBarCodePanel extends JPanel implements ObserverEx {
	private final DeviceNode policy;
	private final DefaultListModel media = new DefaultListModel();
	private final JList list = new JList(media);
	private JDialog parentDialog;

	public ArchCheckByBarCodePanel(DeviceNode policy) {
		super(new BorderLayout());
		this.policy = policy;
		add(new JScrollPane(list), BorderLayout.CENTER);
		if (policy != null) {
			CopyNode copy = policy.getPrimaryCopy();
			// The panel is passed twice, as the second-to-last and the last argument, so replies
			// come back to update(). When the policy has no primary copy, copy id 0 is sent. With
			// a null policy no request goes out and the list stays empty.
			CommCellRuntimeContext.instance(policy.getContext()).getGUIServer().getVerifyContentByBarCodeList(0, policy.getId(),
					copy == null ? 0 : copy.getId(), this, this);
		}
	}

	public telnerex.cte.component.dock.IContext getContext() {
		return policy == null ? null : policy.getContext();
	}

	public void setParentDialog(JDialog parentDialog) {
		this.parentDialog = parentDialog;
	}

	public JDialog getParentDialog() {
		return parentDialog;
	}

	public void setEditable(boolean editable) {
		list.setEnabled(editable);
		if (!editable)
			list.clearSelection();
	}

	/** The chosen media (IdNameItem: media id and barcode). */
	public Vector getListOfSelectedMedia() {
		return new Vector(list.getSelectedValuesList());
	}

	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		// Only replies of type 9 are read; any other message is ignored.
		if (it.getType() != 9)
			return;
		final Vector<IdNameItem> found = new Vector<IdNameItem>();
		try {
			while (it.next()) {
				if (it.getItemType() == GUIMessageConstants.MEDIA_ITEM)
					found.add(it.getIdNameItem());
				else
					it.skip(it.getItemSize());
			}
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "Media of ", policy, ": ", e });
		}
		// The model is filled on the Swing event thread, whatever thread delivered the reply.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (IdNameItem m : found)
					media.addElement(m);
			}
		});
	}

	/**
	 * Example: with "A01" and "B02" selected this returns "A01,B02". With nothing selected,
	 * including after setEditable(false) clears the selection, it returns "".
	 */
	public String toString() {
		StringBuilder barcodes = new StringBuilder();
		for (Object m : list.getSelectedValuesList()) {
			if (barcodes.length() > 0)
				barcodes.append(',');
			barcodes.append(((IdNameItem) m).getName());
		}
		return barcodes.toString();
	}
}
