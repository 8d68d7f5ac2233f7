package telnerex.ida.sql;

public class SqlBrowseBackupSetNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
