package telnerex.mediamanagement.dialog;

public class ExportMediaDialog {
}
