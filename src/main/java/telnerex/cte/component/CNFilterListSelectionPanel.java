/*
 * Lets the user move items between an available list and a selected list, using buttons or drag
 * and drop, where each list drops into the other. Every move goes through changed(), which updates
 * the enabled states in checkList and then runs the registered Runnables. checkList is the one
 * place that decides what is enabled: it runs at the end of construction and after each list
 * selection change, move, "Include all" toggle and cluster-client change. A subclass can pass its
 * own ActionListener to take over the four buttons, telling them apart by their action commands.
 */
package telnerex.cte.component;

import telnerex.cte.CteStringBank;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Two lists, the available items and the selected ones, with buttons (and drag and drop) that
 * move items between them, and optionally an "Include all" box that selects everything.
 */
public class CNFilterListSelectionPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	/**
	 * Both models are SortedListModel, and the panel's methods cast getActualModel() to that
	 * class, so the lists must keep this model type.
	 */
	public final CVFilterDnDList availableList = new CVFilterDnDList(new SortedListModel(), true);
	public final CVFilterDnDList selectedList = new CVFilterDnDList(new SortedListModel(), true);
	public final JLabel availableLabel = new JLabel(CteStringBank.Available.getI18n());
	public final JLabel selectedLabel = new JLabel(CteStringBank.Selected.getI18n());
	public final JCheckBox includeAllCheckBox = new JCheckBox(CteStringBank.Include_all.getI18n());

	protected final JButton addButton = new JButton(CteStringBank.Add.getI18n());
	protected final JButton removeButton = new JButton(CteStringBank.Remove.getI18n());
	protected final JButton addAllButton = new JButton(CteStringBank.INCLUDE_ALL_LT_1.getI18n());
	protected final JButton removeAllButton = new JButton(CteStringBank.EXCLUDE_ALL_1.getI18n());
	private final JScrollPane availableScroll = new JScrollPane(availableList);
	private final JScrollPane selectedScroll = new JScrollPane(selectedList);
	private final List<Runnable> changeListeners = new ArrayList<Runnable>();
	/**
	 * When true, the "Include all" box is hidden and its state is ignored by checkList.
	 */
	private boolean clusterClient;

	/** @param includeAll Whether the panel offers "Include all". */
	public CNFilterListSelectionPanel(boolean includeAll) {
		this(includeAll, null);
	}

	/**
	 * @param buttonListener Gets the button presses instead of the panel (null: the buttons move
	 *            the items themselves).
	 */
	protected CNFilterListSelectionPanel(boolean includeAll, ActionListener buttonListener) {
		super(new BorderLayout(5, 5));
		availableList.setDropTargetList(selectedList);
		selectedList.setDropTargetList(availableList);
		// A drag-and-drop move notifies the same listeners as a button move.
		CVFilterDnDList.DnDPerformedListener changed = new CVFilterDnDList.DnDPerformedListener() {
			public void dndPerformed(Object source) {
				changed();
			}
		};
		availableList.addDnDPerformedListener(changed);
		selectedList.addDnDPerformedListener(changed);
		JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 5));
		for (JButton b : new JButton[] { addButton, removeButton, addAllButton, removeAllButton }) {
			// The action command is the button's localized text, so a buttonListener compares the
			// command with the text of addButton and the other protected buttons.
			b.setActionCommand(b.getText());
			buttons.add(b);
			if (buttonListener != null) {
				b.addActionListener(buttonListener);
			}
		}
		// The default handlers are attached only without a buttonListener, so a press never
		// triggers both.
		if (buttonListener == null) {
			addButton.addActionListener(e -> add());
			removeButton.addActionListener(e -> remove());
			addAllButton.addActionListener(e -> addAllAction());
			removeAllButton.addActionListener(e -> removeAllAction());
		}
		// A selection change only updates the enabled states; it does not notify the change
		// listeners.
		availableList.addListSelectionListener(e -> checkList());
		selectedList.addListSelectionListener(e -> checkList());
		JPanel middle = new JPanel(new GridBagLayout());
		middle.add(buttons, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// Row 0 holds the labels in columns 0 and 2. Row 1 holds the two scroll panes, which share
		// extra width equally (weightx 1), with the button column between them at weightx 0.
		JPanel lists = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(2, 2, 2, 2);
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 0;
		lists.add(availableLabel, c);
		c.gridx = 2;
		lists.add(selectedLabel, c);
		c.gridy = 1;
		c.gridx = 0;
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1;
		c.weighty = 1;
		lists.add(availableScroll, c);
		c.gridx = 1;
		c.weightx = 0;
		c.fill = GridBagConstraints.VERTICAL;
		lists.add(middle, c);
		c.gridx = 2;
		c.weightx = 1;
		c.fill = GridBagConstraints.BOTH;
		lists.add(selectedScroll, c);
		add(lists, BorderLayout.CENTER);
		// Without includeAll the box is never added, so its getParent() stays null and checkList
		// ignores its state.
		if (includeAll) {
			add(includeAllCheckBox, BorderLayout.NORTH);
			includeAllCheckBox.addActionListener(e -> checkList());
		}
		checkList();
	}

	/** Enables the lists and buttons for the current selections (none while "Include all" is on). */
	public void checkList() {
		// The lists are disabled only when the box is ticked, shown in the panel and the panel is
		// not a cluster client. For example, a ticked box disables everything, but
		// setClusterClient(true) enables it all again without unticking it.
		boolean lists = !includeAllCheckBox.isSelected() || includeAllCheckBox.getParent() == null || clusterClient;
		availableList.setEnabled(lists);
		selectedList.setEnabled(lists);
		// The add and remove buttons need a selection in their source list; the all-buttons need
		// the source list to be non-empty.
		addButton.setEnabled(lists && !availableList.isSelectionEmpty());
		removeButton.setEnabled(lists && !selectedList.isSelectionEmpty());
		addAllButton.setEnabled(lists && availableList.getModel().getSize() > 0);
		removeAllButton.setEnabled(lists && selectedList.getModel().getSize() > 0);
	}

	/** Puts both lists back in order. */
	public void sort() {
		((SortedListModel) availableList.getActualModel()).sort();
		((SortedListModel) selectedList.getActualModel()).sort();
	}

	/** Orders both lists by the comparator. */
	public void setComparator(Comparator comparator) {
		((SortedListModel) availableList.getActualModel()).setComparator(comparator);
		((SortedListModel) selectedList.getActualModel()).setComparator(comparator);
	}

	/** Whether the lists hold the agents of a cluster client ("Include all" does not apply then). */
	public void setClusterClient(boolean clusterClient) {
		this.clusterClient = clusterClient;
		// Hiding the box does not untick it; checkList skips the tick through clusterClient
		// instead.
		includeAllCheckBox.setVisible(!clusterClient);
		checkList();
	}

	public boolean isClusterClient() {
		return clusterClient;
	}

	public void addAvailable(Object item) {
		((SortedListModel) availableList.getActualModel()).addElement(item);
		// Adding an item programmatically updates the enabled states but does not notify the
		// change listeners.
		checkList();
	}

	public void addSelected(Object item) {
		((SortedListModel) selectedList.getActualModel()).addElement(item);
		checkList();
	}

	/** @return The selected items (the right-hand list), in their order. */
	public List<Object> getSelectedList() {
		// Returns a new list, so changes to it do not affect the panel.
		return Collections.list(((SortedListModel) selectedList.getActualModel()).elements());
	}

	/** Runs the listener whenever items move between the lists. */
	public void addSelectionChangeListener(Runnable listener) {
		changeListeners.add(listener);
	}

	protected void changed() {
		// The enabled states are updated before the listeners run, so listeners see the new button
		// states.
		checkList();
		for (Runnable r : changeListeners) {
			r.run();
		}
	}

	private void move(CVFilterDnDList from, CVFilterDnDList to, List<?> items) {
		// An empty list is skipped without calling moveFrom, and listeners are notified only when
		// moveFrom reports that a move happened.
		if (!items.isEmpty() && to.moveFrom(from, items)) {
			changed();
		}
	}

	/** Moves the chosen available items to the selected list. */
	public void add() {
		move(availableList, selectedList, availableList.getSelectedValuesList());
	}

	/** Moves the chosen selected items back to the available list. */
	public void remove() {
		move(selectedList, availableList, selectedList.getSelectedValuesList());
	}

	public void addAllAction() {
		// The whole model is copied into a list before the move, so the items are taken from a
		// fixed copy while the model changes.
		move(availableList, selectedList, Collections.list(((SortedListModel) availableList.getActualModel()).elements()));
	}

	public void removeAllAction() {
		move(selectedList, availableList, Collections.list(((SortedListModel) selectedList.getActualModel()).elements()));
	}

	/**
	 * Both scroll panes get the same size, and revalidate makes the panel lay itself out again.
	 */
	public void setPreferredSizeOfLists(Dimension size) {
		availableScroll.setPreferredSize(size);
		selectedScroll.setPreferredSize(size);
		revalidate();
	}
}
