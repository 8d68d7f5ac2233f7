package telnerex.ida.distributed;

public class MongoDBShardBrowseNode extends telnerex.treenode.BrowseDirNode {
}
