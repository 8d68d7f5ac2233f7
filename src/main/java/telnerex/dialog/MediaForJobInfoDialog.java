/*
 * Lists the media holding the data of the given jobs for a copy, in a modal dialog with only an OK
 * button. The constructor sends the request before the dialog is shown, with an observer that
 * reads each reply. Every media item is added to the list model on the event thread, so the list
 * fills in while the dialog is open.
 */
package telnerex.dialog;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.BorderLayout;
import java.awt.Window;
import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * List Media of a restore by jobs: the media the jobs' data is on, for the copy the restore reads
 * from (0: the default copy); each MEDIA_ITEM of the reply is one medium.
 */
public class MediaForJobInfoDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final DefaultListModel media = new DefaultListModel();

	public MediaForJobInfoDialog(IContext context, Window parent, long[] jobIds, int copyId) {
		super(context, parent, DialogStringBank.Media_Required.getI18n(), true);
		removeHelpButton();
		// Only OK remains to close the dialog.
		buttonPane.remove(cancelButton);
		getCenterPanel().add(new JLabel(DialogStringBank.Media_needed_to_restore_the_jobs.getI18n()), BorderLayout.NORTH);
		getCenterPanel().add(new JScrollPane(new JList(media)), BorderLayout.CENTER);
		setSize(400, 300);
		setLocationRelativeTo(parent);
		// The request goes out from the constructor, so replies can arrive before the caller shows
		// the dialog; their items are queued on the event thread and appear once it runs.
		CommCellRuntimeContext.instance(context).getGUIServer().getMediaForJob(0, 0, jobIds, copyId, 0, "", 0, new Observer() {
			public void update(Observable o, Object arg) {
				// Replies of any other type, or that are not message iterators, are ignored.
				if (!(arg instanceof GUIMessageIterator) || ((GUIMessageIterator) arg).getType() != 9) {
					return;
				}
				GUIMessageIterator it = (GUIMessageIterator) arg;
				try {
					while (it.next()) {
						if (it.getItemType() == GUIMessageConstants.MEDIA_ITEM) {
							final IdNameItem medium = it.getIdNameItem();
							// Each medium is added on the event thread because the list model
							// backs a visible JList.
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									media.addElement(medium);
								}
							});
						}
					}
				} catch (IOException e) {
					Logger.instance().println(new Object[] { "Media for jobs reply: ", e });
				}
			}
		});
	}
}
