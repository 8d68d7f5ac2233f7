package telnerex.controlpanel;

public class FirewallSecurityPanel {
}
