package telnerex.features.contentIndexing;

public class CloudPropertiesHelper {
}
