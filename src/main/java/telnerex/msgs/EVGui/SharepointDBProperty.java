package telnerex.msgs.EVGui;

/**
 * Message class SharepointDBProperty of the EVGui subsystem.
 */
public class SharepointDBProperty {
}
