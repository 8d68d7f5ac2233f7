package telnerex.mediamanagement.dialog;

public class FindMediaInfoDialog {
}
