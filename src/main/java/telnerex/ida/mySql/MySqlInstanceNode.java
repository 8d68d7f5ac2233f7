package telnerex.ida.mySql;

public class MySqlInstanceNode extends telnerex.treenode.InstanceNode {
}
