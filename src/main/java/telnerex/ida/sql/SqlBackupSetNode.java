package telnerex.ida.sql;

public class SqlBackupSetNode extends telnerex.treenode.BackupSetNode {
}
