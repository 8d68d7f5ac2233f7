package telnerex.ida.idas.vmw;

public class VCenterTreeNode extends telnerex.treenode.CommNetTreeNode {
}
