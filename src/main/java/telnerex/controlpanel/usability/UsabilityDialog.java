package telnerex.controlpanel.usability;

public class UsabilityDialog {
}
