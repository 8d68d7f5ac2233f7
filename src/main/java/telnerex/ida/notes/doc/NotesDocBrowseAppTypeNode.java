package telnerex.ida.notes.doc;

public class NotesDocBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
