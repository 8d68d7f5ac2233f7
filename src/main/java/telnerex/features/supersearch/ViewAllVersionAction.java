package telnerex.features.supersearch;

public class ViewAllVersionAction {
}
