package telnerex.features.contentIndexing;

public class CloudPropertiesDialog {
}
