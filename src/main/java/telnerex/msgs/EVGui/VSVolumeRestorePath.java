package telnerex.msgs.EVGui;

/**
 * Message class VSVolumeRestorePath of the EVGui subsystem.
 */
public class VSVolumeRestorePath {
}
