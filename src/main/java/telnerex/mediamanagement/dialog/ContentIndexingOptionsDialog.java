package telnerex.mediamanagement.dialog;

public class ContentIndexingOptionsDialog {
}
