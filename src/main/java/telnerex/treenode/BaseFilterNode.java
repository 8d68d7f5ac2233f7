package telnerex.treenode;

import telnerex.cte.component.dock.IContext;
import telnerex.sys.image.ImageManager;

import java.lang.ref.WeakReference;

import javax.swing.Icon;
import javax.swing.JTree;

/**
 * Tree node with a tri-state check selection, propagated down to descendants and up to ancestors.
 */
public class BaseFilterNode extends CommNetTreeNode {

    // Filter Node types
    public static final int FILTER_ROOT_NODE = 1;
    public static final int FILTER_SOURCE_LOCATIONS_NODE = 2;
    public static final int FILTER_DESTINATIONS_LOCATIONS_NODE = 3;
    public static final int FILTER_LIBRARIES_NODE = 4;
    public static final int FILTER_EXPORT_LOCATIONS_NODE = 5;
    public static final int FILTER_LIBRARY_NODE = 6;
    public static final int FILTER_EXPORT_LOCATION_NODE = 7;
    public static final int FILTER_TRANSIT_LOCATIONS_NODE = 8; 
	public static final int FILTER_TRANSIT_LOCATION_NODE = 9;
	public static final int FILTER_LIBRARY_SHELVES_NODE = 10;
	public static final int FILTER_LIBRARY_SHELF_NODE = 11;
	public static final int FILTER_POLICY_NODE = 12;
	public static final int FILTER_USER_NODE = 13;
	public static final int FILTER_POLICIES_NODE = 14;
	public static final int FILTER_USERS_NODE = 15;
	
	
	// Tri State constants
    public static final byte TRISTATE_NOSELECTION=0;
    public static final byte TRISTATE_FULLSELECTION=2;
    public static final byte TRISTATE_PARTSELECTION=1;
    public static final byte TRISTATE_NOTRISTATE=3;

	private int m_nodeType;
    
	protected int triState = TRISTATE_NOSELECTION;
	protected boolean isLeaf = false;
    public boolean isClick = false;
    
    public boolean isClick(){
    	return isClick;
    }

	private WeakReference treeObject = null;

	public BaseFilterNode() {
    	
    }
    
    public BaseFilterNode(IContext context, int flg, String dispName, boolean canExpand) {
        super(context, flg, dispName, canExpand);
    }    
    
	/**
     * Constructor
     * 
     * @param text
     *            Text to display on the node
     * @param type
     *            Type of filter node
     */
	public BaseFilterNode(IContext context, int type, int nodeId, String text) {
		super(context, nodeId, text, true);

		setNodeType(type);

		if (isLeafNode()) {
			setAllowsChildren(false);
			isLeaf = true;
		}		
		isClick = false;
		// The constructor only sets the icon and state through applyState, so building a node
		// sends no notification to its parent.
		setTreeIcon(ImageManager.getInstance().getIcon(
				"emptyIcon"));
		applyState(TRISTATE_NOSELECTION);

		if (type == BaseFilterNode.FILTER_ROOT_NODE && isLeafNode() == false) {
			// On the root node load the children
			loadChildren();
		}
	}

	/**
	 * Call to super class to set the node as leaf and then overriding flag
	 * isLeaf because super class does not have accessor method
	 */
	@Override
	public void setAllowsChildren(boolean allowsChildren) {
		super.setAllowsChildren(allowsChildren);
		// The isLeaf field is kept in step here because isLeaf() reads the field, not the node
		// type.
		isLeaf = !allowsChildren;
	}

	/**
	 * @return Is this node a leaf
	 */
	public boolean isLeafNode() {
		return isLeafNode(getNodeType());
	}

	@Override
	public boolean isLeaf() {
		return isLeaf;
	}

	/**
	 * Method to get the node selection type
	 * 
	 * @return Return value will be NODE_NOSELECTION, NODE_SELECTED,
	 *         NODE_PARENTSELECTED or NODE_CHILDSELECTED
	 */
	public int getNodeSelectedType() {
		return nodeSelectedType;
	}

	/**
	 * Set the Node selection type as these constants NODE_NOSELECTION,
	 * NODE_SELECTED, NODE_PARENTSELECTED or NODE_CHILDSELECTED
	 * 
	 * @param nodeSelectedType
	 */
	public void setNodeSelectedType(int nodeSelectedType) {
		this.nodeSelectedType = nodeSelectedType;
	}

	/**
	 * Get the node selection status
	 * 
	 * @return TRISTATE_NOSELECTION, TRISTATE_FULLSELECTION,
	 *         TRISTATE_PARTSELECTION
	 */
	public int getTriState() {
		return triState;
	}

	/**
	 * Call this method to change the icon of node, apply state to all the
	 * children, and notification to the parent nodes
	 * 
	 * @param triState
	 *            Parameter can have one of these values
	 *            BaseFilterNode.TRISTATE_FULLSELECTION
	 *            BaseFilterNode.TRISTATE_NOSELECTION
	 *            BaseFilterNode.TRISTATE_PARTSELECTION
	 */
	public void setTriState(int triState) {
		// Order matters: this node is marked as the one the user picked, its icon is updated,
		// descendants inherit the state, and ancestors recount last.
		this.nodeSelectedType = NODE_SELECTED;
		applyState(triState);
		applyStateOnChildren(triState);
		notifyParent();
		if (triState == TRISTATE_NOSELECTION)
			resetNodeSelectionType((BaseFilterNode) getRoot());
	}

	/**
	 * Clears the selection of this node before removing all its children
	 */
	@Override
	public void removeAllChildren() {
		// Selection is cleared first so ancestors recount without these children;
		// super.removeAllChildren itself sends no notification.
		if(getTriState() == BaseFilterNode.TRISTATE_FULLSELECTION && getNodeSelectedType() == NODE_CHILDSELECTED)
			toggleSelection();
		else if(getTriState() == BaseFilterNode.TRISTATE_PARTSELECTION){
			setTriState(BaseFilterNode.TRISTATE_NOSELECTION);
			isClick = false;
		}
		super.removeAllChildren();
	}

	/**
	 * Clears the selection of a single child node before removing it
	 */

	public void remove(BaseFilterNode node) {
		if(node.getTriState() == BaseFilterNode.TRISTATE_FULLSELECTION && (node.getNodeSelectedType() == NODE_CHILDSELECTED || node.getNodeSelectedType() == NODE_SELECTED))
			node.toggleSelection();
		else if(node.getTriState() == BaseFilterNode.TRISTATE_PARTSELECTION){
			node.setTriState(BaseFilterNode.TRISTATE_NOSELECTION);
			node.isClick = false;
		}
		super.remove(node);
	}
	@Override
	public void removeAll() {
		
	}
	public void applyStateFromParent(BaseFilterNode node) {
		// Sets this node's state from the given parent node: a parent full only through its
		// children drops to partial, while a parent selected directly or by inheritance passes
		// full selection on.
		if (node.getTriState() == BaseFilterNode.TRISTATE_FULLSELECTION
				&& node.getNodeSelectedType() == NODE_CHILDSELECTED) {
			node.applyState(BaseFilterNode.TRISTATE_PARTSELECTION);
			applyState(BaseFilterNode.TRISTATE_NOSELECTION);
		} else if (node.getTriState() == BaseFilterNode.TRISTATE_FULLSELECTION
				&& (node.getNodeSelectedType() == NODE_SELECTED || node
						.getNodeSelectedType() == NODE_PARENTSELECTED)) {
			applyState(BaseFilterNode.TRISTATE_FULLSELECTION);
			setNodeSelectedType(NODE_PARENTSELECTED);
		} else if (node.getTriState() == BaseFilterNode.TRISTATE_NOSELECTION
				|| node.getTriState() == BaseFilterNode.TRISTATE_PARTSELECTION)
			applyState(BaseFilterNode.TRISTATE_NOSELECTION);
		isClick = false;
	}

	/**
	 * This method will return true if any of the parent nodes are the nodes
	 * selected node
	 * 
	 * @return
	 */
	public boolean isParentNodeSelected() {
		if (getParent() != null) {
			BaseFilterNode parentNode = (BaseFilterNode) getParent();
			if (parentNode.getNodeSelectedType() == NODE_SELECTED)
				return true;
			else {
				return parentNode.isParentNodeSelected();
			}
		}
		return false;
	}

	public void resetNodeSelectionType(BaseFilterNode node) {
		// The root is never promoted itself; only its subtree is scanned.
		if (node.equals(getRoot())) // if root then just check children
			;
		else if (node.getTriState() == BaseFilterNode.TRISTATE_FULLSELECTION) {
			// A node already picked directly stops the descent, since its subtree takes selection
			// from it.
			if (node.getNodeSelectedType() == NODE_SELECTED)
				return;
			else if (!node.isParentNodeSelected()) {
				// A full node with no directly picked ancestor is promoted to a direct pick.
				node.nodeSelectedType = NODE_SELECTED;
				node.applyState();
			}
		}
		for (int i = 0; i < node.getChildCount(); i++)
			resetNodeSelectionType((BaseFilterNode) node.getChildAt(i));
	}

	public int getNodeTypeAsInt() {
		return m_nodeType;
	}
	@Override
	public void loadChildren()
	{
			// Children load only once; later calls return at once.
			if( !isVirgin() ) return;
		
		setVirgin(false);
	}
	
	protected void notificationFromChild() {
		int noSelection = 0;
		int fullSelection = 0;
		int noTriState = 0;
		int rowAllCount = getRowCount2();
		for (int i = 0; i < rowAllCount; i++) {
			int triStateFromChild = ((BaseFilterNode) getChildAt(i))
					.getTriState();
			if (triStateFromChild == TRISTATE_NOSELECTION)
				noSelection++;
			else if (triStateFromChild == TRISTATE_FULLSELECTION)
				fullSelection++;
			else if(triStateFromChild == TRISTATE_NOTRISTATE)
				noTriState++;
		}

		// NOTRISTATE children are left out of the count. With 3 children, 2 full and 1 NOTRISTATE,
		// the parent becomes full. With no children, both counts are 0 and the full branch wins.
		if (fullSelection == getRowCount2()-noTriState) {
			triState = TRISTATE_FULLSELECTION;
			// triState was just set to full, so the else branch never runs.
			if (triState == TRISTATE_FULLSELECTION )
				nodeSelectedType = NODE_CHILDSELECTED;
			else
				nodeSelectedType = NODE_NOSELECTION;
		} else if (noSelection == getRowCount2()-noTriState) {
			triState = TRISTATE_NOSELECTION;
			nodeSelectedType = NODE_NOSELECTION;
			isClick = false;
		} else {
			triState = TRISTATE_PARTSELECTION;
			nodeSelectedType = NODE_NOSELECTION;
			isClick = false;
		}

		applyState(triState);

		// propagate the change up the tree
		if (getParent() != null)
			((BaseFilterNode) getParent()).notificationFromChild();
	}

	public int getRowCount2(){
		return getChildCount();
	}
	
	public void toggleSelection() {
		if (getTriState() == BaseFilterNode.TRISTATE_NOSELECTION
				|| getTriState() == BaseFilterNode.TRISTATE_PARTSELECTION){
			isClick = true;
			setTriState(BaseFilterNode.TRISTATE_FULLSELECTION);
		}else {
			setTriState(BaseFilterNode.TRISTATE_NOSELECTION);
			isClick = false;

		}

	}

	/**
	 * Applies the given state to all descendants of this node.
	 * 
	 * @param triStateFlag
	 */
	protected void applyStateOnChildren(int triStateFlag) {
		// Recursion reaches every descendant; children of a full node are marked as selected
		// through their parent.
		for (int i = getChildCount(); --i >= 0;) {
			BaseFilterNode c = (BaseFilterNode) getChildAt(i);
			if (triStateFlag == TRISTATE_FULLSELECTION)
				c.nodeSelectedType = NODE_PARENTSELECTED;
			else
				c.nodeSelectedType = NODE_NOSELECTION;
			c.applyState(triStateFlag);
			c.applyStateOnChildren(triStateFlag);
		}
	}

	/* updates the node icon for the current state */
	public void applyState() {
		if (triState == TRISTATE_NOSELECTION) 
			setTreeIcon(ImageManager.getInstance().getIcon("emptyIcon"));
		else if (triState == TRISTATE_FULLSELECTION) {
			// A plain full icon is used for nodes picked directly or filled by their children; an
			// alternate full icon is used for nodes that inherit selection from a parent.
			if (nodeSelectedType == NODE_CHILDSELECTED
					|| nodeSelectedType == NODE_SELECTED)
				setTreeIcon(ImageManager.getInstance()
						.getIcon("fullIcon"));
			else
				setTreeIcon(ImageManager.getInstance().getIcon(
						"fullnewIcon"));
		} else if (triState == TRISTATE_PARTSELECTION) {
			setTreeIcon(ImageManager.getInstance()
					.getIcon("halfIcon"));
		}
	}

	public void applyState(int triState) {
		this.triState = triState;
		applyState();
	}

	/**
	 * After selection the notification will going to be sent to its parent. So
	 * we have to recursively check if all children are selected.
	 */
	private void notifyParent() {

		BaseFilterNode parent = (BaseFilterNode) getParent();
		if (parent != null)
			parent.notificationFromChild();
	}

	/**
	 * Repaints the tree of this node and of its ancestors
	 */
	public void updateView() {
		if (treeObject != null)
			((JTree) treeObject.get()).repaint();
		BaseFilterNode parent = ((BaseFilterNode) getParent());
		if (parent != null)
			parent.updateView();
	}

	public void setTree(JTree tree) {
		// A weak reference, so the node does not keep the JTree reachable.
		treeObject = new WeakReference(tree);
	}

	/**
	 * Set the tree icon for a node
	 */
	@Override
	public void setTreeIcon(Icon ic) {
		super.setTreeIcon(ic);
		// Every icon change repaints, so every state change redraws the tree.
		updateView();
	}
	
	public static boolean isLeafNode(int nodeType) {
		boolean isLeaf = false;
		switch (nodeType) {
		// Cases fall through on purpose; only these node types are leaves.
		case FILTER_LIBRARY_NODE:
		case FILTER_EXPORT_LOCATION_NODE:
		case FILTER_TRANSIT_LOCATION_NODE:	
		case FILTER_LIBRARY_SHELF_NODE:
		case FILTER_POLICY_NODE:
		case FILTER_USER_NODE:
			
			isLeaf = true;
		}
		return isLeaf;
	}

	public void setNodeType(int nodeType){
		m_nodeType = nodeType;
	}
	public int getNodeType(){
		return m_nodeType;
	}
	
	/**
	 * Says how a full selection arose: picked directly, inherited from a parent, or filled by all
	 * children.
	 */
	public static final byte NODE_NOSELECTION = 0;
	public static final byte NODE_SELECTED = 1;
	public static final byte NODE_CHILDSELECTED = 2;
	public static final byte NODE_PARENTSELECTED = 3;
    
	protected int nodeSelectedType = NODE_NOSELECTION;
	
	
	
}
