package telnerex.mediamanagement;

public class LibraryController {
}
