package telnerex.ida.xChange.pb;

public class XPBSubClientNode extends telnerex.treenode.SubClientNode {
}
