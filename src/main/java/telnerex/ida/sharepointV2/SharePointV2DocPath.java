package telnerex.ida.sharepointV2;

public class SharePointV2DocPath {
}
