package telnerex.cte.component;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import javax.swing.ListCellRenderer;

/**
 * A titled pair of available and selected lists whose buttons report to a listener, which moves
 * the items through add(), remove(), addAllAction() and removeAllAction().
 */
public class CXFilterDnDPanel extends CNFilterListSelectionPanel {
	private static final long serialVersionUID = 1L;

	/**
	 * Kept for the caller; nothing in this class sets it.
	 */
	private boolean addOrRemove;

	/**
	 * @param includeAll Whether "Include all" is offered.
	 * @param sortAvailable Whether the available list is kept in order (it is, either way, by its
	 *            model).
	 * @param buttonListener Gets the button presses (the panel acts on them when null).
	 * @param dragAvailable Whether items can be dragged out of the available list.
	 * @param dragSelected Whether items can be dragged out of the selected list.
	 */
	public CXFilterDnDPanel(String availableTitle, String selectedTitle, boolean includeAll, ListCellRenderer renderer,
			boolean sortAvailable, boolean sortSelected, ActionListener buttonListener, boolean dragAvailable,
			boolean dragSelected) {
		super(includeAll, buttonListener);
		availableLabel.setText(availableTitle);
		selectedLabel.setText(selectedTitle);
		if (renderer != null) {
			availableList.setCellRenderer(renderer);
			selectedList.setCellRenderer(renderer);
		}
		// Replaces the drag setting of the lists, which the superclass creates with dragging on.
		availableList.setDragEnabled(dragAvailable);
		selectedList.setDragEnabled(dragSelected);
	}

	/** Marks that the user moved items between the lists. */
	public void setAddOrRemove(boolean addOrRemove) {
		this.addOrRemove = addOrRemove;
	}

	public boolean isAddOrRemove() {
		return addOrRemove;
	}

	public CVFilterDnDList getAvailableDnDList() {
		return availableList;
	}

	public void setAvailableList(Vector items) {
		// Replacing the items is not a move, so change listeners do not run.
		clearAvailableList();
		for (Object item : items) {
			addAvailable(item);
		}
	}

	public void clearAvailableList() {
		((SortedListModel) availableList.getActualModel()).removeAllElements();
		checkList();
	}

	/**
	 * Replaces the selected items without running change listeners.
	 */
	public void setSelectedList(Vector items) {
		((SortedListModel) selectedList.getActualModel()).removeAllElements();
		for (Object item : items) {
			addSelected(item);
		}
	}

	@Override
	public ArrayList<Object> getSelectedList() {
		// Collections.list returns an ArrayList, which allows the narrower return type.
		return Collections.list(((SortedListModel) selectedList.getActualModel()).elements());
	}
}
