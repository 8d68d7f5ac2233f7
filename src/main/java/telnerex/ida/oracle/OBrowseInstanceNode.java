package telnerex.ida.oracle;

public class OBrowseInstanceNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
