package telnerex.ida.edgeDrive;

public class EdgeUserAndCapabilities {
}
