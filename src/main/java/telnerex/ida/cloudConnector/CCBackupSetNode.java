package telnerex.ida.cloudConnector;

public class CCBackupSetNode extends telnerex.treenode.BackupSetNode {
}
