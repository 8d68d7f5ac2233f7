package telnerex.ida.notes.doc;

public class NotesDocApplicationNode extends telnerex.treenode.ApplicationNode {
}
