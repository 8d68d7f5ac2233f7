package telnerex.internalFrame;

public class InternalFramePropertyHolder {
}
