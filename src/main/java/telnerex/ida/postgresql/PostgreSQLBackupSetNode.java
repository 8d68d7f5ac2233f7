package telnerex.ida.postgresql;

public class PostgreSQLBackupSetNode extends telnerex.treenode.BackupSetNode {
}
