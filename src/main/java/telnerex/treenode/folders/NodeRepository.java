/*
 * Builds the tree node for a stored entity; FoldersNode treats null as not found and deletes that
 * entry.
 */
package telnerex.treenode.folders;

import telnerex.msgs.CvEntities.EntityLevel;
import telnerex.treenode.CommNetTreeNode;

public interface NodeRepository {

	public CommNetTreeNode retrieveEntity(EntityLevel entity);
}
