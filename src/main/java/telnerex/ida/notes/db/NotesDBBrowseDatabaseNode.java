package telnerex.ida.notes.db;

public class NotesDBBrowseDatabaseNode extends telnerex.treenode.BrowseDirNode {
}
