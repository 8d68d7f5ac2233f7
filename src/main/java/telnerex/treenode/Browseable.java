package telnerex.treenode;

import telnerex.cte.component.explorer.Refreshable;
import telnerex.net.IdNameItem;

public interface Browseable
extends Refreshable
{
	IdNameItem getIdNameItem();

	/**
	 * Parent in the browse hierarchy, which may differ from the Swing tree parent.
	 */
	Browseable getBrowseParent();

	Object[] getBrowsePath();

	Browseable getBrowseRoot();

	/**
	 * Gives the tree node that backs this browse entry.
	 */
	CommNetTreeNode getCommnetTreeNode();

	/**
	 * Index is into the browse children.
	 */
	Object getBrowseChildAt(int index);

	void expand();
	
	void setParent(Object mobject);

	// Can be used to populate the node at the time of creation
	void populate();

	// Same populate, but this re-populate call should reset the isPopulated
	// state before populating.
	void repopulate();

	// Call back for Selection of a Node.
	void selected();

	// Can be used to populate the node at the time of creation
	void populate(boolean arg0);

	// Same populate, but this re-populate call should reset the isPopulated
	// state before populating.
	void repopulate(boolean arg0);
}
