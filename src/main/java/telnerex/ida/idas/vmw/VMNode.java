package telnerex.ida.idas.vmw;

public class VMNode extends telnerex.treenode.CommNetTreeNode {
}
