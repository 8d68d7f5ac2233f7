package telnerex.features.supersearch;

public class OldSearchResult {
}
