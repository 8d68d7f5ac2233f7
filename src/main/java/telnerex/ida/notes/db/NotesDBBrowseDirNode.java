package telnerex.ida.notes.db;

public class NotesDBBrowseDirNode extends telnerex.treenode.BrowseDirNode {
}
