package telnerex.features.supersearch;

public class ResultItem {
}
