package telnerex.features.contentIndexing;

public class CloudPropertiesPresenter {
}
