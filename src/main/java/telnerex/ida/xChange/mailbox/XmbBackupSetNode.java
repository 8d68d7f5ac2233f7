package telnerex.ida.xChange.mailbox;

public class XmbBackupSetNode extends telnerex.treenode.BackupSetNode {
}
