package telnerex.ida.unixfs;

public class UnixFsBrowseBackupSetNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
