package telnerex.ida.mySql;

public class MySqlBrowseInstanceNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
