package telnerex.ida.sharepointV2.remotebrowse;

public class RemoteBrowseRestoreDestinationData {
}
