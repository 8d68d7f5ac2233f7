package telnerex.ida.fsdm;

public class ILMClassesNode extends telnerex.treenode.CommNetTreeNode {
}
