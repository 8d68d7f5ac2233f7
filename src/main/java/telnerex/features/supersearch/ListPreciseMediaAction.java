package telnerex.features.supersearch;

public class ListPreciseMediaAction {
}
