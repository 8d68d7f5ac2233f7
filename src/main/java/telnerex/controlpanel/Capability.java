package telnerex.controlpanel;

public class Capability {
}
