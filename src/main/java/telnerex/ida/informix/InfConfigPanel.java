package telnerex.ida.informix;

import telnerex.bizdata.impl.DataResponseObserver;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.ida.common.Utils;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Choice of what of an Informix instance a restore covers: the entire instance, or dbspaces picked
 * from what the backup at the browse time holds (the agent lists them as the tablespaces of a
 * database agent).
 */
public class InfConfigPanel extends JPanel {

	private final IContext context;
	private final IdNameItem client;
	private final IdNameItem app;
	private final IdNameItem instance;
	/**
	 * Starts checked, so a new panel covers the entire instance.
	 */
	private final JCheckBox entireCb = new JCheckBox(InformixStringBank.Entire_Instance.getI18n(), true);
	private final DefaultListModel model = new DefaultListModel();
	private final JList list = new JList(model);

	/**
	 * dbSpaces must be non-null; its items are shown by their toString.
	 */
	public InfConfigPanel(IContext context, IdNameItem client, IdNameItem app, IdNameItem instance, String title, Vector dbSpaces,
			boolean entire) {
		this.context = context;
		this.client = client;
		this.app = app;
		this.instance = instance;
		for (Object o : dbSpaces) {
			model.addElement(o.toString());
		}
		// With no dbspaces listed there is nothing to pick, so the entire instance is forced on.
		entireCb.setSelected(entire || dbSpaces.isEmpty());
		// Only a click on the box fires this listener; setSelected does not fire an ActionEvent,
		// so code that sets the box from code also updates the list itself.
		entireCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				list.setEnabled(!entireCb.isSelected());
			}
		});
		// Brings the list into line with the state set above, which fired no listener.
		list.setEnabled(!entireCb.isSelected());
		if (title != null && title.length() > 0) {
			setBorder(javax.swing.BorderFactory.createTitledBorder(title));
		}
		Utils.addRow(this, null, entireCb);
		Utils.fillRemaining(this, new JScrollPane(list));
	}

	/**
	 * Reads the dbspaces of the backup at the time given (flag: what the agent lists) and selects
	 * the ones given (null: keep the current selection).
	 */
	public void setBrowse(int flag, int browseTime, Vector selected) {
		// The old selection is read before the model is cleared below; once cleared,
		// getSelectedValuesList would return nothing.
		List<Object> keep = selected != null ? new ArrayList<Object>(selected) : new ArrayList<Object>(list.getSelectedValuesList());
		final List<String> names = new ArrayList<String>();
		DataResponseObserver observer = new DataResponseObserver(context, false) {
			// Only items of type 10004 carry a dbspace name. Any other item is skipped by its size
			// so the iterator stays at the start of the next item.
			protected void readItem(GUIMessageIterator it, int type) throws Exception {
				if (type == 10004) {
					byte[] buffer = new byte[it.getItemSize()];
					it.readFully(buffer);
					names.add(UTF8String.newString(buffer));
				} else {
					it.skip(it.getItemSize());
				}
			}
		};
		CommCellRuntimeContext.instance(context).getGUIServer().getOTableSpaces(client.getId(), app.getId(), instance.getId(), flag, browseTime,
				observer);
		// Blocks until the agent has sent every item, so names is complete before the model is
		// rebuilt.
		observer.waitForReply();
		model.clear();
		List<Integer> indexes = new ArrayList<Integer>();
		// Names are matched with equals, so the selected entries must be Strings to match. If a
		// name is listed twice, both copies get selected.
		for (String n : names) {
			if (keep.contains(n)) {
				// model.size() before the add is the index this name is about to get. For example,
				// names [a, b, c] with keep [c, a] give indexes [0, 2].
				indexes.add(Integer.valueOf(model.size()));
			}
			model.addElement(n);
		}
		int[] sel = new int[indexes.size()];
		for (int i = 0; i < sel.length; i++) {
			sel[i] = indexes.get(i).intValue();
		}
		list.setSelectedIndices(sel);
		// An explicit, non-empty selection turns off the entire instance and enables the list to
		// match the panel. A null or empty selection leaves the box as it was.
		if (selected != null && !selected.isEmpty()) {
			entireCb.setSelected(false);
			list.setEnabled(isEnabled());
		}
	}

	/** Selects every dbspace (the entire instance) or none. */
	public void selectAll(boolean all) {
		// Like every setSelected call in this class, this fires no ActionEvent, so the list is
		// enabled by hand below.
		entireCb.setSelected(all);
		if (all) {
			// Selects every row from 0 to the last one; Math.max keeps the upper end from going
			// below 0.
			list.setSelectionInterval(0, Math.max(0, model.size() - 1));
		} else {
			list.clearSelection();
		}
		list.setEnabled(isEnabled() && !all);
	}

	public boolean isEntire() {
		return entireCb.isSelected();
	}

	/** Nothing is picked (and the entire instance is not chosen). */
	public boolean isEmpty() {
		return !isEntire() && list.getSelectedIndices().length == 0;
	}

	/**
	 * A new Vector each time; the picked names come in list order.
	 */
	public Vector getContentList() {
		return new Vector<Object>(list.getSelectedValuesList());
	}

	/**
	 * The list stays disabled while the entire instance is chosen, even when the panel is enabled.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		entireCb.setEnabled(enabled);
		list.setEnabled(enabled && !entireCb.isSelected());
	}
}
