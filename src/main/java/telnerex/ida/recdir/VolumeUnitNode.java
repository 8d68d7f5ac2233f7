package telnerex.ida.recdir;

public class VolumeUnitNode extends telnerex.treenode.CommNetTreeNode {
}
