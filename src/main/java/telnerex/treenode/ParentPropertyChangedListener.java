package telnerex.treenode;

import javax.swing.tree.MutableTreeNode;

/*
 * An interface for notifying a node when it gets added or removed from a parent node
 * 
 */
public interface ParentPropertyChangedListener {
    public void parentChanged(MutableTreeNode oldParent, MutableTreeNode newParent, CommNetTreeNode child);
}
