package telnerex.ida.SDM;

public class ServerlessBrowseVolumeNode extends telnerex.treenode.BrowseDirNode {
}
