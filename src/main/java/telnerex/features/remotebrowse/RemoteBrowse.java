package telnerex.features.remotebrowse;

public class RemoteBrowse {
}
