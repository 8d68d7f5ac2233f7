package telnerex.features.supersearch;

public class SearchInputPanel {
}
