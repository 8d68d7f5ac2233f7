package telnerex.features.supersearch;

public class SearchResultTable {
}
