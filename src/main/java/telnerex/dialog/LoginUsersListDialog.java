/*
 * Lists the users logged in to the CommServe in a read-only table with four columns: user, time
 * logged in, idle time and interfaces. The constructor sends the request with an observer that
 * reads each reply item by item. A login item starts a new row, and the items that follow fill
 * that row's other cells. Rows and cell updates are queued to the event thread in the order they
 * are read. A rows list kept in the same order maps each row array to its table index.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.BorderLayout;
import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * The users logged in to the CommServe: user, how long logged in and idle, and the interfaces
 * used. Each user of the reply starts with USER_LOGIN_ITEM, followed by TIME_LOGGED_IN_ITEM,
 * TIME_IDLE_ITEM (seconds) and USER_LOGGED_IN_MODE_ITEM (bits).
 */
public class LoginUsersListDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	/**
	 * MODES and MODE_NAMES are matched by index, so the two arrays must keep the same length and
	 * order.
	 */
	private static final int[] MODES = { GUIMessageConstants.USER_LOGGED_IN_GUI_BROWSER,
			GUIMessageConstants.USER_LOGGED_IN_COMMAND_LINE, GUIMessageConstants.USER_LOGGED_IN_OUTLOOK_ADDIN,
			GUIMessageConstants.USER_LOGGED_IN_JAVA_APPLET, GUIMessageConstants.USER_LOGGED_IN_WEB_CONSOLE,
			GUIMessageConstants.USER_LOGGED_IN_WORK_FLOW, GUIMessageConstants.USER_LOGGED_IN_ADMIN_CONSOLE };
	private static final DialogStringBank[] MODE_NAMES = { DialogStringBank.CommCell_Console,
			DialogStringBank.Command_Line, DialogStringBank.Outlook_Add_In, DialogStringBank.Java_Applet,
			DialogStringBank.Web_Console, DialogStringBank.Workflow, DialogStringBank.Admin_Console };

	private final DefaultTableModel model = new DefaultTableModel(new Object[] { DialogStringBank.User_Name.getI18n(),
			DialogStringBank.Logged_In_For.getI18n(), DialogStringBank.Idle_For.getI18n(),
			DialogStringBank.Interface.getI18n() }, 0) {
		private static final long serialVersionUID = 1L;

		@Override
		public boolean isCellEditable(int row, int column) {
			// Every cell is read-only.
			return false;
		}
	};

	public LoginUsersListDialog(IContext context) {
		super(context, Utilities.getActiveWindow(), DialogStringBank.Users_Logged_In.getI18n(), false);
		removeHelpButton();
		// Only OK remains to close the dialog.
		buttonPane.remove(cancelButton);
		getCenterPanel().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
		setSize(600, 300);
		setLocationRelativeTo(getOwner());
		CommCellRuntimeContext.instance(context).getGUIServer().getUsersLoggedIn(new Observer() {
			// The row most recently started, which the later items of the same user fill in.
			private Object[] row;

			public void update(Observable o, Object arg) {
				// Replies of any other type, or that are not message iterators, are ignored.
				if (!(arg instanceof GUIMessageIterator) || ((GUIMessageIterator) arg).getType() != 9) {
					return;
				}
				GUIMessageIterator it = (GUIMessageIterator) arg;
				try {
					while (it.next()) {
						switch (it.getItemType()) {
						case GUIMessageConstants.USER_LOGIN_ITEM:
							// The three other cells start empty and stay empty if their items
							// never arrive.
							row = new Object[] { it.getDecryptedUTFString(), "", "", "" };
							addRow(row);
							break;
						case GUIMessageConstants.TIME_LOGGED_IN_ITEM:
							set(1, duration(it.readInt()));
							break;
						case GUIMessageConstants.TIME_IDLE_ITEM:
							set(2, duration(it.readInt()));
							break;
						case GUIMessageConstants.USER_LOGGED_IN_MODE_ITEM:
							set(3, modes(it.readInt()));
							break;
						default:
							break;
						}
					}
				} catch (IOException e) {
					Logger.instance().println(new Object[] { "Logged in users reply: ", e });
				}
			}

			private void set(final int column, final String value) {
				// Captures the current row so that the queued update targets this user even if a
				// later login item replaces the row field first.
				final Object[] target = row;
				if (target != null) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							// The addRow runnable for the same row was queued earlier, so by now
							// the row is in rows and the lookup finds it.
							int index = rowIndex(target);
							if (index >= 0) {
								model.setValueAt(value, index, column);
							}
						}
					});
				}
			}
		});
	}

	/**
	 * Only changed on the event thread, mirroring the model's row order.
	 */
	private final java.util.List<Object[]> rows = new java.util.ArrayList<Object[]>();

	private void addRow(final Object[] row) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				rows.add(row);
				model.addRow(row);
			}
		});
	}

	private int rowIndex(Object[] row) {
		// Arrays compare by identity, so two users with the same name still map to different rows.
		return rows.indexOf(row);
	}

	/** @return The seconds as h:mm:ss. */
	private static String duration(int seconds) {
		// For example, 3725 seconds gives 1 hour, 62 % 60 = 2 minutes and 5 seconds, shown as
		// "1:02:05".
		return String.format("%d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
	}

	/**
	 * Lists the name of every interface whose bit is set, in MODES order and separated by ", ";
	 * with no known bit set the result is empty.
	 */
	private static String modes(int bits) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < MODES.length; i++) {
			if ((bits & MODES[i]) != 0) {
				sb.append(sb.length() == 0 ? "" : ", ").append(MODE_NAMES[i].getI18n());
			}
		}
		return sb.toString();
	}
}
