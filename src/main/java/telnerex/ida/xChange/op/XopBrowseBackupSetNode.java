package telnerex.ida.xChange.op;

public class XopBrowseBackupSetNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
