package telnerex.controlpanel;

public class RServersDialog {
}
