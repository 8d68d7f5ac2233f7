package telnerex.cte.component.tree;

import telnerex.sys.image.ImageManager;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * A tree node with a three-state check box (none, partly, fully selected): selecting a node
 * selects everything under it, and a parent shows whether all, some or none of its children are
 * selected.
 */
public class CommNetBrowseBaseNode extends DefaultMutableTreeNode {
	private static final long serialVersionUID = 1L;

	public static final int TRISTATE_NONE = 0;
	public static final int TRISTATE_PARTIAL = 1;
	public static final int TRISTATE_FULL = 2;

	/**
	 * Loaded once, when the class is first used, and shared by every node.
	 */
	public static final Icon EMPTY_ICON = ImageManager.getInstance().getIcon("triStateEmpty");
	public static final Icon FULL_ICON = ImageManager.getInstance().getIcon("triStateFull");
	public static final Icon FULL_DISABLED_ICON = ImageManager.getInstance().getIcon("triStateFullDisabled");
	public static final Icon PARTIAL_ICON = ImageManager.getInstance().getIcon("triStatePartial");

	private int id;
	private String name;
	private int triState = TRISTATE_NONE;
	/** Whether the user clicked this node's box (rather than the state coming from a parent or child). */
	public boolean isClick;
	/** How the node came to be selected (0 when it was not chosen itself). */
	public int nodeSelectedType;

	public CommNetBrowseBaseNode(int id, String name) {
		this(id, name, true);
	}

	public CommNetBrowseBaseNode(int id, String name, boolean allowsChildren) {
		// The name is the user object as well; setName keeps the two the same.
		super(name, allowsChildren);
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		setUserObject(name);
	}

	private Icon treeIcon;

	/** The icon the node is shown with in trees (null: the tree's own). */
	public Icon getTreeIcon() {
		return treeIcon;
	}

	public void setTreeIcon(Icon icon) {
		this.treeIcon = icon;
	}

	public int getTriState() {
		return triState;
	}

	public void setTriState(int state) {
		triState = state;
	}

	public boolean isClick() {
		return isClick;
	}

	public int getNodeSelectedType() {
		return nodeSelectedType;
	}

	public void setNodeSelectedType(int type) {
		nodeSelectedType = type;
	}

	/** Clears the selection type of the node and of everything under it. */
	public void resetNodeSelectionType(CommNetBrowseBaseNode node) {
		node.nodeSelectedType = 0;
		for (int i = 0; i < node.getChildCount(); i++) {
			if (node.getChildAt(i) instanceof CommNetBrowseBaseNode) {
				resetNodeSelectionType((CommNetBrowseBaseNode) node.getChildAt(i));
			}
		}
	}

	public boolean isSelected() {
		return triState == TRISTATE_FULL;
	}

	/** Selects (or clears) the node and everything under it, and updates the nodes above. */
	public void setSelected(boolean selected) {
		// The node's own state is set before updateParents, which reads it.
		applyState(selected ? TRISTATE_FULL : TRISTATE_NONE);
		updateParents();
	}

	/** The user's click: a fully selected node is cleared, any other is fully selected. */
	public void toggleSelection() {
		// Nothing in this class clears the flag again.
		isClick = true;
		setSelected(triState != TRISTATE_FULL);
	}

	/** Gives the node the state; a full or empty state goes down to every node under it. */
	public void applyState(int state) {
		triState = state;
		// A partial state stays on this node alone; it says nothing of which children are
		// selected.
		if (state != TRISTATE_PARTIAL) {
			for (int i = 0; i < getChildCount(); i++) {
				// Children of another kind neither take the state nor pass it on.
				if (getChildAt(i) instanceof CommNetBrowseBaseNode) {
					((CommNetBrowseBaseNode) getChildAt(i)).applyState(state);
				}
			}
		}
	}

	/** Sets each node above to full, partly or none by its children. */
	protected void updateParents() {
		TreeNode p = getParent();
		// Climbs to the root or to the first ancestor of another kind; each level is counted
		// again, as a change below can alter it.
		while (p instanceof CommNetBrowseBaseNode) {
			CommNetBrowseBaseNode parent = (CommNetBrowseBaseNode) p;
			int full = 0;
			int none = 0;
			int n = 0;
			for (int i = 0; i < parent.getChildCount(); i++) {
				if (parent.getChildAt(i) instanceof CommNetBrowseBaseNode) {
					n++;
					int s = ((CommNetBrowseBaseNode) parent.getChildAt(i)).triState;
					if (s == TRISTATE_FULL) {
						full++;
					} else if (s == TRISTATE_NONE) {
						none++;
					}
				}
			}
			// Example: 3 children all full gives full; 3 none gives none; 1 full and 2 none, or
			// any partial child, gives partial. With no counted children (n is 0) none == n, so
			// none.
			parent.triState = n > 0 && full == n ? TRISTATE_FULL : none == n ? TRISTATE_NONE : TRISTATE_PARTIAL;
			p = parent.getParent();
		}
	}

	public void addChild(CommNetBrowseBaseNode child) {
		add(child);
	}

	/** Adds the child at the index given among the children. */
	public void add(CommNetBrowseBaseNode child, int index) {
		// Index runs from 0 to the child count; insert throws otherwise, and takes a child that
		// already has a parent away from it.
		insert(child, index);
	}

	/** @return Whether a child has that id. */
	public boolean isChildExists(int childId) {
		return getChildOfId(childId) != null;
	}

	/** @return Whether a child has that name. */
	public boolean isChildExists(String childName) {
		for (int i = 0; i < getChildCount(); i++) {
			TreeNode c = getChildAt(i);
			// A null name matches no child.
			if (c instanceof CommNetBrowseBaseNode && childName != null && childName.equals(((CommNetBrowseBaseNode) c).name)) {
				return true;
			}
		}
		return false;
	}

	public CommNetBrowseBaseNode getChildOfId(int childId) {
		for (int i = 0; i < getChildCount(); i++) {
			TreeNode c = getChildAt(i);
			// The first child with the id is returned; later ones with the same id are never
			// found.
			if (c instanceof CommNetBrowseBaseNode && ((CommNetBrowseBaseNode) c).id == childId) {
				return (CommNetBrowseBaseNode) c;
			}
		}
		return null;
	}

	/** Loads every level under the node (nodes that load lazily override populate()). */
	public void populateAll() {
		// Each node is loaded before its children are walked, so children added by loading are
		// loaded too.
		populate();
		Enumeration e = children();
		while (e.hasMoreElements()) {
			Object c = e.nextElement();
			if (c instanceof CommNetBrowseBaseNode) {
				((CommNetBrowseBaseNode) c).populateAll();
			}
		}
	}

	/** Loads the node's children; plain nodes have them already. */
	public void populate() {
	}

	@Override
	public String toString() {
		return name;
	}
}
