package telnerex.ida.cloudConnector;

public class CCApplicationNode extends telnerex.treenode.ApplicationNode {
}
