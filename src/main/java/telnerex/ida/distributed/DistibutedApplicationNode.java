package telnerex.ida.distributed;

public class DistibutedApplicationNode extends telnerex.treenode.ApplicationNode {
}
