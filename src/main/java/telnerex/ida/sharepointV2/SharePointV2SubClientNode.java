package telnerex.ida.sharepointV2;

public class SharePointV2SubClientNode extends telnerex.treenode.SubClientNode {
}
