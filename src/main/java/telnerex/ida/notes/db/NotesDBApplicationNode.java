package telnerex.ida.notes.db;

public class NotesDBApplicationNode extends telnerex.treenode.ApplicationNode {
}
