package telnerex.ida.notes.db;

public class NotesDBInstanceNode extends telnerex.treenode.InstanceNode {
}
