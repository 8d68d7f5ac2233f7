package telnerex.ida.oracle.tablebrowse;

public class OracleTableBrowseInstanceNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
