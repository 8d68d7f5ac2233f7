package telnerex.features.supersearch;

public class SearchPathFormatter {
}
