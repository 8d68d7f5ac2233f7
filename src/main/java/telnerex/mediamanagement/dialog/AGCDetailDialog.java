package telnerex.mediamanagement.dialog;

public class AGCDetailDialog {
}
