package telnerex.ida.postgresql;

public class PostgresBrowseBackupSetNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
