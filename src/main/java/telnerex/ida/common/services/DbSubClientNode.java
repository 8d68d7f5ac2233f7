package telnerex.ida.common.services;

public class DbSubClientNode extends telnerex.treenode.SubClientNode {
}
