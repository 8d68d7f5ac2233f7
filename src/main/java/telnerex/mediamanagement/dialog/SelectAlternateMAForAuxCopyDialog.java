package telnerex.mediamanagement.dialog;

public class SelectAlternateMAForAuxCopyDialog {
}
