package telnerex.features.supersearch;

public class SearchContext {
}
