package telnerex.ida.sharepointV2;

public class SharePointV2ApplicationNode extends telnerex.treenode.ApplicationNode {
}
