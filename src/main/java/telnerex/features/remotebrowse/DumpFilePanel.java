package telnerex.features.remotebrowse;

public class DumpFilePanel {
}
