package telnerex.ida.db2;

public class DB2BackupSetNode extends telnerex.treenode.BackupSetNode {
}
