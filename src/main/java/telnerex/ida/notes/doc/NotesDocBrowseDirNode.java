package telnerex.ida.notes.doc;

public class NotesDocBrowseDirNode extends telnerex.treenode.BrowseDirNode {
}
