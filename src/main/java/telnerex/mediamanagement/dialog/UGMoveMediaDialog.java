/*
 * Moves a chosen number of media from an unidentified media group to a spare media group of the
 * same library. The constructor asks the GUI server for the library's spare groups, with this
 * dialog as observer, and keeps OK disabled. update reads the reply and fills the combo box on the
 * Swing event thread, enabling OK once a group is there. On OK, the selected group and count go to
 * moveMediaFromUnidentifiedGroup, with the group node as the result's observer.
 */
package telnerex.mediamanagement.dialog;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.UnidentifiedGroupNode;

import java.awt.GridLayout;
import java.util.Observable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

/**
 * Moves media of an unidentified media group to a spare media group of the same library: the
 * spare groups come from the server; the move's result goes to the group node.
 */
public class UGMoveMediaDialog extends PDialog implements ObserverEx {
	private final UnidentifiedGroupNode node;
	private final JComboBox groups = new JComboBox();
	private final JSpinner count;

	public UGMoveMediaDialog(UnidentifiedGroupNode node) {
		super(node.getContext(), BaseFrame.instance(), StringBank.MOVE_MEDIA_1.getI18n(), true);
		this.node = node;
		// Starts at the group's media count and ranges from 1 up to it; e.g. 12 media give value
		// 12 and range 1 to 12. A count of 0 or less gives value 1 with Integer.MAX_VALUE as the
		// upper bound, which keeps min <= value <= max.
		count = new JSpinner(new SpinnerNumberModel(Math.max(1, node.getNMedia()), 1, Math.max(1, node.getNMedia() > 0 ? node.getNMedia() : Integer.MAX_VALUE), 1));
		JPanel panel = new JPanel(new GridLayout(0, 2, 10, 6));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(new JLabel(MediamanagementStringBank.Destination_Spare_Media_Group.getI18n()));
		panel.add(groups);
		panel.add(new JLabel(MediamanagementStringBank.Number_of_Media.getI18n()));
		panel.add(count);
		JPanel page = new JPanel();
		page.add(panel);
		tabbedPane.addTab(StringBank.GENERAL.getI18n(), page);
		helpButton.setVisible(false);
		// OK is enabled only by update, once the reply has added at least one spare group.
		okButton.setEnabled(false);
		// This dialog is passed as the observer, so the reply is delivered to update.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getSpareGroupListForLibraryOrDrivePool(node.getLibraryID(), 0, 0, this);
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}

	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		// Only messages of type 9 are read for group items; every other message type is ignored.
		if (it.getType() != 9)
			return;
		final Vector<IdNameItem> list = new Vector<IdNameItem>();
		try {
			// Items other than spare media groups are skipped by their size, so the iterator stays
			// on the next item's start.
			while (it.next()) {
				if (it.getItemType() == GUIMessageConstants.SPARE_MEDIA_GROUP_ITEM)
					list.add(it.getIdNameItem());
				else
					it.skip(it.getItemSize());
			}
		} catch (Exception e) {
			// A read error ends the loop, but the groups read before it are still added below.
			Logger.instance().println(new Object[] { "Spare media groups: ", e });
		}
		// The combo box and OK button are Swing components, so they are changed on the event
		// dispatch thread; list is final so the Runnable can read it.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (IdNameItem group : list)
					groups.addItem(group);
				okButton.setEnabled(groups.getItemCount() > 0);
			}
		});
	}

	public boolean validateUserInput() {
		// Null when no spare group arrived; the error is shown and false keeps the dialog open.
		if (groups.getSelectedItem() == null) {
			Utilities.showErrorMessage(MediamanagementStringBank.Select_a_spare_media_group.getI18n());
			return false;
		}
		return true;
	}

	public void okButtonActionPerformed(java.awt.event.ActionEvent e) {
		// Returning before super.okButtonActionPerformed leaves the dialog open after a failed
		// check.
		if (!validateUserInput())
			return;
		IdNameItem group = (IdNameItem) groups.getSelectedItem();
		// The SpinnerNumberModel value is a Number and is read as int; the group node is passed as
		// the observer of the move's reply.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().moveMediaFromUnidentifiedGroup(node.getLibraryID(), node.getId(),
				group.getId(), ((Number) count.getValue()).intValue(), 0, node);
		super.okButtonActionPerformed(e);
	}
}
