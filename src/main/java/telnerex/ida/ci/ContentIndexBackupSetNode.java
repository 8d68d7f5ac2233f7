package telnerex.ida.ci;

public class ContentIndexBackupSetNode extends telnerex.treenode.BackupSetNode {
}
