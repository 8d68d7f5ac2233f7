/*
 * Tree node whose three-way selection state is shown by its icon: full, half or empty. A state
 * change is pushed down to every descendant, and then each ancestor recomputes its state from its
 * children. Each icon change repaints the weakly held tree and walks up through the ancestors.
 * Nodes of type NONE ignore setTriState, and STORAGE_POLICY_COPY nodes are leaves.
 */
package telnerex.treenode;

import telnerex.cte.component.dock.IContext;
import telnerex.sys.image.ImageManager;

import java.lang.ref.WeakReference;

import javax.swing.Icon;
import javax.swing.JTree;

public class BrowseNode extends CommNetTreeNode 
{
	/**
	 * Used both as node types and as states: as a state, STORAGE_POLICY_COPY shows the full icon,
	 * STORAGE_POLICY the half icon and NONE the empty icon.
	 */
	public static final int NONE = 0;
	public static final int STORAGE_POLICY = 1;
	public static final int STORAGE_POLICY_COPY = 2;
	public static final int NONE2 = 3;
	
	private int nodeType;
	private int triState = NONE;
	private boolean isLeaf = false;
	private boolean updateRequired = true;
	public boolean isClick=false;
	public boolean isClick() {
		return isClick;
	}

	private WeakReference treeObject = null;

	public BrowseNode(IContext context, int nodeType, int id, String name) 
	{
		super(context, id, name, true);
		if(nodeType == STORAGE_POLICY_COPY)
		{
			setAllowsChildren(false);
			isLeaf=true;
		}

		// nodeType is set before applyState so that a NONE2 node passes applyState's early return
		// and starts full with isClick true.
		this.nodeType = nodeType;
		if(nodeType == NONE2)
		{
			this.setTreeIcon(ImageManager.getInstance().getIcon("emptyIcon"));
			applyState(STORAGE_POLICY_COPY);
			isClick=true;
		}
		else
			this.setTreeIcon(ImageManager.getInstance().getIcon("devicesNodeIcon"));

	}


	public boolean isLeaf() 
	{
		return isLeaf;
	}


	public int getTriState()
	{
		return triState;
	}

	public void setTriState(int state)
	{
		if(nodeType == NONE)
			return;

		// Children are updated before notifyParent, so the parent's recomputation sees their new
		// states.
		applyState(state);
		applyStateOnChildren(state);
		notifyParent();
	}

	public void setNodeType(int nodeType)
	{
		this.nodeType = nodeType;
	}

	public int getNodeType()
	{
		return nodeType;
	}


	public void populate() {}

	public synchronized void loadFromServer() {}

	public void selectAllChildren(boolean state)
	{
		for(int i = getChildCount(); --i >= 0;)
		{
			((BrowseNode)super.getChildAt(i)).setTriState(state ? STORAGE_POLICY_COPY : NONE);
		}
	}

	// Recomputes this node's tri-state from its children: all full, partial, or empty.
	protected void notificationFromChild()
	{
		if(nodeType == NONE || nodeType == STORAGE_POLICY_COPY)
			return;

		// hasEmpty stays true only while no child is NONE, so a node with no children, or with all
		// children full, becomes full. For example, children full and NONE give hasFull true and
		// hasEmpty false, so the state becomes STORAGE_POLICY.
		boolean hasFull = false;
		boolean hasEmpty = true;
		isClick=false;
		for(int i = super.getChildCount(); --i >= 0;)
		{
			int state = ((BrowseNode)super.getChildAt(i)).getTriState();

			if(state == STORAGE_POLICY_COPY)
				hasFull = true;
			else if( state == STORAGE_POLICY)
			{
				hasFull = true;
				hasEmpty = false;
				isClick=false;
				break;
			}
			else if( state == NONE)
			{
				isClick=false;
				hasEmpty = false;
			}
		}

		if(hasEmpty)
			applyState(STORAGE_POLICY_COPY);
		else if(hasFull)
			applyState(STORAGE_POLICY);
		else
			applyState(NONE);

		notifyParent();
	}

	/**
	 * Does nothing while the attached tree is disabled. Empty or half nodes become full, and any
	 * other state is cleared to NONE.
	 */
	public void toggleSelection()
	{
		if(treeObject != null && !(((JTree)treeObject.get())).isEnabled())
			return;
		if(getTriState() != NONE && getTriState() != STORAGE_POLICY )
		{
			isClick=false;
			setTriState(NONE);
		}
		else
		{
			isClick=true;
			setTriState(STORAGE_POLICY_COPY);
		}
	}

	protected void applyStateOnChildren(int state)
	{
		for(int i = getChildCount(); --i >= 0; )
		{
			BrowseNode node_i = ((BrowseNode)getChildAt(i));
			node_i.applyState(state);
			node_i.applyStateOnChildren(state);
		}
	}

	/**
	 * The state is stored even for NONE-type nodes, but their icon stays unchanged.
	 */
	public void applyState(int state)
	{
		triState = state;

		if(nodeType == NONE)
			return;

		if(triState == NONE)
			this.setTreeIcon(ImageManager.getInstance().getIcon("emptyIcon"));
		else if(state == STORAGE_POLICY_COPY)
			this.setTreeIcon(ImageManager.getInstance().getIcon("fullIcon"));
		else if(state == STORAGE_POLICY )
			this.setTreeIcon(ImageManager.getInstance().getIcon("halfIcon"));
	}

	private void notifyParent()
	{
		BrowseNode parent = (BrowseNode)getParent();
		if(parent != null)
		    parent.notificationFromChild();
	}

	public void updateView()
	{
		if(treeObject != null)
			((JTree)treeObject.get()).repaint();

		BrowseNode parent = (BrowseNode)getParent();
		if(parent != null)
			parent.updateView();
	}

	public void setTree(JTree tree)
	{
	    this.treeObject = new WeakReference(tree);
	}


	public void setTreeIcon(Icon icon)
	{
	    super.setTreeIcon(icon);
	    updateView();
	}


	/**
	 * Returns the first child whose text matches ignoring case, or null.
	 */
	public CommNetTreeNode getChildOfName(String nameToFind) {
		if(nameToFind == null) return null;
		CommNetTreeNode matchingChild = null;
		for(int i = 0, childCount = getChildCount(); i < childCount; i++) {
			if(this.getChildAt(i).toString().equalsIgnoreCase(nameToFind)) {
				matchingChild = (CommNetTreeNode)this.getChildAt(i);
				break;
			}
		}
		return matchingChild;
	}

}
