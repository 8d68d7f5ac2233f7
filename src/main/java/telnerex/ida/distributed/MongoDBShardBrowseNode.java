package telnerex.ida.distributed;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BrowseDirNode;

/**
 * A MongoDB shard (replica set) in a browse.
 */
public class MongoDBShardBrowseNode extends BrowseDirNode {

	/**
	 * All values go unchanged to BrowseDirNode; a shard adds no behaviour of its own.
	 */
	public MongoDBShardBrowseNode(IContext context, String name, long size, String type, int modified, int backupTime) {
		super(context, name, size, type, modified, backupTime);
	}

}
