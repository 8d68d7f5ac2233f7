/*
 * A Swing panel lets the user either tick the entire-database check box or pick entries from a
 * flat multi-select list of tablespaces and their datafiles. The constructor builds a tree of
 * OTableSpaceNode children under an OInstanceRootNode from the vectors it is given. fillList turns
 * that tree into the list entries. setBrowse asks the GUI server for the tablespaces, then for the
 * datafiles of each one, and waits for each reply. It then rebuilds the tree and the list on the
 * event thread and restores the selection. The list is usable only while the panel is enabled and
 * the check box is clear.
 */
package telnerex.ida.oracle;

import telnerex.bizdata.impl.DataResponseObserver;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.ida.common.Utils;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.DefaultListModel;

/**
 * Choice of what of an Oracle database a restore covers: the entire database, or tablespaces and
 * datafiles picked from what the backup at the browse time holds. A pick is "tablespace" or
 * "tablespace separator datafile".
 */
public class OConfigPanel extends JPanel {

	private final IContext context;
	private final IdNameItem client;
	private final IdNameItem app;
	private final IdNameItem instance;
	private final String separator;
	private final OInstanceRootNode root;
	private final JCheckBox entireCb = new JCheckBox(OracleStringBank.Entire_Database.getI18n(), true);
	private final DefaultListModel model = new DefaultListModel();
	private final JList list = new JList(model);
	private int browseTime;

	public OConfigPanel(IContext context, IdNameItem client, IdNameItem app, IdNameItem instance, String separator,
			Vector<Vector<String>> tableSpaces, boolean entire, int browseTime) {
		this.context = context;
		this.client = client;
		this.app = app;
		this.instance = instance;
		this.separator = separator;
		this.browseTime = browseTime;
		// The root shares the panel's separator and is handed out by getRoot; show replaces all of
		// its children on each browse.
		this.root = new OInstanceRootNode(context, instance.getName(), separator);
		for (Vector<String> ts : tableSpaces) {
			// Element 0 is the tablespace name and the rest are its datafiles, so ["USERS", "d1",
			// "d2"] gives USERS with two datafiles. An empty vector would fail on get(0), so it is
			// skipped.
			if (!ts.isEmpty()) {
				root.add(new OTableSpaceNode(context, ts.get(0), new ArrayList<String>(ts.subList(1, ts.size())), separator));
			}
		}
		entireCb.setSelected(entire);
		entireCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				list.setEnabled(!entireCb.isSelected());
			}
		});
		// setSelected above fires no action event, so the list's starting state has to be set here
		// directly.
		list.setEnabled(!entireCb.isSelected());
		Utils.addRow(this, null, entireCb);
		Utils.fillRemaining(this, new JScrollPane(list));
		fillList();
	}

	public OInstanceRootNode getRoot() {
		return root;
	}

	private void fillList() {
		// The model is cleared first so that a later refill from show does not add the entries
		// twice.
		model.clear();
		for (int i = 0; i < root.getChildCount(); i++) {
			OTableSpaceNode ts = (OTableSpaceNode) root.getChildAt(i);
			model.addElement(ts.toString());
			// populate adds datafile children only when the node has none yet, so refilling the
			// list never doubles them.
			ts.populate();
			for (int j = 0; j < ts.getChildCount(); j++) {
				// With separator ":" the tablespace USERS and datafile d1 give "USERS:d1". show
				// matches picks against these exact strings, and getContentList returns them.
				model.addElement(ts.toString() + separator + ((javax.swing.tree.DefaultMutableTreeNode) ts.getChildAt(j)).getUserObject());
			}
		}
	}

	/**
	 * Reads the tablespaces and datafiles of the backup at the time given (flag: what the agent
	 * lists) and selects the picks given (null: keep the current ones).
	 */
	public void setBrowse(int flag, int browseTime, Vector selected) {
		// The time is stored before the reads because readNames sends it with each request.
		this.browseTime = browseTime;
		// One request lists the tablespaces, then one more per tablespace lists its datafiles.
		// Each blocks the calling thread, and none of them touches Swing.
		final List<String> names = readNames(flag, null);
		final List<OTableSpaceNode> spaces = new ArrayList<OTableSpaceNode>();
		for (String ts : names) {
			spaces.add(new OTableSpaceNode(context, ts, readNames(flag, ts), separator));
		}
		// the list on screen changes on the event thread (the restore options browse on a pool thread)
		Runnable show = () -> show(spaces, selected);
		try {
			if (SwingUtilities.isEventDispatchThread())
				show.run();
			else
				SwingUtilities.invokeAndWait(show);
		} catch (InterruptedException | InvocationTargetException e) {
			throw new RuntimeException(e);
		}
	}

	private void show(List<OTableSpaceNode> spaces, Vector selected) {
		// The picks to keep are taken before the rebuild, because fillList clears the model and
		// with it the current selection.
		List<Object> keep = selected != null ? new ArrayList<Object>(selected) : new ArrayList<Object>(list.getSelectedValuesList());
		root.removeAllChildren();
		for (OTableSpaceNode ts : spaces) {
			root.add(ts);
		}
		fillList();
		List<Integer> indexes = new ArrayList<Integer>();
		for (int i = 0; i < model.size(); i++) {
			// Matching uses string equality, so a pick the new browse no longer lists is dropped
			// without notice.
			if (keep.contains(model.get(i))) {
				indexes.add(Integer.valueOf(i));
			}
		}
		int[] sel = new int[indexes.size()];
		for (int i = 0; i < sel.length; i++) {
			sel[i] = indexes.get(i).intValue();
		}
		// An empty array clears the selection.
		list.setSelectedIndices(sel);
		// Only a non-empty list of picks turns off the entire-database choice. A null or empty
		// list leaves the check box as it was.
		if (selected != null && !selected.isEmpty()) {
			entireCb.setSelected(false);
			list.setEnabled(true);
		}
	}

	/** The tablespaces (tableSpace null) or the datafiles of a tablespace, as the agent lists them. */
	private List<String> readNames(int flag, String tableSpace) {
		final List<String> names = new ArrayList<String>();
		DataResponseObserver observer = new DataResponseObserver(context, false) {
			protected void readItem(GUIMessageIterator it, int type) throws Exception {
				// Only items of type 10004 become names. Other items are skipped by their size so
				// that the iterator stays on item boundaries.
				if (type == 10004) {
					byte[] buffer = new byte[it.getItemSize()];
					it.readFully(buffer);
					names.add(UTF8String.newString(buffer));
				} else {
					it.skip(it.getItemSize());
				}
			}
		};
		if (tableSpace == null) {
			CommCellRuntimeContext.instance(context).getGUIServer().getOTableSpaces(client.getId(), app.getId(), instance.getId(), flag,
					browseTime, observer);
		} else {
			CommCellRuntimeContext.instance(context).getGUIServer().getODataFiles(client.getId(), app.getId(), instance.getId(), flag,
					browseTime, tableSpace, observer);
		}
		// This blocks until the reply is read, so names is complete when it is returned.
		observer.waitForReply();
		return names;
	}

	public boolean isEntire() {
		return entireCb.isSelected();
	}

	/** Nothing is picked (and the entire database is not chosen). */
	public boolean isEmpty() {
		return !isEntire() && list.getSelectedIndices().length == 0;
	}

	public Vector getContentList() {
		// This is a fresh vector of the selected strings, in list order, so changing it does not
		// touch the list.
		return new Vector<Object>(list.getSelectedValuesList());
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		entireCb.setEnabled(enabled);
		// The list keeps the same rule as the check box listener: enabled only when the panel is
		// enabled and the entire database is not chosen.
		list.setEnabled(enabled && !entireCb.isSelected());
	}
}
