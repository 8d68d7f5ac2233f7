package telnerex.treenode;

public class Proxy_Perimeter {
}
