package telnerex.ida.xChange;

public class ExchangeOnePassBackupSetNode extends telnerex.treenode.BackupSetNode {
}
