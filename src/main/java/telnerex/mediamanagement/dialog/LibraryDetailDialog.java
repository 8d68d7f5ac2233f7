package telnerex.mediamanagement.dialog;

public class LibraryDetailDialog {
}
