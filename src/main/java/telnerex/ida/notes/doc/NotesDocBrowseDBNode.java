package telnerex.ida.notes.doc;

public class NotesDocBrowseDBNode extends telnerex.treenode.BrowseDirNode {
}
