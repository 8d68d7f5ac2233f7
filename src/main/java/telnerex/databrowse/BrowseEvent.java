package telnerex.databrowse;

public class BrowseEvent {
}
