package telnerex.ida.notes.doc;

public class NotesDocBrowseDataNode extends telnerex.treenode.BrowseDirNode {
}
