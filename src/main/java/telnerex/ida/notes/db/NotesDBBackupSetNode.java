package telnerex.ida.notes.db;

public class NotesDBBackupSetNode extends telnerex.treenode.BackupSetNode {
}
