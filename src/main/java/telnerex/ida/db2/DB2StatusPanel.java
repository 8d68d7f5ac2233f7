/*
 * Shows a status label for one DB2 instance and fills it from the GUI server. refresh asks for the
 * instance by the entity's client, application and instance ids, keeps the name of the wanted
 * item, blocks until the reply and then sets the label; setBusyCursor runs that on a shared pool
 * thread between the busy and the normal cursor.
 */
package telnerex.ida.db2;

import telnerex.bizdata.impl.DataResponseObserver;
import telnerex.dialog.CursorInterface;
import telnerex.ida.common.CommonStringBank;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessageIterator;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.ThreadPoolManager;

import java.awt.BorderLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The state of a DB2 instance, read in the background; the cursor is busy while it is read.
 */
public class DB2StatusPanel extends JPanel {

	private final CvEntity entity;
	private final JLabel statusLb = new JLabel();
	private CursorInterface cursor;

	public DB2StatusPanel(CvEntity entity) {
		super(new BorderLayout());
		this.entity = entity;
		add(new JLabel(CommonStringBank.Status_.getI18n()), BorderLayout.WEST);
		add(statusLb, BorderLayout.CENTER);
	}

	public void setCursorInterface(CursorInterface cursor) {
		this.cursor = cursor;
	}

	/** Shows the busy cursor and reads the state of the instance; the cursor is reset after. */
	public void setBusyCursor() {
		if (cursor != null) {
			cursor.SetBusyCursor();
		}
		// The job runs off the calling thread because refresh blocks in waitForReply; the finally
		// resets the cursor even when refresh throws.
		ThreadPoolManager.runJobInSharedInstance(new Runnable() {
			public void run() {
				try {
					refresh();
				} finally {
					if (cursor != null) {
						cursor.ResetBusyCursor();
					}
				}
			}
		});
	}

	public void resetBusyCursor() {
		if (cursor != null) {
			cursor.ResetBusyCursor();
		}
	}

	/** Reads the instance (item 13011 is its status) and shows it. */
	public void refresh() {
		// Filled by the observer's callbacks; several matching items would be appended to one
		// another with no separator.
		final StringBuilder status = new StringBuilder();
		DataResponseObserver observer = new DataResponseObserver(entity.getContext(), false) {
			protected void readItem(GUIMessageIterator it, int type) throws Exception {
				if (type == 13011) {
					status.append(it.getIdNameItem().getName());
				} else {
					it.skip(it.getItemSize());
				}
			}
		};
		CommCellRuntimeContext.instance(entity.getContext()).getGUIServer().getInstance(0, 0, entity.getClientId(), entity.getApplicationId(),
				entity.getInstanceId(), observer);
		observer.waitForReply();
		// The label is set on the event dispatch thread, since refresh may be running on a pool
		// thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				statusLb.setText(status.toString());
			}
		});
	}

	public String getStatus() {
		return statusLb.getText();
	}
}
