package telnerex.mediamanagement.dialog;

public class UGMoveMediaDialog {
}
