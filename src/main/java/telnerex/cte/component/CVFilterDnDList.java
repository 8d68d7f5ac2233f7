package telnerex.cte.component;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DropMode;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.TransferHandler;

import com.jidesoft.swing.ListSearchable;

/**
 * A list over a SortedListModel whose items can be dragged to a partner list (the list they may
 * be dropped on, or the list they may come from). Listeners may veto a drop and hear of it.
 */
public class CVFilterDnDList extends JList {
	private static final long serialVersionUID = 1L;

	/** Asked before items dragged from the source list are dropped. */
	public interface DnDActionListener {
		boolean canPerformDnD(Object source);
	}

	/** Told after items dragged from the source list were dropped. */
	public interface DnDPerformedListener {
		void dndPerformed(Object source);
	}

	/**
	 * Fixed at construction. Moves and getActualModel() use it even if setModel later changes what
	 * the list shows.
	 */
	private final ListModel actualModel;
	private CVFilterDnDList dropTargetList;
	private CVFilterDnDList dragSourceList;
	private final List<DnDActionListener> actionListeners = new ArrayList<DnDActionListener>();
	private final List<DnDPerformedListener> performedListeners = new ArrayList<DnDPerformedListener>();

	public CVFilterDnDList() {
		this(true);
	}

	public CVFilterDnDList(boolean dragEnabled) {
		this(new SortedListModel(), dragEnabled);
	}

	/** @param dragEnabled Whether items can be dragged out of the list. */
	public CVFilterDnDList(ListModel model, boolean dragEnabled) {
		super(model);
		this.actualModel = model;
		new ListSearchable(this);
		setDragEnabled(dragEnabled);
		// The drop index is not used; dropped items are added with addElement.
		setDropMode(DropMode.INSERT);
		setTransferHandler(new Handler());
	}

	/** @return The model holding the items. */
	public ListModel getActualModel() {
		return actualModel;
	}

	/** @return The component to put in a scroll pane (the list itself). */
	public JComponent getCenterPanel() {
		return this;
	}

	/** The list the items of this list are dropped on. */
	public void setDropTargetList(CVFilterDnDList target) {
		// Also makes this list the target's only drag source.
		dropTargetList = target;
		target.dragSourceList = this;
	}

	/** The list whose items are dropped on this list. */
	public void setDragSourceList(CVFilterDnDList source) {
		dragSourceList = source;
		source.dropTargetList = this;
	}

	public void addDnDActionListener(DnDActionListener listener) {
		actionListeners.add(listener);
	}

	public void addDnDPerformedListener(DnDPerformedListener listener) {
		performedListeners.add(listener);
	}

	/** Adds the items (in order when the model is sorted). */
	public void addElements(Object[] items) {
		// Models other than DefaultListModel ignore the call.
		if (actualModel instanceof javax.swing.DefaultListModel) {
			for (Object item : items) {
				((javax.swing.DefaultListModel) actualModel).addElement(item);
			}
		}
	}

	/** Forgets the partner lists and listeners, when the list is no longer used. */
	public void disposeOff() {
		actionListeners.clear();
		performedListeners.clear();
		dropTargetList = null;
		dragSourceList = null;
	}

	/** Moves the items from the source list into this one, if the listeners allow it. */
	boolean moveFrom(CVFilterDnDList source, List<?> items) {
		// One refusing listener vetoes the whole move before anything changes.
		for (DnDActionListener l : actionListeners) {
			if (!l.canPerformDnD(source)) {
				return false;
			}
		}
		// Both models must be DefaultListModel; otherwise nothing moves and the result is false.
		if (!(source.actualModel instanceof javax.swing.DefaultListModel)
				|| !(actualModel instanceof javax.swing.DefaultListModel)) {
			return false;
		}
		// removeElement takes out the first equal element from the source.
		for (Object item : items) {
			((javax.swing.DefaultListModel) source.actualModel).removeElement(item);
			((javax.swing.DefaultListModel) actualModel).addElement(item);
		}
		// This list's listeners run first, then the source's. A listener registered on both lists
		// runs once, so the panel's shared listener hears of one move once.
		for (DnDPerformedListener l : performedListeners) {
			l.dndPerformed(source);
		}
		for (DnDPerformedListener l : source.performedListeners) {
			if (!performedListeners.contains(l)) {
				l.dndPerformed(source);
			}
		}
		return true;
	}

	/** Carries the dragged items between the two partner lists. */
	private class Handler extends TransferHandler {
		private static final long serialVersionUID = 1L;
		/**
		 * A snapshot of the selection taken when the drag starts. The drop target reads it from
		 * this handler, not from the Transferable.
		 */
		private List<?> dragged;

		@Override
		public int getSourceActions(JComponent c) {
			// Only moves are offered, never copies.
			return MOVE;
		}

		@Override
		protected Transferable createTransferable(JComponent c) {
			dragged = new ArrayList<Object>(getSelectedValuesList());
			// The string only satisfies the flavor check; the items themselves travel through
			// dragged.
			return new StringSelection(String.valueOf(dragged));
		}

		@Override
		public boolean canImport(TransferSupport support) {
			// A drop is accepted only while the partner source still has an unfinished drag.
			return support.isDataFlavorSupported(DataFlavor.stringFlavor) && dragSourceList != null
					&& ((Handler) dragSourceList.getTransferHandler()).dragged != null;
		}

		@Override
		public boolean importData(TransferSupport support) {
			if (!canImport(support)) {
				return false;
			}
			Handler sourceHandler = (Handler) dragSourceList.getTransferHandler();
			boolean moved = moveFrom(dragSourceList, sourceHandler.dragged);
			// Cleared so that a later drop cannot replay the same items; exportDone clears it as
			// well.
			sourceHandler.dragged = null;
			return moved;
		}

		@Override
		protected void exportDone(JComponent source, Transferable data, int action) {
			dragged = null;
		}
	}
}
