package telnerex.ida.notes.db;

public class NotesDBSubClientNode extends telnerex.treenode.SubClientNode {
}
