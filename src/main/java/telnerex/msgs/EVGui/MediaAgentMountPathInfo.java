package telnerex.msgs.EVGui;

/**
 * Message class MediaAgentMountPathInfo of the EVGui subsystem.
 */
public class MediaAgentMountPathInfo {
}
