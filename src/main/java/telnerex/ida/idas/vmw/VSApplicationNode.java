package telnerex.ida.idas.vmw;

public class VSApplicationNode extends telnerex.treenode.ApplicationNode {
}
