package telnerex.ida.distributed.browse;

public class HadoopBackupSetBrowseNode extends telnerex.treenode.BrowseDirNode {
}
