package telnerex.ida.notes.db;

public class NotesDBBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
