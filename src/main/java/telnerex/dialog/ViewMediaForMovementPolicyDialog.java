/*
 * Opens a dialog listing the media that a media movement policy would move, without moving any.
 * The constructor builds the list, asks the GUI server to run the one policy in preview mode, and
 * shows the dialog. Replies reach an Observer, which reads each reply iterator and adds every
 * media item to the shared list model. The model is only changed on the Swing event thread.
 */
package telnerex.dialog;

import telnerex.components.MediaMovementPolicyData;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.BorderLayout;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * The media a media movement policy would move now, without moving them: the policy is run in
 * preview mode (operation 99; 98 moves) and each MEDIA_ITEM of the reply is listed. The
 * constructor shows the dialog.
 */
public class ViewMediaForMovementPolicyDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	/**
	 * Operation code passed to mediaMovementPolicyRun for the preview run.
	 */
	private static final int PREVIEW = 99;

	/**
	 * Backs the JList, so adding an element here shows it in the dialog at once.
	 */
	private final DefaultListModel media = new DefaultListModel();

	public ViewMediaForMovementPolicyDialog(IContext context, MediaMovementPolicyData data) {
		super(context, Utilities.getActiveWindow(), MessageFormat.format(DialogStringBank.Media_for_policy_0.getI18n(),
				data.getPolicyId().getName()), false);
		removeHelpButton();
		// Drops Cancel from the button row, because there is nothing to cancel in a read-only
		// list.
		buttonPane.remove(cancelButton);
		getCenterPanel().add(new JScrollPane(new JList(media)), BorderLayout.CENTER);
		setSize(400, 350);
		setLocationRelativeTo(getOwner());
		Vector<IdNameItem> items = new Vector<IdNameItem>();
		items.add(data.getPolicyId());
		// The request holds only this policy's id; the observer may be called once per reply
		// message.
		CommCellRuntimeContext.instance(context).getGUIServer().mediaMovementPolicyRun(items, PREVIEW, new Observer() {
			public void update(Observable o, Object arg) {
				// Only iterators whose type is 9 are read; other notifications and other argument
				// types are ignored.
				if (!(arg instanceof GUIMessageIterator) || ((GUIMessageIterator) arg).getType() != 9) {
					return;
				}
				GUIMessageIterator it = (GUIMessageIterator) arg;
				try {
					while (it.next()) {
						if (it.getItemType() == GUIMessageConstants.MEDIA_ITEM) {
							// Copied into a final local so the queued Runnable captures this item
							// and not the iterator's later state.
							final IdNameItem medium = it.getIdNameItem();
							// invokeLater queues each addition on the event thread, whichever
							// thread calls update.
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									media.addElement(medium);
								}
							});
						}
					}
				} catch (IOException e) {
					// A read error ends this reply; media already queued stay listed.
					Logger.instance().println(new Object[] { "Media for policy reply: ", e });
				}
			}
		});
		setVisible(true);
	}
}
