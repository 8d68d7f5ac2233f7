package telnerex.controlpanel;

public class FirewallTrivialDetailsPanel {
}
