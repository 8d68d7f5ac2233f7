package telnerex.ida.fsdm;

public class HSMBackupSetNode extends telnerex.treenode.BackupSetNode {
}
