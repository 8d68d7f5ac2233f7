package telnerex.mediamanagement.dialog;

public class LibraryControllerDetailDialog {
}
