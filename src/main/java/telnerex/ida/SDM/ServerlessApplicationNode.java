package telnerex.ida.SDM;

public class ServerlessApplicationNode extends telnerex.treenode.ApplicationNode {
}
