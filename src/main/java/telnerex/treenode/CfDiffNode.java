/*
 * Swing tree node that keeps an int diff mode next to its user object; the mode is set only at
 * construction, is not checked against the constants and is read through getMode.
 */
package telnerex.treenode;

import javax.swing.tree.DefaultMutableTreeNode;

public class CfDiffNode
extends DefaultMutableTreeNode
{
	// modes
	public static final int UNCHANGED = 0;
	public static final int MODIFIED = 3;
	public static final int ADDED = 1;
	public static final int DELETED = 2;
	private int mode = UNCHANGED;

	public CfDiffNode(Object userObject, int mode)
	{
		super(userObject);
		this.mode = mode;
	}

	public int getMode()
	{
		return mode;
	}
}
