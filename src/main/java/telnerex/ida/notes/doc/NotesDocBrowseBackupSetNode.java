package telnerex.ida.notes.doc;

public class NotesDocBrowseBackupSetNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
