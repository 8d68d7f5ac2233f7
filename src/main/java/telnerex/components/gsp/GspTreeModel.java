/*
 * Filters what a JTree sees without changing the nodes: while hiding is on, the three child
 * queries answer for a virtual list of shown children. Parents implementing
 * UnselectedChildrenHidable answer from their own selected-child methods; other parents are
 * scanned, keeping children that are not CommNetBrowseBaseNodes or whose tri-state is not none.
 * Switching the mode resets the root's selected index and reloads, so the view is rebuilt with the
 * new counts.
 */
package telnerex.components.gsp;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import telnerex.cte.component.tree.CommNetBrowseBaseNode;
import telnerex.cte.component.tree.UnselectedChildrenHidable;

/**
 * Tree model of a selection tree that can show only the selected (fully or partly) nodes. Nodes
 * that keep their own list of selected children ({@link UnselectedChildrenHidable}) give it;
 * three-state nodes are shown when they are not empty.
 */
public class GspTreeModel extends DefaultTreeModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Off by default, so the model acts as a plain DefaultTreeModel until set.
	 */
	private boolean hideUnselectedChildren;

	public GspTreeModel(TreeNode root) {
		super(root);
	}

	public GspTreeModel(TreeNode root, boolean asksAllowsChildren) {
		super(root, asksAllowsChildren);
	}

	public boolean isHideUnselectedChildren() {
		return hideUnselectedChildren;
	}

	/** Shows only the selected nodes (or all again), reloading the tree. */
	public void setHideUnselectedChildren(boolean hide) {
		this.hideUnselectedChildren = hide;
		if (getRoot() instanceof UnselectedChildrenHidable) {
			((UnselectedChildrenHidable) getRoot()).resetSelectedIndex();
		}
		// reload makes the tree ask again for every count and child; without it the view would
		// keep indexes from the other mode.
		reload();
	}

	private static boolean isShown(Object node) {
		// Children of any other node type are always shown.
		return !(node instanceof CommNetBrowseBaseNode) || ((CommNetBrowseBaseNode) node).getTriState() != CommNetBrowseBaseNode.TRISTATE_NONE;
	}

	@Override
	public Object getChild(Object parent, int index) {
		if (!hideUnselectedChildren) {
			return super.getChild(parent, index);
		}
		if (parent instanceof UnselectedChildrenHidable) {
			return ((UnselectedChildrenHidable) parent).getSelectedChildAt(index);
		}
		TreeNode p = (TreeNode) parent;
		int n = -1;
		for (int i = 0; i < p.getChildCount(); i++) {
			// n counts shown children seen so far; the pre-increment makes the first shown child
			// index 0. Example: children [none, partial, none, full] and index 1 return the fourth
			// child.
			if (isShown(p.getChildAt(i)) && ++n == index) {
				return p.getChildAt(i);
			}
		}
		// The index lies past the last shown child.
		throw new ArrayIndexOutOfBoundsException(index);
	}

	@Override
	public int getChildCount(Object parent) {
		if (!hideUnselectedChildren) {
			return super.getChildCount(parent);
		}
		if (parent instanceof UnselectedChildrenHidable) {
			return ((UnselectedChildrenHidable) parent).getSelectedChildCount();
		}
		TreeNode p = (TreeNode) parent;
		int n = 0;
		for (int i = 0; i < p.getChildCount(); i++) {
			if (isShown(p.getChildAt(i))) {
				n++;
			}
		}
		return n;
	}

	@Override
	public int getIndexOfChild(Object parent, Object child) {
		if (!hideUnselectedChildren) {
			return super.getIndexOfChild(parent, child);
		}
		// Null arguments have no index, as in DefaultTreeModel.
		if (parent == null || child == null) {
			return -1;
		}
		if (parent instanceof UnselectedChildrenHidable) {
			return ((UnselectedChildrenHidable) parent).getIndexOfSelectedChild(child);
		}
		TreeNode p = (TreeNode) parent;
		int n = 0;
		for (int i = 0; i < p.getChildCount(); i++) {
			TreeNode c = p.getChildAt(i);
			if (c == child) {
				// A hidden child has no place in the filtered view, so it gets -1 like a child of
				// another parent.
				return isShown(c) ? n : -1;
			}
			if (isShown(c)) {
				n++;
			}
		}
		return -1;
	}
}
