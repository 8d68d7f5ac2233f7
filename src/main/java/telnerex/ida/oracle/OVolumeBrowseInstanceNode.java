package telnerex.ida.oracle;

import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of the volumes of an Oracle instance (a volume level browse of its snapshots).
 */
public class OVolumeBrowseInstanceNode extends OBrowseInstanceNode {

	public OVolumeBrowseInstanceNode(CommNetTreeNode instance) {
		// Restore and selection behave as in the instance browse.
		super(instance);
	}
}
