package telnerex.features.supersearch;

public class FindRestoreAction {
}
