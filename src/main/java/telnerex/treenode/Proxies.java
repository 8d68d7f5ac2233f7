package telnerex.treenode;

public class Proxies {
}
