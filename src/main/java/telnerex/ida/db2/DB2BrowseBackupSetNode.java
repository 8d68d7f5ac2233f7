package telnerex.ida.db2;

public class DB2BrowseBackupSetNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
