package telnerex.mediamanagement.dialog;

public class MManagerGlobalParamsDialog {
}
