package telnerex.ida.xChange.pb;

public class XPBBrowseBackupSetNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
