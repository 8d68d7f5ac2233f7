package telnerex.ida.unixfs;

public class UnixFsBrowseRootNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
