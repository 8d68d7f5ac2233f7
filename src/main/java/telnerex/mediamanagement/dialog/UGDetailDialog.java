package telnerex.mediamanagement.dialog;

public class UGDetailDialog {
}
