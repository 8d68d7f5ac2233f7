package telnerex.ida.cloudConnector;

public class CloudAppBackupsetNode extends telnerex.treenode.BackupSetNode {
}
