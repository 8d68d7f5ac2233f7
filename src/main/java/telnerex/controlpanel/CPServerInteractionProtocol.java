package telnerex.controlpanel;

public class CPServerInteractionProtocol {
}
