package telnerex.msgs.App;

/**
 * Message class VersionInfo of the App subsystem.
 */
public class VersionInfo {
}
