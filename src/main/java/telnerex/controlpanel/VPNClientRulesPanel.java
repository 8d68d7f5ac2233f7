package telnerex.controlpanel;

public class VPNClientRulesPanel {
}
