package telnerex.ida.fsdm;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BrowseDirNode;

/**
 * A drive (volume) in a browse of a data migrator archive set.
 */
public class HSMBrowseDriveNode extends BrowseDirNode {

	public HSMBrowseDriveNode(IContext context, String name, long size, String type, int modified, int backupTime) {
		// A drive uses the folder node type; the arguments go on unchanged.
		super(context, name, size, type, modified, backupTime);
	}
}
