package telnerex.ida.activeDirectory;

public class ADFsBrowseBackupSetNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
