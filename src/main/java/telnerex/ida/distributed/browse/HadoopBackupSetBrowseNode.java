package telnerex.ida.distributed.browse;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BrowseDirNode;

/**
 * A Hadoop backup set in a browse of the distributed apps agent.
 */
public class HadoopBackupSetBrowseNode extends BrowseDirNode {

	/**
	 * Passes every value unchanged to BrowseDirNode; this node adds no behaviour of its own.
	 */
	public HadoopBackupSetBrowseNode(IContext context, String name, long size, String type, int modified, int backupTime) {
		super(context, name, size, type, modified, backupTime);
	}

}
