package telnerex.ida.notes.doc;

public class NotesDocBrowseInstanceNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
