package telnerex.ida.notes.db;

public class NotesDBBrowseInstanceNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
