package telnerex.ida.sql;

public class CVSqlBrowseInstanceNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
