package telnerex.ida.sql;

public class SqlBrowseInstanceNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
