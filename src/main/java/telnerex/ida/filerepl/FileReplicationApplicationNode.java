package telnerex.ida.filerepl;

public class FileReplicationApplicationNode extends telnerex.treenode.ApplicationNode {
}
