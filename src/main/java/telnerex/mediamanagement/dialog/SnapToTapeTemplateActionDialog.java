package telnerex.mediamanagement.dialog;

public class SnapToTapeTemplateActionDialog {
}
