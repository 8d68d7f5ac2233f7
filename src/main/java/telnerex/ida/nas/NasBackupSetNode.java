package telnerex.ida.nas;

public class NasBackupSetNode extends telnerex.treenode.BackupSetNode {
}
