package telnerex.ida.notes.doc;

public class NotesDocBackupSetNode extends telnerex.treenode.BackupSetNode {
}
