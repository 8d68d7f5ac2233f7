package telnerex.ida.fsdm;

public class HSMBrowseBackupSetNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
