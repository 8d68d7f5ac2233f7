package telnerex.controlpanel;

public class ThirdPartyPanel {
}
