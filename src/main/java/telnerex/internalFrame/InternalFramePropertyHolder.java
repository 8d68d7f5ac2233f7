package telnerex.internalFrame;

/**
 * What an internal frame of the console keeps about itself for its owner
 * (CommInternalFrame.setPropertyHolder / getPropHolder).
 */
public class InternalFramePropertyHolder {
}
