package telnerex.controlpanel;

public class SystemDialog {
}
