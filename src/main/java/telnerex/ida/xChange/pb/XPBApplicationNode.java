package telnerex.ida.xChange.pb;

public class XPBApplicationNode extends telnerex.treenode.ApplicationNode {
}
