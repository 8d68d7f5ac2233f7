package telnerex.databrowse;

public class SortDirection {
}
